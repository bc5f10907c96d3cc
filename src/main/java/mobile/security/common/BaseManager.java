package mobile.security.common;

/**
 * The engine's managers: module.common's BaseManager.
 */
public abstract class BaseManager extends com.zalbefen.mobileguard.module.common.BaseManager {
}
