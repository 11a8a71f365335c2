/*
 * Shows one category of the cleanup feature (images, videos, files or audio) as grouped,
 * expandable lists, and deletes the files the user checks. The category's files come from a shared
 * LiveData map keyed by type, and ApplicationClearListModel turns them into groups. The selection
 * listener keeps a running byte total and a list of checked items. Deleting runs a loading
 * animation alongside an IO deletion, then rebuilds the list and publishes a pruned copy of the
 * map. initView must run before initData, because initData reads the type that initView takes from
 * the intent.
 */
package com.android.newscene.applicationclear.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.event.EventMessage
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.android.newscene.R
import com.android.newscene.activity.ToolBarActivity
import com.android.newscene.applicationclear.adapter.AppClearDetailAdapter
import com.android.newscene.applicationclear.bean.ApplicationClearListModel
import com.android.newscene.applicationclear.bean.ApplicationClearViewModel
import com.android.newscene.applicationclear.bean.ApplicationClearData as ClearFileData
import com.android.newscene.applicationclear.bean.AppClearItem as DayClearGroup
import com.android.newscene.applicationclear.manager.AppClearManager
import com.android.newscene.helper.AdHelper
import com.android.newscene.helper.StatReporter
import com.android.newscene.util.AppUtils
import com.android.newscene.util.FormatUtils
import com.android.newscene.util.ScreenUtils
import com.android.newscene.util.ToastUtils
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

/**
 * Subclasses provide the adapter and layout manager, and this class handles loading, selection,
 * deletion and the result flow.
 */
abstract class AppClearDetailBaseActivity : ToolBarActivity() {

    /**
     * Coroutines here run on the main thread, and onDestroy cancels them so that pending delays
     * never reach views after destruction.
     */
    private val mainScope = MainScope()
    /**
     * Total size of the checked files, summed from fileSize. The selection listener rebuilds it
     * and it is reset to 0 after a deletion, and the clean button refuses to act while it is 0.
     */
    private var totalCleanSize: Long = 0
    /**
     * Key into the shared map, which falls back to the image type when the intent has no type
     * extra.
     */
    private var mType: String = AppClearManager.imageType

    /**
     * Taken from the entry_point extra and used both in the result title and as the value of the
     * stat events.
     */
    private var mName = ""
    /**
     * Checked items from the latest selection change, replaced by a fresh list on every change.
     */
    private var mSelectDeleteAppList: MutableList<ClearFileData>? =
        ArrayList()

    private fun initData() {
        // If the map or this type's entry is missing, the list is null and is passed to
        // getApplicationClearDataList as it is.
        mainScope.launch {
            val list =
                ApplicationClearViewModel
                    .applicationClearTotalData.value?.get(mType)
            val dataList =
                ApplicationClearListModel.getApplicationClearDataList(this@AppClearDetailBaseActivity,list)
            showList(dataList)
        }
    }

    private fun initView() {
        intent?.let {
            mType = intent.getStringExtra(AppClearManager.typeKey) ?: AppClearManager.imageType
            mName = intent.getStringExtra("entry_point") ?: ""
        }

        val rootLayout: ViewGroup = findViewById(R.id.root_layout)
        // The top padding equals the status bar height, because onCreate turns on an immersive
        // status bar that draws over the content.
        rootLayout.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        // Any unknown type gets an empty title.
        val title = when (mType) {
            AppClearManager.imageType -> getString(R.string.images)
            AppClearManager.videoType -> getString(R.string.videos)
            AppClearManager.fileType -> getString(R.string.files)
            AppClearManager.audioType -> getString(R.string.audios)
            else -> ""
        }

        initActionBar(toolbar, title)
        val cleanBtn: TextView = findViewById(R.id.clean_btn)
        cleanBtn.setOnClickListener {
            if (totalCleanSize <= 0) {
                ToastUtils.showToast(this, getString(R.string.please_choose_one))
                return@setOnClickListener
            }
            val builder = AlertDialog.Builder(this).setTitle(R.string.delete_selected_files)
                .setMessage(R.string.sure_to_clean_files)
                .setPositiveButton(getString(R.string.delete)) { _, _ ->
                    cleanSelectedFiles()
                }
                .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
            val dialog = builder.create()
            dialog.show()
        }
    }

