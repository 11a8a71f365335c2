package app.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.clean.HomePresenter;
import app.clean.HomeView;

import com.zaltano.clean.ui.widgets.RateUs;

/**
 * Settings ("me") tab: rating through the rate-us dialog, and the context the tab is shown in.
 */
public class HomePresenterImpl implements HomePresenter {
    private HomeView view;
    private Context context;

    @Override
    public void attachView(HomeView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        context = null;
    }

    /** Opens the rate-us dialog. */
    @Override
    public void attachActivity(FragmentActivity activity) {
        RateUs.newInstance().show(activity.getSupportFragmentManager(), RateUs.TAG);
    }

    @Override
    public void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public void detachContext(Context context) {
        if (this.context == context) {
            this.context = null;
        }
    }
}
