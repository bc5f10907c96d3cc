/*
 * Exposes one shared, mutable status-code holder through a public static field.
 */
package mobile.security.escaner.api;

public class EScanApi {

	  /**
		    *    该变量保存 EScanApi 返回的状态码
	    */
	public static EScanApi$Result result=new EScanApi$Result();

}
