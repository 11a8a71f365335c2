package com.zaltano.clean.ui.appmanager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdHelper;
import core.applist.OnEntryClickListener;
import core.applist.OnLoadFinishedListener;
import core.applist.OnSelectionChangeListener;
import core.apps.AppListManager;
import core.apps.AppSelectionManager;
import app.log.Logger;
import app.prefs.AppPrefs;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.base.ToolBarActivity;
import com.zaltano.clean.utils.MiscUtils;
import com.zaltano.clean.utils.NotificationAccessUtils;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;

public class ManageAppsActivity extends ToolBarActivity implements OnSelectionChangeListener {

    private static final String TAG = StringDecoder.decode("");

    private static final String SORT_MODE = StringDecoder.decode("");

    @BindView(R.id.pv)
    RelativeLayout mAdContainer;
    @BindView(R.id.a00)
    Toolbar mToolbar;

	@BindView(R.id.rs)
	ProgressBar progressBar;

	@BindView(R.id.a22)
	View unInstallBtn;

	private String currentUninstall;
	private ArrayList<String> uninstallApps;
    private int mFilterMode;
    private AppListAdapter applistAdapter;

    private OnEntryClickListener onClickEntryListener = entry -> {
        if (isFinishing()) {
            return;
        }

        String versionName = null;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(entry.applicationInfo.packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            Logger.error(TAG, StringDecoder.decode("") + ex.toString());
        }

        AppDetailDialog dialog = new AppDetailDialog();
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(""), versionName);
        args.putString(StringDecoder.decode(""), entry.label);
        args.putString(StringDecoder.decode(""), entry.date);
        args.putString(StringDecoder.decode(""), entry.sizeText);
        args.putString(StringDecoder.decode(""), entry.applicationInfo.packageName);
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), TAG);
    };

    private void handleLoadingContainer(final View out, final View in, boolean animated,
                                        boolean cross) {
        setViewShown(out, !animated, cross);
        setViewShown(in, animated, cross);
    }

    private void initData() {
        mFilterMode = AppPrefs.getInstance().getIntWithDefault(StringDecoder.decode(""), 1);
    }

    private void initView() {
        ButterKnife.bind(this);

        initActionBar(mToolbar, getString(R.string.c0));

	    if (unInstallBtn != null) {
		    unInstallBtn.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
				    startUninstall();
			    }
		    });
	    }

	    setupRecyclerView((RecyclerView) findViewById(R.id.n3));
    }

    private void setViewShown(final View v, boolean shown, boolean animated) {
        if (animated) {
            Animation animation = AnimationUtils.loadAnimation(v.getContext(),
                    shown ? android.R.anim.fade_in : android.R.anim.fade_out);
            if (shown) {
                v.setVisibility(View.VISIBLE);
            } else {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        v.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            v.startAnimation(animation);
        } else {
            v.clearAnimation();
            v.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        }
    }

	private void setupRecyclerView(final RecyclerView recyclerView) {
		if (applistAdapter == null) {
			final AppListManager manager = AppListManager.getInstance(getApplication());
			applistAdapter = new AppListAdapter(manager, this, mFilterMode, this);
		}

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				int itemCount = parent.getAdapter().getItemCount() - 1;
				int position = parent.getChildAdapterPosition(view);

				if (position == itemCount) {
					outRect.bottom = MiscUtils.dpToPx(ManageAppsActivity.this, 60.0F);
				} else {
					outRect.bottom = 0;
				}
			}
		});
		recyclerView.setAdapter(applistAdapter);
		recyclerView.setVisibility(View.GONE);

		applistAdapter.setLoadListener(new OnLoadFinishedListener() {
			@Override
			public void onLoadFinished() {
				Logger.debug(TAG, StringDecoder.decode(""));
				handleLoadingContainer(progressBar, recyclerView, true, true);

				if (unInstallBtn != null) {
					unInstallBtn.setVisibility(View.VISIBLE);
				}
			}
		});
		applistAdapter.setClickListener(onClickEntryListener);
	}

	private void showAds() {
        if (mAdContainer != null) {
            AdHelper.show(this, mAdContainer,
                    StringDecoder.decode(""),
                    2, null);
        }
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == UninstallLauncher.requestCode) {
			if (resultCode == Activity.RESULT_OK) {
				AppSelectionManager.getInstance(this).markUninstalled(currentUninstall);
				startUninstall();

			} else if (resultCode == Activity.RESULT_CANCELED) {
				AppSelectionManager.getInstance(this).deselect(currentUninstall);
				startUninstall();

			} else if (resultCode == Activity.RESULT_FIRST_USER) {
				AppSelectionManager.getInstance(this).deselect(currentUninstall);
				startUninstall();
			}
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a4);

        initData();
        initView();
        showAds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.c, menu);

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, StringDecoder.decode(""));
        if (applistAdapter != null) {
            applistAdapter.release();
        }
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (menu != null && menu.size() == 4) {
            if (Build.VERSION.SDK_INT >= 26 && !NotificationAccessUtils.isUsageAccessGranted(this)) {
                menu.getItem(2).setVisible(false);
            } else {
                menu.getItem(2).setVisible(true);
            }
            menu.getItem(3).setVisible(false);
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        // 4 means no sort mode was picked
        int filterMode = 4;
        switch (item.getItemId()) {
            case R.id.xp:
                filterMode = 1;
                break;
            case R.id.xs:
                filterMode = 0;
                break;
            case R.id.xq:
                filterMode = 3;
                break;
            case R.id.xr:
                filterMode = 2;
                break;
        }

        if (filterMode != 4) {
            mFilterMode = filterMode;
            AppPrefs.getInstance().setIntValue(StringDecoder.decode(""), mFilterMode);
            applistAdapter.resume(mFilterMode);
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(TAG, StringDecoder.decode(""));
        if (applistAdapter != null) {
            applistAdapter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        applistAdapter.resume(mFilterMode);
    }

	@Override
	public void onSelectedAppChanged() {
		if (unInstallBtn != null) {
			unInstallBtn.setEnabled(AppSelectionManager.getInstance(this).getSelectedPackages().size() > 0);
		}
	}

	public void startUninstall() {
		uninstallApps = AppSelectionManager.getInstance(this).getSelectedPackages();
		if (uninstallApps.isEmpty()) {
			return; // no more app to uninstall
		}

		currentUninstall = uninstallApps.get(0);
		UninstallLauncher.launchUninstall(this, currentUninstall);
	}

}
