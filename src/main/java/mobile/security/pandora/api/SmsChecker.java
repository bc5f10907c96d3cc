/*
 * Detects repeated segments of multipart SMS bodies marked like (1/2). isRepeatedSms takes the
 * part marker of the new body and walks the blocked-SMS log for the number from the end of the
 * list. For a logged message within 24 hours with the same total part count, it checks the system
 * inbox for an earlier message with that total; a match, or an empty inbox, counts as a repeat.
 */
package mobile.security.pandora.api;

import android.content.Context;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mguard.SysProvider;

import mobile.security.database.SMSBlockLogDal;
import mobile.security.pandora.entity.SmsEntity;

/*
 * 分段短信重复检测
 */
public class SmsChecker {
	/**
	 * 24 × 3600 × 1000 = 86,400,000 milliseconds.
	 */
	public static long oneDay = 24*3600*1000; // 24小时
	
    /**
     * 判断短信是否重复
     */
    public static boolean isRepeatedSms(Context context, String number, String body) {
    	SMSBlockLogDal smsLogDal = SMSBlockLogDal.getInstance(context);
    	
    	String partString = extractPart(body);
    	// A body without a part marker is never treated as a repeat.
    	if(partString.equals("")) return false;
		int[] parts = parseParts(partString);
		List<SmsEntity> smsList = smsLogDal.findByPhoneNumber(number);
		
		for(int i=smsList.size()-1; i>=0; i--){
			partString = extractPart(smsList.get(i).getBody());
			if(partString.equals("")) continue;
			
			// The walk stops at the first logged entry older than 24 hours.
			if(smsList.get(i).time + oneDay < System.currentTimeMillis()){  // 判断是否超过24小时
				break;
			}
			
			int[] part = parseParts(partString);
			// Compares only the total count, so (1/3) and (2/3) match on 3.
			if(parts[1]==part[1]){
				List<SmsEntity> inboxList = SysProvider.getSms(context).getSmsByNumber(number);
				if(inboxList.size()>0){
					for(int j=inboxList.size()-1; j>=0; j--){
						partString = extractPart(inboxList.get(j).getBody());
						if(partString.equals("")) continue;
						
						if(inboxList.get(j).time + oneDay < System.currentTimeMillis()){  // 判断是否超过24小时
							break;
						}
						
						part = parseParts(partString);
						// An inbox message with the same total that is older than the logged one
						// counts as a repeat.
						if(part[1]==parts[1] && inboxList.get(j).time<smsList.get(i).time){
							return true;
						}
					}
				}else{
					return true;
				}
			}
		}
    	return false;
    }
    
    /**
     * 解析分段信息
     */
    public static int[] parseParts(String partStr){
    	// Splits on the slash, so 1/2 gives [1, 2]; a non-numeric piece throws
    	// NumberFormatException.
    	String[] parts = partStr.split("/");
    	int[] values = new int[parts.length]; 
    	
    	for (int i = 0; i < values.length; i++) {
    		values[i] = Integer.parseInt(parts[i]);	
		}
		
		return values;
    }
    
    /**
     * 提取(1/2)形式的分段内容
     */
    public static String extractPart(String msg){
    	// Matches single-digit markers only, at the start or end of the message. (1/2)Hello gives
    	// 1/2, Hello(2/3) gives 2/3, and (1/12) gives no marker.
    	Matcher m = Pattern.compile("(^\\(([\\d]/[\\d])\\))?.+?(\\(([\\d]/[\\d])\\))?$").matcher(msg);
    	
    	if(m.find()) {
    		// A leading marker is preferred over a trailing one.
    		String part = m.group(2);
    		if(part!=null) return part;
    		
    		part = m.group(4);
    		if(part!=null) return part;
    	}
    	
    	return "";
    }

}
