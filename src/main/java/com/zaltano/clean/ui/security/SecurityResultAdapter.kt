package com.zaltano.clean.ui.security

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsHelper
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.ui.permission.PermissionUI
import com.phone.optimizer.tool.cleaner.R

class SecurityResultAdapter(
    var context: Activity,
    var securityInfoList: MutableList<RiskGroup>,
    var clickListener: ItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mAppIcon: ImageView? = null
        var riskTitle: TextView? = null
        var riskContent: TextView? = null
        var ignore: TextView? = null
        var detail: TextView? = null

        init {
            mAppIcon = itemView.findViewById<View>(R.id.cw) as ImageView
            riskTitle = itemView.findViewById<View>(R.id.t6) as TextView
            riskContent = itemView.findViewById<View>(R.id.t4) as TextView
            ignore = itemView.findViewById<View>(R.id.ma) as TextView
            detail = itemView.findViewById<View>(R.id.wv) as TextView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        when (viewType) {
            2 -> {
                val view: View =
                    inflater.inflate(
                        R.layout.hc,
                        parent,
                        false
                    )
                return SecurityAdViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.hd, parent, false)
                return ViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return securityInfoList[position].type
    }

    override fun getItemCount(): Int {
        return securityInfoList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val riskGroup = securityInfoList[position]
        if (riskGroup.type != 2) {
            val data = riskGroup.apps
            val viewHolder = holder as ViewHolder
            when (riskGroup.type) {
                0 -> {
                    viewHolder.mAppIcon?.setImageResource(R.drawable.nc)
                    try {
                        viewHolder.riskTitle?.text =
                            String.format(context.resources.getString(R.string.pq), data?.size)
                    } catch (e: Exception) {
                        // do nothing.
                    }
                    viewHolder.riskContent?.text =
                        context.resources.getString(R.string.pp)
                    goRiskDetailActivity(viewHolder, riskGroup.type)
                }
                1 -> {
                    viewHolder.mAppIcon?.setImageResource(R.drawable.nb)
                    try {
                        viewHolder.riskTitle?.text =
                            String.format(context.resources.getString(R.string.py), data?.size)
                    } catch (e: Exception) {
                        // do nothing.
                    }
                    viewHolder.riskContent?.text =
                        context.resources.getString(R.string.pw)
                    goRiskDetailActivity(viewHolder, riskGroup.type)
                }
                3 -> {
                    viewHolder.mAppIcon?.setImageResource(R.drawable.nj)
                    viewHolder.riskTitle?.text =
                        context.resources.getString(R.string.q0)
                    viewHolder.riskContent?.text =
                        context.resources.getString(R.string.pz)
                    viewHolder.detail?.text =
                        context.resources.getString(R.string.ig)
                    startDevelopmentActivity(viewHolder, riskGroup.type)
                }
                4 -> {
                    viewHolder.mAppIcon?.setImageResource(R.drawable.nk)
                    viewHolder.riskTitle?.text =
                        context.resources.getString(R.string.q2)
                    viewHolder.riskContent?.text =
                        context.resources.getString(R.string.q1)
                    viewHolder.detail?.text =
                        context.resources.getString(R.string.ig)
                    startWifiActivity(viewHolder, riskGroup.type)
                }
            }
            viewHolder.ignore?.setOnClickListener {
                skipRisk(riskGroup.type, riskGroup, viewHolder.adapterPosition)
                clickListener?.onItemClick(viewHolder.adapterPosition)
            }
        }
    }

    private fun goRiskDetailActivity(holderTemp: ViewHolder, requestCode: Int) {
        holderTemp.detail?.setOnClickListener {
            clickListener?.onItemClick(holderTemp.adapterPosition)
            AnalyticsHelper.trackEventByName(
                context,
                if (requestCode == 0) {
                    StringDecoder.decode("")
                } else StringDecoder.decode("")
            )

            val intent = Intent()
            intent.setClass(context, SecurityRiskDetailActivity::class.java)
            intent.putExtra(
                StringDecoder.decode(""),
                holderTemp.adapterPosition
            )
            context.startActivityForResult(intent, requestCode)
        }
    }

    private fun startWifiActivity(holderTemp: ViewHolder, requestCode: Int) {
        holderTemp.detail?.setOnClickListener {
            PermissionUI.requestPermissions(
                context,
                listOf(
                    StringDecoder.decode("")
                )
            ) { _, _, _ ->
                clickListener?.onItemClick(holderTemp.adapterPosition)
                AnalyticsHelper.trackEventByName(
                    context,
                    StringDecoder.decode("")
                )
                val intent = Intent()
                intent.putExtra(
                    StringDecoder.decode(""),
                    holderTemp.adapterPosition
                )
                intent.setClass(context, WifiTestActivity::class.java)
                context.startActivityForResult(intent, requestCode)
            }
        }
    }

    private fun startDevelopmentActivity(holderTemp: ViewHolder, requestCode: Int) {
        holderTemp.detail?.setOnClickListener {
            clickListener?.onItemClick(holderTemp.adapterPosition)
            AnalyticsHelper.trackEventByName(
                context,
                StringDecoder.decode("")
            )
            SecurityRiskHelper.openSecuritySettings(context, requestCode)
        }
    }

    private fun skipRisk(riskType: Int, riskGroup: RiskGroup, position: Int) {
        securityInfoList.remove(riskGroup)
        VirusAppViewModel.virusAppInfoListData.value = securityInfoList
        notifyItemRemoved(position)
        SecurityRiskHelper.dismissRisk(context, riskType)
    }
}
