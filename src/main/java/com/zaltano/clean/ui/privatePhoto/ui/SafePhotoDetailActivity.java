package com.zaltano.clean.ui.privatePhoto.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.scan.CleanManager;
import app.scan.FileEntry;
import app.util2.DialogHelper;
import com.zaltano.clean.utils.MiscUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.ui.privatePhoto.photoview.OnPhotoTapListener;
import com.zaltano.clean.ui.privatePhoto.photoview.PhotoView;
import com.phone.optimizer.tool.cleaner.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SafePhotoDetailActivity extends AppCompatActivity
{
    private int mFileIndex;
    private int mTotalSize;
    private ActionBar mActionBar;
    private List<FileEntry> mMediaFileList;
    private SafePhotoDetailPagerAdapter mAdapter;
    private String mType;
    private View mButtons;
    private Toolbar mToolbar;
    private boolean mIsFullMode;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        setContentView(R.layout.h7);
        mToolbar = (Toolbar) findViewById(R.id.v0);
        mButtons = findViewById(R.id.ut);
        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();

        mType = intent.getStringExtra(StringDecoder.decode(""));
        if (TextUtils.isEmpty(mType))
        {
            mType = StringDecoder.decode("");
        }

        final int groupIndex = intent.getIntExtra(StringDecoder.decode(""), 0);
        if (TextUtils.equals(mType, StringDecoder.decode("")))
        {
            mMediaFileList = CleanManager.getInstance().getTrashGroups().get(groupIndex).files;
        } else if (TextUtils.equals(mType, StringDecoder.decode("")))
        {
            mMediaFileList = CleanManager.getInstance().getRecordGroups().get(groupIndex).files;
        } else
        {
            return;
        }
        mFileIndex = intent.getIntExtra(StringDecoder.decode(""), 0);
        mTotalSize = mMediaFileList.size();
        mActionBar.setTitle((mFileIndex + 1) + StringDecoder.decode("") + mTotalSize);

        ViewPager pager = (ViewPager) findViewById(R.id.v1);
        mAdapter = new SafePhotoDetailPagerAdapter(this, mMediaFileList);
        pager.setAdapter(mAdapter);
        pager.setCurrentItem(mFileIndex);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrollStateChanged(int i)
            {
            }

            @Override
            public void onPageScrolled(int i, float v, int i2)
            {
            }

            @Override
            public void onPageSelected(int i)
            {
                mActionBar.setTitle((i + 1) + StringDecoder.decode("") + mTotalSize);
                mFileIndex = i;
            }
        });

        mIsFullMode = false;

        findViewById(R.id.uu).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final List<FileEntry> files = new ArrayList<FileEntry>();
                files.add(mMediaFileList.get(mFileIndex));
                DialogHelper.showConfirmDialog(SafePhotoDetailActivity.this, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        CleanManager.getInstance().deleteFiles(files);
                        SafePhotoDetailActivity.this.setResult(Activity.RESULT_OK);
                        SafePhotoDetailActivity.this.finish();
                    }
                });
            }
        });

        findViewById(R.id.ux).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final List<FileEntry> files = new ArrayList<FileEntry>();
                files.add(mMediaFileList.get(mFileIndex));
                DialogHelper.showWarningDialog(SafePhotoDetailActivity.this, new Runnable()
                {
                    @Override
                    public void run()
                    {
                        CleanManager.getInstance().restoreFromTrash(files);
                        SafePhotoDetailActivity.this.setResult(Activity.RESULT_OK);
                        SafePhotoDetailActivity.this.finish();
                    }
                });
            }
        });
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

    static final class SafePhotoDetailPagerAdapter extends PagerAdapter
    {
        private final List<FileEntry> mMediaFileList;
        private final SafePhotoDetailActivity mOwner;

        SafePhotoDetailPagerAdapter(final SafePhotoDetailActivity owner, List<FileEntry> mediaFileList)
        {
            mOwner = owner;
            mMediaFileList = new ArrayList<FileEntry>(mediaFileList);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
        {
            container.removeView((View) object);
        }

        @Override
        public int getCount()
        {
            return mMediaFileList.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position)
        {
            if (position >= 0 && position < mMediaFileList.size())
            {
                final String path = mMediaFileList.get(position).path;
                if (TextUtils.equals(mOwner.mType, StringDecoder.decode("")))
                {
                    final PhotoView photoView = new PhotoView(container.getContext());
                    if (!TextUtils.isEmpty(path))
                    {
                        Glide.with(mOwner).load(new File(path)).priority(Priority.HIGH).dontAnimate().into(photoView);
                    }
                    photoView.setOnPhotoTapListener(new OnPhotoTapListener()
                    {
                        @Override
                        public void onPhotoTap(ImageView view, float x, float y)
                        {
                            mOwner.mIsFullMode = !mOwner.mIsFullMode;
                            if (mOwner.mIsFullMode)
                            {
                                mOwner.mToolbar.setVisibility(View.GONE);
                                mOwner.mButtons.setVisibility(View.GONE);
                            } else
                            {
                                mOwner.mToolbar.setVisibility(View.VISIBLE);
                                mOwner.mButtons.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    container.addView(photoView);
                    return photoView;
                } else
                {
                    final int viewSideSize = MiscUtils.dpToPx(mOwner, 60);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewSideSize, viewSideSize);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    final ImageView playImageView = new ImageView(container.getContext());
                    playImageView.setLayoutParams(layoutParams);
                    playImageView.setImageResource(R.drawable.ny);

                    layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                    final ImageView videoImageView = new ImageView(container.getContext());
                    videoImageView.setLayoutParams(layoutParams);
                    Glide.with(mOwner).load(new File(path)).priority(Priority.HIGH).into(videoImageView);

                    videoImageView.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            final Intent intent = new Intent(StringDecoder.decode(""));
                            try
                            {
                                final File file = new File(path);
                                final Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                        ? FileProvider.getUriForFile(mOwner, mOwner.getPackageName() + ".provider", file)
                                        : Uri.fromFile(file);
                                intent.setDataAndType(uri, StringDecoder.decode(""));
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                mOwner.startActivity(intent);
                            } catch (ActivityNotFoundException | IllegalArgumentException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });

                    final RelativeLayout videoLayout = new RelativeLayout(container.getContext());
                    videoLayout.addView(videoImageView);
                    videoLayout.addView(playImageView);

                    container.addView(videoLayout);
                    return videoLayout;
                }
            } else
            {
                return null;
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
        {
            return view == object;
        }
    }
}
