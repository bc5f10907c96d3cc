package mobile.security.common;

/**
 * A stored record: its row id.
 */
public class BaseEntity {
	public int id;
}
