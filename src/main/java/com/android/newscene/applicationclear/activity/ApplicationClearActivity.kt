/*
 * Scans the files tied to the entry point named by the launching intent, shows their sizes by
 * category, and lets the user delete the junk category. onCreate runs initView, which sets the
 * name and starts the loading animation, before initData, which starts the scan. The scan and the
 * delete each race a fixed four-second animation, and the result appears only after both finish.
 * loadFinishRefresh then writes the result into the LiveData held by ApplicationClearViewModel,
 * and the observer passes it to refreshLayout. Any EventMessage on the EventBus finishes the
 * screen.
 */
package com.android.newscene.applicationclear.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.android.newscene.R
import com.android.newscene.activity.ToolBarActivity
import com.android.newscene.applicationclear.bean.ApplicationClearViewModel
import com.android.newscene.applicationclear.bean.ApplicationClearData as ClearFileData
import com.android.newscene.applicationclear.manager.AppClearManager
import com.android.newscene.helper.AdHelper
import com.android.newscene.helper.StatReporter
import com.android.newscene.util.AppUtils
import com.android.newscene.util.FormatUtils
import com.android.newscene.util.ScreenUtils2

import app.report.ReportState
import app.event.EventMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.HashMap

class ApplicationClearActivity : ToolBarActivity() {
    /**
     * Main-dispatcher scope for the scan and clean coroutines. It is cancelled in onDestroy, so
     * pending delays and awaits stop with the activity.
     */
    private val mainScope = MainScope()

    /**
     * Bytes of junk files deleted successfully. It is added to on the IO thread and read on the
     * main thread to build the result page extra. Nothing here resets it, so it holds the total
     * over every clean run in this instance.
     */
    var mJunkCleanSize : Long = 0

    /**
     * Set from the "entry_point" extra, with "WhatsApp" used when the extra is absent. It is
     * passed to the scan, the toolbar title, stats and the detail screens.
     */
    private var mName : String = ""

    private fun initData() {
        // A new LiveData is set on the shared holder before observe(), so this activity observes
        // its own instance.
        ApplicationClearViewModel.applicationClearTotalData = MutableLiveData()
        mainScope.launch {
            // Both coroutines start at once. A 1.5 s scan still waits for the 4 s animation, and a
            // 6 s scan makes the screen wait 6 s. defaultAnim always returns true, so the branch
            // always runs.
            val animFinish = async{ defaultAnim() }
            val appClearData = async { startScan() }
            if(animFinish.await()) {
                loadFinishRefresh(appClearData.await())
            }
        }

        // Fires on the main thread when loadFinishRefresh sets the value, and only while this
        // activity is at least started.
        ApplicationClearViewModel.applicationClearTotalData.observe(this,  Observer {
            refreshLayout(it)
        })
    }

    private fun initView() {

        intent?.let {
            mName = it.getStringExtra("entry_point") ?: "WhatsApp"
        }
        // Top padding equal to the status bar height stops content drawing under the bar, which
        // onCreate made immersive.
        findViewById<ViewGroup>(R.id.root_layout).setPadding(0,
                ScreenUtils2.getStatusBarHeight(this), 0, 0)
        initActionBar(findViewById<Toolbar>(R.id.toolbar), mName)
        startLoadingAnim("lottie/largefile_load.json", getString(R.string.search))
        // The clean flow repeats the scan pattern, but with deletion and isClean = true. The stat
        // is sent on click, before the deletion finishes.
        findViewById<TextView>(R.id.af_scan_clean).setOnClickListener {
            startLoadingAnim("lottie/jkc.json", getString(R.string.clean_now))
            mainScope.launch {
                val animFinish = async{ defaultAnim() }
                val appClearData = async { deleteAppClearFileData() }
                if(animFinish.await()) {
                    loadFinishRefresh(appClearData.await(), true)
                }
            }
            StatReporter.reportEventWithValue(this, "app_clear_clean", "cache_junk")
        }

        findViewById<ConstraintLayout>(R.id.af_file_image_ll).setOnClickListener {
            // Images and videos open the grid detail screen. Audio and files open the long-item
            // list.
            goAppClearDetailActivity(AppClearManager.imageType, AppClearDetailGridActivity::class.java)
        }

        findViewById<ConstraintLayout>(R.id.af_file_videos_ll).setOnClickListener {
            goAppClearDetailActivity(AppClearManager.videoType, AppClearDetailGridActivity::class.java)
        }

        findViewById<ConstraintLayout>(R.id.af_file_audios_ll).setOnClickListener {
            goAppClearDetailActivity(AppClearManager.audioType, AppClearDetailLongItemActivity::class.java)
        }

        findViewById<ConstraintLayout>(R.id.af_file_files_ll).setOnClickListener {
            goAppClearDetailActivity(AppClearManager.fileType, AppClearDetailLongItemActivity::class.java)

        }

        if (!TextUtils.isEmpty(mName)) {
            StatReporter.reportEventWithValue(this, "app_clear_act_show", mName)
        }
    }

