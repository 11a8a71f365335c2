package app.ads;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdValue;
import com.zaltano.clean.StringDecoder;

import org.json.JSONObject;

public class AdValueEvent extends AdEventBase {

    private AdValue adValue;
    private String placement;
    private String adUnit;
    private String format;
    private String network;
    private final String adId;

    public AdValueEvent(AdValue adValue, String placement, String adUnit, String format, String adId, String network) {
        this.adValue = adValue;
        this.placement = placement;
        this.adUnit = adUnit;
        this.format = format;
        this.adId = adId;
        this.network = network;
    }

    @Nullable
    public String getAdUnit() {
        return this.adUnit;
    }

    @Nullable
    public String getPlacement() {
        return this.placement;
    }

    @Nullable
    public String getFormat() {
        return this.format;
    }

    @Nullable
    public String getAdId() {
        return this.adId;
    }

    @Nullable
    public String getCurrencyCode() {
        String string = null;
        AdValue adValue = this.adValue;
        if (adValue != null) {
            string = adValue.getCurrencyCode();
        }
        return string;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        this.putSafely(jsonObject, StringDecoder.decode(""), this.getPlacement());
        this.putSafely(jsonObject, StringDecoder.decode(""), this.getAdUnit());
        this.putSafely(jsonObject, StringDecoder.decode(""), this.getFormat());
        this.putSafely(jsonObject, StringDecoder.decode(""), this.getAdId());
        this.putSafely(jsonObject, StringDecoder.decode(""), this.getNetwork());
        this.putSafely(jsonObject, StringDecoder.decode(""), this.getAdSourceId());
        this.putSafely(jsonObject, StringDecoder.decode(""), this.getCurrencyCode());
        this.putSafely(jsonObject, StringDecoder.decode(""), this.getPrecisionType());
        this.putSafely(jsonObject, StringDecoder.decode(""), this.getValueMicros());
        this.putSafely(jsonObject, StringDecoder.decode(""), this.getAdType());
        return jsonObject;
    }

    @Nullable
    public String getNetwork() {
        return this.network;
    }

    @Nullable
    public String getPrecisionType() {
        String str;
        AdValue adValue = this.adValue;
        if (adValue != null) {
            int precisionType = adValue.getPrecisionType();
            if (precisionType == 1) {
                str = StringDecoder.decode("");
            } else if (precisionType == 2) {
                str = StringDecoder.decode("");
            } else if (precisionType != 3) {
                str = StringDecoder.decode("");
            } else {
                str = StringDecoder.decode("");
            }
        } else {
            str = StringDecoder.decode("");
        }
        return str;
    }

    @Nullable
    public Double getValueMicros() {
        Double d;
        AdValue adValue = this.adValue;
        if (adValue != null) {
            d = Double.valueOf((double) adValue.getValueMicros());
        } else {
            d = null;
        }
        return d;
    }

    @Nullable
    public String getAdSourceId() {
        return null;
    }
}
