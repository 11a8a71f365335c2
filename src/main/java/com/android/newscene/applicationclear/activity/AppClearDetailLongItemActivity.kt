/*
 * Supplies the list form of the clear-detail screen by overriding the same two hooks of
 * AppClearDetailBaseActivity. It uses a LongItemAppClearDetailAdapter, which draws each file as a
 * row of text, and lays the rows out with a plain vertical LinearLayoutManager.
 */
package com.android.newscene.applicationclear.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.newscene.applicationclear.adapter.AppClearDetailAdapter
import com.android.newscene.applicationclear.adapter.LongItemAppClearDetailAdapter
import com.android.newscene.applicationclear.bean.AppClearItem as DayClearGroup

class AppClearDetailLongItemActivity : AppClearDetailBaseActivity() {


    override fun getAppClearDetailAdapter(groupListData: List<DayClearGroup>): AppClearDetailAdapter {
        return LongItemAppClearDetailAdapter(this, groupListData, supportFragmentManager)
    }

    override fun getLayoutManager(adapter: AppClearDetailAdapter): RecyclerView.LayoutManager? {
        return LinearLayoutManager(this)
    }

}
