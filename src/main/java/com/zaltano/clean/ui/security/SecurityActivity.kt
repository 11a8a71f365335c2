package com.zaltano.clean.ui.security

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import app.ads2.AdSceneManager
import app.ads2.StartupReporter
import app.analytics.AnalyticsHelper
import app.config.AppConfig
import app.report.ReportState
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.zaltano.clean.R
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.app.CleanApp
import com.zaltano.clean.ui.base.ToolBarActivity
import com.zaltano.clean.ui.cleanresult.DoneResultActivity
import com.lorlebex.sdk.cloudscan.b
import com.lorlebex.sdk.cloudscan.ScanListener
import com.lorlebex.sdk.data.AppInfo
import com.lorlebex.sdk.data.Region
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

class SecurityActivity : ToolBarActivity() {
	
	private var mErrorScanning = false //Set when the cloud scan did not start in time and the local scan took over
	private var cloudScanClient: b? = null
	private var mScanStart = false //Whether the cloud scan has reported progress
	private val TAG = StringDecoder.decode("")
	private val mainScope = MainScope()
	
	override fun onCreate(savedInstanceState: Bundle?) {
		setImmersiveStatusBar(true)
		super.onCreate(savedInstanceState)
		setContentView(com.phone.optimizer.tool.cleaner.R.layout.`as`)
		initData()
		initView()
		startScan()
		ReportState.updateSceneAndReport(
			ReportState.fromScene,
			StringDecoder.decode(""),
			StringDecoder.decode("")
		)
	}
	
	private fun initData() {
		cloudScanClient = b.c(this).e(
			Region.INTL
		).d(30000).f(30000).c()
		AdSceneManager.loadAd(
			CleanApp.getContext(),
			StartupReporter.resolveChannel(),
			null
		)
	}
	
	private fun initView() {
		initActionBar(findViewById<Toolbar?>(R.id.toolbar), getString(com.phone.optimizer.tool.cleaner.R.string.pv))
		LottieComposition.Factory.fromFileSync(
			this, StringDecoder.decode("")
		)?.let {
			findViewById<LottieAnimationView>(R.id.scan_animation)?.setComposition(it)
		}
		findViewById<LottieAnimationView>(R.id.scan_animation)?.repeatCount =
			LottieDrawable.INFINITE
		findViewById<LottieAnimationView>(R.id.scan_animation)?.playAnimation()
	}
	
	
	/**
	 * Cloud scan complete.
	 * @param riskyapp the result
	 */
	private fun scanFinish(riskyapp: List<AppInfo>?) {
		if (com.zaltano.clean.utils.PackageUtils.isActivityGone(this@SecurityActivity)) {
			return
		}
		val threatList = ArrayList<RiskItem>()
		riskyapp?.let {
			for (info in riskyapp) {
				Log.d(
					TAG,
					StringDecoder.decode("") + info.score + StringDecoder.decode(
						""
					) + info.appName
				)
				if (info.score > 5) {
					Log.d(TAG, StringDecoder.decode("") + info.virusName)
					threatList.add(
						RiskItem(
							appName = info.appName,
							packageName = info.packageName,
							virusType = PackageUtils.getCategoryLabel(
								this,
								info.virusName
							)
						)
					)
				}
			}
		}
		val collectRisks =
			SecurityRiskHelper.collectRisks(applicationContext, false, threatList)
		VirusAppViewModel.virusAppInfoListData.value =
			SecurityRiskHelper.scanRisks(applicationContext, threatList)
		if (collectRisks.isNotEmpty()) {
			val intent = Intent(this, SecurityResultActivity::class.java)
			startActivity(intent)
		} else {
			val intent = Intent(this, DoneResultActivity::class.java)
			intent.putExtra(StringDecoder.decode(""), 5)
			startActivity(intent)
			AnalyticsHelper.trackEventByName(
				this,
				StringDecoder.decode("")
			)
		}
		finish()
	}
	
