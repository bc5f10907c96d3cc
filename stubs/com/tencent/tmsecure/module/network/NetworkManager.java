// Stand-in for the Tencent TMS security SDK's traffic monitor (com.tencent.tmsecure.module.network,
// not available). It does the SDK's work: while enabled, every interval (the first poll at once,
// the others on the main thread) it reads each monitor's counters (TrafficStats, through the app's
// NetDataEntityFactory), adds the growth since the last reading to today's record kept by the
// app's INetworkInfoDao, rolls the day over, and tells the monitor's INetworkChangeCallBacks.
package com.tencent.tmsecure.module.network;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

public class NetworkManager {
    private final LinkedHashMap<String, Monitor> monitors = new LinkedHashMap<String, Monitor>();
    private int intervalMinutes = 1;
    private boolean enabled;
    private Handler handler;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            pollAll();
            schedule();
        }
    };

    /**
     * Polling interval in minutes. (The app's INetworkInfoDao keeps a record only when the calls
     * come more than 2 s apart, and the app asks for an interval of 1: the unit is the minute.)
     */
    public synchronized void setInterval(int minutes) {
        intervalMinutes = Math.max(1, minutes);
        if (enabled) {
            schedule();
        }
    }

    /** On: polls at once, then every interval on the main thread. Off: stops polling. */
    public synchronized void setEnable(boolean enable) {
        enabled = enable;
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
        if (enable) {
            pollAll();
            schedule();
        }
    }

    private synchronized void schedule() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, intervalMinutes * 60000L);
    }

    public synchronized void addMonitor(String name, NetDataEntityFactory factory, INetworkInfoDao dao) {
        monitors.put(name, new Monitor(factory, dao));
    }

    public void addDefaultMobileMonitor(String name, INetworkInfoDao dao) {
        addMonitor(name, new NetDataEntityFactory() {
            @Override
            public NetDataEntity getNetDataEntity() {
                NetDataEntity e = new NetDataEntity();
                e.mReceiver = TrafficStats.getMobileRxBytes();
                e.mReceiverPks = TrafficStats.getMobileRxPackets();
                e.mTranslate = TrafficStats.getMobileTxBytes();
                e.mTranslatePks = TrafficStats.getMobileTxPackets();
                return e;
            }
        }, dao);
    }

    public void addDefaultWifiMonitor(String name, INetworkInfoDao dao) {
        addMonitor(name, new NetDataEntityFactory() {
            @Override
            public NetDataEntity getNetDataEntity() {
                NetDataEntity e = new NetDataEntity();
                e.mReceiver = counter(TrafficStats.getTotalRxBytes()) - counter(TrafficStats.getMobileRxBytes());
                e.mReceiverPks = counter(TrafficStats.getTotalRxPackets()) - counter(TrafficStats.getMobileRxPackets());
                e.mTranslate = counter(TrafficStats.getTotalTxBytes()) - counter(TrafficStats.getMobileTxBytes());
                e.mTranslatePks = counter(TrafficStats.getTotalTxPackets()) - counter(TrafficStats.getMobileTxPackets());
                return e;
            }
        }, dao);
    }

    public synchronized void removeMonitor(String name) {
        monitors.remove(name);
    }

    public synchronized INetworkMonitor findMonitor(String name) {
        return monitors.get(name);
    }

    private void pollAll() {
        ArrayList<Monitor> list;
        synchronized (this) {
            list = new ArrayList<Monitor>(monitors.values());
        }
        for (Monitor m : list) {
            try {
                m.poll();
            } catch (RuntimeException e) {
                android.util.Log.e("NetworkManager", "poll failed", e);
            }
        }
    }

    /** TrafficStats reports UNSUPPORTED (-1) where it has no counter: read it as 0. */
    static long counter(long value) {
        return value < 0 ? 0 : value;
    }

    static boolean sameDay(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    static final class Monitor implements INetworkMonitor {
        private final NetDataEntityFactory factory;
        private final INetworkInfoDao dao;
        private final ArrayList<INetworkChangeCallBack> callbacks = new ArrayList<INetworkChangeCallBack>();

        Monitor(NetDataEntityFactory factory, INetworkInfoDao dao) {
            this.factory = factory;
            this.dao = dao;
        }

        synchronized void poll() {
            NetDataEntity now = factory.getNetDataEntity();
            long rx = counter(now.mReceiver);
            long tx = counter(now.mTranslate);
            NetDataEntity last = dao.getLastNetDataEntity();
            long delta;
            if (last == null || (last.mReceiver <= 0 && last.mTranslate <= 0)) {
                // No reading kept yet: this one is the baseline.
                delta = 0;
            } else if (rx < last.mReceiver || tx < last.mTranslate) {
                // The counters went back (reboot): they count from zero again.
                delta = rx + tx;
            } else {
                delta = (rx - last.mReceiver) + (tx - last.mTranslate);
            }
            NetDataEntity keep = new NetDataEntity();
            keep.mReceiver = rx;
            keep.mReceiverPks = counter(now.mReceiverPks);
            keep.mTranslate = tx;
            keep.mTranslatePks = counter(now.mTranslatePks);

            Date today = new Date();
            NetworkInfoEntity entity = dao.getTodayNetworkInfoEntity();
            Date start = entity.mStartDate;
            if (start != null && start.getTime() > 0 && !sameDay(start, today)) {
                dao.insert(entity);
                dao.resetToDayNetworkInfoEntity();
                for (INetworkChangeCallBack cb : copyCallbacks()) {
                    cb.onDayChanged();
                }
                Calendar c = Calendar.getInstance();
                c.setTime(today);
                if (c.get(Calendar.DAY_OF_MONTH) == dao.getClosingDayForMonth()) {
                    for (INetworkChangeCallBack cb : copyCallbacks()) {
                        cb.onClosingDateReached();
                    }
                }
                entity = dao.getTodayNetworkInfoEntity();
                entity.mUsedForDay = 0;
            }
            // Stored after the closing-date callback, which clears the last reading: the next
            // reading counts on from this one.
            dao.setLastNetDataEntity(keep);
            entity.mStartDate = today;
            entity.mUsedForDay += delta;
            entity.mUsedForMonth += delta;
            entity.mRetialForMonth = entity.mTotalForMonth - entity.mUsedForMonth;
            dao.setTodayNetworkInfoEntity(entity);
            for (INetworkChangeCallBack cb : copyCallbacks()) {
                cb.onNormalChanged(entity);
            }
        }

        private ArrayList<INetworkChangeCallBack> copyCallbacks() {
            synchronized (callbacks) {
                return new ArrayList<INetworkChangeCallBack>(callbacks);
            }
        }

        /** The settings (total, used) changed: re-read today's record from the store and report it. */
        @Override
        public synchronized void notifyConfigChange() {
            NetworkInfoEntity entity = dao.getTodayNetworkInfoEntity();
            for (INetworkChangeCallBack cb : copyCallbacks()) {
                cb.onNormalChanged(entity);
            }
        }

        @Override
        public ArrayList<NetworkInfoEntity> getAllLogs() {
            return dao.getAll();
        }

        @Override
        public void addCallback(INetworkChangeCallBack callback) {
            synchronized (callbacks) {
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback);
                }
            }
        }

        @Override
        public void removeCallback(INetworkChangeCallBack callback) {
            synchronized (callbacks) {
                callbacks.remove(callback);
            }
        }
    }
}
