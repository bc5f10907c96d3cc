package call.intercept;

public final class PhoneNumberUtils2 {
	/**
	 * Needs at least 3 characters after trimming. It rejects any of the listed characters; only
	 * uppercase 'N' is checked.
	 */
	public static boolean isValidInput(final String input) {
		if ((input == null) || (input.trim().length() < 3)) {
			return false;
		}
		for (final char ch : new char []{'/', '#', ',', ';', '.', '(', ')', 'N', '*'}) {
			if (input.indexOf(ch)>=0) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * "+86 123-4567-8901" and "12345678901" both strip to "12345678901" and compare on the last 8
	 * digits, "45678901". If either is shorter than 8, both use the last 7.
	 */
	public static boolean isSamePhoneNumber(String n1, String n2) {
		if (n1 != null && n2 != null) {
			n1 = stripCountryCode(n1);
			n2 = stripCountryCode(n2);
			int len1 = n1.length();
			int len2 = n2.length();
			String tail1, tail2;
			if (len1 >= 8 && len2 >= 8) {
				tail1 = n1.substring(len1 - 8);
				tail2 = n2.substring(len2 - 8);
			} else {
				tail1 = (len1 >= 7) ? n1.substring(len1 - 7) : n1;
				tail2 = (len2 >= 7) ? n2.substring(len2 - 7) : n2;
			}
			if (tail1.compareTo(tail2) != 0) {
				return false;
			} else {
				return true;
			}
		} else {
			// A null equals only null or "". The other value is not stripped here.
			if (n1 == null) {
				n1 = "";
			}
			if (n2 == null) {
				n2 = "";
			}
			if (n1.compareTo(n2) != 0) {
				return false;
			}
			return true;
		}
	}
	
	private static String stripCountryCode(String n) {
		if (n != null) {
			n = n.replaceAll("[ -]", "");
			String[] countryPrefixes = { "+86", "0086","12593", "17901", "17909",
					"17951", "17911", "17910", "10193", "12583","12520", "96688" };
			for (String prefix : countryPrefixes) {
				// Only the first matching prefix is removed.
				if (n.startsWith(prefix)) {
					n = n.substring(prefix.length());
					break;
				}
			}
		}
		return n;
	}
	
	public static String[] getPrefixPair(int operator)
	{
		String[] codes = new String[2];
		switch(operator)
		{
			// An unknown operator gets the same pair as 0.
			default :
			case 0:
				codes[0] = "12593";
				codes[1] = "17951";
				break;
			case 1:
				codes[0] = "10193";
				codes[1] = "17911";
				break;
			case 2:
				codes[0] = "17909";
				codes[1] = "17901";
				break;
		}
		return codes;
	}
	
	/**
	 * Throws on null. An empty number hashes to -1, and "5" to -11. Only the last 8 characters
	 * after one prefix count, so numbers that differ only earlier collide.
	 */
	public static int hashNumber(String number)
    {
		String[] prefixes = new String[]{"+86","12593","17909","17951","17911","10193","12583","12520","96688"};
		number = number.replaceAll("[ -]", "");
		for(int i=0; i<prefixes.length; i++)
		{
			if(number.startsWith(prefixes[i]))
			{
				number = number.substring(prefixes[i].length());
				break;
			}
		}
		if(number.length() > 8)
		{
			number = number.substring(number.length() - 8);
		}
		int hash = -1;
		for(int i=0, len = number.length(); i<len; i++)
		{
			hash = (hash<<4)|(byte) number.charAt(i);
		}
		return hash;
    }
}
