package app.json.parser;

import android.text.TextUtils;

import app.log.Logger;
import app.config.AdConfig;
import app.model.AdSettingsRegistry;
import app.util.AppInfoUtil;
import app.util.CryptoUtil;
import com.zaltano.clean.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonModelParser implements ModelParser {

    /** Returns the input as JSON text, decrypting it when it is neither a JSON object nor a JSON array. */
    private String normalizeJson(String json) {
        JSONObject obj;
        try {
            obj = new JSONObject(json);
        } catch (Exception e) {
            obj = null;
            Logger.logWarning(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (obj != null) {
            return obj.toString();
        }
        JSONArray array;
        try {
            array = new JSONArray(json);
        } catch (Exception e) {
            array = null;
            Logger.logWarning(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (array != null) {
            return array.toString();
        }
        return CryptoUtil.decrypt(StringDecoder.decode(""), json);
    }

    private Map<String, String> parseStringMap(String str) {
        Map<String, String> map = null;
        try {
            JSONObject obj = new JSONObject(str);
            map = new HashMap<>();
            Iterator<String> it = obj.keys();
            while (it.hasNext()) {
                String key = it.next();
                map.put(key, obj.getString(key));
            }
        } catch (Exception e) {
            Logger.logWarning(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
        return map;
    }

    private AdSettingsRegistry parseGroupItem(String json) {
        AdSettingsRegistry info = null;
        try {
            JSONObject dataObj = new JSONObject(json);
            List<AdConfig> items = dataObj.has(StringDecoder.decode("")) ? parseItemList(dataObj.getString(StringDecoder.decode(""))) : null;
            Map<String, Map<String, String>> abTestMap = dataObj.has(StringDecoder.decode("")) ? parseGroupMap(dataObj.getString(StringDecoder.decode(""))) : null;
            Map<String, Map<String, String>> groupMap = dataObj.has(StringDecoder.decode("")) ? parseGroupMap(dataObj.getString(StringDecoder.decode(""))) : null;
            if (items != null) {
                info = new AdSettingsRegistry();
                info.setConfigs(items);
            }
            if (!(info == null || abTestMap == null)) {
                info.setAbTestMap(abTestMap);
            }
            if (!(info == null || groupMap == null)) {
                info.setGroupMap(groupMap);
            }
            if (dataObj.has(StringDecoder.decode(""))) {
                info.setLabel(dataObj.getString(StringDecoder.decode("")));
            }
        } catch (Exception e) {
            Logger.logWarning(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
        return info;
    }

    private List<AdConfig> parseItemList(String jsonList) {
        List<AdConfig> infos = null;
        try {
            JSONArray array = new JSONArray(jsonList);
            int len = array.length();
            if (len > 0) {
                infos = new ArrayList<>(len);
                for (int i = 0; i < len; i++) {
                    infos.add(parseItem(array.getString(i)));
                }
            }
        } catch (Exception e) {
            Logger.logError(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
        return infos;
    }

    private List<String> parseStringList(String json) {
        List<String> list = null;
        try {
            JSONArray array = new JSONArray(json);
            if (array.length() > 0) {
                list = new ArrayList<>(array.length());

                int i = 0;
                while (i < array.length()) {
                    String id = array.getString(i);
                    if (!TextUtils.isEmpty(id)) {
                        list.add(id);
                    }
                    i++;
                }
            }
        } catch (Exception e) {
        }
        return list;
    }


    @Override
    public AdConfig parseItem(String itemJson) {
        AdConfig info = null;
        try {
            itemJson = normalizeJson(itemJson);
            JSONObject itemObj = new JSONObject(itemJson);
            info = new AdConfig();
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setName(itemObj.getString(StringDecoder.decode("")));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setType(itemObj.getString(StringDecoder.decode("")));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setSlot(itemObj.getString(StringDecoder.decode("")));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setSource(itemObj.getString(StringDecoder.decode("")));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setProvider(itemObj.getString(StringDecoder.decode("")));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setPrimaryLimit(itemObj.getLong(StringDecoder.decode("")));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setSecondaryLimit(itemObj.getLong(StringDecoder.decode("")));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setPrimaryId(itemObj.getString(StringDecoder.decode("")));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setSecondaryId(itemObj.getString(StringDecoder.decode("")));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setPrimaryId(itemObj.getString(StringDecoder.decode("")));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setSecondaryId(itemObj.getString(StringDecoder.decode("")));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setIncludedIds(parseStringList(itemObj.getString(StringDecoder.decode(""))));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setExcludedIds(parseStringList(itemObj.getString(StringDecoder.decode(""))));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setOrder(itemObj.getInt(StringDecoder.decode("")));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setEnabled(itemObj.getBoolean(StringDecoder.decode("")));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setScene(itemObj.getString(StringDecoder.decode("")));
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                boolean z;
                if (itemObj.getInt(StringDecoder.decode("")) == 1) {
                    z = true;
                } else {
                    z = false;
                }
                info.setPrimaryFlag(z);
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                boolean z2;
                if (itemObj.getInt(StringDecoder.decode("")) == 1) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                info.setSecondaryFlag(z2);
            }
            if (itemObj.has(StringDecoder.decode(""))) {
                info.setStyle(itemObj.getInt(StringDecoder.decode("")));
            }
            info.setContentDigest(AppInfoUtil.digestUtf8(itemJson.trim()));
            return info;
        } catch (Exception e) {
            Logger.logWarning(StringDecoder.decode(""), StringDecoder.decode("") + e);
            return info;
        }
    }

    @Override
    public AdSettingsRegistry parseGroup(String groupJson) {
        return parseGroupItem(normalizeJson(groupJson));
    }

    @Override
    public Map<String, Map<String, String>> parseGroupMap(String groupMapJson) {
        Map<String, Map<String, String>> groupMap = null;
        groupMapJson = normalizeJson(groupMapJson);
        try {
            JSONObject groupMapObject = new JSONObject(groupMapJson);
            if (groupMapObject.length() > 0) {
                groupMap = new HashMap<>();
                Iterator<String> it = groupMapObject.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    groupMap.put(key, parseStringMap(groupMapObject.getString(key)));
                }
            }
        } catch (Exception e) {
            Logger.logWarning(StringDecoder.decode(""), StringDecoder.decode("") + e);
        }
        return groupMap;
    }
}
