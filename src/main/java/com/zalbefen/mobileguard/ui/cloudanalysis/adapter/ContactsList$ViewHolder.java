/*
 * Caches the check box and name and phone text views of one inflated contact row, so ContactsList
 * can refill a recycled row without new lookups.
 */
package com.zalbefen.mobileguard.ui.cloudanalysis.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class ContactsList$ViewHolder
{
  public android.widget.CheckBox checkBox;
  public TextView nameView;
  public TextView phoneView;
  final ContactsList adapter;

  ContactsList$ViewHolder(ContactsList contactsList)
  {
    this.adapter = contactsList;
  }
}
