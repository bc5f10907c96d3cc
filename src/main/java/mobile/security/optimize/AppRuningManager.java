/*
 * Declares a class whose only member is a private static instance field, initially null.
 */
package mobile.security.optimize;

/**
 * 进程内存管理类
 *
 */
public class AppRuningManager {

			  private static AppRuningManager instance=null;
}
