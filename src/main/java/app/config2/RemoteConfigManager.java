package app.config2;

import android.content.Context;
import android.text.TextUtils;

import app.config.AdConfig;
import app.model.AdSettingsRegistry;
import app.json.parser.JsonModelParser;
import app.json.parser.ModelParser;
import app.log.Logger;
import app.util.AppInfoUtil;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zaltano.clean.StringDecoder;

import java.util.Locale;
import java.util.Map;

public class RemoteConfigManager {
    private static final String TAG = StringDecoder.decode("");
    private static RemoteConfigManager instance;
    private Context appContext;
    private ConfigSource localSource;
    private ModelParser parser;
    private AdSettingsRegistry remoteSource;

    private RemoteConfigManager(Context context) {
        this.appContext = context;

        this.parser = new JsonModelParser();
    }

    private static void createInstance(Context context) {
        synchronized (RemoteConfigManager.class) {
            if (instance == null) {
                instance = new RemoteConfigManager(context);
            }
        }
    }

    public static RemoteConfigManager getInstance(Context context) {
        synchronized (RemoteConfigManager.class) {
            if (instance == null) {
                createInstance(context);
            }
        }
        return instance;
    }

    private String buildPackageKey() {
        String key = null;
        try {
            String prefix = AppInfoUtil
                    .digestUtf8(this.appContext.getPackageName())
                    .toLowerCase(Locale.getDefault()).substring(0, 8);
            key = StringDecoder.decode("") + prefix + StringDecoder.decode("");
        } catch (Exception ex) {
            Logger.warn(StringDecoder.decode(""),
                    StringDecoder.decode("") + ex);
        }
        return key;
    }

    private String buildLocaleKey() {
        return String.format(Locale.getDefault(), TAG,
                StringDecoder.decode(""));
    }

    private void loadConfig() {
        String packageKey = buildPackageKey();
        String localeKey = buildLocaleKey();
        Logger.warn(
                StringDecoder.decode(""),
                StringDecoder.decode("") + packageKey
                        + StringDecoder.decode("") + localeKey);

        if (this.remoteSource == null) {
            String configData = AppInfoUtil
                    .readAssetText(this.appContext, packageKey);
            if (TextUtils.isEmpty(configData)) {
                configData = AppInfoUtil
                        .readAssetText(this.appContext, localeKey);
            }
            this.remoteSource = this.parser.parseGroup(configData);
        }
    }

    private void fetchAdvertisingId() {
        new Thread() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient
                            .getAdvertisingIdInfo(appContext);
                    String advertisingId = adInfo.getId();
                    boolean isLatEnabled = adInfo.isLimitAdTrackingEnabled();
                    Logger.info(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                                    + advertisingId
                                    + StringDecoder.decode("")
                                    + isLatEnabled);
                    AppInfoUtil
                            .putPrefString(
                                    appContext,
                                    StringDecoder.decode(""),
                                    advertisingId);
                } catch (Exception ex) {
                    Logger.error(StringDecoder.decode(""),
                            StringDecoder.decode("") + ex);
                }
            }
        }.start();
    }

    public AdSettingsRegistry getRemoteConfig() {
        if (this.remoteSource == null) {
            loadConfig();
        }
        return this.remoteSource;
    }

    public Map<String, Map<String, String>> getPrimaryConfigMap() {
        String mapJson = getRawValue(StringDecoder.decode(""));
        Map<String, Map<String, String>> mapValue = null;
        if (!TextUtils.isEmpty(mapJson) && this.parser != null) {
            mapValue = this.parser.parseGroupMap(mapJson);
        }
        if (mapValue == null && this.remoteSource != null) {
            mapValue = this.remoteSource.getPrimaryMap();
        }
        return mapValue;
    }

    public Map<String, Map<String, String>> getFallbackConfigMap() {
        String mapJson = getRawValue(StringDecoder.decode(""));
        Map<String, Map<String, String>> mapValue = null;
        if (!TextUtils.isEmpty(mapJson) && this.parser != null) {
            mapValue = this.parser.parseGroupMap(mapJson);
        }
        if (mapValue == null && this.remoteSource != null) {
            mapValue = this.remoteSource.getFallbackMap();
        }
        return mapValue;
    }

    public AdConfig getConfigEntry(String key) {
        if (this.localSource != null) {
            String configData = this.localSource.getValue(key);
            if (!TextUtils.isEmpty(configData)) {
                return this.parser.parseItem(configData);
            }
        }
        return null;
    }

    public String getSessionId() {
        String configData = getRawValue(StringDecoder.decode(""));
        if (TextUtils.isEmpty(configData) && this.remoteSource != null) {
            return this.remoteSource.getSessionId();
        }
        return configData;
    }

    public String getRawValue(String key) {
        if (this.localSource != null) {
            return this.localSource.getValue(key);
        }
        return null;
    }

    public void initialize() {
        loadConfig();
        if (this.localSource == null) {
            this.localSource = new ConfigSource(this.appContext);
        }
        fetchAdvertisingId();
    }

    public boolean hasConfig(String key) {
        AdConfig config = null;
        if (this.remoteSource != null) {
            config = this.remoteSource.getConfig(key);
        }
        if (config == null) {
            config = getConfigEntry(key);
        }
        return config != null;
    }
}
