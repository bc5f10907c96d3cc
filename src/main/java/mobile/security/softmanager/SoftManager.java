package mobile.security.softmanager;

/**
 * 软件管理
 */
public class SoftManager {
}
