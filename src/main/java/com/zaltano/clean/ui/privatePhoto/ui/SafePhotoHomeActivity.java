package com.zaltano.clean.ui.privatePhoto.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.scan.CleanManager;
import app.util2.PrefsHelper;

import com.google.android.material.tabs.TabLayout;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.utils.PackageUtils;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.List;

public class SafePhotoHomeActivity extends AppCompatActivity {
    private List<Fragment> mFragmentList;

    private boolean mIsSelecting;
    private Menu mMenu;

    private ViewPager mViewPager;

    public SafePhotoHomeActivity()
    {
        mFragmentList = new ArrayList<Fragment>();
    }

    public void cancelAlert()
    {
        for (final Fragment fragment : mFragmentList)
        {
            ((SafePhotoHomeFragment) fragment).cancelAlert();
        }
    }

    @Override
    public void onBackPressed()
    {
        if (mIsSelecting)
        {
            switchSelecting(false);
        } else
        {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        CleanManager.init(this);
        PrefsHelper.init(this);

        setContentView(R.layout.h_);

        setSupportActionBar((Toolbar) findViewById(R.id.vx));

        Fragment fragment0 = getSupportFragmentManager().findFragmentByTag(StringDecoder.decode(
                ""));
        if (fragment0 == null) {
            fragment0 = SafePhotoHomeFragment.newInstance(StringDecoder.decode(""));
        }
        mFragmentList.add(fragment0);

        Fragment fragment1 = getSupportFragmentManager().findFragmentByTag(StringDecoder.decode(
                ""));
        if (fragment1 == null) {
            fragment1 = SafePhotoHomeFragment.newInstance(StringDecoder.decode(""));
        }
        mFragmentList.add(fragment1);

        mViewPager = (ViewPager) findViewById(R.id.vy);
        final SafePhotoHomeFragmentPagerAdapter adapter
                = new SafePhotoHomeFragmentPagerAdapter(getSupportFragmentManager(), this);
        mViewPager.setAdapter(adapter);
        adapter.addItem(0, fragment0);
        adapter.addItem(1, fragment1);
        adapter.notifyDataSetChanged();

        final TabLayout tabLayout = (TabLayout) findViewById(R.id.vw);
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.g, menu);
        mMenu = menu;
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
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                finish();
                return true;
            }
            case R.id.vk:
            {
                startActivity(new Intent(this, SafePhotoHelpActivity.class));
                return true;
            }
            case R.id.vl:
            {
                if (!mIsSelecting) {
                    switchSelecting(true);
                } else {
                    switchSelecting(false);
                }
                return true;
            }
            default:
            {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    public void switchSelecting(boolean enable)
    {
        if (PackageUtils.isActivityGone(this))
        {
            return;
        }

        mIsSelecting = enable;
        for (final Fragment fragment : mFragmentList)
        {
            ((SafePhotoHomeFragment) fragment).switchSelecting(enable);
        }

        if (mIsSelecting)
        {
            if (mMenu != null)
            {
                mMenu.findItem(R.id.vl).setTitle(R.string.oq);
            }
        } else
        {
            if (mMenu != null)
            {
                mMenu.findItem(R.id.vl).setTitle(R.string.p_);
            }
        }
    }

    public final class SafePhotoHomeFragmentPagerAdapter extends FragmentPagerAdapter
    {
        private List<Fragment> mFragmentList;
        private Context mContext;

        SafePhotoHomeFragmentPagerAdapter(FragmentManager fm, Context context)
        {
            super(fm);
            mContext = context;
            mFragmentList = new ArrayList<Fragment>();
        }

        public void addItem(int position, Fragment fragment)
        {
            mFragmentList.add(position, fragment);
        }

        @Override
        public int getCount()
        {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position)
        {
            return mFragmentList.get(position);
        }

        @Override
        public String getPageTitle(int position)
        {
            final int id = position == 0 ? R.string.p8 : R.string.pc;
            return mContext.getString(id);
        }
    }

}
