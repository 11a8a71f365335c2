package app.analytics;

import android.content.Context;

import com.zaltano.clean.StringDecoder;

public class AppContextHolder {
    private static Context appContext;

    static {
        StringDecoder.decode("");
    }
    
    public static void setContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
