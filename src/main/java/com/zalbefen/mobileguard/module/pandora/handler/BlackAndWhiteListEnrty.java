package com.zalbefen.mobileguard.module.pandora.handler;

/**
 * Declares no fields or methods, so nothing can rely on its contents.
 */
public class BlackAndWhiteListEnrty {
}
