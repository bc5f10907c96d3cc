/*
 * Decides whether an incoming SMS should be blocked and, if so, records it. shouldBlock loads the
 * engine configuration and the contact store once into static fields. Senders already known to the
 * contact store are never blocked. For the others it checks the schedule with isInTimeRange,
 * normalizes the sender with setCurrentNumber and then picks a branch by the configured block
 * mode. The static lastNumber, strippedNumber and usesShortPrefix fields are shared state:
 * setCurrentNumber must run before isInWhiteList and the mode-0 checks read them. Separate helpers
 * test keyword rules, service-number suffixes and URL-like text.
 */
package mobile.security.pandora.api;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mguard.Configuration;
import mguard.SysProvider;

import mobile.security.database.ContactDal;
import mobile.security.database.KeyWordsDal;
import mobile.security.pandora.SmsBlockLogManager;
import mobile.security.pandora.entity.ListEntity;
import mobile.security.pandora.entity.SmsEntity;
import mobile.security.utils.FileUtil;

import com.zalbefen.mobileguard.module.pandora.sms.SmsFilterPretreat;

public class SmsFliter {
    /**
     * Raw sender from the most recent setCurrentNumber call; strippedNumber is the same number
     * with "12520" removed when usesShortPrefix is set.
     */
    private static String lastNumber = "";
    private static String strippedNumber = "";
    private static boolean usesShortPrefix;

    /**
     * Assigned only while null, so the object loaded on the first shouldBlock call is reused for
     * every later call.
     */
    private static Configuration.EngineConfiguration engineConfig;

    /**
     * Only reads the unread count from a new SmsBlockLogManager; it blocks nothing.
     */
    public static int interceptSms(Context context) {
        return new SmsBlockLogManager(context).getUnreadSmsCount();
    }

    public static int getSmsBlockCount(Context context) {
        return new SmsBlockLogManager(context).getHoldCount();
    }
    
    /**
     * Returns true only for numbers starting with "12520026", and shouldBlock then skips every
     * mode check. Any other number starting with "12520" sets usesShortPrefix and has every
     * occurrence of "12520" removed (String.replace, not just the prefix), e.g. "125201380000"
     * gives "1380000". For a "12520026" number, usesShortPrefix keeps its previous value and
     * strippedNumber equals the raw number.
     */
    public static boolean setCurrentNumber(String str) {
    	strippedNumber = str;
    	lastNumber = str;
    	
    	if (!(str.startsWith("12520026"))) {
    		if (str.startsWith("12520")) {
    			usesShortPrefix = true;
    			strippedNumber = str.replace("12520", "");
    		} else {
    			usesShortPrefix = false;
    		}
    		
    		return false;
    	}
    	
    	return true;
    }

    /**
     * Created lazily on the first shouldBlock call and shared by all later calls.
     */
    private static ContactDal contactDal = null;

