package com.zaltano.clean.ui.notificationcleaner.notificationclean;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.db.model.notificationcleaner.NotificationInfo;
import com.zaltano.clean.ui.base.ToolBarActivity;
import com.zaltano.clean.ui.notificationcleaner.notificationcleansetting.NotificationCleanSettingActivity;
import com.zaltano.clean.ui.permissionguide.NotifCleanGuideActivity;
import com.zaltano.clean.utils.PackageUtils;
import com.phone.optimizer.tool.cleaner.R;

import java.util.List;

public class NotificationCleanerActivity extends ToolBarActivity implements NotificationCleanView {
    private static final String TAG = NotificationCleanerActivity.class.getSimpleName();

    @BindView(androidx.legacy.preference.R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fq)
    Button mCleanBtn;
    @BindView(R.id.pv)
    RelativeLayout mAdContainer;
    @BindView(R.id.a00)
    Toolbar mToolbar;

    private NotifCleanAdapter mAdapter;
    private NotificationCleanPresenter mPresenter;

    private void initData() {
        mPresenter = new NotificationCleanPresenterImpl(this);
        mPresenter.attachView(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        mAdapter = new NotifCleanAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // swipe to remove notification
        ItemTouchHelper itemTouchHelper =
                new ItemTouchHelper(new SwipeToRemoveCallback());
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    private void initView() {
        setContentView(R.layout.ak);
        ButterKnife.bind(this);

        initActionBar(mToolbar, getString(R.string.ln));
        initRecyclerView();
    }

    private void showAds() {
        if (mAdContainer != null) {
            AdHelper.showBanner(this, mAdContainer, StringDecoder.decode(""), 2, null);
        }
    }

    @Override
    public NotificationInfo notifyAdapterRemove(int position) {
        return mAdapter.remove(position);
    }

    class SwipeToRemoveCallback extends ItemTouchHelper.Callback {
        @Override
        public boolean onMove(
                RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            mPresenter.removeAtPosition(position);
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // no dragging, swipe towards either side
            final int dragFlags = 0;
            final int swipeFlags = ItemTouchHelper.END | ItemTouchHelper.START;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @OnClick(R.id.fq)
    public void onCleanBtnClick(View view) {
        mPresenter.removeAllNotifications();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
        initView();
        showAds();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.f, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                if (!PackageUtils.isActivityGone(this)) {
                    finish();
                    return true;
                }
                break;
            case R.id.b_:
                if (!PackageUtils.isActivityGone(this)) {
                    Intent intent = new Intent(this, NotificationCleanSettingActivity.class);
                    startActivity(intent);
                }
                break;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        mPresenter.onStart();
        super.onResume();
    }

    @Override
    public void resetAdapterNotifiData(List<NotificationInfo> notifications) {
        mAdapter.resetNotifications(notifications);
    }

    @Override
    public void startNotifAccessPermissionGuide() {
        Intent intent = new Intent(this, NotifCleanGuideActivity.class);
        startActivity(intent);
    }

    @Override
    public void updateCleanBtn(boolean visible) {
        if (visible) {
            mCleanBtn.setVisibility(View.VISIBLE);
        } else {
            mCleanBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyAdapterRemove(NotificationInfo notifyInfo) {
        mAdapter.removeNotif(notifyInfo);
    }
}
