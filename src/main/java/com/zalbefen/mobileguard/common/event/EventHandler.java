/*
 * Base for listeners matched to events by name, where a higher priority runs first.
 */
package com.zalbefen.mobileguard.common.event;

public abstract class EventHandler {
	public abstract void handleEvent(Event event);
	
	public abstract String getEventName();
	
	public int getPriority() {
		return 0;
	}
}
