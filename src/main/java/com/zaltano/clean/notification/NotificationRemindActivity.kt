package com.zaltano.clean.notification

import android.os.Bundle
import android.view.MenuItem
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsHelper
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.ui.base._BackBaseActivity
import com.phone.optimizer.tool.cleaner.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationRemindActivity : _BackBaseActivity() {

    private val mainScope = MainScope()

    private var isUpdatingViews = false

    val sceneList = arrayListOf(
        NotificationSettings.getPrefKey(),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    private fun initView() {
        this.setSupportActionBar(findViewById(R.id.a00))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = resources.getString(R.string.mb)
        updateInfo()
        findViewById<Switch>(R.id.all_remind_btn)!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if(buttonView.isPressed) {
                if (isChecked) {
                    updateNotificationAllRemind(isChecked)
                } else {
                    notificationCloseDialog()
                }
            }
        }
        findViewById<Switch>(R.id.cup_remind_btn)!!.setOnCheckedChangeListener { _, isChecked ->
            updateSceneNotification(StringDecoder.decode(""), isChecked)
        }

        findViewById<Switch>(R.id.boost_remind_btn)!!.setOnCheckedChangeListener { _, isChecked ->
            updateSceneNotification(StringDecoder.decode(""), isChecked)
        }

        findViewById<Switch>(R.id.junk_remind_btn)!!.setOnCheckedChangeListener { _, isChecked ->
            updateSceneNotification(StringDecoder.decode(""), isChecked)
            updateSceneNotification(StringDecoder.decode(""), isChecked)
        }

        findViewById<Switch>(R.id.security_install_btn)!!.setOnCheckedChangeListener { _, isChecked ->
            updateSceneNotification(StringDecoder.decode(""), isChecked)
        }

        findViewById<Switch>(R.id.battery_remind_btn)!!.setOnCheckedChangeListener { _, isChecked ->
            updateSceneNotification(StringDecoder.decode(""), isChecked)
        }

        findViewById<Switch>(R.id.charge_remind_btn)!!.setOnCheckedChangeListener { _, isChecked ->
            updateSceneNotification(StringDecoder.decode(""), isChecked)
        }
    }

    private fun notificationCloseDialog() {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setIcon(R.mipmap.a4)
            .setTitle(R.string.m9)
            .setMessage(R.string.m8)
            .setPositiveButton(R.string.m5) { dialog, _ ->
                updateNotificationAllRemind(false)
                dialog.dismiss()
            }.setNegativeButton(R.string.lt) { dialog, _ ->
                findViewById<Switch>(R.id.all_remind_btn)!!.apply {
                    isChecked = !isChecked
                }
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun updateInfo(key: String = "", checked: Boolean = false) {
        val views = arrayListOf<Switch>(
            findViewById<Switch>(R.id.all_remind_btn)!!,
            findViewById<Switch>(R.id.cup_remind_btn)!!,
            findViewById<Switch>(R.id.boost_remind_btn)!!,
            findViewById<Switch>(R.id.junk_remind_btn)!!,
            findViewById<Switch>(R.id.security_install_btn)!!,
            findViewById<Switch>(R.id.battery_remind_btn)!!,
            findViewById<Switch>(R.id.charge_remind_btn)!!
        )

        mainScope.launch {
            val list = withContext(Dispatchers.IO) {
                val result = arrayListOf<Boolean>()
                sceneList.forEach {
                    if (key == NotificationSettings.getPrefKey()) {
                        result.add(checked)
                        NotificationSettings.setSceneEnabled(it, checked)
                    } else {
                        result.add(NotificationSettings.isSceneEnabled(it))
                    }
                }
                result
            }

            isUpdatingViews = true
            list.forEachIndexed { index, b ->
                views[index].isChecked = b
            }
            isUpdatingViews = false
        }

    }

    private fun updateNotificationAllRemind(isOpen: Boolean) {
        NotificationSettings.setSceneEnabled(NotificationSettings.getPrefKey(), isOpen)
        updateInfo(NotificationSettings.getPrefKey(), isOpen)
        AnalyticsHelper.trackEventWithLabel(
            this,
            StringDecoder.decode(""),
            isOpen.toString()
        )
    }

    private fun updateSceneNotification(prefKey: String, isOpen: Boolean) {
        if (isUpdatingViews) return
        AnalyticsHelper.trackEventWithLabel(
            this,
            StringDecoder.decode("") + prefKey,
            isOpen.toString()
        )
        NotificationSettings.setSceneEnabled(prefKey, isOpen)
        if (isOpen) {
            findViewById<Switch>(R.id.all_remind_btn)!!.isChecked = true
            NotificationSettings.setSceneEnabled(NotificationSettings.getPrefKey(), true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aj)

        AnalyticsHelper.trackEvent(this, StringDecoder.decode(""))

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home && !isFinishing) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
