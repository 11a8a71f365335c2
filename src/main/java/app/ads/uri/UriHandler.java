package app.ads.uri;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.browser.UriLaunchUtils;
import app.json.StringUtils;

import com.yahoo.ads.EnvironmentInfo;
import com.yahoo.ads.Logger;
import com.yahoo.ads.l0;
import com.yahoo.ads.p;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** PEX 广告 URI 处理器：依次尝试打开 uris 中的链接。 */
public class UriHandler implements l0 {
    private static final Logger LOG =
            Logger.f(UriHandler.class);

    private Context appContext;

    /** 包内可见：构造由工厂统一创建 */
    UriHandler(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public void b(p request,
                             l0.b listener,
                             boolean explicitRedirect,
                             JSONObject options) {
        if (listener == null) {
            LOG.c("PEXPrepareListener cannot be null.");
            return;
        }
        listener.a(null);
    }

    // ---- l0.release ----

    @Override
    public void release() {
        LOG.a("release called.");
    }

    @Override
    public void a(Context context,
                           l0.a_2 listener,
                           JSONObject options) {
        if (options == null) {
            LOG.c("arguments cannot be null.");
            return;
        }

        if (context == null) {
            LOG.a("No context provided.  Falling back to application context.");
            context = appContext;
        }

        try {
            JSONArray uris = options.getJSONArray("uris");

            for (int i = 0; i < uris.length(); ++i) {
                try {
                    JSONObject uriObj = uris.getJSONObject(i);
                    String uri = uriObj.getString("uri");
                    boolean internalBrowser =
                            "internalBrowser".equalsIgnoreCase(uriObj.optString("type", null));

                    if (internalBrowser
                            && isCustomTabSupported(context)
                            && UriLaunchUtils.launchCustomTab(context, uri)) {
                        if (Logger.j(3)) {
                            LOG.a(String.format("Launched custom tab activity for uri = %s", uri));
                        }
                        Map<String, Object> eventObj = new HashMap<>();
                        eventObj.put("URI", uri);
                        listener.a("customTabOpen", eventObj);
                        return;
                    }

                    if (openUri(context, uri)) {
                        if (Logger.j(3)) {
                            LOG.a(String.format("Fired intent for uri = %s", uri));
                        }
                        Map<String, Object> eventObj = new HashMap<String, Object>();
                        eventObj.put("URI", uri);
                        listener.a("adLeftApplication", eventObj);
                        return;
                    }
                } catch (JSONException e) {
                    LOG.d("An error occurred parsing a URI element.", e);
                }
            }

            // 所有 uri 均无法处理
            LOG.a("No uri could be used.");
        } catch (JSONException e) {
            LOG.d("An error occurred parsing the URI elements.", e);
        }
    }

    // ---- internals ----

    boolean openUri(Context context, String uri) {
        if (StringUtils.isEmpty(uri)) {
            LOG.a("Empty string passed for uri.");
            return false;
        }

        if (context == null) {
            LOG.a("context cannot be null");
            return false;
        }

        Intent intent = createIntent(context, uri);
        ComponentName component = resolveActivity(intent);

        if (component != null) {
            context.startActivity(intent);
            return true;
        } else {
            if (Logger.j(3)) {
                LOG.a(String.format("No component could be found to handle uri = %s", uri));
            }
            return false;
        }
    }

    Intent createIntent(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    ComponentName resolveActivity(Intent intent) {
        return intent.resolveActivity(appContext.getPackageManager());
    }

    boolean isCustomTabSupported(Context context) {
        return new EnvironmentInfo(context).h();
    }
}
