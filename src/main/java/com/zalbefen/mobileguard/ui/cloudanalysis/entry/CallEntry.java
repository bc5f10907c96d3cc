/*
 * Plain holder for one call record: name, number, date, content and a checked flag, read by
 * RecordCalls. Content and checked have no setter here, so a new entry reports null content and
 * false.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis.entry;

public class CallEntry
{
  private String name;
  private String number;
  /**
   * Milliseconds since the epoch, since RecordCalls passes it to new Date.
   */
  private long date;
  private String content;
  private boolean checked;

  public void setDate(long date)
  {
    this.date = date;
  }

  public void setNumber(String number)
  {
    this.number = number;
  }

  public boolean isChecked()
  {
    return this.checked;
  }

  public String getNumber()
  {
    return this.number;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public long getDate()
  {
    return this.date;
  }

  public String getName()
  {
    return this.name;
  }

  public String getContent()
  {
    return this.content;
  }
}
