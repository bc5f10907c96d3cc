/*
 * Declares SettingSharedConstant as a public class that has no members.
 */
package mobile.security.pandora.constant;

public class SettingSharedConstant {
}
