package app.clean;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zaltano.clean.ui.base.BasePresenter;

/**
 * Declares the home presenter, typed on HomeView, with methods to attach an activity and to attach
 * or detach a Context.
 */
public interface HomePresenter extends BasePresenter<HomeView> {
    void attachActivity(FragmentActivity fragmentActivity);

    void attachContext(Context context);

    void detachContext(Context context);
}
