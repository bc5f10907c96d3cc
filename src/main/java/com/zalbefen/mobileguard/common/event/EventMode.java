/*
 * Lists the three thread choices that postEvent uses to decide where handlers run.
 */
package com.zalbefen.mobileguard.common.event;

/**
 * 分发事件的时候运行的线程
 * postThread:事件处理的线程取决于事件post的线程
 * mainThread:事件处理的线程为主线程
 * backgroundThread:事件处理的线程为后台线程
 */
public enum EventMode {
	PostThread, MainThread, BackgroundThread,
}
