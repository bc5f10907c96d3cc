/*
 * Declares ParseSdApp as a public class without fields or methods.
 */
package mobile.security.softmanager;

public class ParseSdApp {
}