    /**
     * Passes the category key and the entry point, and starts the screen with request code 12345.
     */
    private fun goAppClearDetailActivity(key : String, cls: Class<*>) {
        Intent(this, cls).run {
            putExtra(AppClearManager.typeKey, key)
            putExtra("entry_point", mName)
            startActivityForResult(this, 12345)
        }
    }

    /**
     * In a clean, it sends the formatted cleaned size to the ad handler's result page, and skips
     * this when there is no handler. In a scan, it reports only a non-empty result. After one more
     * second it swaps the loader for the info layout and publishes data, which triggers
     * refreshLayout.
     */
    private suspend fun loadFinishRefresh(data : HashMap<String, MutableList<ClearFileData>>?, isClean : Boolean = false) {
        if (isClean) {
            Intent().apply {
                putExtra("extra_junk_clean_info", FormatUtils.formatSize(mJunkCleanSize))
                AdHelper.getAdHandler()?.openResultPage(this@ApplicationClearActivity, this)
            }
        } else {
            if (data != null && data.size > 0) {
                StatReporter.reportEventWithValue(this, "app_clear_act_scan_result", mName)
            }
        }
        withContext(Dispatchers.IO){
            delay(1000)
        }
        findViewById<LinearLayout>(R.id.scan_info_layout).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.load_layout).visibility = View.GONE
        // setValue must run on the main thread. withContext has returned to mainScope's dispatcher
        // by this point.
        ApplicationClearViewModel.applicationClearTotalData.value = data
        findViewById<LottieAnimationView>(R.id.anim_view)?.cancelAnimation()
    }

    private fun startLoadingAnim(assetName: String, name: String) {
        // Loads the Lottie asset synchronously on the main thread. If it loads nothing, the
        // animation is skipped but the layouts still switch.
        val composition = LottieComposition.Factory.fromFileSync(this, assetName)
        composition?.let {
            findViewById<LottieAnimationView>(R.id.anim_view).setComposition(it)
            findViewById<LottieAnimationView>(R.id.anim_view).repeatCount = LottieDrawable.INFINITE
            findViewById<LottieAnimationView>(R.id.anim_view).playAnimation()
        }
        findViewById<RelativeLayout>(R.id.load_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.scan_info_layout).visibility = View.GONE
        // Hidden until refreshLayout decides between the info layout and the empty layout.
        findViewById<ScrollView>(R.id.appclear_info_layout).visibility = View.GONE
        findViewById<TextView>(R.id.search_tv).text = name
    }

    private suspend fun startScan(): HashMap<String, MutableList<ClearFileData>>? {
        return AppClearManager.startScan(mName)
    }

    /**
     * Deletes every junk entry and returns a rebuilt map. Non-junk lists carry over as the same
     * list objects. The junk list keeps only the entries whose delete failed. Example: junk [a, b,
     * c] with b failing gives junk [b], and mJunkCleanSize grows by a's size plus c's size. A null
     * current value yields an empty map.
     */
    private suspend fun deleteAppClearFileData(): HashMap<String, MutableList<ClearFileData>>?  {
        // Read on the calling main thread before switching to IO, since LiveData values are read
        // on the main thread.
        val totalData = ApplicationClearViewModel.applicationClearTotalData.value
        var res = HashMap<String, MutableList<ClearFileData>>()
        withContext(Dispatchers.IO){
            val junkData = totalData?.get(AppClearManager.junkType)
            val arrString = mutableListOf<String>()
            val arrAppFileData = mutableListOf<ClearFileData>()
            junkData?.let {
                for (item in it) {
                    if (AppClearManager.deleteFile(item.path)) {
                        arrString.add(item.path)
                        mJunkCleanSize += item.fileSize
                    }
                }
            }

            totalData?.let {
                for ((k, v) in it) {
                    if (!TextUtils.equals(k, AppClearManager.junkType)) {
                        res[k] = v
                    } else {
                        for (file in v) {
                            if (!arrString.contains(file.path)) {
                                arrAppFileData.add(file)
                            }
                        }
                        res[k] = arrAppFileData
                    }
                }
            }
        }

        return res
    }

    /**
     * Sets the minimum loading time. It always returns true after 4000 ms.
     */
    private suspend fun defaultAnim() :Boolean {
        delay(4000)
        return true
    }

    /**
     * Each of the five summaries must be non-null, or the !! throws NullPointerException. Example:
     * junk 100 MB, images 50 MB, files 10 MB, videos and audio 0 gives a 160 MB headline and 60 MB
     * freeable, and hides the video and audio rows.
     */
    private fun refreshLayout(data: HashMap<String, MutableList<ClearFileData>>) {
        val sum1 = AppClearManager.getClearSummary(AppClearManager.junkType, data)
        val sum2 = AppClearManager.getClearSummary(AppClearManager.imageType, data)
        val sum3 = AppClearManager.getClearSummary(AppClearManager.videoType, data)
        val sum4 = AppClearManager.getClearSummary(AppClearManager.audioType, data)
        val sum5 = AppClearManager.getClearSummary(AppClearManager.fileType, data)
        val allSize: Long = sum1?.totalSize!! + sum2?.totalSize!! + sum3?.totalSize!! +
                sum4?.totalSize!! + sum5?.totalSize!!

        findViewById<TextView>(R.id.memory_des).text = Html.fromHtml(getString(R.string.free_up_des,
                FormatUtils.formatSize(allSize)));
        // The freeable figure leaves out junk, because junk is shown in its own cache row.
        findViewById<TextView>(R.id.af_scan_free_up_size).
                text = FormatUtils.formatSize(allSize - sum1?.totalSize!!)
        findViewById<TextView>(R.id.af_cache_items).
            text = String.format(getString(R.string.items), sum1?.fileNum) + ", " + FormatUtils.formatSize(sum1?.totalSize!!)
        findViewById<RelativeLayout>(R.id.load_layout).visibility = View.GONE
        // With nothing found in any category, only the empty layout shows.
        if (allSize <= 0) {
            findViewById<ScrollView>(R.id.appclear_info_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
        } else {
            findViewById<ScrollView>(R.id.appclear_info_layout).visibility = View.VISIBLE
            // Rows are only set GONE here and never back to VISIBLE, so a row hidden once stays
            // hidden for this activity.
            if (sum1?.totalSize!! <= 0) {

                findViewById<LinearLayout>(R.id.af_cache_files_ll).visibility = View.GONE
            }
            // When junk is the only thing found, the whole per-category section is hidden, not
            // each of its rows.
            if (allSize - sum1?.totalSize!! <= 0) {
                findViewById<ConstraintLayout>(R.id.af_work_scan).visibility = View.GONE
            } else {
                if (sum2?.totalSize!! <= 0) {
                    findViewById<ConstraintLayout>(R.id.af_file_image_ll).visibility = View.GONE
                }
                if (sum3?.totalSize!! <= 0) {
                    findViewById<ConstraintLayout>(R.id.af_file_videos_ll).visibility = View.GONE
                }
                if (sum4?.totalSize!! <= 0) {
                    findViewById<ConstraintLayout>(R.id.af_file_audios_ll).visibility = View.GONE
                }
                if (sum5?.totalSize!! <= 0) {
                    findViewById<ConstraintLayout>(R.id.af_file_files_ll).visibility = View.GONE
                }
            }

            findViewById<TextView>(R.id.junk_size).text = FormatUtils.formatSize(sum1?.totalSize!!)
            findViewById<TextView>(R.id.af_image_sum).text = String.format(getString(R.string.items), sum2?.fileNum)
            findViewById<TextView>(R.id.af_image_size).text = FormatUtils.formatSize(sum2?.totalSize!!)
            findViewById<TextView>(R.id.af_video_sum).text = String.format(getString(R.string.items), sum3?.fileNum)
            findViewById<TextView>(R.id.af_video_size).text = FormatUtils.formatSize(sum3?.totalSize!!)
            findViewById<TextView>(R.id.af_audio_sum).text = String.format(getString(R.string.items), sum4?.fileNum)
            findViewById<TextView>(R.id.af_audio_size).text = FormatUtils.formatSize(sum4?.totalSize!!)
            findViewById<TextView>(R.id.af_file_sum).text = String.format(getString(R.string.items), sum5?.fileNum)
            findViewById<TextView>(R.id.af_file_size).text = FormatUtils.formatSize(sum5?.totalSize!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the immersive flag applies before the window content is
        // set up.
        setImmersiveStatusBar(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_application_clear)
        // initView must run before initData and the report, because it sets mName, which the scan
        // and the report read.
        initView()
        initData()
        EventBus.getDefault().register(this)
        ReportState.updateSceneAndReport(ReportState.fromScene, mName, "s_function_start")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the coroutines at their next suspension point, so loadFinishRefresh
        // does not touch views after destruction.
        mainScope.cancel()
        findViewById<LottieAnimationView>(R.id.anim_view)?.cancelAnimation()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any EventMessage closes this screen, whatever it carries. EventBus delivers it on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        if (!AppUtils.isActivityDestroyed(this)) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Preloads an ad on every resume when an ad handler is present.
        AdHelper.getAdHandler()?.preloadAd()
    }
}
