package ads.handshake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import app.json.HttpClient;
import app.json.IoUtils;
import app.json.JsonUtils;

import com.yahoo.ads.ConfigurationProvider;
import com.yahoo.ads.ErrorInfo;
import com.yahoo.ads.Logger;
import com.yahoo.ads.YASAds;
import com.yahoo.ads.n0;
import com.yahoo.ads.w;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manager for the SDK configuration based on the handshake protocol.
 */
@SuppressLint("DefaultLocale")
public class HandshakeManager implements ConfigurationProvider {

    private static final Logger log = Logger.f(HandshakeManager.class);
    private static final String tag = HandshakeManager.class.getSimpleName();

    private final File storageDir;
    private final String packageName;
    private int handshakeAttempts = 0;
    private AtomicBoolean requestInProgress = new AtomicBoolean(false);

    // *** Domains and defaults ***
    // default domain for misc config opts in the SDK
    private static final DomainConfig adsConfig = new DomainConfig("com.yahoo.ads", null);

    // domains for specific packages
    private static final DomainConfig omsdkConfig = new DomainConfig("com.yahoo.ads.omsdk", null);
    private static final DomainConfig sspConfig = new DomainConfig("com.yahoo.ads.yahoossp", "yahoo-ssp-config-key");
    private static final DomainConfig coreConfig = new DomainConfig("com.yahoo.ads.core", "yas-core-key");
    private static final DomainConfig nativeConfig = new DomainConfig("com.yahoo.ads.nativeplacement", null);
    private static final DomainConfig inlineConfig = new DomainConfig("com.yahoo.ads.inlineplacement", null);
    private static final DomainConfig interstitialConfig = new DomainConfig("com.yahoo.ads.interstitialplacement", null);
    private static final DomainConfig vastConfig = new DomainConfig("com.yahoo.ads.vast", null);
    private static final DomainConfig vpaidConfig = new DomainConfig("com.yahoo.ads.vpaid", null);
    private static final DomainConfig recommendsConfig = new DomainConfig("com.yahoo.ads.recommendscontrol", null);
    private static final DomainConfig flurryConfig = new DomainConfig("com.yahoo.ads.flurry.analytics", null);


    public HandshakeManager(Context context) {
        Context appContext = context.getApplicationContext();
        storageDir = new File(appContext.getFilesDir() + "/.com.yahoo.ads/");
        packageName = appContext.getPackageName();
    }

    static String getHandshakeBaseUrl() {
        return w.h(sspConfig.domain, "handshakeBaseUrl", "https://app.ssp.yahoo.com");
    }

    /**
     * Whether the config provider is enabled.
     *
     * @return true if the config provider is enabled (defaults to true)
     */
    public static boolean isConfigProviderEnabled() {
        return w.b(sspConfig.domain, "configProviderEnabled", true);
    }

