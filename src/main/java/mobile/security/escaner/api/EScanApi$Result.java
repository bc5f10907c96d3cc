/*
 * Holds a single public status code, which starts at 1.
 */
package mobile.security.escaner.api;

public class EScanApi$Result {

	 /**
	  *  EScanApi 返回的状态码
	  */
	    public int code = 1;

	}
