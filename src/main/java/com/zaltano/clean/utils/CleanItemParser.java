/*
 * Turns a JSON array of function-item configs into AppFunctionItem objects. parseItems walks the
 * array and handles each entry in one of two ways: it hands it to buildItem, which maps a key onto
 * a fixed title and icon id pair through the ITEM_TYPE_KEY constants, or it copies the title, icon
 * URL and target straight from the JSON. The key constants are the only state the two methods
 * share. An entry that fails is logged and dropped, and the rest of the array is still parsed.
 */
package com.zaltano.clean.utils;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;
import app.log.Logger;
import app.function.AppFunctionItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CleanItemParser {
    private static final String LOG_TAG = StringDecoder.decode("");
    /**
     * Key values compared with equals in buildItem. Each of the ten keys selects one title/icon
     * pair, so adding a key means adding both a constant and a branch there.
     */
    public static final String ITEM_TYPE_KEY_B = StringDecoder.decode("");
    public static final String ITEM_TYPE_KEY_C = StringDecoder.decode("");
    public static final String ITEM_TYPE_KEY_D = StringDecoder.decode("");
    public static final String ITEM_TYPE_KEY_E = StringDecoder.decode("");
    public static final String ITEM_TYPE_KEY_F = StringDecoder.decode("");
    public static final String ITEM_TYPE_KEY_G = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static final String ITEM_TYPE_KEY_H = StringDecoder.decode("");
    public static final String ITEM_TYPE_KEY_I = StringDecoder.decode("");
    public static final String ITEM_TYPE_KEY_J = StringDecoder.decode("");
    public static final String ITEM_TYPE_KEY_K = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 解析功能项列表
     */
    public static ArrayList<AppFunctionItem> parseItems(JSONArray result) throws JSONException {
        Logger.debug(LOG_TAG, StringDecoder.decode("") + result.toString());
        ArrayList<AppFunctionItem> cleanAppFunctionItems = new ArrayList<>();

        for (int i = 0; i < result.length(); i++) {
            // optJSONObject yields null for an entry that is not an object. The optBoolean call
            // below then throws, the catch logs it and the entry is left out, so the output can be
            // shorter than the input.
            JSONObject cleanConfig = result.optJSONObject(i);
            AppFunctionItem cleanFunctionItem = new AppFunctionItem();
            try {
                // A true flag marks a built-in item whose look comes from buildItem using the key
                // string. Otherwise the entry is a custom item whose title, icon URL and target
                // are taken from the JSON as they are.
                if (cleanConfig.optBoolean(StringDecoder.decode(""))) {
                    cleanFunctionItem = buildItem(false, cleanConfig.optString(StringDecoder.decode("")));
                } else {
                    cleanFunctionItem.setTitle(cleanConfig.optString(StringDecoder.decode("")));
                    cleanFunctionItem.setIconUrl(cleanConfig.optString(StringDecoder.decode("")));
                    cleanFunctionItem.setTarget(cleanConfig.optString(StringDecoder.decode("")));
                    cleanFunctionItem.setBuiltIn(false);
                }
                // Only reached if nothing above threw, so the list holds just the entries that
                // parsed, in input order.
                cleanAppFunctionItems.add(cleanFunctionItem);
            } catch (Exception e) {
                Logger.error(LOG_TAG, StringDecoder.decode("") + e.toString());
            }
        }

        return cleanAppFunctionItems;
    }

    /**
     * 创建ITEM
     */
    private static AppFunctionItem buildItem(boolean isHomeFunctionItem, String key) {
        // Every item built here keeps its key and is flagged built-in, even when the key matches
        // no constant below.
        AppFunctionItem item = new AppFunctionItem();
        item.setKey(key);
        item.setBuiltIn(true);

        if (key.equals(ITEM_TYPE_KEY_B)) {
            item.setTitleRes(R.string.si);
            item.setIconRes(R.drawable.m5);
        } else if (key.equals(ITEM_TYPE_KEY_C)) {
            item.setTitleRes(R.string.sy);
            item.setIconRes(R.drawable.n8);
        } else if (key.equals(ITEM_TYPE_KEY_D)) {
            item.setTitleRes(R.string.sv);
            item.setIconRes(R.drawable.mx);
        } else if (key.equals(ITEM_TYPE_KEY_E)) {
            item.setTitleRes(R.string.r_);
            item.setIconRes(R.drawable.ku);
        } else if (key.equals(ITEM_TYPE_KEY_F)) {
            item.setTitleRes(R.string.s5);
            item.setIconRes(R.drawable.lf);
        } else if (key.equals(ITEM_TYPE_KEY_G)) {
            item.setTitleRes(R.string.s4);
            item.setIconRes(R.drawable.lc);
        } else if (key.equals(ITEM_TYPE_KEY_H)) {
            item.setTitleRes(R.string.r5);
            item.setIconRes(R.drawable.kj);
        } else if (key.equals(ITEM_TYPE_KEY_I)) {
            item.setTitleRes(R.string.r6);
            item.setIconRes(R.drawable.kk);
        } else if (key.equals(ITEM_TYPE_KEY_J)) {
            item.setTitleRes(R.string.sm);
            item.setIconRes(R.drawable.mu);
        } else if (key.equals(ITEM_TYPE_KEY_K)) {
            item.setTitleRes(R.string.sk);
            item.setIconRes(R.drawable.m7);
        } else {
            // Unknown key: the item is still returned, with its key and built-in flag set but no
            // title or icon id.
            Logger.error(LOG_TAG, StringDecoder.decode("") + key);
        }

        return item;
    }
}
