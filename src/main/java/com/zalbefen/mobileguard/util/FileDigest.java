/*
 * Computes a file's MD5 by streaming it in 16 KB chunks and returns 32 uppercase hex digits, or an
 * empty string on any exception, such as a missing file.
 */
package com.zalbefen.mobileguard.util;

import java.io.FileInputStream;
import java.security.MessageDigest;

public class FileDigest { 
	  
  private static final char[] hexDigits = {   '0', '1', '2', '3', '4', '5', '6', '7',   
                         '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };   
   
  public static String fileMd5(String filepath) {   
      try {   
          FileInputStream in = new FileInputStream(filepath);   
          MessageDigest md = MessageDigest.getInstance("md5");   
          byte[] buffer = new byte[16384];   
          int len;   
          while ((len = in.read(buffer)) != -1) {   
              md.update(buffer, 0, len);   
          }   
          in.close();   
          return bytesToHex(md.digest());
      } catch (Exception e) {   
          e.printStackTrace();
          return "";   
      }   
  }   
      
  private static String bytesToHex(byte[] bytes) {   
      StringBuilder sb = new StringBuilder(bytes.length * 2);   
      for (int i = 0; i < bytes.length; i++) {   
          // The high nibble is masked before shifting so a negative byte still indexes 0 to 15;
          // 0xAB becomes "AB".
          sb.append(hexDigits[(bytes[i] & 0xf0) >>> 4]);   
          sb.append(hexDigits[bytes[i] & 0x0f]);   
      }   
      return sb.toString();   
  }   
}
