/*
 * Supplies the interstitial placement plugin, which passes InterstitialAd2 with a VAST adapter and
 * an HTML adapter, each paired with a validator that judges an ad's markup. Both validators refuse
 * null content and empty markup. The VAST validator checks tag order in upper-cased markup, and
 * the HTML validator refuses JSON before applying three case-insensitive patterns in a fixed
 * order.
 */
package app.ads.interstitial;

import android.content.Context;

import app.json.StringUtils;

import com.yahoo.ads.a0;
import com.yahoo.ads.Logger;
import com.yahoo.ads.m;
import com.yahoo.ads.n0;

import java.net.URI;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plugin
 */

public class InterstitialPlacementPlugin extends n0 {
    static {
        Logger.f(InterstitialPlacementPlugin.class);
    }

    private static final URI baseUri = null;
    private static final URL baseUrl = null;
    private final static Pattern htmlPattern = Pattern.compile("<HTML", Pattern.CASE_INSENSITIVE);
    private final static Pattern headPattern = Pattern.compile("<HEAD|<BODY", Pattern.CASE_INSENSITIVE);
    private final static Pattern markupPattern = Pattern.compile("<(SCRIPT|IMG|IFRAME|A|DIV|SPAN|P|H[1-6])[ />]", Pattern.CASE_INSENSITIVE);

    public InterstitialPlacementPlugin(Context context) {
        super(context, "com.yahoo.ads.interstitialplacement",
                "Interstitial Placement", "1.2.0",
                "1.2.0-c625633", "Yahoo",
                baseUri, baseUrl, 1);

    }


    @Override
    protected boolean j() {

        // Each call pairs InterstitialAd2 with one adapter class and the validator for that
        // adapter's markup, so VAST and HTML content are judged separately.
        k(InterstitialAd2.class, com.yahoo.ads.interstitialvastadapter.a_2.class, new VastResponseValidator());
        k(InterstitialAd2.class, com.yahoo.ads.interstitialwebadapter.a_2.class, new HtmlResponseValidator());
        return true;
    }

    @Override
    protected void i() {

    }


    static class VastResponseValidator implements a0 {
        @Override
        public boolean a(m adContent) {
            boolean valid = false;
            if (adContent == null) {
                return false;
            }

            String markup = adContent.a();
            if (StringUtils.isEmpty(markup)) {
                return false;
            }
            String upper = markup.toUpperCase();

            // Example: "<VAST><AD>X</AD></VAST>" gives 0, 6 and 16, which pass the order check;
            // markup with no "<AD" gives -1 for innerStart, so vastStart < innerStart fails.
            int vastStart = upper.indexOf("<VAST");
            int innerStart = upper.indexOf("<AD");
            int vastEnd = upper.indexOf("</VAST>");

            if(vastStart >= 0 && vastStart < innerStart && innerStart < vastEnd){
                valid = true;
            }
            return valid;
        }
    }

    static class HtmlResponseValidator implements a0 {
        @Override
        public boolean a(m adContent) {
            if (adContent == null) {
                return false;
            }

            String markup = adContent.a();
            if (StringUtils.isEmpty(markup)) {
                return false;
            }

            // is this a JSON response for another adapter?
            try {
                // Any markup that parses as a JSON object is refused before tag matching runs.
                new JSONObject(markup);
                return false;
            } catch (JSONException e) {
                // continue
            }

            Matcher matcher = headPattern.matcher(markup);
            if (matcher.find()) {
                return true;
            }

            // This is reached only when no <HEAD or <BODY was found, and that failed find makes
            // the next find scan from the start again; a bare <HTML document is then refused.
            matcher.usePattern(htmlPattern);
            if (matcher.find()) {
                return false;
            }

            // A fragment passes when a listed tag is followed by a space, slash or '>', so
            // "<div>ad</div>" passes while "<DIVX>" does not.
            matcher.usePattern(markupPattern);
            return matcher.find();
        }
    }
}
