/*
 * Hands out one shared analytics tool through a small interface of page start, event and page end
 * calls. The tool is fixed to the UMeng-backed implementation when the class loads.
 */
package com.zalbefen.mobileguard.module.statistics;

import android.app.Activity;
import android.content.Context;

public class StatisticsFactory {

    private static IStatisticalTool tool = new StatisticsUMengImpl();

    public static IStatisticalTool getTool() {
        return tool;
    }

    public interface IStatisticalTool {
        void startPage(Activity activity, String pagename);

        void recordEvent(Context context, String eventName);

        void endPage(Activity activity, String pagename);
    }
}
