/*
 * Declares a class whose only member is a private static instance field, initially null.
 */
package mobile.security.optimize;

/**
 * 开机自启动管理器
 *
 */
public class AppBootManager {

	private static AppBootManager instance=null;
}
