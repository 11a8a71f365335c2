package com.zaltano.clean.ui.cleanresult;

import androidx.annotation.NonNull;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

class DoneResultTransitionListener extends TransitionListenerAdapter {

    final DoneResultActivity activity;

    DoneResultTransitionListener(DoneResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        super.onTransitionEnd(transition);
        activity.showAdsFeedList();

    }
}