    private fun cleanSelectedFiles() {
        // The animation starts before the coroutine is launched, so the loading view appears at
        // once.
        startLoadingAnim()
        mainScope.launch {
            val originList =
                ApplicationClearViewModel.applicationClearTotalData.value?.get(mType)
            // The loading animation runs at least as long as the delay, in parallel with the deletion
            val delayDeferred = async { delay() }
            val deleteListDeferred = async { deleteChooseFile(originList) }
            // delay() only ever returns true, so execution always goes on to await the deletion,
            // and the total wait is the longer of 4 seconds and the deletion time.
            if (!delayDeferred.await()) {
                return@launch
            }
            val dataList = deleteListDeferred.await()
            startDeleteResult(dataList, originList)
        }
    }

    /**
     * This overload takes no arguments, so delay(4000) inside it resolves to the coroutine
     * library's delay(Long) and not to itself.
     */
    suspend fun delay(): Boolean {
        delay(4000)
        return true
    }

    /**
     * originList is the same list object that the shared map holds, so removing entries here also
     * shrinks the map's list before the regrouped result is returned.
     */
    suspend fun deleteChooseFile(
        originList: MutableList<ClearFileData>?
    ): MutableList<DayClearGroup> {
        return withContext(Dispatchers.IO) {
            mSelectDeleteAppList?.forEach {
                // A file whose deletion fails stays in the list and is shown again after the
                // rebuild.
                if (AppClearManager.deleteFile(it.path)) {
                    if (originList!!.contains(it)) {
                        originList.remove(it)
                    }
                }
            }
            ApplicationClearListModel.getApplicationClearDataList(
                this@AppClearDetailBaseActivity,
                originList
            )
        }
    }

    private fun loadCleanResultAd() {
        // The ad is preloaded when the screen is created and again when the result page returns.
        val handler = AdHelper.getAdHandler()
        handler?.preloadAd()
    }

    /**
     * Called at start and after each deletion. Each call builds a new adapter through the subclass
     * and replaces the old one, so earlier check states are dropped.
     */
    private fun showList(dataList: MutableList<DayClearGroup>) {
        val groupViewAdapter = getAppClearDetailAdapter(dataList)
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)

        val layoutManager = getLayoutManager(groupViewAdapter)
        recyclerView.layoutManager = layoutManager

        groupViewAdapter?.setOnHeaderClickListener { adapter, holder, groupPosition ->
            val adapter = adapter as AppClearDetailAdapter
            // Clicking a group header toggles between expanded and collapsed.
            if (adapter.isExpand(groupPosition)) {
                adapter.collapseGroup(groupPosition)
            } else {
                adapter.expandGroup(groupPosition)
            }
        }

