package app.expand.listener;

import android.view.View;

public interface ChildCheckListener {
  void onChildCheckChanged(View v, boolean checked, int groupPos);
}
