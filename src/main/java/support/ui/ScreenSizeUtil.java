package support.ui;

import android.content.Context;

public class ScreenSizeUtil {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
