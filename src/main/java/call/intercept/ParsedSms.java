/*
 * Parsed SMS fields; the number falls back to url, and the body joins text and url.
 */
package call.intercept;

final class ParsedSms
{
  String text;
  String url;
  String phoneNumber = null;
  
  public String getPhoneNumber()
  {
    return phoneNumber != null ? phoneNumber : url;
  }
  
  public String getBody()
  {
    return text + url;
  }
}
