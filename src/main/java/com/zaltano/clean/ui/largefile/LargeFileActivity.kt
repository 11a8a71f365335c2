package com.zaltano.clean.ui.largefile

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar

import app.ads2.AdSceneManager
import app.ads2.StartupReporter

import support.disposables.DisposableContainer
import support.disposables.JunkDisposable
import support.logging.Logger
import support.mainthread.MainScheduler
import support.schedulers.BackgroundScheduler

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

import io.reactivex.f

import java.util.concurrent.TimeUnit

class LargeFileActivity : ToolBarActivity() {
    private var scanDataDis: JunkDisposable? = null
    private val TAG = LargeFileActivity::class.java.simpleName
    private var scanData: LargeFileManager.ScanSnapshot? = null
    private val observables = DisposableContainer()

    private fun initScanData() {
        // 0: no scan yet, 1: scan running, 2: scan finished
        when (LargeFileManager.scanState.get()) {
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

        findViewById<NoScrollViewPager>(id.vpLargeFile).adapter = LargeFilePagerAdapter(this, supportFragmentManager)
        findViewById<NoScrollViewPager>(id.vpLargeFile).offscreenPageLimit = BaseLargeFile.scanTypes().size
        findViewById<SmartTabLayout>(id.tabsLargeFileType).setViewPager(findViewById<NoScrollViewPager>(id.vpLargeFile))

    }

    private fun refreshLargeFileData() {
        Log.d(TAG, StringDecoder.decode(""))
        observables.add(f.e<Any> {
            scanData = LargeFileManager.getSnapshot()
            it.onNext(Any())
        }.t(BackgroundScheduler.io())
                .l(MainScheduler.mainThread())
                .q({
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
            findViewById<LottieAnimationView>(id.anim_view).setComposition(composition);
        }
        findViewById<LottieAnimationView>(id.anim_view).repeatCount = LottieDrawable.INFINITE
        findViewById<LottieAnimationView>(id.anim_view).playAnimation()

        findViewById<LinearLayout>(id.content_layout).visibility = View.GONE
        findViewById<RelativeLayout>(id.largefile_layout).visibility = View.VISIBLE
    }

    private fun startScan() {
        Log.d(TAG, StringDecoder.decode(""))
        observables.add(f.k(1).l(BackgroundScheduler.io()).o {
            LargeFileManager.startScan()
        })
        waitScanData()
    }

    private fun stopLoadingAnim() {
        findViewById<LinearLayout>(id.content_layout).visibility = View.VISIBLE
        findViewById<RelativeLayout>(id.largefile_layout).visibility = View.GONE
        findViewById<LottieAnimationView>(id.anim_view).cancelAnimation()
    }

    private fun waitScanData() {
        Log.d(TAG, StringDecoder.decode(""))
        // Poll every 500 ms, for at most 30 s, until the scan has finished
        scanDataDis =
                f.h(500, 500, TimeUnit.MILLISECONDS)
                        .u(30, TimeUnit.SECONDS)
                        .l(MainScheduler.mainThread())
                        .q({
                            if (LargeFileManager.scanState.get() == 2) {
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
        AdSceneManager.enterScene(CleanApp.getContext(), StartupReporter.resolveChannel(), null)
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
