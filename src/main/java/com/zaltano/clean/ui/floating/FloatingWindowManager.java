package com.zaltano.clean.ui.floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.zaltano.clean.ui.widgets.UnlockView;

/** Shows the unlock view over the app in the front, one at a time, and takes it away. */
public class FloatingWindowManager {
    private static final FloatingWindowManager INSTANCE = new FloatingWindowManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WindowManager windowManager;
    private UnlockView unlockView;
    private String shownPackage;

    public static FloatingWindowManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return unlockView != null;
    }

    public String getShownPackage() {
        return shownPackage;
    }

    public UnlockView getUnlockView() {
        return unlockView;
    }

    /** Puts the unlock view for the package over the screen; a view already shown for it stays. */
    public void show(Context context, String packageName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> show(context, packageName));
            return;
        }
        if (unlockView != null) {
            if (packageName.equals(shownPackage)) return;
            hide();
        }
        Context app = context.getApplicationContext();
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        UnlockView view = new UnlockView(app);
        view.setPackageName(packageName);
        view.setParams(lp);
        try {
            windowManager.addView(view, lp);
        } catch (RuntimeException e) {
            return;
        }
        unlockView = view;
        shownPackage = packageName;
        view.showUnLockView();
    }

    public void hide() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::hide);
            return;
        }
        if (unlockView != null && windowManager != null && unlockView.getParent() != null) {
            windowManager.removeView(unlockView);
        }
        unlockView = null;
        shownPackage = null;
    }
}
