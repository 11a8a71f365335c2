package com.zaltano.clean.ui.security

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.analytics.AnalyticsHelper

import com.zaltano.clean.ui.appmanager.UninstallLauncher
import com.phone.optimizer.tool.cleaner.R

class SecurityVirusRiskDetailAdapter(
    var context: Activity,
    val virusType: Int,
    var securityData: MutableList<RiskItem>,
    var appUninstallListener: AppUninstallListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return securityData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = securityData.get(position)
        val viewHolder = holder as ViewHolder
        val icAppIcon = PackageUtils.getAppIcon(context, model.packageName)
        icAppIcon?.let {
            viewHolder.mAppIcon?.setImageDrawable(it)
        }
        viewHolder.appName?.text = model.name
        viewHolder.appRisk?.text = model.description
        if (virusType == 0) {
            viewHolder.mRemove?.setOnClickListener {
                appUninstallListener.onAppRemoved(model, viewHolder.adapterPosition)
                UninstallLauncher.launchUninstall(context, model.packageName)
                AnalyticsHelper.trackEventByName(
                    context,
                    com.zaltano.clean.StringDecoder.decode("")
                )
            }
        } else if (virusType == 1) {
            viewHolder.itemView.setOnClickListener {
                val uri: Uri = Uri.parse(com.zaltano.clean.StringDecoder.decode("") + model.packageName)
                val intent = Intent(com.zaltano.clean.StringDecoder.decode(""), uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                try {
                    context.startActivityForResult(intent, virusType)
                } catch (e: ActivityNotFoundException) {
                    val intent2 = Intent(com.zaltano.clean.StringDecoder.decode(""), Uri.parse(com.zaltano.clean.StringDecoder.decode("") + model.packageName))
                    context.startActivityForResult(intent2, virusType)
                }
                AnalyticsHelper.trackEventByName(
                    context,
                    com.zaltano.clean.StringDecoder.decode("")
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val viewHolder: ViewHolder
        if (virusType == 0) {
            val viewAppVirus = inflater.inflate(R.layout.hf, parent, false)
            viewHolder = ViewHolder(viewAppVirus)
        } else {
            val viewAppRisk = inflater.inflate(R.layout.he, parent, false)
            viewHolder = ViewHolder(viewAppRisk)
        }
        return viewHolder
    }

    class ViewHolder  constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mAppIcon: ImageView?
        var appName: TextView?
        var appRisk: TextView?
        var mRemove: View?

        init {
            mAppIcon = itemView.findViewById<ImageView>(R.id.cw) ?: throw NullPointerException(
                com.zaltano.clean.StringDecoder.decode("")
            )
            appName = itemView.findViewById<TextView>(R.id.d2) ?: throw NullPointerException(
                com.zaltano.clean.StringDecoder.decode("")
            )
            appRisk = itemView.findViewById<TextView>(R.id.d5) ?: throw NullPointerException(
                com.zaltano.clean.StringDecoder.decode("")
            )
            mRemove = itemView.findViewById<View>(R.id.sr) ?: throw NullPointerException(
                com.zaltano.clean.StringDecoder.decode("")
            )
        }
    }

    fun removeApp(riskItem: RiskItem, adapterPosition: Int) {
        if (securityData.contains(riskItem)){
            securityData.remove(riskItem)
            notifyItemRemoved(adapterPosition)
        }
    }

    interface AppUninstallListener {
        fun onAppRemoved(riskItem: RiskItem?,adapterPosition: Int)
    }

}
