/*
 * Keeps one process-wide, priority-sorted list of handlers and delivers each posted event to every
 * handler whose event name matches. postEvent picks a thread from the event's mode: the calling
 * thread, the main thread through the application's main handler, or a newly started thread. Every
 * path ends in dispatchEvent. registerHandler re-sorts the list after each add, so dispatch visits
 * handlers from highest to lowest priority.
 */
package com.zalbefen.mobileguard.common.event;

import android.os.Looper;

import com.zalbefen.mobileguard.SecurityApplication;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

public class EventManager {
	
	private final List<EventHandler> handlers = new Vector<EventHandler>(16);
	
	private Comparator<EventHandler> comparator = new Comparator<EventHandler>() {
		@Override
		public int compare(final EventHandler o1, final EventHandler o2) {
			if (o1 == null || o2 == null) {
				return 0;
			}

			// Sorts in descending order: for priorities 5 and 0, compare(5, 0) returns 0 - 5 = -5,
			// so the priority-5 handler comes first.
			return o2.getPriority() - o1.getPriority();
		}
	};
	
	EventManager() {}
	
	public static EventManager getInstance() {
		return LazyHolder.instance;
	}
	
	/**
	 * The instance is built when this holder class is first loaded, which happens on the first
	 * getInstance call; JVM class initialization makes it a single instance.
	 */
	private static class LazyHolder {
		static final EventManager instance = new EventManager();
	}
	
	/**
	 * 把事儿一件一件的分发下去
	 */
	private void dispatchEvent(final Event event) {
		final String eventName = event.getName();
		LogUtil.e("Lee", "EventManager--dispatchEvent"+eventName.toString());
		// Iterating over a snapshot array lets a handler register or unregister handlers during
		// dispatch without changing the loop in progress.
		for (final Object object : handlers.toArray()) {
			// Cancellation is checked before each handler, so once an event is cancelled no later,
			// lower-priority handler sees it.
			if (event.isCancelled()) {
				break;
			}
			final EventHandler handler = (EventHandler) object;
			if (eventName.equals(handler.getEventName())) {
				handler.handleEvent(event);
			}
		}
	}
	
	public void postEvent(final Event event) {
		if (event == null) {
			return;
		}

		final String eventName = event.getName();
		LogUtil.e("Lee", "EventManager--post"+eventName.toString());
		if (eventName == null || eventName.length() == 0) {
			return;
		}

		final EventMode type = event.getMode();
		switch (type) {
		case PostThread:
			dispatchEvent(event);
			break;
		case MainThread: {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				// 如果调用postEvent的线程是主线程，则在当前线程中处理
				dispatchEvent(event);
			} else {
				// 如果调用postEvent的线程不在主线程中，则需要切换到主线程中处理
				SecurityApplication.getInstance().getMainHandler().post(new Runnable() {
					
					@Override
					public void run() {
						dispatchEvent(event);
					}
				});
				
			}
			break;
		}
		case BackgroundThread:
			if (Looper.myLooper() == Looper.getMainLooper()) {
				// 如果当前线程在主线程中，则需要切换到后台线程中处理
				new Thread(new Runnable() {
					@Override
					public void run() {
						dispatchEvent(event);
					}
				}).start();
			} else {
				// 如果当前线程在后台线程中，则在当前线程中处理
				dispatchEvent(event);
			}
			break;
		default:
			throw new IllegalStateException("Unknown EventMode!");
		}
	}
	
	public void registerHandler(final EventHandler handler) {
		if (handler == null) {
			return;
		}

		// Removing the handler first means registering the same handler again moves it instead of
		// adding a duplicate.
		if (handlers.contains(handler)) {
			handlers.remove(handler);
		}
		handlers.add(handler);
		// Collections.sort is stable, so handlers with equal priority keep their registration
		// order, and a re-registered handler goes last among its equals.
		Collections.sort(handlers, comparator);
	}
	
	public void unregisterHandler(final EventHandler handler) {
		handlers.remove(handler);
	}
}
