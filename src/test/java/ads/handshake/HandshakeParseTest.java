package ads.handshake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yahoo.ads.ErrorInfo;
import com.yahoo.ads.w;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.interstitial.InterstitialPlacement;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandshakeParseTest {

    @Test
    public void handshakeSetsTheInterstitialPlacementTimeoutAndExpiry() {
        assertNull(HandshakeManager.parseHandshake("{\"ver\":\"1\",\"instlTmax\":7000,\"instlExpDur\":5000}"));

        InterstitialPlacement placement = new InterstitialPlacement("home", null);
        long now = System.currentTimeMillis();
        assertEquals(7000, placement.getRequestTimeout());
        long expiry = placement.getExpiryTime();
        assertTrue(expiry >= now + 5000 && expiry <= now + 6000);

        HandshakeManager.parseHandshake("{\"ver\":\"1\",\"instlExpDur\":0}");
        assertEquals(0, new InterstitialPlacement("home", null).getExpiryTime());
    }

    @Test
    public void handshakeOfANewerOrUnreadableVersionIsRejectedUnapplied() {
        ErrorInfo newer = HandshakeManager.parseHandshake("{\"ver\":\"2\",\"nativeTmax\":1}");
        assertEquals(-3, newer.getErrorCode());
        assertEquals(-1, w.d("com.yahoo.ads.nativeplacement", "nativeAdRequestTimeout", -1));

        assertEquals(-2, HandshakeManager.parseHandshake("{\"ver\":\"one\"}").getErrorCode());
        assertEquals(-1, HandshakeManager.parseHandshake("{\"noVersion\":1}").getErrorCode());
        assertEquals(-1, HandshakeManager.parseHandshake(null).getErrorCode());
    }
}
