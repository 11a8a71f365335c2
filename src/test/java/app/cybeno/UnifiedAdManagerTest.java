package app.cybeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yahoo.ads.ErrorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.interstitial.InterstitialPlacement;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UnifiedAdManagerTest {

    private static ErrorInfo fetch(String placementId) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<ErrorInfo> result = new AtomicReference<>();
        UnifiedAdManager.INSTANCE.fetchAds(RuntimeEnvironment.getApplication(), placementId, error -> {
            result.set(error);
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void fetchRunsDownToTheSdkAndReportsItsNoFill() throws Exception {
        assertTrue(UnifiedAdManager.INSTANCE.putPlacementConfig("interstitial", new InterstitialPlacement("interstitial", null)));

        ErrorInfo error = fetch("interstitial");

        assertEquals(-1, error.getErrorCode());
        assertNull(UnifiedAdManager.INSTANCE.takeAd("interstitial"));
    }

    @Test
    public void placementWithoutConfigOrWithBlankIdIsRefused() throws Exception {
        assertFalse(UnifiedAdManager.INSTANCE.putPlacementConfig(" ", new InterstitialPlacement(" ", null)));
        assertNull(UnifiedAdManager.INSTANCE.getPlacementConfig(" "));

        ErrorInfo error = fetch("unknown");

        assertEquals(-1, error.getErrorCode());
        assertTrue(error.getDescription().contains("unknown"));
    }
}
