/*
 * Declares a view contract that adds no members to BaseView.
 */
package app.ui.contract;

import com.zaltano.clean.ui.base.BaseView;

public interface InterstitialPlacementContract extends BaseView {


}
