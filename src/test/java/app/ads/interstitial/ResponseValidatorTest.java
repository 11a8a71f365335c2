package app.ads.interstitial;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yahoo.ads.m;

import org.junit.Test;

public class ResponseValidatorTest {
    private final InterstitialPlacementPlugin.VastResponseValidator vast = new InterstitialPlacementPlugin.VastResponseValidator();
    private final InterstitialPlacementPlugin.HtmlResponseValidator html = new InterstitialPlacementPlugin.HtmlResponseValidator();

    @Test
    public void vastContentNeedsVastThenAdThenItsEnd() {
        assertTrue(vast.a(new m("<vast version=\"3.0\"><Ad id=\"1\"></Ad></VAST>")));
        assertFalse(vast.a(new m("<Ad><VAST></VAST>")));
        assertFalse(vast.a(new m("<VAST><Ad>")));
        assertFalse(vast.a(new m("")));
        assertFalse(vast.a(null));
    }

    @Test
    public void htmlContentIsAPageBodyOrAKnownFragment() {
        assertTrue(html.a(new m("<html><body>ad</body></html>")));
        assertTrue(html.a(new m("<div>ad</div>")));
        assertFalse(html.a(new m("<HTML>ad</HTML>")));
        assertFalse(html.a(new m("<abbr>ad</abbr>")));
        assertFalse(html.a(new m("{\"native\":true}")));
    }
}
