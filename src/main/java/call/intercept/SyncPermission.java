package call.intercept;

public final class SyncPermission {
	/**
	 * A compile-time constant, so callers compile its value in and need recompiling after a
	 * change.
	 */
	public static final String ACCESS_SYN_SERVICE = "com.tencent.tmsecure.permission.ACCESS_SYN_SERVICE";
}
