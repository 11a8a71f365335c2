package app.ads;

import com.zaltano.clean.StringDecoder;

import org.json.JSONObject;

public class AdEventBase {

    // Decodes the event field keys once when the class is loaded
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public String getAdType() {
        return StringDecoder.decode("");
    }

    protected void putSafely(JSONObject jsonObject, String param, Object obj) {
        try {
            jsonObject.put(param, obj);
        } catch (Exception e) {
        }
    }

}
