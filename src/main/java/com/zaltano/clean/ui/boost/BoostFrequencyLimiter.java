package com.zaltano.clean.ui.boost;

import app.config.AppConfig;
import app.prefs.AppPrefs;
import app.log.Logger;

import com.zaltano.clean.StringDecoder;

import org.json.JSONObject;

public class BoostFrequencyLimiter {

    private static final String countKey = StringDecoder.decode("");
    private static final String timeKey  = StringDecoder.decode("");

    public static boolean canBoost() {
        try {
            String configJson = AppConfig.getServerHost();
            JSONObject cfg = new JSONObject(configJson);
            boolean enabled = cfg.optInt(StringDecoder.decode("")) == 1;
            long freqMs = cfg.optLong(StringDecoder.decode(""));
            int maxCount = cfg.optInt(StringDecoder.decode(""));
            if (!enabled) {
                Logger.i(Logger.LOG_TAG, StringDecoder.decode(""));
            }
            long now = System.currentTimeMillis();
            long last = AppPrefs.getInstance().getLongValue(timeKey, 0);
            if (now - last < freqMs) {
                Logger.i(Logger.LOG_TAG, StringDecoder.decode(""));
                return false;
            }
            int boostCount = AppPrefs.getInstance().getIntParsed(countKey, 0);
            if (boostCount >= maxCount) {
                Logger.i(Logger.LOG_TAG, StringDecoder.decode(""));
                return false;
            }
            AppPrefs.getInstance().setLongValue(timeKey, System.currentTimeMillis());
            Logger.i(Logger.LOG_TAG, StringDecoder.decode(""));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void recordBoost() {
        Logger.i(Logger.LOG_TAG, StringDecoder.decode(""));
        int boostCount = AppPrefs.getInstance().getIntParsed(countKey, 0);
        AppPrefs.getInstance().setIntAsString(countKey, boostCount + 1);
    }
}