    /**
     * Returns true only when a block is chosen and both the log insert and the temporary save
     * report success. A failed write leaves the result false even though the message matched.
     */
    public static boolean shouldBlock(Context context, SmsEntity message) {
    	boolean blocked = false;
    	
    	if (engineConfig == null)  {
    	    engineConfig = Configuration.getEngineConfiguration(context);
    	}
    	
    	if (contactDal == null) {
    	    contactDal = ContactDal.getInstance(context);
    	}
        
        // A sender found by hasContact(address, 0) skips all mode logic, so block stays false.
        if (!(contactDal.hasContact(message.address, 0))) {
        	boolean block = false;
        	
        	if (engineConfig.isEnabled()) {
        		// The time string is rebuilt as "start-end" on each call. setCurrentNumber runs
        		// only inside the time window, and a true result leaves block false. A non-numeric
        		// block mode makes Integer.parseInt throw.
        		if (isInTimeRange(engineConfig.getStartTime()+"-"+engineConfig.getEndTime(), engineConfig.getWeekdayMask()) && !(setCurrentNumber(message.address))) {
        			switch(Integer.parseInt(engineConfig.getBlockMode())) {
        				case 0:
        					// Mode 0: a flagged entry under either the stripped or the raw number
        					// blocks at once, before any allow check.
        					if (contactDal.hasContactWithFlag(strippedNumber, 1, 0)
        							|| contactDal.hasContactWithFlag(strippedNumber, 1, 2)
        							|| contactDal.hasContactWithFlag(lastNumber, 1, 0)
        							|| contactDal.hasContactWithFlag(lastNumber, 1, 2)) {
        						block = true;
        						break;
        					}
        					
        					ListEntity listEntity = contactDal.findByPhoneNumber(message.address);
        					
        					// The net effect of these two tests: an entry whose type is not 1 and
        					// whose value is not 3 allows the message. Type 1 or value 3 falls
        					// through to the later checks.
        					if (listEntity != null) {
        						int systemMask = listEntity.type;
        						int customMask = listEntity.value;
        						
        						if ((systemMask != 1) && (customMask == 2)) {
        							break;
        						} else if ((systemMask != 1) && (customMask != 3)) {
        							break;
        						}
        					}
        					
        					if (isInWhiteList(context, message)) {
        						break;
        					}
        					
        					// The address appearing in any of the three system contact sources
        					// allows the message.
        					if (SysProvider.getContacts(context).containsNumber(message.address)) {
        						break;
        					} else if (SysProvider.getSecondaryContacts(context).containsNumber(message.address)) {
        						break;
        					} else if (SysProvider.getTertiaryContacts(context).containsNumber(message.address)) {
        						break;
        					}
        					
        					// Service-number senders are allowed. For numbers that arrived with
        					// the "12520" prefix, a friend-add request body is also allowed.
        					if (isServiceNumber(message.address)) {
        						break;
        					} else if (message.getBody() != null) {
        						if (usesShortPrefix) {
        							if (isFriendAddRequest(message.getBody())) {
        						        break;
        							}
        						}
        					}
        					// the keyword rules are evaluated, but the message is blocked either way
        					if (matchesBlockRules(context, message.getBody(), message.address)) {
        						block = true;
        						break;
        					}
        					
        					block = true;
        					break;
        				// Mode 1 sets block on both paths, so every sender reaching it is blocked.
        				case 1:
        					if (contactDal.hasContactWithFlag(message.address, 1, 0)
        							| contactDal.hasContactWithFlag(message.address, 1, 2)) {
        						block = true;
        						break;
        					}
        					
        					block = true;
        					break;
        				// Mode 2: the whitelist allows. Otherwise a list entry allows only when
        				// its type is not 1 and its value is not 3. Every other sender is blocked.
        				case 2:
        					ListEntity listEntity1 = contactDal.findByPhoneNumber(message.address);
        					
        					if (isInWhiteList(context, message)) {
        						break;
        					}
        					
        					if(listEntity1 != null) {
        						int systemMask = listEntity1.type;
        						int customMask = listEntity1.value;
        						
        						if ((systemMask != 1) && (customMask == 2)) {
        							break;
        						} else if ((systemMask != 1) && (customMask != 3)) {
        							break;
        						}
        						
        						block = true;
        						break;
        					} 
        					
        					block = true;
        					break;
        				// Mode 3 blocks every sender; mode 4 blocks none.
        				case 3:
        					block = true;
        					break;
        				case 4:
        					break;
        				// Mode 5 allows only whitelist entries and system contacts.
        				case 5:
        					if (isInWhiteList(context, message)) {
        						break;
        					}
        					
        					if (SysProvider.getContacts(context).containsNumber(message.address)) {
        						break;
        					}
        					
        					block = true;
        					break;
        				// Mode 6 works like mode 2, except that a sender with no list entry is
        				// allowed when it is in the system contacts.
        				case 6:
        					if (isInWhiteList(context, message)) {
        						break;
        					}
        					
        					ListEntity listEntity2 = contactDal.findByPhoneNumber(message.address);
        					SysProvider.Contacts contacts = SysProvider.getContacts(context);
        					
        					if(listEntity2 != null) {
        						int systemMask = listEntity2.type;
        						int customMask = listEntity2.value;
        						
        						if ((systemMask != 1) && (customMask == 2)) {
        							break;
        						} else if ((systemMask != 1) && (customMask != 3)) {
        							break;
        						}
        						
        						block = true;
        						break;
        					}
        					
        					if (contacts.containsNumber(message.address)) {
        						break;
        					}
        					
        					block = true;
        					break;
        				// Any unrecognized mode number blocks.
        				default:
        					block = true;
        					break;
        			}
        		}
        	}
        	
        	// a blocked message only counts once it is both logged and stored
        	if (block) {
        		// Both writes run whenever block is set, even if the first one fails.
        		boolean logged = SmsHandler.recordBlockedSms(context, message);
        		boolean stored = SmsHandler.hasBlockRecord(context, message);
        		
        		if (logged && stored) {
        			blocked = true;
        		}
        	}
        }
        
        return blocked;
    }
    
