package app.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.clean.FunctionProvider;
import app.clean.OptimizePresenter;
import app.clean.OptimizeView;
import app.config.AppConfig;
import app.function.AppFunctionItem;

import com.zaltano.clean.utils.CleanItemParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Tools tab: the optimization, promotion and security tiles, each list read from the remote config.
 */
public class FunctionsPresenter implements OptimizePresenter, FunctionProvider {
    private OptimizeView view;

    @Override
    public void attachView(OptimizeView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachContext(Context context) {
    }

    @Override
    public void resetState() {
    }

    @Override
    public void startOptimize() {
        if (view == null) {
            return;
        }
        view.refreshOptimizationFunctions(getOptimizationItems());
        view.refreshPomotionFunctions(getPromotionItems());
        view.refreshSecurityFunctions(getSecurityItems());
        view.refreshHomeStatus(true);
    }

    @Override
    public void stopOptimize() {
    }

    @Override
    public ArrayList<AppFunctionItem> getOptimizationItems() {
        return parse("tools_optimization");
    }

    @Override
    public ArrayList<AppFunctionItem> getPromotionItems() {
        return parse("tools_promotion");
    }

    @Override
    public ArrayList<AppFunctionItem> getSecurityItems() {
        return parse("tools_security");
    }

    /** The tiles listed under that config key; none when the value is missing or no JSON array. */
    private static ArrayList<AppFunctionItem> parse(String configKey) {
        String json = AppConfig.getRawValue(configKey);
        if (!TextUtils.isEmpty(json)) {
            try {
                return CleanItemParser.parseItems(new JSONArray(json));
            } catch (JSONException e) {
                // not a list of tiles
            }
        }
        return new ArrayList<>();
    }
}
