package call.intercept;

/**
 * Has no members; declared final so it cannot be subclassed.
 */
public final class CallIntercept {
}