    static ErrorInfo parseHandshake(String content) {
        ErrorInfo error = null;
        if (content == null) {
            error = new ErrorInfo(tag, "Handshake content is null -- nothing to parse", -1);
            return error;
        }

        if (Logger.j(3)) {
            log.a("Parsing handshake:\n" + content);
        }

        try {
            JSONObject jsonObject = new JSONObject(content);
            String ver = jsonObject.getString("ver");
            try {
                int version = Integer.parseInt(ver);

                int maxVersion = Integer.parseInt("1");
                if (version > maxVersion) {
                    error = new ErrorInfo(tag, String.format("Handshake response did not contain a compatible " + "version. Received version, %d and expected max version of %s", version,
                            "1"), -3);
                    return error;
                }
            } catch (NumberFormatException nfe) {
                error =
                        new ErrorInfo(tag, String.format("Handshake version is not a valid integer, %s", ver),
                                -2);
                return error;
            }

            // *** Process handshake ***
            JSONObject handshakePlaylistServer = jsonObject.optJSONObject("playlistServer");

            // playlist server
            String name = JsonUtils.getString(handshakePlaylistServer, "name");
            if ("orange".equalsIgnoreCase(name) || "green".equalsIgnoreCase(name)) {
                // use the Yahoo SSP Waterfall Provider for Orange or Green
                name = "com.yahoo.ads.yahoosspwaterfallprovider.YahooSSPWaterfallProvider";
            }
            applyConfig(adsConfig, "waterfallProviderClass", name);
            String baseUrl = JsonUtils.getString(handshakePlaylistServer, "baseUrl");
            applyConfig(adsConfig, "waterfallProviderBaseUrl", baseUrl);

            Boolean backgroundRequest = JsonUtils.getBoolean(jsonObject, "enableBgAdRequest");
            applyConfig(adsConfig, "enableBackgroundAdRequest", backgroundRequest);

            // top level handshake
            String handshakeBaseUrl = JsonUtils.getString(jsonObject, "handshakeBaseUrl");
            applyConfig(sspConfig, "handshakeBaseUrl", handshakeBaseUrl);

            String rptBaseUrl = JsonUtils.getString(jsonObject, "rptBaseUrl");
            applyConfig(sspConfig, "reportingBaseUrl", rptBaseUrl);

            // location and network check configuration
            String geoIpCheckUrl = JsonUtils.getString(jsonObject, "geoIpCheckUrl");
            applyConfig(coreConfig, "geoIpCheckUrl", geoIpCheckUrl);
            Integer geoIpCheckTtl = JsonUtils.getInteger(jsonObject, "geoIpCheckTtl");
            applyConfig(coreConfig, "locationRequiresConsentTtl", geoIpCheckTtl);
            Long geoIpCacheCheckTtl = JsonUtils.getLong(jsonObject, "geoIpCheckCacheTtl");
            applyConfig(coreConfig, "geoIpCheckCacheTtl", geoIpCacheCheckTtl);
            Integer flurryPublisherPassthroughTtl = JsonUtils.getInteger(jsonObject, "flurryPublisherPassthroughTtl");
            applyConfig(coreConfig, "flurryPublisherPassthroughTtl", flurryPublisherPassthroughTtl);

            String flurryApiKey = JsonUtils.getString(jsonObject, "androidFlurryApiKey");
            applyConfig(flurryConfig, "flurryApiKey", flurryApiKey);

            Boolean sdkEnabled = JsonUtils.getBoolean(jsonObject, "sdkEnabled");
            applyConfig(coreConfig, "sdkEnabled", sdkEnabled);

            Integer ttl = JsonUtils.getInteger(jsonObject, "ttl");
            applyConfig(coreConfig, "configurationProviderRefreshInterval", ttl);

            // version
            applyConfig(sspConfig, "version", ver);

            Integer instlExpDur = JsonUtils.getInteger(jsonObject, "instlExpDur");
            applyConfig(interstitialConfig, "interstitialAdExpirationTimeout", instlExpDur);

            Integer nativeExpDur = JsonUtils.getInteger(jsonObject, "nativeExpDur");
            applyConfig(nativeConfig, "nativeAdExpirationTimeout", nativeExpDur);

            Integer inlineExpDur = JsonUtils.getInteger(jsonObject, "inlineExpDur");
            applyConfig(inlineConfig, "inlineAdExpirationTimeout", inlineExpDur);

            Integer inlineRefresh = JsonUtils.getInteger(jsonObject, "minInlineRefresh");
            applyConfig(inlineConfig, "minInlineRefreshInterval", inlineRefresh);

            Integer minImpressionViewability = JsonUtils.getInteger(jsonObject, "minImpressionViewabilityPercent");
            applyConfig(inlineConfig, "minImpressionViewabilityPercent", minImpressionViewability);
            applyConfig(nativeConfig, "minImpressionViewabilityPercent", minImpressionViewability);

            Integer minImpressionDuration = JsonUtils.getInteger(jsonObject, "minImpressionDuration");
            applyConfig(inlineConfig, "minImpressionDuration", minImpressionDuration);
            applyConfig(nativeConfig, "minImpressionDuration", minImpressionDuration);

            Integer reportingFreq = JsonUtils.getInteger(jsonObject, "rptFreq");
            applyConfig(sspConfig, "reportingBatchFrequency", reportingFreq);

            Integer reportingBatchSize = JsonUtils.getInteger(jsonObject, "rptBatchSize");
            applyConfig(sspConfig, "reportingBatchSize", reportingBatchSize);

            Integer inlineAdRequestTimeout = JsonUtils.getInteger(jsonObject, "inlineTmax");
            applyConfig(inlineConfig, "inlineAdRequestTimeout", inlineAdRequestTimeout);

            Integer instlAdRequestTimeout = JsonUtils.getInteger(jsonObject, "instlTmax");
            applyConfig(interstitialConfig, "interstitialAdRequestTimeout", instlAdRequestTimeout);

            Integer nativeAdRequestTimeout = JsonUtils.getInteger(jsonObject, "nativeTmax");
            applyConfig(nativeConfig, "nativeAdRequestTimeout", nativeAdRequestTimeout);
            Integer nativeAdComponentsTimeout = JsonUtils.getInteger(jsonObject, "nativeComponentsTmax");
            applyConfig(nativeConfig, "nativeAdComponentsTimeout", nativeAdComponentsTimeout);

            Integer inlineCacheReplenishmentThreshold = JsonUtils.getInteger(jsonObject, "inlineCacheReplenishmentThreshold");
            applyConfig(inlineConfig, "cacheReplenishmentThreshold", inlineCacheReplenishmentThreshold);
            Integer instlCacheReplenishmentThreshold = JsonUtils.getInteger(jsonObject, "interstitialCacheReplenishmentThreshold");
            applyConfig(interstitialConfig, "cacheReplenishmentThreshold", instlCacheReplenishmentThreshold);
            Integer nativeCacheReplenishmentThreshold = JsonUtils.getInteger(jsonObject, "nativeCacheReplenishmentThreshold");
            applyConfig(nativeConfig, "cacheReplenishmentThreshold", nativeCacheReplenishmentThreshold);

            Integer clientAdRequestTimeout = JsonUtils.getInteger(jsonObject, "clientAdTmax");
            applyConfig(sspConfig, "clientMediationRequestTimeout", clientAdRequestTimeout);

            Integer serverAdRequestTimeout = JsonUtils.getInteger(jsonObject, "serverAdTmax");
            applyConfig(sspConfig, "serverMediationRequestTimeout", serverAdRequestTimeout);

            Integer exchangeAdRequestTimeout = JsonUtils.getInteger(jsonObject, "exTmax");
            applyConfig(sspConfig, "exchangeRequestTimeout", exchangeAdRequestTimeout);

            String skipRule = JsonUtils.getString(jsonObject, "vastSkipRule");
            applyConfig(vastConfig, "vastSkipRule", skipRule);
            Integer skipOffsetMax = JsonUtils.getInteger(jsonObject, "vastSkipOffsetMax");
            applyConfig(vastConfig, "vastSkipOffsetMax", skipOffsetMax);
            Integer skipOffsetMin = JsonUtils.getInteger(jsonObject, "vastSkipOffsetMin");
            applyConfig(vastConfig, "vastSkipOffsetMin", skipOffsetMin);

            // finally the SSP config
            String sspPlacementsConfig = JsonUtils.getString(jsonObject, "config");
            applyConfig(sspConfig, "config", sspPlacementsConfig);

            // moat
            Boolean moatEnabled = JsonUtils.getBoolean(jsonObject, "moatEnabled");
            applyConfig(omsdkConfig, "omsdkEnabled", moatEnabled);

            // auto play audio
            Boolean autoPlayAudioEnabled = JsonUtils.getBoolean(jsonObject, "autoPlayAudioEnabled");
            applyConfig(adsConfig, "autoPlayAudioEnabled", autoPlayAudioEnabled);

            // vpaid
            JSONObject vpaid = jsonObject.optJSONObject("vpaid");
            Integer vpaidStartAdTimeout = JsonUtils.getInteger(vpaid, "startAdTimeout");
            applyConfig(vpaidConfig, "vpaidStartAdTimeout", vpaidStartAdTimeout);
            Integer vpaidSkipAdTimeout = JsonUtils.getInteger(vpaid, "skipAdTimeout");
            applyConfig(vpaidConfig, "vpaidSkipAdTimeout", vpaidSkipAdTimeout);
            Integer vpaidAdUnitTimeout = JsonUtils.getInteger(vpaid, "adUnitTimeout");
            applyConfig(vpaidConfig, "vpaidAdUnitTimeout", vpaidAdUnitTimeout);
            Integer vpaidHtmlEndCardTimeout = JsonUtils.getInteger(vpaid, "htmlEndCardTimeout");
            applyConfig(vpaidConfig, "vpaidHtmlEndCardTimeout", vpaidHtmlEndCardTimeout);
            Integer vpaidMaxBackButtonDelay = JsonUtils.getInteger(vpaid, "maxBackButtonDelay");
            applyConfig(vpaidConfig, "vpaidMaxBackButtonDelay", vpaidMaxBackButtonDelay);

            // plugins
            JSONObject plugins = jsonObject.optJSONObject("plugins");
            if (plugins != null) {
                JSONObject recommends = plugins.optJSONObject("com.yahoo.ads.recommendscontrol");

                String readmoJavaScriptUrl = JsonUtils.getString(recommends, "readmoJavaScriptUrl");
                applyConfig(recommendsConfig, "readmoJavaScriptUrl", readmoJavaScriptUrl);
            }

            log.a("Handshake successfully parsed");
        } catch (JSONException e) {
            log.b("An error occurred parsing the handshake", e);
            error = new ErrorInfo(tag, "An error occurred parsing the handshake response", -1);
        }

        return error;
    }