        recyclerView.adapter = groupViewAdapter
        groupViewAdapter?.setItemSelectListener(object :
            AppClearDetailAdapter.ItemSelectListener {
            override fun onSelectionChanged(groupData: List<DayClearGroup>) {
                // The total is recomputed over all groups on each change. For example, checked
                // files of 1,000 and 2,500 bytes give a total of 3,500 and a two-item list.
                totalCleanSize = 0
                mSelectDeleteAppList = ArrayList()
                for (group in groupData) {
                    for (item in group.fileList) {
                        if (item.checked) {
                            totalCleanSize += item.fileSize
                            mSelectDeleteAppList?.add(item)
                        }
                    }
                }
                val cleanBtn: TextView = findViewById(R.id.clean_btn)
                cleanBtn.text = "${getString(R.string.do_junk_clean)} ${FormatUtils.formatSize(totalCleanSize)}"
            }
        })
    }

    private suspend fun startDeleteResult(
        dataList: MutableList<DayClearGroup>,
        originList: MutableList<ClearFileData>?
    ) {
        val handler = AdHelper.getAdHandler()
        // With no ad handler, no result page opens, but the screen is still restored and the data
        // is still published below.
        if (handler != null) {
            val intent = Intent().apply {
                putExtra("extra_clean_result_title", mName +" "+ getString(R.string.do_junk_clean))
                putExtra("extra_junk_clean_info", FormatUtils.formatSize(totalCleanSize))
                putExtra("extra_clean_result_title", mName +" "+ getString(R.string.clean_title))
            }
            // Request code 12345 is the one onActivityResult matches to preload the next ad.
            handler.openResultPageForResult(
                this,
                intent,
                12345
            )
        }
        withContext(Dispatchers.IO) {
            // A 1-second pause after the result page opens, before the loading view is swapped
            // back for the content.
            delay(1000)
        }
        findViewById<RelativeLayout>(R.id.content_layout).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.anim_view)?.visibility = View.GONE
        findViewById<TextView>(R.id.clean_tv)?.visibility = View.GONE
        findViewById<LottieAnimationView>(R.id.anim_view)?.cancelAnimation()

        // This builds a new map that copies every entry but puts the pruned originList under the
        // current type. Assigning a new map object to value notifies observers.
        val cleanedFilesList =
            HashMap<String, MutableList<ClearFileData>>()
        val applicationClearTotalData =
            ApplicationClearViewModel.applicationClearTotalData.value

        showList(dataList)
        // Nothing is checked in the fresh adapter, so the total and the button text go back to
        // zero.
        totalCleanSize = 0
        val cleanBtn: TextView = findViewById(R.id.clean_btn)
        cleanBtn.text = "${getString(R.string.do_junk_clean)} ${FormatUtils.formatSize(totalCleanSize)}"

        applicationClearTotalData?.forEach { entry ->
            if (TextUtils.equals(entry.key, mType)) {
                cleanedFilesList[mType] = originList!!
            } else {
                cleanedFilesList[entry.key] = entry.value
            }
        }
        (ApplicationClearViewModel.applicationClearTotalData as MutableLiveData<HashMap<String, MutableList<ClearFileData>>>)
            .value = cleanedFilesList
        // Reports the clean event with the entry point as its value.
        StatReporter.reportEventWithValue(
            this,
            "app_clear_detail_act_clean",
            mName
        )
    }

    private fun startLoadingAnim() {
        // The animation is loaded synchronously on the main thread. If it is null, the views stay
        // unchanged and the deletion still goes ahead.
        val task = LottieComposition.Factory.fromFileSync(this, "lottie/jkc.json")
        val composition = task
        composition?.let {
            findViewById<LottieAnimationView>(R.id.anim_view).setComposition(composition)
            findViewById<LottieAnimationView>(R.id.anim_view).repeatCount = LottieDrawable.INFINITE
            findViewById<LottieAnimationView>(R.id.anim_view).playAnimation()
            findViewById<RelativeLayout>(R.id.content_layout).visibility = View.GONE
            findViewById<TextView>(R.id.clean_tv).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.anim_view).visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only the result page's request code is handled here.
            12345 -> {
                loadCleanResultAd()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is set before super.onCreate, which the padding in initView relies on.
        setImmersiveStatusBar(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appclear_detail)
        // Registration is paired with unregister in onDestroy. Any EventMessage closes this
        // screen.
        EventBus.getDefault().register(this)
        initView()
        initData()
        StatReporter.reportEventWithValue(
            this,
            "app_clear_detail_act_show",
            mName
        )
        loadCleanResultAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a running deletion coroutine before it touches destroyed views.
        mainScope.cancel()
        findViewById<LottieAnimationView>(R.id.anim_view)?.cancelAnimation()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        // This skips finish when the activity is already destroyed.
        if (!AppUtils.isActivityDestroyed(this)) {
            finish()
        }
    }

    /**
     * Subclasses supply the adapter and layout manager.
     */
    abstract fun getAppClearDetailAdapter(dataList: List<DayClearGroup>): AppClearDetailAdapter

    /**
     * The result may be null, and showList assigns it to the RecyclerView as it is.
     */
    abstract fun getLayoutManager(groupViewAdapter: AppClearDetailAdapter): RecyclerView.LayoutManager?
}
