package app.clean;

import java.util.ArrayList;

import app.function.AppFunctionItem;

/**
 * Declares three sources of function item lists, grouped as optimization, promotion and security.
 */
public interface FunctionProvider {
    ArrayList<AppFunctionItem> getOptimizationItems();

    ArrayList<AppFunctionItem> getPromotionItems();

    ArrayList<AppFunctionItem> getSecurityItems();
}
