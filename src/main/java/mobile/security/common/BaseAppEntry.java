package mobile.security.common;

/**
 * An app as the engine lists it: its name.
 */
public class BaseAppEntry {
	public String appName;
}
