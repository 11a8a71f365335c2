/*
 * Binds AppsCleanEntry items to rows showing a title and an icon. Tapping a row opens the first
 * activity class in the entry's activityPath, passes the entry's type as the "entry_point" extra
 * and uses a slide-in, fade-out transition.
 */
package com.android.newscene.applicationclear.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.android.newscene.R
import com.android.newscene.applicationclear.bean.AppsCleanEntry
import com.android.newscene.util.AppUtils

class AppsCleanListAdapter(var activity: FragmentActivity, var appsList: List<AppsCleanEntry>) :
    RecyclerView.Adapter<AppsCleanListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.apps_clean_list_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return appsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val appsCleanEntry = appsList[position]
        holder.title.text = appsCleanEntry.title
        holder.icon.setImageResource(appsCleanEntry.iconRes)
        holder.itemView.setOnClickListener {
            jumpToFunction(appsCleanEntry.type,appsCleanEntry.activityPath)
        }
    }

    /**
     * 跳转功能界面
     */
    private fun jumpToFunction(type: String, aClass: Array<Class<*>>) {
        // The tap is dropped if the host activity has already been destroyed.
        if (AppUtils.isActivityDestroyed(activity)) {
            return
        }
        val intent = Intent()
        intent.putExtra("entry_point", type)
        // activityPath must hold at least one class, because only index 0 is started.
        intent.setClass(activity, aClass[0])
        activity.startActivity(intent)
        activity.overridePendingTransition(
            R.anim.slide_in_right,
            android.R.anim.fade_out
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes binding fail at once if the row layout lacks these ids.
         */
        val title: TextView = itemView.findViewById(R.id.title)!!
        val icon: ImageView = itemView.findViewById(R.id.app_icon)!!
    }
}
