/*
 * Draws the child rows of the text form of the clear-detail list. Each row shows the file name
 * plus a description made of the modification time, formatted by the shared
 * ApplicationClearListModel.dateFormat, then a space and the formatted file size.
 */
package com.android.newscene.applicationclear.adapter

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.android.newscene.R
import com.android.newscene.applicationclear.bean.ApplicationClearListModel
import com.android.newscene.applicationclear.bean.ApplicationClearData as ClearFileData
import com.android.newscene.applicationclear.bean.AppClearItem as DayClearGroup
import com.android.newscene.applicationclear.manager.AppClearManager
import com.android.newscene.util.FormatUtils
import com.android.newscene.view.headeritem.BaseViewHolder

class LongItemAppClearDetailAdapter(
    context: Context,
    mGroups: List<DayClearGroup>,
    fragmentManager: FragmentManager
) : AppClearDetailAdapter(context, mGroups, fragmentManager)  {


    override fun getItemLayoutId(): Int {
        return R.layout.adapter_appclear_long_item_child
    }

    override fun showItemView(holder: BaseViewHolder, appClearFile: ClearFileData) {
        holder.setText(R.id.file_desc, ApplicationClearListModel.dateFormat.format(appClearFile.modifyTime) + " " + FormatUtils.formatSize(appClearFile.fileSize))
        holder.setText(R.id.file_name,appClearFile.fileName)
    }

    override fun clickItem(appClearFile: ClearFileData){
        // Unlike the grid form, no type check is made here: every file, images included, goes to
        // openFile.
        AppClearManager.openFile(context, appClearFile)
    }
}
