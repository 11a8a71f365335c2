package com.zaltano.clean.ui.largefile

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zaltano.clean.data.largefile.base.BaseLargeFile
import com.phone.optimizer.tool.cleaner.R

class LargeFilePagerAdapter(val context: Context, manager: FragmentManager) :
    FragmentPagerAdapter(manager) {

    override fun getCount(): Int {
        return BaseLargeFile.getIndices().size
    }

    override fun getItem(position: Int): Fragment {
        return LargeFileTypeInfoFragment.newInstance(BaseLargeFile.getIndices()[position])
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> {
                context.getString(R.string.jw)
            }
            1 -> {
                context.getString(R.string.js)
            }
            2 -> {
                context.getString(R.string.jo)
            }
            3 -> {
                context.getString(R.string.jr)
            }
            else -> {
                context.getString(R.string.jt)
            }
        }
    }
}