    // bit 0 = Monday ... bit 5 = Saturday, bit 6 = Sunday
    private static boolean isActiveToday(int weekdayMask) {
    	 boolean flag = true;

         Calendar calendar = Calendar.getInstance();
         // Example: on a Wednesday, mask 5 (bits 0 and 2) gives true, while mask 3 gives false
         // because 3 & 4 is 0.
         switch (calendar.get(Calendar.DAY_OF_WEEK)) {
             case Calendar.SUNDAY:
                 if ((weekdayMask & 64) == 0) flag = false;
                 break;
             case Calendar.MONDAY:
                 if ((weekdayMask & 1) == 0) flag = false;
                 break;
             case Calendar.TUESDAY:
                 if ((weekdayMask & 2) == 0) flag = false;
                 break;
             case Calendar.WEDNESDAY:
                 if ((weekdayMask & 4) == 0) flag = false;
                 break;
             case Calendar.THURSDAY:
                 if ((weekdayMask & 8) == 0) flag = false;
                 break;
             case Calendar.FRIDAY:
                 if ((weekdayMask & 16) == 0) flag = false;
                 break;
             case Calendar.SATURDAY:
                 if ((weekdayMask & 32) == 0) flag = false;
                 break;
             default:
                 flag = false;
         }
         return flag;
    }

