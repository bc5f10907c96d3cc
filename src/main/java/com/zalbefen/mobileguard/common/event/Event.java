/*
 * A named event carrying optional arguments, which stay null with the one-argument constructor,
 * plus a cancel flag that EventManager checks between handlers and a thread mode that starts as
 * MainThread and that this class gives no way to change.
 */
package com.zalbefen.mobileguard.common.event;

public class Event {
	private final String name;
	
	private Object[] args;
	
	private boolean cancelled;
	
	private EventMode mode = EventMode.MainThread;
	
	public Event(String name) {
		this.name = name;
	}
	
	public Event(String name, Object ... args) {
		this(name);
		this.args = args;
	}
	
	public String getName() {
		return this.name;
	}
	
	public void setArgs(Object ... args) {
		this.args = args;
	}
	
	public Object[] getArgs() {
		return this.args;
	}
	
	public boolean isCancelled() {
		return this.cancelled;
	}
	
	public EventMode getMode() {
		return this.mode;
	}
}
