/*
 * Builds an SmsEntity from an intent's "data" byte array by reading it as a stream of tagged
 * bytes, each turned into a two-character lowercase hex code. In these codes 0c precedes a URL
 * value, 01 a text value, 03 opens a value and 00 closes it. parse tries three readings in turn on
 * one stream and keeps the first that yields non-empty text; if none does, result is null and both
 * getters return null.
 */
package call.intercept;

import android.content.Intent;
import android.text.TextUtils;

import com.tencent.tmsecure.module.aresengine.SmsEntity;
import com.tencent.tmsecure.utils.SDKUtil;

import java.io.ByteArrayInputStream;

final class SmsPacketParser implements SmsDataParser
{
  private final String tagUrl = "0c";
  private final String tagText = "01";
  private final String tagSeparator = "03";
  private final String tagEnd = "00";
  private Intent intent;
  private ParsedSms result;
  
  public SmsPacketParser(Intent intent)
  {
    this.intent = intent;
  }
  
  private int hexDigitValue(char digit)
  {
    // Accepts either letter case; any other character throws a RuntimeException, which parse does
    // not catch.
    if ((digit >= '0') && (digit <= '9'))
    {
      return digit - '0'; 
    } else if ((digit >= 'A') && (digit <= 'F'))
    {
      return 10 + (digit - 'A'); 
    } else if ((digit >= 'a') && (digit <= 'f'))
    {
      return 10 + (digit - 'a'); 
    }
    else
    {
      throw new RuntimeException("invalid hex char '" + digit + "'");
    }
  }
  
  private boolean parseStream(ByteArrayInputStream input)
  {
    // With no mark set, reset returns to offset 0, so each strategy rereads the whole packet.
    input.reset();
    while (input.available() > 0)
    {
      String code = readHexByte(input);
      if ("0c".equals(code))
      {
        String hex = readUntilSeparator(input);
        result.url = "http://" + new String(hexToBytes(hex));
      } 
      else if ("01".equals(code))
      {
        String hex = readUntilSeparator(input);
        result.text = new String(hexToBytes(hex));
      }
    }
    return !TextUtils.isEmpty(result.text);
  }
  
  private byte[] hexToBytes(String hexStr) 
  {
    if (hexStr == null) {
      return null;
    }
    int len = hexStr.length();
    // Expects an even number of digits; each pair becomes one byte, e.g. "4a0f" gives 0x4a then
    // 0x0f.
    byte[] data = new byte[len / 2];
    for (int i = 0; i < len; i += 2)
    {
      data[(i / 2)] = ((byte)(hexDigitValue(hexStr.charAt(i)) << 4 | 
          hexDigitValue(hexStr.charAt(i + 1))));
    }
    return data;
  }
  
  private boolean parseFallback(ByteArrayInputStream input)
  {
    input.reset();
    // Every separator-delimited value overwrites text, so only the last one remains.
    while (input.available() > 0)
    {
      String hex = readUntilSeparator(input);
      this.result.text = new String(hexToBytes(hex));
    }
    return !TextUtils.isEmpty(result.text);
  }
  
  private boolean parseMixed(ByteArrayInputStream input)
  {
    input.reset();
    
    StringBuilder sb = new StringBuilder();
    String lastCode = "";
    while (input.available() > 0) 
    {
      String code = readHexByte(input);
      // On a separator the value runs to the next 00 and is also collected in sb, whatever tag
      // preceded it.
      if (code.equals("03"))
      {
        String hex = readUntilEnd(input);
        String text = new String(hexToBytes(hex));
        
        sb.append(text);
        // The tag preceding the separator decides where the value goes
        if (lastCode.equals("0c"))
        {
          result.url = new StringBuilder().append("http://").
              append(text).toString();
          continue;
        }
        if (lastCode.equals("01"))
        {
          result.text = text;
        }
        continue;
      }
      lastCode = code;
    }
    // Without a 01-tagged value, text becomes all collected values joined, so any non-empty value
    // makes this reading succeed.
    if (TextUtils.isEmpty(result.text)) 
    {
      result.text = sb.toString();
    }
    return !TextUtils.isEmpty(result.text);
  }
  
  private String readUntilEnd(ByteArrayInputStream input)
  {
    if (input == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    while (input.available() > 0)
    {
      String code = readHexByte(input);
      if (code.equals("00")) {
        break;
      }
      sb.append(code);
    }
    return sb.toString();
  }
  
  private String readUntilSeparator(ByteArrayInputStream input)
  {
    if (input == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    
    // Skip to the separator tag, then collect bytes up to the end tag
    while (!readHexByte(input).equals("03")) 
    {
      if (input.available() <= 0) {
        break;
      }
    }
    
    while (true)
    {
      String code = readHexByte(input);
      // The loop ends on 00 or when the byte just read was the last one, which is then not
      // appended.
      if (code.equals("00") || input.available() <= 0) {
        break;
      }
      sb.append(code);
    }
    
    return sb.toString();
  }
  
  private String readHexByte(ByteArrayInputStream input)
  {
    int c;
    if (input == null) {
      return null;
    }
    // At end of stream read returns -1, and masking with 15 gives 'f' for both nibbles, so the
    // code is "ff" rather than null; byte 0x3c yields "3c".
    c = input.read();
    StringBuilder sb = new StringBuilder(2);
    int idx = "0123456789abcdef".length();
    sb.append("0123456789abcdef".charAt(c >> 4 & idx - 1));
    sb.append("0123456789abcdef".charAt(c & idx - 1));
    
    return sb.toString().toLowerCase();
  }
  
  @Override
  public String getBody()
  {
    return result != null ? result.getBody() : null;
  }
  
  @Override
  public void parse(byte[] data)
  {
    ByteArrayInputStream stream = new ByteArrayInputStream(data);
    // A fresh ParsedSms per call; values set by a failed strategy remain when the next strategy
    // runs.
    result = new ParsedSms();
    if (parseStream(stream)) {
      return;
    }
    if (parseFallback(stream)) {
      return;
    }
    if (parseMixed(stream)) {
      return;
    }
    result = null;
  }
  
  @Override
  public String getPhoneNumber()
  {
    return result != null ? this.result.getPhoneNumber() : null;
  }
  
  @Override
  public SmsEntity toSmsEntity()
  {
    byte[] data = intent.getByteArrayExtra("data");
    // Parses only when the extra exists and the SDK version exceeds 3; otherwise returns null and
    // leaves result as it was.
    if ((data != null) && (SDKUtil.getSDKVersion() > 3))
    {
      parse(data);
      SmsEntity entity = new SmsEntity();
      entity.phonenum = getPhoneNumber();
      entity.body = getBody();
      entity.type = 1;
      entity.protocolType = 2;
      entity.raw = intent;
      return entity;
    } 
    return null;
  }
}
