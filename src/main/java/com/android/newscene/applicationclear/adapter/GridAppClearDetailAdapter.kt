/*
 * Draws the child rows of the grid form of the clear-detail list. Each file shows its formatted
 * size and a thumbnail that Glide loads from its path. Tapping a file of image type opens the
 * similar-photo detail for that path; every other file goes to AppClearManager.openFile.
 */
package com.android.newscene.applicationclear.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.android.newscene.R
import com.android.newscene.applicationclear.bean.ApplicationClearData as ClearFileData
import com.android.newscene.applicationclear.bean.AppClearItem as DayClearGroup
import com.android.newscene.applicationclear.manager.AppClearManager
import com.android.newscene.util.FormatUtils
import com.android.newscene.view.headeritem.BaseViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class GridAppClearDetailAdapter(
    context: Context,
    mGroups: List<DayClearGroup>,
    fragmentManager: FragmentManager
) :
    AppClearDetailAdapter(context, mGroups, fragmentManager) {

    override fun getItemLayoutId(): Int {
        return R.layout.app_clear_detail_grid_item
    }

    override fun showItemView(holder: BaseViewHolder, appClearFile: ClearFileData) {
        holder.setText(R.id.file_size, FormatUtils.formatSize(appClearFile.fileSize))
        val imgPhoto = holder.get<ImageView>(R.id.img_photo)
        // mContext is inherited from GroupedRecyclerViewAdapter. DiskCacheStrategy.ALL keeps both
        // the source and the resized image on disk, and dontAnimate skips the fade when recycled
        // cells are bound again.
        Glide.with(mContext)
            .load(appClearFile.path)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate()
            .into(imgPhoto)
    }

    override fun clickItem(appClearFile: ClearFileData) {
        // TextUtils.equals counts two nulls as equal and a null against a non-null as different,
        // so a file with no type goes to openFile unless imageType is also null.
        if (TextUtils.equals(appClearFile.type, AppClearManager.imageType)) {
            AppClearManager.openSimilarPhotoDetail(context, appClearFile.path)
        } else {
            AppClearManager.openFile(context, appClearFile)
        }
    }

}
