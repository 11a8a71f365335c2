package app.expand.listener;

import android.view.View;

import com.zaltano.clean.ui.expandablecheckrecyclerview.models.CheckedExpandableGroup;

public interface GroupCheckListener {
  void onGroupCheckChanged(View groupView, boolean isChecked, CheckedExpandableGroup group,
      int groupPos);
}
