package com.zaltano.clean.ui.cleanresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.phone.optimizer.tool.cleaner.R;
import com.zaltano.clean.ui.applock.gui.LockDeleteSelfPasswordAct;
import com.zaltano.clean.ui.applock.gui.LockMasterAct;
import com.zaltano.clean.ui.appmanager.ManageAppsActivity;
import com.zaltano.clean.ui.boost.DoBoostActivity;
import com.zaltano.clean.ui.clipboardmanager.MgrClipboardActivity;
import com.zaltano.clean.ui.cool.CoolActivity;
import com.zaltano.clean.ui.junkclean.CleanJunkActivity;
import com.zaltano.clean.ui.largefile.LargeFileActivity;
import com.zaltano.clean.ui.notificationcleaner.notificationclean.NotificationCleanerActivity;
import com.zaltano.clean.ui.permissionguide.CleanGuideActivity;
import com.zaltano.clean.ui.permissionguide.NotifCleanGuideActivity;
import com.zaltano.clean.ui.privatePhoto.ui.SafePhotoHomeActivity;
import com.zaltano.clean.ui.saver.BatteryActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DoneResultActivityTest {

    private static DoneResultActivity open(Intent intent) {
        com.zaltano.clean.utils.PrefsHelper.getInstance().init(RuntimeEnvironment.getApplication());
        DoneResultActivity activity = Robolectric.buildActivity(DoneResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    private static Intent asJunkCleanOpensIt(String freed) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoneResultActivity.class);
        intent.putExtra("", 0);
        intent.putExtra("", freed);
        return intent;
    }

    @org.junit.Before
    public void mainProcess() throws Exception {
        com.zaltano.clean.app.MainProcess.setUp();
        // Every AppPrefs key is the hidden "": a rate counter stored as an int there would be read back as the
        // page's long check time. The remote config turns the counter off, as a config may.
        android.content.Context context = RuntimeEnvironment.getApplication();
        java.lang.reflect.Field source = app.config2.RemoteConfigManager.class.getDeclaredField("localSource");
        source.setAccessible(true);
        source.set(app.config2.RemoteConfigManager.getInstance(context), new app.config2.ConfigSource(context) {
            @Override
            public String getValue(String key) {
                return "rate_show_count".equals(key) ? "0" : null;
            }
        });
        app.config.AppConfig.initialize(context);
    }

    @Test
    public void showsTheJobResultAndUpToFiveCardsWithTheAdSecond() {
        DoneResultActivity activity = open(asJunkCleanOpensIt("1.2KB"));
        assertEquals("1.2KB", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(FeatureGuideAdapter.DATA_AD, list.getAdapter().getItemViewType(1));
    }

    @Test
    public void aTapOnEachCardKindStartsItsJob() {
        DoneResultActivity activity = open(asJunkCleanOpensIt("1KB"));
        int[] actions = {0, 1, 3, 4, 5, 6, 7, 8, 9, 12};
        // A job that needs a permission the host lacks opens its guide first.
        Class<?>[][] targets = {{CleanJunkActivity.class, CleanGuideActivity.class}, {DoBoostActivity.class},
                {LockMasterAct.class, LockDeleteSelfPasswordAct.class}, {MgrClipboardActivity.class},
                {NotificationCleanerActivity.class, NotifCleanGuideActivity.class}, {BatteryActivity.class}, {CoolActivity.class},
                {SafePhotoHomeActivity.class}, {LargeFileActivity.class}, {ManageAppsActivity.class}};
        for (int i = 0; i < actions.length; i++) {
            FeatureGuideAdapter adapter = new FeatureGuideAdapter(activity,
                    Arrays.asList(new FeatureInfo("t", 1, R.drawable.l1, "c", actions[i])));
            FeatureViewHolder holder = (FeatureViewHolder) adapter.createViewHolder(new FrameLayout(activity), 1);
            adapter.bindViewHolder(holder, 0);
            holder.tvAction.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            String name = started.getComponent().getClassName();
            assertTrue(name, name.equals(targets[i][0].getName()) || targets[i].length > 1 && name.equals(targets[i][1].getName()));
        }
    }

    @Test
    public void cardsLeaveOutTheJobJustRunAndAreShuffled() {
        for (int mode : new int[]{0, 1, 2, 3}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoneResultActivity.class);
            intent.putExtra("", mode);
            DoneResultActivity activity = open(intent);
            Set<Integer> firstActions = new HashSet<>();
            for (int run = 0; run < 40; run++) {
                List<FeatureInfo> cards = activity.getGuideFeatures();
                assertTrue(cards.size() <= 5);
                assertEquals(FeatureGuideAdapter.DATA_AD, cards.get(1).getViewType());
                firstActions.add(cards.get(0).getAction());
                for (int i = 0; i < cards.size(); i++) {
                    if (i == 1) continue;
                    int action = cards.get(i).getAction();
                    assertTrue("mode " + mode + " action " + action,
                            !(mode == 0 && action == 0) && !(mode == 1 && action == 1)
                                    && !(mode == 2 && action == 7) && !(mode == 3 && action == 6));
                }
            }
            assertTrue(firstActions.size() > 1);
        }
    }
}