	/**
	 * Starts the cloud scan.
	 */
	private fun startQuickScan() {
		cloudScanClient?.M(object : ScanListener() {
			override fun onStart() {
				Log.d(
					TAG,
					StringDecoder.decode("")
				)
				AnalyticsHelper.trackEventByName(
					this@SecurityActivity,
					StringDecoder.decode("")
				)
			}
			
			override fun onError(errorCode: Int, msg: String) {
				if (mErrorScanning) {
					Log.d(
						TAG,
						StringDecoder.decode("")
					)
				}
				Log.d(
					TAG,
					StringDecoder.decode("") + errorCode + StringDecoder.decode(
						""
					) + msg
				)
				AnalyticsHelper.trackEventWithValue(
					this@SecurityActivity,
					StringDecoder.decode(""),
					errorCode.toString()
				)
				if (mScanStart && !mErrorScanning) {
					scanFinish(null)
				}
			}
			
			override fun onResult(result: List<AppInfo>?) {
				if (mErrorScanning) {
					Log.d(
						TAG,
						StringDecoder.decode("")
					)
					return
				}
				AnalyticsHelper.trackEventByName(
					this@SecurityActivity,
					StringDecoder.decode("")
				)
				scanFinish(result)
			}
			
			override fun onItemScanned(
				current: Int,
				total: Int,
				result: AppInfo?
			) {
				if (mErrorScanning) {
					Log.d(
						TAG,
						StringDecoder.decode("")
					)
					return
				}
				mScanStart = true
				Log.d(
					TAG,
					StringDecoder.decode("") + current + StringDecoder.decode(
						""
					) + total + StringDecoder.decode("") + result?.appName
				)
				val percent = current * 100 / total
				findViewById<AppCompatTextView>(R.id.progress).visibility = View.VISIBLE
				findViewById<ProgressBar>(R.id.progressbar).progress = percent
				if (percent <= 100) {
					findViewById<AppCompatTextView>(R.id.progress).text = "$percent%"
				}
				findViewById<AppCompatTextView>(R.id.scanStatus).text = result?.packageName
			}
			
			override fun onFinish() {
				Log.d(
					TAG,
					StringDecoder.decode("")
				)
				AnalyticsHelper.trackEventByName(
					this@SecurityActivity,
					StringDecoder.decode("")
				)
			}
		})
	}
	
	/**
	 * Start scanning.
	 */
	private fun startScan() {
		mainScope.launch {
			val configTimeOut =
				AppConfig.getTimeoutMs() //A positive timeout starts the cloud scan first
			if (configTimeOut > 0) {
				startQuickScan()
			}
			withContext(Dispatchers.IO) {
				delay(configTimeOut)
			}
			if (mScanStart) {
				return@launch  //The cloud scan is running, no local fallback needed
			}
			// The cloud scan did not start in time: fall back to a local scan.
			AnalyticsHelper.trackEventByName(
				this@SecurityActivity,
				StringDecoder.decode("")
			)
			mErrorScanning = true
			val appList = PackageUtils.getUserPackages(this@SecurityActivity)
			val appListSize = appList.size
			if (appList == null) {
				return@launch
			}
			if (appListSize == 0) {
				scanFinish(ArrayList())
				return@launch
			}
			for ((index, packageInfo) in appList.withIndex()) {
				Log.d(
					TAG,
					StringDecoder.decode("") + index + StringDecoder.decode(
						""
					) + appListSize + StringDecoder.decode("") + packageInfo?.applicationInfo?.packageName
				)
				withContext(Dispatchers.IO) {
					delay(200)
				}
				val percent = ((index + 1) * 100) / appListSize
				findViewById<AppCompatTextView>(R.id.progress).visibility = View.VISIBLE
				findViewById<ProgressBar>(R.id.progressbar).progress = percent
				if (percent <= 100) {
					findViewById<AppCompatTextView>(R.id.progress).text = "$percent%"
				}
				findViewById<AppCompatTextView>(R.id.scanStatus).text =
					packageInfo?.applicationInfo?.packageName
				if (index >= appListSize - 1) {
					AnalyticsHelper.trackEventByName(
						this@SecurityActivity,
						StringDecoder.decode("")
					)
					scanFinish(ArrayList())
				}
			}
		}
	}
	
	override fun onDestroy() {
		super.onDestroy()
		mainScope.cancel()
		findViewById<LottieAnimationView>(R.id.scan_animation)?.cancelAnimation()
		cloudScanClient?.B()
	}
}
