package app.clean;

import java.util.List;

import app.function.AppFunctionItem;

import com.zaltano.clean.ui.base.BaseView;

/**
 * Declares the optimize view callbacks: a boolean status refresh plus three list refreshes, one
 * for each group of AppFunctionItem entries.
 */
public interface OptimizeView extends BaseView {
    void refreshHomeStatus(boolean status);

    void refreshOptimizationFunctions(List<AppFunctionItem> list);

    void refreshPomotionFunctions(List<AppFunctionItem> list);

    void refreshSecurityFunctions(List<AppFunctionItem> list);
}
