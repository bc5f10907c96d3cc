/*
 * Reads the whole of /proc/net/dev into a string and picks out one interface's counters: veth0 for
 * the type mobile, wlan0 for anything else. The chosen row is split on spaces. Fields 0, 1, 8 and
 * 9 of the Linux layout give received bytes and packets and transmitted bytes and packets.
 */
package com.zalbefen.mobileguard.module.traffic;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*************************************************************************************************************************
 * 
 * 针对天语Ktouch流量的截取部分代码。
 * 
 * 
 ***********************************************************************************************************************
 *                                                                             								    
 *                                                                                  */


public class NetPermm {
	/**
	 * Holds the pieces of the most recent split; because it is static, every call overwrites it.
	 */
	private static String[] str;
	public static long[] readNetStats(String type){
		try {
		     
		    File file =  new File("/proc/net/dev");
		    if (file.exists()) {
		        // The stream is closed in the finally block below, whether parsing returns or
		        // throws.
		        InputStream is = new FileInputStream(file);
		        try {
		        ByteArrayOutputStream out  = new  ByteArrayOutputStream();     
		        byte[] buffer = new  byte[1024];     
		        int len;     
		        while  ((len = is.read(buffer)) != -1){    
		            out.write(buffer, 0 , len);     
		        }               
		        String line = new String(out.toByteArray(),"utf-8");
		        if("mobile".equals(type)){
			        // The veth0 block is cut at the next "veth1", or runs to the end when no
			        // veth1 follows veth0 in the file.
			        str=line.split("veth0:");
			        int index=str[1].indexOf("veth1");
			        if (index < 0) index = str[1].length();
			        line=str[1].substring(0,index);
		        }else{
		        	// Everything after the first "wlan0:" is kept. Only the first ten numbers are
		        	// parsed, so the interface rows that follow do not affect the result.
		        	str=line.split("wlan0:");
			        line=str[1];
		        }
		        line = line.trim();
				// The character class matches spaces and apostrophes, so each run of them becomes
				// one comma. For example, "1200   34 0" becomes "1200,34,0".
				Pattern p=Pattern.compile("[' ']+");
				Matcher m=p.matcher(line);
				line = m.replaceAll(","); 
				line = line.trim();

				String fields[] = line.split(",");
				
				// The receive columns come first (bytes, packets, errs, drop, fifo, frame,
				// compressed, multicast), which puts transmit bytes and packets at indexes 8 and
				// 9.
				long readReceiver	= Long.parseLong(fields[0]);
				long rPackets	= Long.parseLong(fields[1]);
				long readTranslate	= Long.parseLong(fields[8]);
				long tPackets	= Long.parseLong(fields[9]);

		        return new long[]{readReceiver,rPackets,readTranslate,tPackets};
		        } finally {
		            is.close();
		        }
		    }
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

     // Reached when the file does not exist or an IOException was caught; callers receive four
     // zeros.
     return new long[]{0,0,0,0};
	}
}
