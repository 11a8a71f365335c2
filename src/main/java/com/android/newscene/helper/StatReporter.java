/*
 * Sends analytics events to the AdHandler from AdHelper and drops them silently when no handler is
 * set. reportDailyOnce adds a per-day guard stored in SceneSettings.
 */
package com.android.newscene.helper;

import android.content.Context;

public class StatReporter {

  public static void reportEvent(Context context, String eventName) {
    AdHandler adHandler = AdHelper.INSTANCE.getAdHandler();
    if (adHandler != null) {
      adHandler.trackEventName(eventName);
    }
  }

  public static void reportEventWithValue(Context context, String eventName, String eventValue) {
    AdHandler adHandler = AdHelper.INSTANCE.getAdHandler();
    if (adHandler != null) {
      adHandler.trackEvent(eventName, eventValue);
    }
  }

  public static void reportDailyOnce(Context context, String eventName) {
    // The flag is a dated SceneSettings value, so each event name is sent at most once per
    // calendar day. The flag is set before sending, so that day's report is skipped even if no
    // handler took it.
    String key = eventName + "_daily_report_stat";
    if (!SceneSettings.getInstance().getBooleanFlag(key, false)) {
      SceneSettings.getInstance().setBooleanFlag(key, true);
      reportEvent(context, eventName);
    }
  }
}
