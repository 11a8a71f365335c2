package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltano.clean.StringDecoder;

public class PrefsHelper {

    private static final String prefsName = StringDecoder.decode("");

    private static final String keyFlag;

    private static SharedPreferences prefs;

    static {
        StringDecoder.decode("");
        keyFlag = StringDecoder.decode("");
        prefs = null;
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static boolean getFlag() {
        return prefs.getBoolean(keyFlag, false);
    }

    public static void setFlag(boolean value) {
        prefs.edit().putBoolean(keyFlag, value).commit();
    }


}
