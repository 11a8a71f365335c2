package com.zaltano.clean.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieTask;
import com.zaltano.clean.app.MainProcess;
import com.zaltano.clean.ui.clipboardmanager.MgrClipboardActivity;
import com.zaltano.clean.ui.main.view.BottomNavigationBar;
import com.zaltano.clean.ui.newscene.splash.PrivacyConfirmActivity;
import com.zaltano.clean.ui.permission.PermissionUI;
import com.zaltano.clean.ui.splash.SplashActivity;
import com.phone.optimizer.tool.cleaner.R;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartToHomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void mainProcess() {
        MainProcess.setUp();
        LottieTask.EXECUTOR = Runnable::run; // Lottie's load result arrives at once instead of at a later idle
        ShadowEnvironment.addExternalDir("sdcard"); // the device's shared storage
    }

    private Intent next(Class<?> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void launcherConsentSplashHomeTabsAndATile() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        PrivacyConfirmActivity consent = Robolectric.buildActivity(PrivacyConfirmActivity.class, launch).setup().get();
        consent.findViewById(R.id.es).performClick();
        consent.findViewById(R.id.pm).performClick();
        looper.idleFor(Duration.ofSeconds(6)); // the storage dialog's countdown, then its button answers
        DialogFragment storage = (DialogFragment) consent.getSupportFragmentManager().getFragments().get(0);
        storage.requireView().findViewById(com.zaltano.clean.R.id.tvCancel).performClick();
        // PermissionUI asks for the hidden permission "" (refused, caught) and calls back: the scan view's Lottie asset is ""
        Intent permission = next(PermissionUI.class);
        assertEquals("Unable to parse composition", assertThrows(IllegalStateException.class,
                () -> Robolectric.buildActivity(PermissionUI.class, permission).setup()).getMessage());
        assertEquals(View.VISIBLE, consent.findViewById(R.id.af).getVisibility());

        // the consent is kept: the next launch goes on to the splash, whose Lottie asset is "" too
        assertTrue(Robolectric.buildActivity(PrivacyConfirmActivity.class, launch).setup().get().isFinishing());
        Intent splash = next(SplashActivity.class);
        assertEquals("Unable to parse composition", assertThrows(IllegalStateException.class,
                () -> Robolectric.buildActivity(SplashActivity.class, splash).setup()).getMessage());

        // the home with the intent SplashActivity.goAct sends; onStart asks for "" unless it is held
        Intent home = new Intent(app, MainActivity.class);
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(MainActivity.class, home).setup());
        shadowOf(app).grantPermissions("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        looper.idle();
        ViewPager pager = main.findViewById(R.id.a2i);
        BottomNavigationBar bar = main.findViewById(R.id.e8);
        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        assertEquals(3, tabs.size());
        assertTrue(tabs.get(0).getUserVisibleHint());
        assertEquals(View.VISIBLE, main.findViewById(R.id.az).getVisibility());
        for (int i : new int[]{1, 2, 0}) {
            bar.getChildAt(i).performClick();
            looper.idle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(tabs.get(i).getUserVisibleHint() && tabs.get(i).getView() != null);
        }

        // the junk-clean tile: all-files access is held (the host's app ops allow it), so no storage dialog
        main.findViewById(R.id.az).performClick();
        looper.idle();
        assertTrue(tabs.get(0).getChildFragmentManager().getFragments().isEmpty());
        next(MgrClipboardActivity.class); // the flag is "": the routing's first branch
    }
}