    private void saveHandshake(String content) {
        // save handshake
        log.a("Saving handshake file");

        FileOutputStream fos = null;
        try {
            // make the directories if they don't exist
            //noinspection ResultOfMethodCallIgnored
            storageDir.mkdirs();

            File file = new File(storageDir, "handshake.json");
            fos = new FileOutputStream(file);
            IoUtils.write(fos, content);
        } catch (IOException e) {
            log.d("Could not write handshake handshake.json", e);
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }

    private static void applyConfig(DomainConfig domainConfig, String name, Object value) {
        w.m(value, domainConfig.domain, name, domainConfig.key);
    }

    @Override
    public void update(final ConfigurationProvider.UpdateListener callback) {
        log.a("Processing configuration update request");

        if (!requestInProgress.compareAndSet(false, true)) {
            ErrorInfo error = new ErrorInfo(tag, "Handshake request already in progress", -5);
            if (Logger.j(3)) {
                log.a(error.toString());
            }
            if (callback != null) {
                callback.onComplete(HandshakeManager.this, error);
            }
            return;
        }

        new Thread() {
            @Override
            public void run() {
                ErrorInfo error = null;

                // make the request; fall back to the default host after 10 failed attempts
                String baseUrl = handshakeAttempts < 10 ? getHandshakeBaseUrl() : null;
                baseUrl = baseUrl != null ? baseUrl : "https://app.ssp.yahoo.com";

                String url = baseUrl + "/admax/sdk/handshake/1";

                handshakeAttempts++;

                if (Logger.j(3)) {
                    log.a(String.format("Requesting handshake from '%s' - attempt %d", url, handshakeAttempts));
                }

                HttpClient.HttpResponse response = postHandshake(url);
                if (response == null) {
                    error = new ErrorInfo(tag, "No response from handshake HTTP request", -4);
                } else if (response.code != 200) {
                    error =
                            new ErrorInfo(tag, String.format("Handshake request failed with HTTP response " + "code: %d",
                                    response.code), -4);
                } else {
                    // process handshake
                    error = parseHandshake(response.content);
                }

                if (error == null) {
                    saveHandshake(response.content);
                    // reset attempt counter
                    handshakeAttempts = 0;
                } else if (Logger.j(3)) {
                    log.a(error.toString());
                }

                requestInProgress.set(false);

                if (callback != null) {
                    callback.onComplete(HandshakeManager.this, error);
                }
            }
        }.start();
    }

    @Override
    public String getId() {
        return HandshakeManager.class.getSimpleName();
    }

    JSONObject buildHandshakeRequest() throws JSONException {
        JSONObject requestBody = new JSONObject();

        // sdk details
        JSONObject sdkInfo = new JSONObject();

        String editionId = YASAds.z().a();
        sdkInfo.put("editionId", editionId);
        requestBody.put("sdkVer", editionId);
        requestBody.put("ver", "1");

        requestBody.put("os", "android");
        requestBody.put("osv", Build.VERSION.RELEASE);
        requestBody.put("appId", packageName);

        // core SDK info
        sdkInfo.put("coreVer", YASAds.z().a);

        // plugins
        Set<n0> plugins = YASAds.x();
        if (!plugins.isEmpty()) {
            JSONObject pluginsJSON = new JSONObject();
            for (n0 plugin : plugins) {
                JSONObject pluginJSON = new JSONObject();
                pluginJSON.put("name", plugin.f());
                pluginJSON.put("version", plugin.g());
                pluginJSON.put("author", plugin.b());
                if (plugin.c() != null) {
                    pluginJSON.put("email", plugin.c().toString());
                }
                if (plugin.h() != null) {
                    pluginJSON.put("website", plugin.h().toString());
                }
                pluginJSON.put("minApiLevel", plugin.e());
                pluginJSON.put("enabled", YASAds.I(plugin.d()));

                pluginsJSON.put(plugin.d(), pluginJSON);
            }
            sdkInfo.put("sdkPlugins", pluginsJSON);
        }

        requestBody.put("sdkInfo", sdkInfo);

        return requestBody;
    }

    HttpClient.HttpResponse postHandshake(String url) {
        try {
            JSONObject requestBody = buildHandshakeRequest();
            String data = requestBody.toString();

            if (Logger.j(3)) {
                log.a(String.format("Requesting handshake.\n\tattempt: %d\n\turl: %s\n\tpost data: %s", handshakeAttempts,
                        url, data));
            }

            return HttpClient.post(url, data, "application/json", 15000);
        } catch (JSONException e) {
            log.d("Cannot build the handshake request data", e);
            return null;
        }
    }

    String loadSavedHandshake() {
        log.a("Loading handshake file");

        String content = null;
        File file;
        FileInputStream fis = null;
        try {
            file = new File(storageDir, "handshake.json");
            fis = new FileInputStream(file);
            content = IoUtils.read(fis, "UTF-8");
        } catch (FileNotFoundException ignored) {
            log.h(String.format("Saved handshake '%s' does not exists", "handshake.json"));
        } catch (IOException e) {
            log.d(String.format("Could not read handshake '%s", "handshake.json"), e);
        } finally {
            IoUtils.closeQuietly(fis);
        }

        return content;
    }

    /**
     * Protects the configuration domain.
     *
     * @return true if the domain is protected
     */
    public boolean protectConfigDomain() {
        try {
            if (w.k(sspConfig.domain, sspConfig.key)) {
                return true;
            } else {
                log.c(String.format("An error occurred while attempting to protect the domain '%s'.", sspConfig.domain));
                return false;
            }
        } catch (Exception e) {
            log.d(String.format("An exception occurred while attempting to protect the domain '%s'.", sspConfig.domain), e);
            return false;
        }
    }

    /**
     * Restores the saved handshake configuration.
     */
    public void restoreSavedHandshake() {
        String handshake = loadSavedHandshake();
        if (handshake != null) {
            log.a("Restoring from saved handshake file");
            parseHandshake(handshake);
        }
    }

    static class DomainConfig {
        final String domain;
        final String key;

        DomainConfig(String domain, String key) {
            this.domain = domain;
            this.key = key;
        }
    }
}
