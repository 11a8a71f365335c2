/*
 * Base adapter for the day-grouped clear-detail list. Each DayClearGroup becomes a header row
 * showing its total size, its day and a group checkbox, and its files follow as child rows only
 * while the group is expanded. Subclasses supply the child layout, how a file is drawn and what a
 * tap does. Selection is held in the data objects: the checkboxes flip the checked flags, keep the
 * group and file flags in step, redraw the whole list and pass the full group list to an optional
 * ItemSelectListener.
 */
package com.android.newscene.applicationclear.adapter

import android.content.Context
import android.widget.CheckBox

import androidx.fragment.app.FragmentManager

import com.android.newscene.R
import com.android.newscene.applicationclear.bean.ApplicationClearData as ClearFileData
import com.android.newscene.applicationclear.bean.AppClearItem as DayClearGroup
import com.android.newscene.util.FormatUtils
import com.android.newscene.view.headeritem.BaseViewHolder
import com.android.newscene.view.headeritem.GroupedRecyclerViewAdapter

abstract class AppClearDetailAdapter(
    val context: Context,
    var mGroups: List<DayClearGroup>,
    val fragmentManager: FragmentManager,
) : GroupedRecyclerViewAdapter(context) {
    /**
     * This is optional; while it is null, checkbox clicks still update the data but nobody is
     * notified.
     */
    private var itemSelectListener: ItemSelectListener? = null
    override fun getGroupCount(): Int {
        return mGroups.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A collapsed group reports zero children, so only its header is laid out; expandGroup and
        // collapseGroup set the expanded flag that is read here.
        if (!isExpand(groupPosition)) {
            return 0
        }
        return mGroups[groupPosition].fileList.size
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return true
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.adapter_appclear_expandable_header
    }

    override fun getFooterLayout(viewType: Int): Int {
        return 0
    }

    override fun getChildLayout(viewType: Int): Int {
        return getItemLayoutId()
    }

    interface ItemSelectListener {
        fun onSelectionChanged(appClearGroup: List<DayClearGroup>)
    }


    /**
     * 设置对每一个条目的监听
     *
     * @param itemSelectListener 要设置的监听
     */
    fun setItemSelectListener(itemSelectListener: ItemSelectListener) {
        this.itemSelectListener = itemSelectListener
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        val group = mGroups[groupPosition]
        holder!!.setText(R.id.total_size, FormatUtils.formatSize(group.totalSize))
        holder.setText(R.id.time, group.day)
        val checkBox = holder.get<CheckBox>(R.id.checkbox)
        checkBox.isChecked = group.checked
        // A header click sets every file to the new group state. For example, an unchecked group
        // with files [checked, unchecked] becomes checked, and both files become checked.
        checkBox.setOnClickListener {
            group.checked = !group.checked
            for (item in group.fileList) {
                item.checked = group.checked
            }
            changeDataSet()
            itemSelectListener?.onSelectionChanged(mGroups)
        }
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
    }

    override fun onBindChildViewHolder(holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
        val group = mGroups[groupPosition]
        val checkBox = holder!!.get<CheckBox>(R.id.checkbox)
        val appClearFile = group.fileList[childPosition]
        showItemView(holder,appClearFile)
        checkBox.isChecked = appClearFile.checked
        checkBox.setOnClickListener{
            appClearFile.checked = !appClearFile.checked
            // The value is true if any file is still unchecked, and the group flag is set to its
            // inverse. With three files and one unchecked, the group becomes unchecked; once all
            // three are checked, the group becomes checked.
            var checked = false
            for (checkItem in group.fileList) {
                if (!checkItem.checked) {
                    checked = true
                    break
                }
            }
            group.checked = !checked
            changeDataSet()
            itemSelectListener?.onSelectionChanged(mGroups)
        }
        // A tap on the row, as opposed to the checkbox, is passed to the subclass through
        // clickItem.
        holder.itemView.setOnClickListener{
            clickItem(group.fileList[childPosition])
        }
    }


    fun collapseGroup(groupPosition: Int) {
        collapseGroup(groupPosition, true)
    }

    /**
     * The flag is set first, so the child count that getChildrenCount reports already treats the
     * group as collapsed; when animate is false, the whole list is redrawn instead.
     */
    fun collapseGroup(groupPosition: Int, animate: Boolean) {
        mGroups[groupPosition].expanded = false
        if (animate) {
            removeChildren(groupPosition)
        } else {
            changeDataSet()
        }
    }

    fun expandGroup(groupPosition: Int) {
        expandGroup(groupPosition, true)
    }

    fun expandGroup(groupPosition: Int, animate: Boolean) {
        mGroups[groupPosition].expanded = true
        if (animate) {
            insertChildren(groupPosition)
        } else {
            changeDataSet()
        }
    }

    fun isExpand(groupPosition: Int): Boolean {
        return mGroups[groupPosition].expanded
    }

    /**
     * A null list is ignored and the current groups are kept; otherwise the list reference is
     * replaced and every row is redrawn.
     */
    fun updateData(mGroups: List<DayClearGroup>?) {
        if (mGroups != null) {
            this.mGroups = mGroups
            notifyDataSetChanged()
        }
    }


    /**
     * This is the child row layout, returned by getChildLayout for every view type.
     */
    abstract fun getItemLayoutId(): Int

    abstract fun showItemView(holder: BaseViewHolder, appClearFile: ClearFileData)

    abstract fun clickItem(appClearFile: ClearFileData)
}
