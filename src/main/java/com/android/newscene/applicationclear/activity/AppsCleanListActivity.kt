/*
 * Shows the list of app cleaning entries. On create it registers with EventBus and sets up the
 * toolbar. Then, inside a MainScope, it loads entries from AppClearManager.getInstalledAppItems on
 * the IO dispatcher, and either shows the empty view or binds an AppsCleanListAdapter. Any
 * EventMessage posted on the default bus closes the screen. onDestroy cancels the scope and
 * unregisters, so a load still in progress is cancelled together with the screen.
 */
package com.android.newscene.applicationclear.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.event.EventMessage

import com.android.newscene.R
import com.android.newscene.activity.ToolBarActivity
import com.android.newscene.applicationclear.adapter.AppsCleanListAdapter
import com.android.newscene.applicationclear.bean.AppsCleanEntry
import com.android.newscene.applicationclear.manager.AppClearManager
import com.android.newscene.util.AppUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppsCleanListActivity : ToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setImmersiveStatusBar(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apps_clean_list)
        // This pairs with the unregister in onDestroy; registering the same instance twice on the
        // default bus throws, so it must happen once per instance.
        EventBus.getDefault().register(this)
        initView()
        initData()
    }

    /**
     * A scope on the main dispatcher; cancelling it in onDestroy also cancels the coroutine
     * started in initData.
     */
    private val mainScope = MainScope()
    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        val root = findViewById<ViewGroup>(R.id.root_layout)
        // The top padding equals the status bar height, so content starts below the bar while the
        // immersive status bar is drawn over the layout.
        root.setPadding(0, com.android.newscene.util.ScreenUtils2.getStatusBarHeight(this), 0, 0)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        initActionBar(toolbar, getString(R.string.apps_clean_title))
    }

    private fun initData() {
        mainScope.launch {
            // The installed-app lookup runs on the IO pool; the result comes back on the main
            // thread, where the views are changed.
            val list = withContext(Dispatchers.IO) {
                AppClearManager.getInstalledAppItems(this@AppsCleanListActivity)
            }
            // 切换回主线程刷新 UI
            if (list.size == 0) {
                // With an empty result the empty-state text is shown and the list is hidden, and
                // no adapter is ever set.
                findViewById<TextView>(R.id.img_empty).visibility = View.VISIBLE
                val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
                recyclerView.visibility = View.GONE
            } else {
                initRecyclerview(list);
            }
        }
    }

    private fun initRecyclerview(list: List<AppsCleanEntry>) {
        val appsListAdapter = AppsCleanListAdapter(this, list)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = appsListAdapter
        recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)// 指定在主线程执行
    fun onEvent(messageEvent: EventMessage) {
        // Any EventMessage, whatever it carries, finishes this screen unless the screen is already
        // destroyed.
        if (!AppUtils.isActivityDestroyed(this)) {
            finish()
        }
    }
}
