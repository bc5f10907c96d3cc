package com.zalbefen.mobileguard.module.common;

/**
 * Common base of the module managers.
 */
public abstract class BaseManager {
}