    /**
     * timeRange must contain "-", or indexing [1] throws. All three spellings of "0:00-0:00"
     * mean the whole day on active days.
     */
    private static boolean isInTimeRange(String timeRange, int weekdayMask) {
        boolean flag = true;
        boolean activeToday = isActiveToday(weekdayMask);
        
        // The whole-day shortcut applies only on an active day. On other days the parsing below
        // still runs, and the final activeToday test returns false.
        if ((activeToday) && ("0:00-0:00".equals(timeRange) || "0:0-0:0".equals(timeRange) || "00:00-00:00".equals(timeRange))) {
            return flag;
        }
        
        String strStart = timeRange.split("-")[0];
        String strEnd   = timeRange.split("-")[1];
        // An end of midnight means end of day, so "22:00-0:00" becomes 22:00:00 to 23:59:59.
        if ("0:00".equals(strEnd) || "0:0".equals(strEnd) || "00:00".equals(strEnd)) {
            strEnd = "23:59:59";
        }
        
        // Appends seconds to "H:mm" values so every value fits the HH:mm:ss pattern.
        if (strStart.split(":").length == 2) strStart = strStart + ":00";
        if (strEnd.split(":").length == 2) strEnd = strEnd + ":00";
        DateFormat df = new SimpleDateFormat("HH:mm:ss");
        Calendar bDate = Calendar.getInstance();
        Calendar eDate = Calendar.getInstance();
        Calendar nowDate = Calendar.getInstance();

        try {
            bDate.setTime(df.parse(strStart));
            eDate.setTime(df.parse(strEnd));
            Date date = new Date();
            // The current time is reparsed through the same format, so all three Calendars carry
            // the date SimpleDateFormat gives a time-only string and only the time of day is
            // compared.
            nowDate.setTime(df.parse(date.getHours() + ":" + date.getMinutes() + ":" + date.getSeconds()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both bounds are inclusive: for "8:00-18:30", the time 18:30:00 on an active day gives
        // true.
        return activeToday && nowDate.compareTo(bDate) >= 0 && nowDate.compareTo(eDate) <= 0 ? true : false;
    }
    
    /**
     * Reads lastNumber rather than message.address, so setCurrentNumber must have run for this
     * message. Exact matches from w2.sec are tried first, then prefixes from w1.sec. Both lists
     * are reloaded from file on every call.
     */
    private static boolean isInWhiteList(Context context, SmsEntity message) {
    	List prefixList = FileUtil.loadList(context, "w1.sec"), exactList = FileUtil.loadList(context, "w2.sec");
    	boolean success = false;
        
    	for (String whiteNumber : (List<String>) exactList) {
    		if (lastNumber.equals(whiteNumber)) {
    			success = true;
    			break;
    		}
    	}
    	
    	if (!(success)) {
	    	for (String whiteCode : (List<String>) prefixList) {
	    		if (lastNumber.startsWith(whiteCode)) {
	    			success = true;
	    			break;
	    		}
	    	}
    	}
    	
    	return success;
    }
    
    /**
     * True only when the address starts with "106" and ends with one of the listed codes. For
     * example, "10695599" matches, while "95599" alone does not because it lacks the prefix.
     * Duplicate entries do not change the result.
     */
    public static boolean isServiceNumber(String address) {
    	String[] allowedDigits = {
    		"95599",
    		"95588",
    		"95533",
    		"95555",
    		"95519",
    		"11185",
    		"185",
    		"1851111",
    		"95559",
    		"9888",
    		"9556800",
    		"95568",
    		"95558",
    		"95561",
    		"95595",
    		"95577",
    		"95526",
    		"601169",
    		"96228",
    		"95508",
    		"95519",
    		"95080",
    		"96799",
    		"9888",
    		"95511",
    		"9507"
    	};
    	
    	boolean startsWithCode = address.startsWith("106"), hasServiceCode = false;
    	
    	if (startsWithCode) {
    		for (int i = 0; i < allowedDigits.length; i++) {
	    		if (address.endsWith(allowedDigits[i])) {
	    			hasServiceCode = true;
	    			break;
	    		}
	    	}
	    	
	    	return hasServiceCode & startsWithCode;
    	}
    	
    	// At this point the address lacks the "106" prefix, so hasServiceCode is still false.
    	return hasServiceCode;
    }
    
    /**
     * Compiles the pattern on every call and uses find, so a match anywhere in subject counts. An
     * invalid pattern throws PatternSyntaxException.
     */
    public static boolean matchesPattern(String subject, String pattern) {
        return Pattern.compile(pattern).matcher(subject).find();
    }
    
    /**
     * Matches a body containing the pattern's Chinese phrases in this order, with anything between
     * them.
     */
    public static boolean isFriendAddRequest(String text) {
        return Pattern.compile("(您)(.*?)(添加)(.*?)(好友)(.*?)(回复本短信)").matcher(text).find();
    }
    
    /**
     * A non-empty extracted part that SmsChecker reports as repeated from this sender matches at
     * once. Otherwise the symbol-stripped, normalized body is tested against the smsfilter.dat
     * patterns and the keyword list, interleaved so that at step i pattern i is tried before
     * keyword i. The first hit ends the loop.
     */
    public static boolean matchesBlockRules(Context context, String body, String address) {
    	SmsFilterPretreat pretreat = SmsFilterPretreat.getInstance();
    	boolean success = false;
    	
    	if (body != null) {
	        if (SmsChecker.extractPart(body) != null && !(SmsChecker.extractPart(body).equals("")) && SmsChecker.isRepeatedSms(context, address, body)) success = true;
	        else {
		        List keywords = KeyWordsDal.getInstance(context).getKeywords();
		        List<String> filterPatterns = new ArrayList<String>();
		        
		        try {
		            filterPatterns = FileUtil.loadStringList(context, "smsfilter.dat");
		            String reformedMessage = pretreat.normalize(pretreat.stripSymbols(body));
		            // Runs to the longer list's length. For example, 3 keywords and 5 patterns
		            // give 5 steps, and keywords are skipped for i of 3 or more.
		            int loopCount = keywords.size() > filterPatterns.size() ? keywords.size() : filterPatterns.size();
		            	
		    	    for (int i = 0; i < loopCount; i++) {
		    	    	if (i < filterPatterns.size()) {
		    	    		success = matchesPattern(reformedMessage, filterPatterns.get(i));
		    	
		    	    		if (success) {
		    	    			// A pattern hit is then checked against data1.dat. An exempt match
		    	    			// clears the result only for "106" senders, and the loop stops
		    	    			// after a pattern hit either way.
		    	    			List exemptPatterns = FileUtil.loadList(context, "data1.dat");
		    	    			
		    	    			for (int j = 0; j < exemptPatterns.size(); j++) {
		    	    				if (matchesPattern(reformedMessage, (String)exemptPatterns.get(j))) {
		    	    					if (address.startsWith("106")) {
		    	    						success = false;
		    	    					}
		    	    						
		    	    					break;
		    	    				}
		    	    			}
		    	    			
		    	    			break;
		    	    		}
		    	    	}
		    	    	
		    	    	if (i < keywords.size()) {
		                    success = matchesPattern(reformedMessage, (String)keywords.get(i));
		    	    		
		    	    		if (success) break;
		    	    	}
		    	    }
		        } catch (Exception e) {
		            e.printStackTrace();
		        } finally {
		            // Empties both lists after every call, including the one obtained from
		            // KeyWordsDal.
		            filterPatterns.clear();
		            keywords.clear();
		        }
		    }
        }
    	
    	return success;
    }

    public static boolean containsUrl(String text) {
	    Pattern urlPattern = Pattern.compile("[a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+.?");  
	    Matcher matcher = urlPattern.matcher(text);
	    if (matcher.find()) {
	    	String host = matcher.group().split("/")[0];
	    	Pattern digitPattern = Pattern.compile("\\d");  
	    	
	    	if (digitPattern.matcher(host).find()) {
	    		host = digitPattern.matcher(host).replaceAll("").trim();
	    		Pattern suffixPattern = Pattern.compile("\\.(net|org|hk|cn|com\\.cn|com\\.hk|com|net\\.cn|org\\.cn|biz|info|cc|tv|mobi|name|asia|tw|sh|ac|io|tm|travel|ws|us|sc|in|la|in|cm|co|so)");  
	    		
	    		if (host.split("\\.").length < 2 || !suffixPattern.matcher(host).find()) {
	    			if (!(host.equals("..."))) {
	    				return false;
	    			} else {
	    				return true;
	    			}
	    		} else {
	    			return true;
	    		}
	    	}
	    	return true;
	    }
	    return false;
    }
}
