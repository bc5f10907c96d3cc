package com.zalbefen.mobileguard.module.callrecorder.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalbefen.mobileguard.common.Check;
import com.zalbefen.mobileguard.util.LogUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

/**
 * 广播统一管理类<br>
 * 管理广播接收分发.<br>
 *
 */
public class BroadcastManager {

    /**
     * Vector synchronises add and remove. Dispatch loops over a toArray snapshot, so changes
     * during dispatch do not disturb the loop.
     */
    private final List<BroadcastHandler> pmsHandlers = new Vector<BroadcastHandler>(8);
    private final List<BroadcastHandler> broadcastHandlers = new Vector<BroadcastHandler>(8);
    private Comparator<BroadcastHandler> COMPARATOR = new Comparator<BroadcastHandler>() {

        @Override
        public int compare(BroadcastHandler item1, BroadcastHandler item2) {
            // Null entries compare as equal to anything.
            if (item1 == null || item2 == null) {
                return 0;
            }
            // Ascending order: lower priority values are dispatched first.
            return item1.getPriority() - item2.getPriority();
        }
    };

    /**
     * Passes itself on so that handlers can abort an ordered broadcast.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.verbose("BroadcastReceiver", "AMS action:" + intent.getAction());
            dispatch(this, context, intent);
        }
    };

    public static BroadcastManager getInstance() {
        // The holder class is initialised on first call, and the JVM makes that initialisation
        // thread-safe.
        return BroadcastManager$LazyHolder.instance;
    }

    /**
     * 广播接收对外一比一分发.
     */
    final void dispatch(BroadcastReceiver receiver, Context context, Intent intent) {
        String action = intent.getAction();

        // Stops at once after any handler aborts an ordered broadcast. Handlers with no actions
        // are skipped. The inner break calls each handler at most once per intent, even if it
        // lists the action twice.
        for (Object o : pmsHandlers.toArray()) {
            if (receiver.isOrderedBroadcast() && receiver.getAbortBroadcast()) {
                break;
            }
            BroadcastHandler handler = (BroadcastHandler) o;
            String[] actions = handler.getActions();
            if (Check.isEmpty(actions)) {
                continue;
            }

            for (String act : actions) {
                if (act.equals(action)) {
                    handler.handle(receiver, context, intent);
                    break;
                }
            }
        }
    }

    /**
     * Same dispatch rules as dispatch, over the same handlers added through register, with log
     * lines at each step.
     */
    protected void dispatchWithLogs(BroadcastReceiver receiver, Context context, Intent intent) {
        String action = intent.getAction();

        Object[] objects = pmsHandlers.toArray();

        LogUtil.error("calltester", "BroadcastManager--onPMSReceiver" + objects.toString());
        LogUtil.error("calltester", "BroadcastManager--onPMSReceiver--" + objects.length);

        for (Object o : objects) {
            LogUtil.error("calltester", "====action==1==");
            if (receiver.isOrderedBroadcast() && receiver.getAbortBroadcast()) {
                break;
            }
            LogUtil.error("calltester", "====action==2==");
            BroadcastHandler handler = (BroadcastHandler) o;
            LogUtil.error("calltester", "====action==3==");

            String[] actions = handler.getActions();

            LogUtil.error("calltester", "====action==4==");
            if (Check.isEmpty(actions)) {
                continue;
            }
            LogUtil.error("calltester", "====action==5==");

            for (String a : actions) {
                if (a.equals(action)) {
                    handler.handle(receiver, context, intent);
                    LogUtil.error("calltester", "====action==++==" + a);
                    break;
                }
            }
            LogUtil.error("calltester", "====action==6==");
        }

        LogUtil.error("calltester", "====action==7==");
    }

    /**
     * Package-private, so the single instance comes from the holder.
     */
    BroadcastManager() {

    }

    /*
     *********************************************************************
     ** Broadcast Registering
     *********************************************************************
     */
    public void register(BroadcastHandler item) {
        if (item == null) {
            return;
        }
        // Removing first keeps one entry per handler. Sorting after each add keeps the list in
        // ascending priority.
        if (pmsHandlers.contains(item)) {
            pmsHandlers.remove(item);
        }
        pmsHandlers.add(item);
        Collections.sort(pmsHandlers, COMPARATOR);
    }
}
