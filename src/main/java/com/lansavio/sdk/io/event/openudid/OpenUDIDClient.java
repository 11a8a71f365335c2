package com.lansavio.sdk.io.event.openudid;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/** The device id: made once (an injected IMEI, else ANDROID_ID, else a random id) and kept in preferences. */
public class OpenUDIDClient {
    private static final String PREFS = "openudid_prefs";
    private static final String KEY = "openudid";
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";
    private static String openUdid;

    public static synchronized String getOpenUDID(Context context) {
        if (openUdid != null || context == null) {
            return openUdid;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (TextUtils.isEmpty(id)) {
            id = ImeiLoader.readInjectedImei(context);
            if (TextUtils.isEmpty(id)) {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            if (TextUtils.isEmpty(id) || BAD_ANDROID_ID.equals(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            prefs.edit().putString(KEY, id).apply();
            SdkLogger.getInstance().info("new OpenUDID " + id);
        }
        openUdid = id;
        return id;
    }
}
