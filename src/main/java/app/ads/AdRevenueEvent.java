package app.ads;

import androidx.annotation.Nullable;

import com.zaltano.clean.StringDecoder;

import org.json.JSONObject;

public class AdRevenueEvent extends AdEventBase {

    private double revenue;
    private String placement;
    private String adUnit;
    private String format;
    private String network;
    private String adSourceId;
    private String precision;
    private final String adId;

    public AdRevenueEvent(double revenue, String placement, String adUnit, String format, String adId, String network, String adSourceId, String precision) {
        this.revenue = revenue;
        this.placement = placement;
        this.adUnit = adUnit;
        this.format = format;
        this.adId = adId;
        this.network = network;
        this.adSourceId = adSourceId;
        this.precision = precision;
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
        return StringDecoder.decode("");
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
        this.putSafely(jsonObject, StringDecoder.decode(""), this.getRevenue());
        this.putSafely(jsonObject, StringDecoder.decode(""), this.getAdType());
        return jsonObject;
    }

    @Nullable
    public String getNetwork() {
        return this.network;
    }

    @Nullable
    public String getAdSourceId() {
        return this.adSourceId;
    }

    @Nullable
    public String getPrecisionType() {
        return this.precision;
    }

    @Nullable
    public Double getRevenue() {
        return this.revenue;
    }

}
