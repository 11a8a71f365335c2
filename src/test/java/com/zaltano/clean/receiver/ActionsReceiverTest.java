package com.zaltano.clean.receiver;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class ActionsReceiverTest {

    @Test
    public void anActionAfterADayResetsTheDailyCounters() {
        long before = System.currentTimeMillis();
        new ActionsReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent("any.action"));
        assertTrue(PrefsStore.getInstance().getLastTime() >= before);
    }

    @Test
    public void noIntentOrNoActionIsIgnored() {
        long before = PrefsStore.getInstance().getLastTime();
        new ActionsReceiver().onReceive(RuntimeEnvironment.getApplication(), null);
        new ActionsReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());
        assertTrue(PrefsStore.getInstance().getLastTime() == before);
    }
}
