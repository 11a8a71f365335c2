package com.zaltano.clean.ui.privatePhoto.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.CleanManager;
import app.scan.FolderGroup;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SafePhotoAddActivity extends AppCompatActivity
{
    private PhotoGroupAdapter mAdaptor;
    private View mHideButton;
    private String mType;
    private static final int ADD_MORE_ACTIVITY_REQUEST_CODE = 1003;
    private AppCompatImageView mSelectAll;
    private boolean mIsSelectAll = false;
    private boolean mIsReturnFromMore = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data)
    {
        if (requestCode == ADD_MORE_ACTIVITY_REQUEST_CODE)
        {
            mIsReturnFromMore = true;
            if (resultCode == RESULT_OK)
            {
                final int groupIndex = data.getIntExtra(StringDecoder.decode(""), 0);
                final ArrayList<Integer> indexes
                        = data.getIntegerArrayListExtra(StringDecoder.decode(""));
                mAdaptor.setSelection(groupIndex, indexes);
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h4);
        setSupportActionBar((Toolbar) findViewById(R.id.tq));

        mType = getIntent().getStringExtra(StringDecoder.decode(""));
        if (TextUtils.isEmpty(mType))
        {
            mType = StringDecoder.decode("");
        }

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            if (TextUtils.equals(mType, StringDecoder.decode("")))
            {
                actionBar.setTitle(R.string.p8);
            } else
            {
                actionBar.setTitle(R.string.pc);
            }
        }

        mAdaptor = new PhotoGroupAdapter(this, mType, new PhotoGroupAdapter.GroupListener()
        {
            @Override
            public void onEmptyStateChanged(boolean isEmpty)
            {
                if (isEmpty)
                {
                    mHideButton.setClickable(true);
                    mSelectAll.setClickable(true);

                } else
                {
                    mHideButton.setClickable(false);
                    mSelectAll.setClickable(false);
                }
            }

            @Override
            public void onItemLongPressed()
            {
            }

            @Override
            public void onPhotoClicked(int groupIndex, int photoIndex)
            {
            }

            @Override
            public void onSelectionCountChanged(int count)
            {
                if (count > 0)
                {
                    mHideButton.setClickable(true);
                } else
                {
                    mHideButton.setClickable(false);
                }
            }

            @Override
            public void onViewAllClicked(int groupIndex, ArrayList<Integer> selectedIndexes)
            {
                final Intent intent = new Intent(SafePhotoAddActivity.this, SafePhotoMoreFromAddActivity.class);
                intent.putExtra(StringDecoder.decode(""), mType);
                intent.putExtra(StringDecoder.decode(""), groupIndex);
                intent.putIntegerArrayListExtra(StringDecoder.decode(""), selectedIndexes);
                startActivityForResult(intent, ADD_MORE_ACTIVITY_REQUEST_CODE);
            }
        });
        mAdaptor.setSelectionMode(true);
        final RecyclerView photoGroupsView = (RecyclerView) findViewById(R.id.to);
        photoGroupsView.setLayoutManager(new LinearLayoutManager(this));
        photoGroupsView.setHasFixedSize(true);
        photoGroupsView.setAdapter(mAdaptor);

        mHideButton = findViewById(R.id.th);
        mHideButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CleanManager.getInstance().moveToTrash(mAdaptor.getSelectedItems());
                setResult(RESULT_OK);
                finish();
            }
        });

        mSelectAll = (AppCompatImageView) findViewById(R.id.tp);
        mSelectAll.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mIsSelectAll = !mIsSelectAll;
                if (mIsSelectAll)
                {
                    mAdaptor.selectAll();
                    mSelectAll.setImageResource(R.drawable.nn);
                } else
                {
                    mAdaptor.clearSelection();
                    mSelectAll.setImageResource(R.drawable.mr);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (!mIsReturnFromMore)
        {
            final PhotoLoadTask task = new PhotoLoadTask(this, mType);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            mIsReturnFromMore = false;
        }
    }

    static final class PhotoLoadTask extends AsyncTask<Void, Void, List<FolderGroup>>
    {
        private final String mediaType;
        private final WeakReference<SafePhotoAddActivity> activityRef;

        PhotoLoadTask(final SafePhotoAddActivity activity, String videoOrImage)
        {
            this.activityRef = new WeakReference<>(activity);
            this.mediaType = videoOrImage;
        }

        @Override
        protected List<FolderGroup> doInBackground(Void... voids)
        {
            if (TextUtils.equals(mediaType, StringDecoder.decode("")))
            {
                return CleanManager.getInstance().queryImages();
            } else if (TextUtils.equals(mediaType, StringDecoder.decode("")))
            {
                return CleanManager.getInstance().queryVideos();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final List<FolderGroup> groups)
        {
            final SafePhotoAddActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing())
            {
                activityRef.get().mAdaptor.updateData(groups);
            }
        }

        @Override
        protected void onPreExecute()
        {
            final SafePhotoAddActivity activity = activityRef.get();
            if (activity != null)
            {
                activity.isFinishing();
            }
        }
    }
}
