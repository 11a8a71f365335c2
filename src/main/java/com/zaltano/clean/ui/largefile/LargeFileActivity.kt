package com.zaltano.clean.ui.largefile

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar

import app.ads2.AdSceneManager
import app.ads2.StartupReporter

import app.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.zaltano.clean.R.id
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.app.CleanApp
import com.zaltano.clean.data.largefile.LargeFileManager
import com.zaltano.clean.data.largefile.base.BaseLargeFile
import com.zaltano.clean.ui.base.ToolBarActivity
import com.zaltano.clean.ui.largefile.viewmodel.LargeFileViewModel
import com.zaltano.clean.ui.widgets.NoScrollViewPager
import com.phone.optimizer.tool.cleaner.R

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

open class LargeFileActivity : ToolBarActivity() {
    /** The tab shown first: 0 videos, 1 images (LargeVideoFileActivity, LargeImageFileActivity). */
    protected open val startTab = 0
    private var scanDataDis: Disposable? = null
    private val TAG = LargeFileActivity::class.java.simpleName
    private var scanData: LargeFileManager.ScanSnapshot? = null
    private val observables = CompositeDisposable()

    private fun initScanData() {
        // 0: no scan yet, 1: scan running, 2: scan finished
        when (LargeFileManager.getScanState().get()) {
            0 -> {
                startScan()
            }
            1 -> {
                waitScanData()
            }
            2 -> {
                refreshLargeFileData()
            }
        }
        startLoadingAnim()
    }

    private fun initView() {
        setContentView(R.layout.ag)
        initActionBar(findViewById<Toolbar>(id.toolbar), getString(R.string.ju))

        findViewById<NoScrollViewPager>(id.vpLargeFile)!!.adapter = LargeFilePagerAdapter(this, supportFragmentManager)
        findViewById<NoScrollViewPager>(id.vpLargeFile)!!.offscreenPageLimit = BaseLargeFile.getIndices().size
        findViewById<SmartTabLayout>(id.tabsLargeFileType)!!.setViewPager(findViewById<NoScrollViewPager>(id.vpLargeFile))
        findViewById<NoScrollViewPager>(id.vpLargeFile)!!.currentItem = startTab

    }

    private fun refreshLargeFileData() {
        Log.d(TAG, StringDecoder.decode(""))
        observables.add(Observable.create<Any> {
            scanData = LargeFileManager.getSnapshot()
            it.onNext(Any())
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d(TAG, StringDecoder.decode(""))
                    LargeFileViewModel.largeFileData?.value = scanData
                    stopLoadingAnim()
                }, {
                    Log.e(TAG, it.localizedMessage ?: it.toString())
                }, {
                    Log.d(TAG, StringDecoder.decode(""))
                })
        )
    }

    private fun startLoadingAnim() {
        val composition = LottieComposition.Factory.fromFileSync(this, StringDecoder.decode(""));
        if (composition != null) {
            findViewById<LottieAnimationView>(id.anim_view)!!.setComposition(composition);
        }
        findViewById<LottieAnimationView>(id.anim_view)!!.repeatCount = LottieDrawable.INFINITE
        findViewById<LottieAnimationView>(id.anim_view)!!.playAnimation()

        findViewById<LinearLayout>(id.content_layout)!!.visibility = View.GONE
        findViewById<RelativeLayout>(id.largefile_layout)!!.visibility = View.VISIBLE
    }

    private fun startScan() {
        Log.d(TAG, StringDecoder.decode(""))
        observables.add(Observable.just(1).observeOn(Schedulers.io()).subscribe {
            LargeFileManager.startScan()
        })
        waitScanData()
    }

    private fun stopLoadingAnim() {
        findViewById<LinearLayout>(id.content_layout)!!.visibility = View.VISIBLE
        findViewById<RelativeLayout>(id.largefile_layout)!!.visibility = View.GONE
        findViewById<LottieAnimationView>(id.anim_view)!!.cancelAnimation()
    }

    private fun waitScanData() {
        Log.d(TAG, StringDecoder.decode(""))
        // Poll every 500 ms, for at most 30 s, until the scan has finished
        scanDataDis =
                Observable.interval(500, 500, TimeUnit.MILLISECONDS)
                        .take(30, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (LargeFileManager.getScanState().get() == 2) {
                                scanDataDis?.dispose()
                                refreshLargeFileData()
                            }
                        }, {
                            Log.e(TAG, it.localizedMessage ?: it.toString())
                        }, {
                            stopLoadingAnim()
                        })
        observables.add(scanDataDis!!)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        setImmersiveStatusBar(true)
        super.onCreate(savedInstanceState)
        Logger.log(TAG, StringDecoder.decode(""))
        initView()
        initScanData()
        AdSceneManager.loadAd(CleanApp.getContext(), StartupReporter.resolveChannel(), null)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        if (!observables.isDisposed) {
            observables.dispose()
        }
        super.onDestroy()
    }

}
