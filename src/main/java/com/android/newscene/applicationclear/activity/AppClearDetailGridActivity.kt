/*
 * Supplies the grid form of the clear-detail screen by overriding two hooks of
 * AppClearDetailBaseActivity. It builds a GridAppClearDetailAdapter over the day groups and pairs
 * that same adapter instance with a GroupedGridLayoutManager, which is given 4 as its second
 * argument.
 */
package com.android.newscene.applicationclear.activity

import androidx.recyclerview.widget.RecyclerView

import com.android.newscene.applicationclear.adapter.AppClearDetailAdapter
import com.android.newscene.applicationclear.adapter.GridAppClearDetailAdapter
import com.android.newscene.applicationclear.bean.AppClearItem as DayClearGroup
import com.android.newscene.view.headeritem.layoutmanager.GroupedGridLayoutManager

class AppClearDetailGridActivity : AppClearDetailBaseActivity() {

    override fun getAppClearDetailAdapter(groupListData: List<DayClearGroup>): AppClearDetailAdapter {
        return GridAppClearDetailAdapter(this, groupListData, supportFragmentManager)
    }

    override fun getLayoutManager(adapter: AppClearDetailAdapter): RecyclerView.LayoutManager? {
        val layoutManager = GroupedGridLayoutManager(this, 4, adapter)
        return layoutManager
    }

}
