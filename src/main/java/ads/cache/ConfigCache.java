package ads.cache;

import android.content.Context;
import android.text.TextUtils;

import app.config2.RemoteConfigManager;
import app.log.Logger;
import app.util.AppInfoUtil;

import com.zaltano.clean.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class ConfigCache {
    private static ConfigCache instance;
    private final static String firstFetchTimeKey = StringDecoder.decode("");
    private final static String failureCountKeyFormat = StringDecoder.decode("");
    private String lastContentHash = null;
    private Map<String, CacheEntry> entries;
    private Map<String,String> resolvedValues = new HashMap<>();
    private Context appContext;

    public class CacheEntry {

        private int maxFailures;
        private String value;
        private long ttl;

        public int getMaxFailures() {
            return maxFailures;
        }

        public String getValue() {
            return value;
        }

        public long getTtl() {
            return ttl;
        }

        public void setMaxFailures(int maxFailures) {
            this.maxFailures = maxFailures;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setTtl(long ttl) {
            this.ttl = ttl;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + value + '\'' +
                    StringDecoder.decode("") + ttl +
                    StringDecoder.decode("") + maxFailures +
                    '}';
        }
    }

    private ConfigCache(Context context) {
        appContext = context;
    }

    private static void initInstance(Context context) {
        synchronized (ConfigCache.class) {
            if (instance == null) {
                instance = new ConfigCache(context);
            }
        }
    }

    public static ConfigCache getInstance(Context context) {
        synchronized (ConfigCache.class) {
            if (instance == null) {
                initInstance(context);
            }
        }
        return instance;
    }

    private boolean isFailureLimitReached(String key,CacheEntry entry)
    {
        if(entry != null) {
            long ttlFailures = entry.getMaxFailures();
            if (ttlFailures > 0) {
                String configFailureKey = String.format(Locale.getDefault(), failureCountKeyFormat, key);
                long count = AppInfoUtil.getPrefLongWithDefault(appContext, configFailureKey, 0);
                Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + count + StringDecoder.decode("") + ttlFailures);
                return (count >= ttlFailures);
            }
        }
        return false;
    }

    // compares the time elapsed since the first recorded fetch (in milliseconds) with the entry's ttl
    private boolean isExpired(CacheEntry entry)
    {
        if(entry !=null) {
            long ttl = entry.getTtl();
            if (ttl > 0) {
                long lastMileStoneInterval = AppInfoUtil.getPrefLong(appContext, firstFetchTimeKey);
                long now = System.currentTimeMillis();
                long countInSeconds = (now - lastMileStoneInterval);
                Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + lastMileStoneInterval+StringDecoder.decode("")+now+StringDecoder.decode("")+ countInSeconds );
                return countInSeconds >= ttl;
            }
        }
        return false;
    }

    private void loadEntries()
    {
        String config = RemoteConfigManager.getInstance(appContext).getRawValue(StringDecoder.decode(""));
        if(!TextUtils.isEmpty(config))
        {
            String hash = AppInfoUtil.digestUtf8(config);
            if(entries == null || entries.isEmpty() || !TextUtils.equals(hash,lastContentHash)) {
                lastContentHash = hash;
                try {

                    JSONObject jsonObject = new JSONObject(config);
                    entries = new HashMap<>();
                    Iterator<String> keys = jsonObject.keys();
                    if (keys != null) {
                        while (keys.hasNext()) {
                            String key = keys.next();
                            if (!TextUtils.isEmpty(key)) {
                                String entryValue = jsonObject.getString(key);
                                CacheEntry cacheEntry = null;
                                if (!TextUtils.isEmpty(entryValue)) {
                                    try {
                                        JSONObject ev = new JSONObject(entryValue);
                                        cacheEntry = new CacheEntry();
                                        try {
                                            if (ev.has(StringDecoder.decode(""))) {
                                                cacheEntry.setValue(ev.getString(StringDecoder.decode("")));
                                            }
                                            if (ev.has(StringDecoder.decode(""))) {
                                                long l = ev.getLong(StringDecoder.decode(""));
                                                cacheEntry.setTtl(l);
                                            }
                                            if (ev.has(StringDecoder.decode(""))) {
                                                int maxFailuresCount = ev.getInt(StringDecoder.decode(""));
                                                cacheEntry.setMaxFailures(maxFailuresCount);
                                            }
                                        } catch (Exception ex) {
                                        }
                                    } catch (Exception ex) {
                                    }
                                }

                                if (cacheEntry != null) {
                                    entries.put(key, cacheEntry);
                                }
                            }

                        }
                        Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + entries);
                    }
                } catch (Exception ex) {
                }
            }
        }
    }

    private void recordFirstFetchTime()
    {
        long existing= AppInfoUtil.getPrefLong(appContext,firstFetchTimeKey);
        if(existing <=0) {
            AppInfoUtil.putPrefLong(appContext,firstFetchTimeKey,System.currentTimeMillis());
        }
    }

    public void init() {
        recordFirstFetchTime();
    }

    public String resolveValue(String key,boolean checkConfig) {
        Logger.i(StringDecoder.decode(""),StringDecoder.decode("")+key);
        String result = resolvedValues !=null ? resolvedValues.get(key) : key;
        if(TextUtils.isEmpty(result))
        {
            result = key;
            if(checkConfig) {
                loadEntries();
                if (entries != null) {
                    CacheEntry data = entries.get(key);
                    if (data != null) {
                        String configValue = data.getValue();
                        if (!TextUtils.isEmpty(configValue)) {
                            boolean conditionMet = isExpired(data) || isFailureLimitReached(key, data);
                            if (conditionMet) {
                                if (RemoteConfigManager.getInstance(appContext).hasConfig(configValue)) {
                                    result = configValue;
                                    if (resolvedValues != null) {
                                        resolvedValues.put(key, result);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Logger.i(StringDecoder.decode(""),StringDecoder.decode("")+key+StringDecoder.decode("")+result);
        return result;

    }

    public void recordFailure(String key) {
        try {
            String configFailureKey = String.format(Locale.getDefault(),ConfigCache.failureCountKeyFormat,key);
            long count = AppInfoUtil.getPrefLongWithDefault(appContext,configFailureKey,0);
            count= count+1;
            AppInfoUtil.putPrefLong(appContext,configFailureKey,count);
        } catch (Exception ex) {
        }
    }

}
