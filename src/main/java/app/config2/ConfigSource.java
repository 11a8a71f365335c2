package app.config2;

import android.content.Context;
import android.text.TextUtils;

import app.log.Logger;
import app.util.AppInfoUtil;
import com.zaltano.clean.StringDecoder;

public class ConfigSource {
    private Context context;

    public ConfigSource(Context context) {
        this.context = context;
    }

    // Reads the value through a singleton class looked up by reflection.
    private String lookupReflective(String key) {
        String result = null;
        String errStr = null;
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Object source = clazz.getMethod(StringDecoder.decode("")).invoke(null);
            Object resultObj = clazz.getMethod(StringDecoder.decode(""), String.class).invoke(source, key);
            if (resultObj != null) {
                result = (String) resultObj;
            }
        } catch (Exception ex) {
            errStr = String.valueOf(ex);
        } catch (Error error) {
            errStr = String.valueOf(error);
        }
        if (!TextUtils.isEmpty(errStr)) {
            Logger.info(StringDecoder.decode(""),
                    StringDecoder.decode("") + errStr);
        }
        return result;
    }

    private String readStorage(String key) {
        return AppInfoUtil.readAssetText(this.context, key);
    }

    public String getValue(String key) {
        String result;
        String source = StringDecoder.decode("");
        result = readStorage(key);
        if (!TextUtils.isEmpty(result)) {
            source = StringDecoder.decode("");
        } else if (!TextUtils.isEmpty(result = lookupReflective(key))) {
            source = StringDecoder.decode("");
        }

        Logger.info(StringDecoder.decode(""),
                StringDecoder.decode("") + source
                        + StringDecoder.decode("") + key
                        + StringDecoder.decode("") + result);
        return result;
    }
}
