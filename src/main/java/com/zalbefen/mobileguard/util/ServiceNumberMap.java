/*
 * Fills one shared, process-wide list of fixed numbers and dial strings in a static initializer
 * that runs once, when the class is first initialized. Readers then use the list directly. Entries
 * are plain strings compared with equals, so a check such as contains("+8610086") fails unless the
 * caller strips the country code first; MobileFormat.normalizePhoneNumber, for example, turns that
 * input into 10086. The entries are digit strings of three to eleven digits plus some strings
 * containing '*' and '#'.
 */
package com.zalbefen.mobileguard.util;

import java.util.ArrayList;
import java.util.List;

public class ServiceNumberMap {
	
	
	/**
	 * final fixes only the reference. The ArrayList stays mutable, so any class can add or remove
	 * entries and every reader sees the change. The list keeps insertion order and duplicates, and
	 * contains scans every entry in turn.
	 */
	public final static List<String> serviceNumbers = new ArrayList<String>();
	
	static {
		
		serviceNumbers.add("10086");
		serviceNumbers.add("1008611");
		// This is the only eleven-digit plain entry, and since it starts with 138,
		// PhoneNumberUtil.isMobileNumber also returns true for it. No other entry passes that
		// check, because the rest are shorter or hold '*' and '#'.
		serviceNumbers.add("13800138000");
		serviceNumbers.add("12580");
		serviceNumbers.add("10010");
		serviceNumbers.add("10011");
		serviceNumbers.add("10015");
		serviceNumbers.add("116114");
		serviceNumbers.add("10016");
		serviceNumbers.add("10018");
		serviceNumbers.add("10019");
		serviceNumbers.add("10198");
		serviceNumbers.add("10000");
		serviceNumbers.add("10001");
		serviceNumbers.add("11888");
		serviceNumbers.add("118114");
		serviceNumbers.add("10050");
		serviceNumbers.add("95593");
		serviceNumbers.add("95516");
		serviceNumbers.add("95526");
		serviceNumbers.add("95527");
		serviceNumbers.add("95528");
		serviceNumbers.add("95533");
		serviceNumbers.add("95555");
		serviceNumbers.add("95558");
		serviceNumbers.add("95559");
		serviceNumbers.add("95561");
		serviceNumbers.add("95577");
		serviceNumbers.add("95588");
		serviceNumbers.add("95595");
		serviceNumbers.add("95599");
		serviceNumbers.add("95566");
		serviceNumbers.add("95568");
		serviceNumbers.add("95580");
		serviceNumbers.add("95508");
		serviceNumbers.add("95501");
		serviceNumbers.add("962528");
		serviceNumbers.add("96189");
		serviceNumbers.add("955801");
		// From here on, ten-digit entries starting 400 are mixed with five-digit 955xx and 96xxx
		// entries. contains does not depend on position, so a new entry can go anywhere in the
		// block with the same lookup result.
		serviceNumbers.add("4008200588");
		serviceNumbers.add("4006695599");
		serviceNumbers.add("4006695566");
		serviceNumbers.add("4008205555");
		serviceNumbers.add("4008009888");
		serviceNumbers.add("4007888888");
		serviceNumbers.add("4006695568");
		serviceNumbers.add("4008208788");
		serviceNumbers.add("4006695501");
		serviceNumbers.add("4008895561");
		serviceNumbers.add("4008895580");
		serviceNumbers.add("4008895558");
		// This string was already added a few lines earlier. The list holds both copies, so size()
		// counts it twice while contains gives the same answer.
		serviceNumbers.add("4006695566");
		serviceNumbers.add("4006195599");
		serviceNumbers.add("4006695588");
		serviceNumbers.add("4006895555");
		serviceNumbers.add("4008200008");
		serviceNumbers.add("4008308003");
		serviceNumbers.add("4008895501");
		serviceNumbers.add("4008895555");
		serviceNumbers.add("4008896588");
		serviceNumbers.add("96066");
		serviceNumbers.add("96100");
		serviceNumbers.add("95598");
		serviceNumbers.add("12121");
		serviceNumbers.add("12117");
		serviceNumbers.add("4008123123");
		serviceNumbers.add("4008823823");
		serviceNumbers.add("4008517517");
		// These three-digit entries match only an exact three-character string. A longer number
		// that merely begins with one of them, such as 1101, does not match through contains.
		serviceNumbers.add("110");
		serviceNumbers.add("119");
		serviceNumbers.add("120");
		serviceNumbers.add("999");
		serviceNumbers.add("122");
		serviceNumbers.add("4008181010");
		serviceNumbers.add("95572");
		serviceNumbers.add("11185");
		serviceNumbers.add("95543");
		serviceNumbers.add("4008111111");
		serviceNumbers.add("4006789000");
		serviceNumbers.add("4001826666");
		serviceNumbers.add("4006100400");
		serviceNumbers.add("4006280018");
		serviceNumbers.add("4006605656");
		serviceNumbers.add("4006688400");
		serviceNumbers.add("4006773777");
		serviceNumbers.add("4006781515");
		serviceNumbers.add("4006941256");
		serviceNumbers.add("4008000222");
		serviceNumbers.add("4008000666");
		serviceNumbers.add("4008086666");
		serviceNumbers.add("4008174008");
		serviceNumbers.add("4008201646");
		serviceNumbers.add("4008202356");
		serviceNumbers.add("4008205566");
		serviceNumbers.add("4008208088");
		serviceNumbers.add("4008208198");
		serviceNumbers.add("4008208515");
		serviceNumbers.add("4008222222");
		serviceNumbers.add("4008304888");
		serviceNumbers.add("4008305555");
		serviceNumbers.add("4008306333");
		serviceNumbers.add("4008895543");
		serviceNumbers.add("4008108000");
		serviceNumbers.add("4008209868");
		serviceNumbers.add("4008248388");
		serviceNumbers.add("4008861888");
		serviceNumbers.add("4008888500");
		serviceNumbers.add("4008898188");
		serviceNumbers.add("4007106600");
		serviceNumbers.add("4008105288");
		serviceNumbers.add("4006999999");
		serviceNumbers.add("4008899315");
		serviceNumbers.add("4008199999");
		serviceNumbers.add("4008899999");
		serviceNumbers.add("4008109000");
		serviceNumbers.add("4008800008");
		serviceNumbers.add("4006272273");
		serviceNumbers.add("4008218998");
		serviceNumbers.add("4008111666");
		serviceNumbers.add("4008365315");
		serviceNumbers.add("4008105050");
		serviceNumbers.add("4006222666");
		serviceNumbers.add("4001005678");
		serviceNumbers.add("4008201668");
		serviceNumbers.add("4006778899");
		serviceNumbers.add("4008100000");
		serviceNumbers.add("4008123456");
		serviceNumbers.add("4008105858");
		serviceNumbers.add("4008800123");
		serviceNumbers.add("4008286666");
		serviceNumbers.add("4006065500");
		serviceNumbers.add("4008113333");
		serviceNumbers.add("4008199777");
		serviceNumbers.add("4008198198");
		serviceNumbers.add("4008365365");
		// Five-digit entries starting 123 and 96. As elsewhere, a dialed string with spaces or
		// dashes must go through a normalizer before it can equal one of these.
		serviceNumbers.add("12358");
		serviceNumbers.add("12365");
		serviceNumbers.add("12315");
		serviceNumbers.add("96102");
		serviceNumbers.add("96118");
		serviceNumbers.add("96178");
		serviceNumbers.add("96310");
		serviceNumbers.add("12369");
		serviceNumbers.add("12366");
		serviceNumbers.add("12348");
		serviceNumbers.add("12318");
		serviceNumbers.add("12319");
		serviceNumbers.add("12320");
		serviceNumbers.add("12321");
		serviceNumbers.add("12333");
		serviceNumbers.add("95583");
		serviceNumbers.add("95557");
		serviceNumbers.add("95539");
		serviceNumbers.add("95530");
		serviceNumbers.add("95131");
		serviceNumbers.add("12306");
		serviceNumbers.add("950710");
		serviceNumbers.add("950718");
		serviceNumbers.add("950712");
		serviceNumbers.add("95080");
		serviceNumbers.add("95808");
		serviceNumbers.add("4008895080");
		// An eight-digit entry. MobileFormat.normalizePhoneNumber leaves it unchanged: it has no
		// country-code or call prefix, and its ending matches none of the 68+, 680 or 6800 suffix
		// rules.
		serviceNumbers.add("95071950");
		serviceNumbers.add("4000666888");
		serviceNumbers.add("4008680000");
		serviceNumbers.add("95071095");
		serviceNumbers.add("4007006000");
		serviceNumbers.add("4008300999");
		serviceNumbers.add("4008100999");
		serviceNumbers.add("4006006222");
		serviceNumbers.add("4006096777");
		serviceNumbers.add("4006100099");
		serviceNumbers.add("4006100666");
		serviceNumbers.add("4006503538");
		serviceNumbers.add("4006695539");
		serviceNumbers.add("4008051766");
		serviceNumbers.add("4006103721");
		serviceNumbers.add("4006008888");
		serviceNumbers.add("4008208286");
		serviceNumbers.add("4006140031");
		serviceNumbers.add("4006666696");
		
		// Blank lines split the later additions into runs of ten, ten and four, then blocks of
		// 955xx. The split is only visual, since the list is one flat sequence.
		serviceNumbers.add("4006640066");
		serviceNumbers.add("4007777777");
		serviceNumbers.add("4007103636");
		serviceNumbers.add("4008206666");
		serviceNumbers.add("4008822223");
		serviceNumbers.add("4006869999");
		serviceNumbers.add("4006161616");
		serviceNumbers.add("4008830111");
		serviceNumbers.add("4008116666");
		serviceNumbers.add("4008840086");
		
		serviceNumbers.add("4008886119");
		serviceNumbers.add("4008740087");
		serviceNumbers.add("4006028158");
		serviceNumbers.add("4006998998");
		serviceNumbers.add("4008121121");
		serviceNumbers.add("4008209999");
		serviceNumbers.add("4008308331");
		serviceNumbers.add("4008207168");
		serviceNumbers.add("4008203333");
		serviceNumbers.add("4006038888");
		
		serviceNumbers.add("4008300251");
		serviceNumbers.add("4008688688");
		serviceNumbers.add("4001205900");
		serviceNumbers.add("4006001615");
		
		// Each entry from here through the blank-line blocks below is a five-digit string of the
		// form 955xx. Moving them next to the earlier 955xx entries would change no contains
		// result.
		serviceNumbers.add("95578");
		serviceNumbers.add("95597");
		serviceNumbers.add("95517");
		serviceNumbers.add("95523");
		serviceNumbers.add("95525");
		serviceNumbers.add("95532");
		serviceNumbers.add("95538");
		serviceNumbers.add("95531");
		serviceNumbers.add("95551");
		serviceNumbers.add("95562");
		
		serviceNumbers.add("95563");
		serviceNumbers.add("95570");
		serviceNumbers.add("95573");
		serviceNumbers.add("95575");
		serviceNumbers.add("95587");
		serviceNumbers.add("95536");
		serviceNumbers.add("95553");
		serviceNumbers.add("95565");
		serviceNumbers.add("95571");
		serviceNumbers.add("95579");
		
		serviceNumbers.add("95503");

		serviceNumbers.add("95513");
		serviceNumbers.add("95521");
		serviceNumbers.add("95542");
		serviceNumbers.add("95545");
		serviceNumbers.add("95549");
		serviceNumbers.add("95507");
		serviceNumbers.add("95576");
		serviceNumbers.add("95581");
		serviceNumbers.add("95586");
		serviceNumbers.add("95567");
		serviceNumbers.add("95591");
		serviceNumbers.add("95592");
		serviceNumbers.add("95535");
		serviceNumbers.add("95512");
		serviceNumbers.add("95522");
		serviceNumbers.add("95518");
		serviceNumbers.add("95519");
		serviceNumbers.add("95515");
		serviceNumbers.add("95529");
		serviceNumbers.add("95556");
		serviceNumbers.add("95569");
		serviceNumbers.add("95510");
		serviceNumbers.add("95511");
		serviceNumbers.add("95585");

		serviceNumbers.add("95506");
		serviceNumbers.add("95509");
		serviceNumbers.add("95589");
		serviceNumbers.add("95590");
		serviceNumbers.add("95500");
		serviceNumbers.add("95505");
		serviceNumbers.add("95596");
		serviceNumbers.add("95502");
		
		// Plain digit entries end here: one of eight digits and one of ten. The remaining entries
		// hold '*' or '#'.
		serviceNumbers.add("95105768");
		serviceNumbers.add("4008777777");
		// From here entries contain '*' and '#'. PhoneNumberUtil's normalizers strip every
		// non-digit, so *43# becomes 43 and can never equal this entry.
		// MobileFormat.normalizePhoneNumber keeps '*' and '#', so *43# passes through unchanged.
		serviceNumbers.add("*43#");
		serviceNumbers.add("#43#");
		// These entries have the shape **67*, eleven digits, then #. Since they end in '#', no
		// suffix rule in the normalizers trims them, and MobileFormat.normalizePhoneNumber returns
		// them whole.
		serviceNumbers.add("**67*13800000000#");
		serviceNumbers.add("**67*13810538911#");
		
		serviceNumbers.add("**67*13701110216#");
		// Last entry of the static block. Entries added later at run time by other classes are
		// appended after this one in iteration order.
		serviceNumbers.add("##67#");
		
	}

}
