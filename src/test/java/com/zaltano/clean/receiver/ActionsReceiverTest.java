package com.zaltano.clean.receiver;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionsReceiverTest {

    @Test
    public void noIntentOrNoActionIsIgnored() {
        new ActionsReceiver().onReceive(RuntimeEnvironment.getApplication(), null);
        new ActionsReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
    }

    @Test
    public void anActionMatchesNoHiddenNameAndStopsAtTheDailyCounterStore() {
        // every action name is hidden (""), so a named action takes the counters branch; PrefsStore reads
        // CleanApp.getContext(), which CleanApp.onCreate never sets (it returns at isMainProcess)
        try {
            new ActionsReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("any.action"));
            throw new AssertionError("PrefsStore was expected to have no context");
        } catch (NullPointerException expected) {
            assertTrue(expected.getStackTrace()[0].getClassName().startsWith("android.")
                    || expected.getStackTrace()[0].getClassName().startsWith("support.prefs"));
        }
    }
}
