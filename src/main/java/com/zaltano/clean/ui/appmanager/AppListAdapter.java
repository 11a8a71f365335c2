package com.zaltano.clean.ui.appmanager;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import core.applist.AppChangeListener;
import core.applist.AppListCallback;
import core.applist.OnEntryClickListener;
import core.applist.OnLoadFinishedListener;
import core.applist.OnSelectionChangeListener;
import core.applist.SortKey;
import core.apps.AppChangeRegistration;
import core.apps.AppEntry;
import core.apps.AppEntrySorter;
import core.apps.AppListManager;
import core.apps.AppSelectionManager;
import app.log.Logger;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.appmanager.holder.AppInfoViewHolder;
import com.zaltano.clean.utils.NotificationAccessUtils;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements AppChangeListener, AppListCallback {

    private static final String TAG = StringDecoder.decode("");

    private final ManageAppsActivity activity;
    private ArrayList<AppEntry> entries;
    private boolean appsLoaded;

    private OnEntryClickListener clickListener;
    private OnLoadFinishedListener loadListener;
    private final AppChangeRegistration registration;

	private OnSelectionChangeListener selectionListener;
    private final AppListManager manager;

	private int filterMode = 1;

    private boolean registered;

    public AppListAdapter(AppListManager manager, ManageAppsActivity activity, int sortMode
                          , OnSelectionChangeListener listener) {
        super();


        this.manager = manager;

        this.registration = manager.createRegistration(this);

        this.activity = activity;
        this.entries = registration.getEntries();

	    this.selectionListener = listener;
    }

	private void loadUsageStats() {
		if (filterMode != 3) {
			return;
		}

		if (Build.VERSION.SDK_INT >= 21) {
			Calendar calendar = Calendar.getInstance();
			calendar.add(Calendar.YEAR, -1);
			UsageStatsManager mUsageStatsManager = (UsageStatsManager)
					activity.getSystemService(StringDecoder.decode(""));
			List<UsageStats> stats = mUsageStatsManager.queryUsageStats(UsageStatsManager
					.INTERVAL_YEARLY, calendar.getTimeInMillis(), System.currentTimeMillis());

            Intent settingsIntent = new Intent(StringDecoder.decode(""));
            if (stats.size() == 0 && NotificationAccessUtils.hasExportedActivity(activity, settingsIntent)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    settingsIntent.setData(Uri.parse(StringDecoder.decode("") + activity.getPackageName()));
                }

                if (!NotificationAccessUtils.hasExportedActivity(activity, settingsIntent)) {
	                settingsIntent.setData(null);
                }

                activity.startActivity(settingsIntent);
            }

            PackageManager pm = activity.getPackageManager();
            for (UsageStats stat : stats) {
                ApplicationInfo appInfo = null;
                boolean condition = false;

                try {
                    appInfo = pm.getApplicationInfo(stat.getPackageName(),
                            PackageManager.GET_META_DATA);
                    condition = ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) &&
                            ((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.error(TAG, StringDecoder.decode("") + e.toString());
                    condition = true;
                }

                if (condition) {
                    continue;
                }

                try {
                    for (AppEntry entry : entries) {
                        if (entry.applicationInfo.packageName.equals(appInfo.packageName)) {
                            entry.sizeBytes = stat.getClass().getDeclaredField(StringDecoder.decode("")).getInt(stat);
                        }
                    }
                } catch (NoSuchFieldException e) {
                    Logger.error(TAG, StringDecoder.decode("") + e.toString());
                } catch (IllegalAccessException e) {
                    Logger.error(TAG, StringDecoder.decode("") + e.toString());
                }
            }

			sortEntries();
		}
	}

	private void sortEntries() {
		Collections.sort(entries, AppEntrySorter.bySize);
		notifyDataSetChanged();
	}

	private void refreshItem(String packageName) {
		if (entries == null) {
			return;
		}

		int position = 0;
		for (AppEntry entry : entries) {
			if (packageName == null || entry == null || entry.applicationInfo == null) {
				notifyItemRemoved(position);
				return;
			}

			if (entry.applicationInfo.packageName.equals(packageName)) {
				notifyItemChanged(position, packageName);
				break;
			}

			position++;
		}

		if (selectionListener != null) {
			selectionListener.onSelectedAppChanged();
		}
	}

	@Override
	public void onAppModified(String packageName) {
		refreshItem(packageName);
	}

	@Override
	public void onStart() {
	}

    @Override
    public void onAppAdded(String packageName) {
        refreshItem(packageName);
    }

    @Override
    public void onAppUpdated(String packageName) {
        refreshItem(packageName);
    }

	@Override
	public int getItemCount() {
		return entries != null ? entries.size() : 0;
	}

	@Override
	public void onAppRemoved(String packageName) {
		refreshItem(packageName);
	}

	@Override
	public void onAppsLoaded() {
		Logger.debug(TAG, StringDecoder.decode(""));

		reload(false);
        loadUsageStats();
		notifyDataSetChanged();
	}

	@Override
	public void onEntriesChanged(ArrayList<AppEntry> entries) {
		this.entries = entries;
		notifyDataSetChanged();
	}

	@Override
	public void onScanComplete() {
		Logger.debug(TAG, StringDecoder.decode(""));

		appsLoaded = true;
		reload(false);

		if (loadListener != null) {
			loadListener.onLoadFinished();
		}
	}

	@Override
	public void onPausedChanged(boolean paused) {
	}

	@Override
	public void onStop() {
	}

    @Override
    public AppInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.eh, parent, false);
        return new AppInfoViewHolder(itemView);

    }

    public void pause() {
        if (registered) {
            registered = false;
            manager.pauseRegistration(registration);
        }
    }

    public void setFilterMode(int filterMode) {
		Logger.debug(TAG, StringDecoder.decode("") + filterMode);

        if (filterMode == this.filterMode) {
            return;
        }

	    this.filterMode = filterMode;
        reload(true);
    }

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
		if (!(holder instanceof com.zaltano.clean.ui.appmanager.holder.AppInfoViewHolder)) {
			return;
		}

		com.zaltano.clean.ui.appmanager.holder.AppInfoViewHolder viewHolder = (com.zaltano.clean.ui.appmanager.holder.AppInfoViewHolder) holder;
		final AppEntry entry = entries.get(position);

		Logger.debug(TAG, StringDecoder.decode("") + entry);

		synchronized (entry) {
		viewHolder.entry = entry;

		if (entry.label != null){
			viewHolder.mTitle.setText(entry.label);
		}

		manager.bindEntry(entry);

		if (entry.icon != null) {
			viewHolder.mAppIcon.setImageDrawable(entry.icon);
		}

		if (entry.sizeText != null) {
			viewHolder.updateSizeText(activity.getString(R.string.sh));
			viewHolder.mProgressBar.setVisibility(View.GONE);
			viewHolder.mSize.setVisibility(View.VISIBLE);
		} else {
			if (Build.VERSION.SDK_INT >= 26 && !NotificationAccessUtils.isUsageAccessGranted(activity)) {
				viewHolder.mProgressBar.setVisibility(View.GONE);
				viewHolder.mSize.setVisibility(View.GONE);
			} else {
				viewHolder.mProgressBar.setVisibility(View.VISIBLE);
				viewHolder.mSize.setVisibility(View.GONE);
			}
		}

        viewHolder.mDate.setText(entry.date);

        viewHolder.checkBox.setOnCheckedChangeListener(null);

        if (AppSelectionManager.getInstance(activity).isSelected(entry.applicationInfo.packageName)) {
            if (!viewHolder.checkBox.isChecked()) {
                viewHolder.checkBox.setChecked(true);
            }
        } else {
            if (viewHolder.checkBox.isChecked()) {
                viewHolder.checkBox.setChecked(false);
            }
        }

        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                Context context = buttonView.getContext();

                if (context == null || entry == null || entry.applicationInfo == null) {
                    return;
                }

                if (isChecked) {
                    AppSelectionManager.getInstance(context).select(entry.applicationInfo.packageName);
                } else {
                    AppSelectionManager.getInstance(context).deselect(entry.applicationInfo.packageName);
                }
            }
        });

		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					Logger.debug(TAG, StringDecoder.decode("") + entry);
					clickListener.onEntryClick(entry);
				}
			}
		});
		}
	}

	public void reload(boolean forced) {
		Log.d(TAG, StringDecoder.decode(""));

		if (!appsLoaded && entries != null && entries.isEmpty()) {
			Logger.debug(TAG, StringDecoder.decode(""));
			return;
		}

		Logger.debug(TAG, StringDecoder.decode(""));

		SortKey defaultSortKey = AppEntrySorter.defaultSortKey;

		Comparator<AppEntry> defaultComparator;

		switch (filterMode) {
			case 0:
				defaultComparator = AppEntrySorter.byPackage; break;
			case 1:
				defaultComparator = AppEntrySorter.byLabel; break;
			case 2:
				defaultComparator = AppEntrySorter.byDate; break;
			case 3:
				defaultComparator = AppEntrySorter.bySize; break;
			default:
				defaultComparator = AppEntrySorter.byDate; break;
		}

		ArrayList<AppEntry> newEntries =
				registration.loadEntries(defaultSortKey, defaultComparator);
		if (newEntries == null && !forced) {
			return;
		}

		entries = newEntries;

		Log.d(TAG, StringDecoder.decode("")
				+ (entries == null));
		notifyDataSetChanged();
	}

    public void release() {
        Log.d(TAG, StringDecoder.decode(""));
        manager.releaseRegistration(registration);
        AppSelectionManager.getInstance(activity).removeListener(this);
    }

	public void resume(int mode) {
		long time = System.currentTimeMillis();
		Logger.debug(TAG, StringDecoder.decode("") + this.registered);

		if (!registered) {
			registered = true;
			this.filterMode = mode;
			manager.resumeRegistration(registration);
		} else {
			setFilterMode(mode);
		}

		Logger.debug(TAG, StringDecoder.decode("") + (System.currentTimeMillis() - time));

		AppSelectionManager.getInstance(activity).addListener(this);
    }

    public void setClickListener(OnEntryClickListener listener) {
        this.clickListener = listener;
    }

    public void setLoadListener(OnLoadFinishedListener listener) {
        this.loadListener = listener;
    }

}
