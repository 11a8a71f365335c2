/*
 * Turns ad callbacks from AdManager into reporting events and keeps persisted revenue totals that
 * fire milestone events. init registers one global listener. Its impression and revenue callbacks
 * build a CurrentAdData through createAdDataFromImp and pass it to reportAdImpression, which sends
 * the event and, for "w_ad_imp", caches the record and feeds its eCPM into reportAdEcpm. Two
 * shared maps link callbacks that arrive at different times. impDataCache lets a later click reuse
 * the impression's fields, and pendingImpData carries revenue parsed by sendImpData to
 * reportCachedImpression, which may wait for it. Remote strings read through getRemoteString gate
 * most steps, and init must run before any callback arrives.
 */
package com.ad.report

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log
import androidx.annotation.Keep
import app.ads.AdManager
import app.ads.AdRevenueEvent
import app.ads.AdRevenueInfo
import app.ads.AdValueEvent
import app.report.ReportState
import sdk.applovin.AdRevenueLookup
import app.listener.GlobalAdListener
import sdk.admob.AdValueLookup
import app.log.Logger
import sdk.revenue.AdRevenueInfoLookup
import app.analytics2.EventReporter
import com.ad.report.common.CodeMapper
import com.ad.report.common.SecondaryLineItem
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 广告监听类
 */
object TCUtil {
    /**
     * Holds the last "w_ad_imp" record per adUnitId, written by reportAdImpression and read by
     * onAdEvent to report a click. Every access synchronizes on the map itself, and a newer
     * impression for the same unit replaces the older one.
     */
    private val impDataCache = HashMap<String?, CurrentAdData?>()
    /**
     * Holds revenue parsed by sendImpData, keyed by the JSON adunit_id. reportCachedImpression
     * looks it up by the line item's mPid and then sets the entry to null, which a lookup treats
     * the same as absent.
     */
    private val pendingImpData = HashMap<String?, CurrentAdData?>()
    /**
     * Formats with the default locale and time zone, so the daily eCPM key changes at local
     * midnight.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Callbacks go to it only when it is non-null: onValueEvent calls onAdImpressed and
     * onClickEvent calls onAdLoaded.
     */
    var listener: AdReportListener? = null
        private set

    /**
     * Both methods receive the first string argument of the AdManager callback that triggers them.
     */
    interface AdReportListener {
        fun onAdLoaded(context: Context, s: String)

        fun onAdImpressed(context: Context, s: String)
    }

    /**
     * Returns the live map rather than a copy, so callers must synchronize on it as this object
     * does.
     */
    fun getImpDataCache(): HashMap<String?, CurrentAdData?> {
        return impDataCache
    }

    /**
     * Returns the live map; synchronize on it before reading or writing, as sendImpData and
     * reportCachedImpression do.
     */
    fun getPendingImpData(): HashMap<String?, CurrentAdData?> {
        return pendingImpData
    }

    @JvmStatic
    fun init(appContext: Context) {
        SettingsStore.getInstance().initialize(appContext)
        // Writes the launch time only when no positive value is stored, so later init calls keep
        // the first one. accumulatePangleEcpm falls back to this date.
        if (SettingsStore.getInstance().getLong("taichi_first_launch_date", 0) <= 0) {
            SettingsStore.getInstance().putLong("taichi_first_launch_date", System.currentTimeMillis())
        }
        // Registers this object's class name together with the name "sendImpData". That method is
        // annotated @Keep and @JvmStatic so it stays reachable under exactly that name.
        AdManager.getInstance(appContext).savePreferences(TCUtil.javaClass.name, "sendImpData")
        AdManager.getInstance(appContext).setGlobalListener(object : GlobalAdListener {
            override fun onImpressionEvent(context: Context, s: String, s1: String, s2: String, map: Map<String, String?>?) {
                Logger.log(Logger.tag, "onAdRequest s : $s")
                // Runs on every impression event, but reportVpnDetected sends its event at most
                // once, because it stores a flag.
                reportVpnDetected(context)
            }

            override fun onValueEvent(context: Context, s: String, s1: String, s2: String, s3: String, s4: String, map: Map<String, String?>?) {
                Logger.log(Logger.tag, "onAdImp s : $s")
                // Passes appContext instead of the callback's context, unlike onClickEvent.
                if (listener != null) listener!!.onAdImpressed(appContext, s)
            }

            override fun onAdEvent(context: Context, s: String, s1: String, s2: String, s3: String, s4: String, map: Map<String, String?>?) {
                Logger.log(Logger.tag, "onAdClick s : $s, $s1, $s2, $s3, $s4")
                // The click is matched to the impression through s3. If no impression was cached
                // for that key, nothing is reported.
                val data = synchronized(impDataCache) { impDataCache[s3] }
                data ?: return
                // Reuses the impression's fields under "w_ad_click". reportAdImpression caches and
                // accumulates only for "w_ad_imp", so clicks leave the totals unchanged.
                reportAdImpression(appContext, data, "w_ad_click")
            }

            override fun onPageEvent(context: Context, s: String, s1: String, s2: String, map: Map<String, String>?) {
                Logger.log(Logger.tag, "onAdShow s : $s")
            }

            override fun onClickEvent(context: Context, s: String, s1: String, s2: String, map: Map<String, String?>?) {
                Logger.log(Logger.tag, "onAdLoaded s : $s")
                if (listener != null) listener!!.onAdLoaded(context, s)
            }

            override fun onSimpleEvent(context: Context, s: String, s1: String, s2: String, s3: String, map: Map<String, String?>?) {
                Logger.log(Logger.tag, "onAdLoadFailed s : $s , e : $s3")
            }

            override fun onModelEvent(context: Context, s: String, admobAdValue: AdValueEvent) {
                Logger.log(Logger.tag, "onAdImpDataAdmob s : $s")
                // adData is null when conversion throws; reportAdImpression still sends the event,
                // just with no ad fields.
                val adData = createAdDataFromImp(s, admobAdValue)

                reportAdImpression(context, adData, "w_ad_imp")
            }

            override fun onTypedEvent(context: Context, s: String, applovinAdValue: AdRevenueEvent) {
                Logger.log(Logger.tag, "onAdImpDataApplovin s : $s")
                val adData = createAdDataFromImp(s, applovinAdValue)

                // The flag defaults to true. The compared code is the one createAdDataFromImp
                // assigns as sdkName for AdValueEvent. When both match, reporting waits for
                // revenue from sendImpData instead of using the line item's own eCPM.
                if (isAdmobValueEnabled(appContext, true)
                    && TextUtils.equals(adData?.mSdkName, CodeMapper.toCode("2"))) {
                    reportCachedImpression(appContext, adData)
                    return
                }

                reportAdImpression(appContext, adData, "w_ad_imp")
            }

            // Takes the same branch as onTypedEvent, but for AdRevenueInfo records.
            override fun onCustomEvent(context: Context, s: String, revenueInfo: AdRevenueInfo) {
                val adData = createAdDataFromImp(s, revenueInfo)

                if (isAdmobValueEnabled(appContext, true)
                    && TextUtils.equals(adData?.mSdkName, CodeMapper.toCode("2"))) {
                    reportCachedImpression(appContext, adData)
                    return
                }

                reportAdImpression(appContext, adData, "w_ad_imp")
            }
        })
    }

    /**
     * report VPN detected
     */
    private fun reportVpnDetected(context: Context) {
        // The flag is stored before the three sends and all errors are swallowed, so a failed send
        // is never retried.
        try {
            if (!SettingsStore.getInstance().getBoolean("report_vpn_detect") && isNetworkConnected(context)) {
                //only report once
                SettingsStore.getInstance().putBoolean("report_vpn_detect", true)
                EventReporter.reportAlwaysToSdkMapInstance(context, "s_gateway", null, null)
                EventReporter.reportAlwaysToSdkContext(context, "s_gateway", null, null)
                EventReporter.reportAlwaysToSdkBundle(context, "s_gateway", null, null)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Returns true only when "is_disable_ad_on_vpn_connect" is "true" and a VPN network is up. Any
     * exception gives false.
     */
    fun isVpnConnected(context: Context?): Boolean {
        try {
            if (isVpnDisableAdEnabled(context)) {
                return isNetworkConnected(context)
            }
        } catch (_: Throwable) {
        }
        return false
    }

    /**
     * 检查 VPN 网络是否已连接
     */
    private fun isNetworkConnected(context: Context?): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Asks only for the VPN network type; a null NetworkInfo counts as not connected.
        val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN)
        return networkInfo?.isConnectedOrConnecting ?: false
    }

    fun getOneDayEcpmKey(): String {
        // Today's yyyy-MM-dd date is appended, so reportAdEcpm keeps a separate running total for
        // each local day.
        val sDate = dateFormat.format(Date())
        return "KEY_CURRENT_ONE_DAY_AD_ALL_ECPM_" + sDate
    }

    fun getRemoteString(context: Context?, key: String): String {
        var value: String
        try {
            // Any exception becomes an empty string, which every caller here treats as "not
            // configured".
            value = AdManager.getInstance(context).getString(key)
        } catch (_: Exception) {
            value = ""
        }
        return value
    }

    private fun getEcpmThresholds(context: Context?): List<Double>? {
        try {
            // The value is pipe-separated, for example "5|10|20" gives [5.0, 10.0, 20.0]. One
            // non-numeric piece makes the whole result null through the catch, and an empty value
            // also gives null.
            val jsonValue = getRemoteString(context, "c_e_value")
            if (!TextUtils.isEmpty(jsonValue)) {
                val thresholds: List<String> = jsonValue.split("|")
                val ecpmSet = mutableListOf<Double>()
                for (key in thresholds) {
                    ecpmSet.add(key.toDouble())
                }
                return ecpmSet
            }
        } catch (_: Exception) {
        }
        return null
    }

    /**
     * 根据展示回调的收益数据创建广告数据
     */
    private fun createAdDataFromImp(adUnitId: String?, adValue: Any?): CurrentAdData? {
        try {
            if (adValue is AdValueEvent) {
                val adUnitName = adValue.adUnit
                val sdkName = CodeMapper.toCode("2")
                val type = AdValueLookup.formatCode(adValue.format).toString()
                val lineItem: SecondaryLineItem? = AdValueLookup.findLineItem("TAICHI", adValue)
                val mSdkName = lineItem?.let { CodeMapper.toCode(it.network.networkId.toString()) }
                val mPid = lineItem?.placementId
                // mEcpm is the string form of the same line-item value that mDoubleEcpm holds.
                val mEcpm = lineItem?.ecpm?.toString()
                val mDoubleEcpm = lineItem?.ecpm
                return CurrentAdData(adUnitName, adUnitId, type, sdkName, mSdkName, mPid, mDoubleEcpm, mEcpm)
            }
            if (adValue is AdRevenueEvent) {
                val adUnitName = adValue.adUnit
                val sdkName = CodeMapper.toCode("47")
                val type = AdRevenueLookup.formatCode(adValue.format).toString()
                val lineItem: SecondaryLineItem? = AdRevenueLookup.findLineItem("TAICHI", adValue)
                val mSdkName = lineItem?.let { CodeMapper.toCode(it.network.networkId.toString()) }
                val mPid = lineItem?.placementId
                val mEcpm = lineItem?.ecpm?.toString()
                val mDoubleEcpm = lineItem?.ecpm
                return CurrentAdData(adUnitName, adUnitId, type, sdkName, mSdkName, mPid, mDoubleEcpm, mEcpm)
            }
            if (adValue is AdRevenueInfo) {
                val adUnitName = adValue.adUnit
                val sdkName = CodeMapper.toCode("56")
                val type = AdRevenueLookup.formatCode(adValue.format).toString()
                val lineItem: SecondaryLineItem? = AdRevenueInfoLookup.findLineItem("TAICHI", adValue)
                val mSdkName = lineItem?.let { CodeMapper.toCode(it.network.networkId.toString()) }
                val mPid = lineItem?.placementId
                val mEcpm = lineItem?.ecpm?.toString()
                val mDoubleEcpm = lineItem?.ecpm
                return CurrentAdData(adUnitName, adUnitId, type, sdkName, mSdkName, mPid, mDoubleEcpm, mEcpm)
            }
        } catch (_: Exception) {
        }
        return null
    }

    private fun getBooleanConfig(context: Context?, key: String, default: Boolean): Boolean {
        val value = getRemoteString(context, key)
        var result = default
        try {
            if (!TextUtils.isEmpty(value)) {
                // String.toBoolean is true only for "true", ignoring case. A non-empty value such
                // as "yes" therefore gives false, not the default.
                result = value.toBoolean()
            }
        } catch (_: Exception) {
        }
        return result
    }

    private fun reportAdImpression(context: Context, data: CurrentAdData?, eventName: String) {
        // The event is sent first. Only "w_ad_imp" then caches the record, which allows a null
        // adUnitId key, and forwards a non-null eCPM to revenue reporting and accumulation.
        sendAdEventToPlatforms(context, data, eventName)
        if (TextUtils.equals(eventName, "w_ad_imp")) {
            synchronized(impDataCache) { impDataCache[data?.adUnitId] = data }
            val ecpm = data?.mDoubleEcpm
            if (ecpm != null) {
                sendFirebaseRevenue(context, "Ad_Impression_Revenue", ecpm)
                reportAdEcpm(context, ecpm)
            }
        }
    }

    private fun isVpnDisableAdEnabled(context: Context?): Boolean {
        val jsonValue = getRemoteString(context, "is_disable_ad_on_vpn_connect")
        // An empty remote value falls back to "false", so the feature is off unless configured.
        val value: String = if (TextUtils.isEmpty(jsonValue)) {
            "false"
        } else {
            jsonValue
        }
        return try {
            value.toBoolean()
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 确定是否启用了报告 admob 广告值的标志。
     */
    private fun isAdmobValueEnabled(context: Context?, default: Boolean): Boolean {
        return getBooleanConfig(context, "report_admob_ad_value", default)
    }

    /**
     * 缓存 admob 回传的展示收益数据，供后续展示上报使用。
     */
    @Keep
    @JvmStatic
    fun sendImpData(context: Context?, impDataStr: String) {
        // The default is true, so revenue is cached unless "report_admob_ad_value" is set to
        // something other than "true".
        if (!isAdmobValueEnabled(context, true)) return
        try {
            // Malformed JSON is swallowed and nothing is cached.
            val obj = JSONObject(impDataStr)
            val sdkName = CodeMapper.toCode("2")
            //get from adunit_format
            val type = AdValueLookup.formatCode(obj.optString("adunit_format")).toString()
            // Stored as mPid and used as the map key. reportCachedImpression finds it only when
            // this id equals the line item's placementId.
            val adUnitId = obj.optString("adunit_id")
            val mediationSdkName = CodeMapper.toCode("2")

            //get from publisher_revenue
            val ecpm = obj.optDouble("publisher_revenue") / 1000
            val eCpm = ecpm.toString()
            // The name and id are left empty; reportCachedImpression copies only the eCPM from
            // this record.
            val data = CurrentAdData("", "", type, sdkName, 
                mediationSdkName, adUnitId, ecpm, eCpm)
            // Replaces any earlier revenue for the same unit that was not yet consumed.
            synchronized(pendingImpData) { pendingImpData[adUnitId] = data }
        } catch (_: Exception) {
        }
    }



    private fun isFlagEnabled(context: Context, key: String, default: Boolean): Boolean {
        return getBooleanConfig(context, key, default)
    }
    /**
     * 缓存impression
     */
    private fun reportCachedImpression(context: Context, data: CurrentAdData?) {
        //admob impression maybe first or second
        if (TextUtils.isEmpty(data?.mPid)) return
        // First tries a synchronous lookup, in case sendImpData already delivered the revenue.
        val cachedImpData = synchronized(pendingImpData) { pendingImpData[data?.mPid] }
        if (cachedImpData != null) {
            data?.mDoubleEcpm = cachedImpData.mDoubleEcpm
            // Rebuilds the string eCPM from the copied double so both fields agree in the sent
            // event.
            data?.mEcpm = data?.mDoubleEcpm.toString()
            reportAdImpression(context, data, "w_ad_imp")
            // Cleared only after reporting, so the next impression of this placement waits for
            // fresh revenue.
            synchronized(pendingImpData) { pendingImpData[data?.mPid] = null }
        } else {
            // Otherwise polls in a GlobalScope coroutine on the default dispatcher. retry goes
            // from 1 to 7, and each miss waits 500 ms, so up to 7 lookups over about 3.5 s.
            GlobalScope.launch(Dispatchers.Default) {
                var retry = 0
                var cachedImpData: CurrentAdData? = null
                do {
                    retry++
                    cachedImpData = synchronized(pendingImpData) { pendingImpData[data?.mPid] }
                    if (cachedImpData != null) {
                        break
                    }
                    delay(5 * 100L) //sleep 500ms
                } while (retry <= 6)
                // If nothing arrived, data keeps the line item's own eCPM, and it is still
                // reported below.
                if (cachedImpData != null) {
                    data?.mDoubleEcpm = cachedImpData.mDoubleEcpm
                    data?.mEcpm = data?.mDoubleEcpm.toString()
                    synchronized(pendingImpData) { pendingImpData[data?.mPid] = null }
                }

                // Reported from the background thread, whether or not cached revenue was found.
                reportAdImpression(context, data, "w_ad_imp")
            }
        }
    }

    private fun accumulateGrandTotal(context: Context?, ecpm: Double) {
        // Non-positive and NaN values are ignored.
        if (ecpm <= 0 || ecpm.isNaN()) {
            return
        }
        val config = getGrandTotalConfig(context) ?: return
        val grandTotalEcpm: Double = config.grandCpm
        // A grand_cpm of zero or less turns accumulation off.
        if (grandTotalEcpm <= 0) return
        Log.d("TCUtil", "grandTotalEcpm: $grandTotalEcpm , " + SettingsStore.getInstance().getLong("first_launch", 0))
        // validity_period is in hours, measured from the stored "first_launch" value. The default
        // 168 gives 168 * 3,600,000 = 604,800,000 ms.
        if (System.currentTimeMillis() - SettingsStore.getInstance().getLong("first_launch", 0) >= config.validityPeriod * 60 * 60 * 1000) {
            Log.d("TCUtil", "beyond validity period")
            return
        }
        // The running sum is stored as a float under "TaichiTroasCache".
        val recordedEcpm = SettingsStore.getInstance().getFloat("TaichiTroasCache", 0).toDouble()
        val currentEcpm = recordedEcpm + ecpm
        // Reports the whole sum, not the threshold, and resets to 0. For example, grand 10, stored
        // 8.5 and ecpm 2 sends 10.5, which sendFirebaseRevenue converts to value 0.0105.
        if (currentEcpm >= grandTotalEcpm) {
            sendFirebaseRevenue(context, config.reportKey, currentEcpm)
            SettingsStore.getInstance().putFloat("TaichiTroasCache", 0.0f)
        } else {
            SettingsStore.getInstance().putFloat("TaichiTroasCache", currentEcpm.toFloat())
        }
    }

    private fun getGrandTotalConfig(context: Context?): GrandCpmBean? {
        var result = getRemoteString(context, "grand_total_cpm_config")
        if (TextUtils.isEmpty(result)) {
            // Used when nothing is configured: 168 hours, a threshold of 10 and the key
            // "Total_Ads_Revenue_001".
            result = "{\"validity_period\":168,\"grand_cpm\":10,\"report_key\":\"Total_Ads_Revenue_001\"}"
        }
        Log.d("TCUtil", "grand config result: $result")

        try {
            val dataJson = JSONObject(result)
            // Missing fields give 0, NaN or "" through the opt* getters, and only unparsable JSON
            // returns null.
            val validityPeriod = dataJson.optInt("validity_period")
            val grandCpm = dataJson.optDouble("grand_cpm")
            val reportKey = dataJson.optString("report_key")
            return GrandCpmBean(validityPeriod, grandCpm, reportKey)
        } catch (_: Exception) {
        }
        return null
    }

    private fun getPangleConfig(context: Context?): GrandCpmBean? {
        // There is no default here. An empty string makes JSONObject throw, the method returns
        // null, and accumulatePangleEcpm does nothing.
        var result = getRemoteString(context, "report_pangle_ecpm")
        if (TextUtils.isEmpty(result)) {
        }
        Log.d("TCUtil", "report pangle: config result: $result")

        try {
            val dataJson = JSONObject(result)
            val validityPeriod = dataJson.optInt("validity_period")
            val grandCpm = dataJson.optDouble("grand_cpm")
            val reportKey = dataJson.optString("report_key")
            return GrandCpmBean(validityPeriod, grandCpm, reportKey)
        } catch (_: Exception) {
        }
        return null
    }

    /**
     * Here validity_period counts days. The window starts at midnight of the day of the last
     * reset; a reset on day D with period 7 next resets at midnight beginning day D+7.
     */
    private fun accumulatePangleEcpm(context: Context?, ecpm: Double) {
        val config = getPangleConfig(context) ?: return
        var spTotalEcpm = SettingsStore.getInstance().getFloat("current_total_ecpm_for_pangle", 0)
        //get last start date
        val startDate = SettingsStore.getInstance().getLongDefault("taichi_first_launch_date", System.currentTimeMillis())
        val lastDateForPangle = SettingsStore.getInstance().getLongDefault("last_date_for_report_pangle", startDate)
        //reset by validity_period
        val lastReportCalendar = Calendar.getInstance()
        lastReportCalendar.time = Date(lastDateForPangle)
        lastReportCalendar[Calendar.HOUR_OF_DAY] = 0
        lastReportCalendar[Calendar.MINUTE] = 0
        lastReportCalendar[Calendar.SECOND] = 0
        lastReportCalendar.add(Calendar.DATE, config.validityPeriod)
        Log.d("TCUtil", "report pangle: " + lastReportCalendar.timeInMillis + " " + config.validityPeriod)
        if (System.currentTimeMillis() >= lastReportCalendar.timeInMillis) {
            SettingsStore.getInstance().putLong("last_date_for_report_pangle", System.currentTimeMillis())
            SettingsStore.getInstance().putFloat("current_total_ecpm_for_pangle", 0f)
            spTotalEcpm = 0f
        }
        // Every eCPM is added after a possible reset; reportAdEcpm has already filtered out
        // non-positive and NaN values.
        val currentEcpm = spTotalEcpm.toDouble() + ecpm
        val newCurrentEcpm = currentEcpm.toFloat()
        SettingsStore.getInstance().putFloat("current_total_ecpm_for_pangle", newCurrentEcpm)

        Log.d("TCUtil", "report pangle: $spTotalEcpm, $ecpm, $newCurrentEcpm")
        // Fires only on the impression that crosses grand_cpm within a window, and reports the
        // threshold rather than the total.
        if (spTotalEcpm < config.grandCpm && newCurrentEcpm >= config.grandCpm) {
            Log.d("TCUtil", "report pangle: " + config.reportKey)
            reportAdRevenue(context, config.reportKey, config.grandCpm)
        }
    }

    /**
     * Runs three steps in order: the grand total, the pangle total, then the daily threshold
     * events. If no thresholds are configured, it returns before the daily total is updated.
     */
    fun reportAdEcpm(context: Context?, ecpm: Double) {
        Log.d("TCUtil", "ready report reportADKeyEvent")
        if (ecpm <= 0 || ecpm.isNaN()) {
            return
        }
        //accumulate
        accumulateGrandTotal(context, ecpm)

        //accumulate pangle
        accumulatePangleEcpm(context, ecpm)

        //get remote configs by ecpm list
        val ecpms = getEcpmThresholds(context) ?: return
        Log.d("TCUtil", "has get ecpms data: $ecpms")

        val currentKey = getOneDayEcpmKey()
        // Retrieve the current total eCPM from shared preferences for this key.
        val lastTotalEcpm = SettingsStore.getInstance().getFloat(currentKey, 0)
        val currentTotalEcpm = lastTotalEcpm.toDouble() + ecpm

        // Store the updated total eCPM back into shared preferences.
        SettingsStore.getInstance().putFloat(currentKey, currentTotalEcpm.toFloat())

        Log.d("TCUtil", "$ecpms, $lastTotalEcpm, $ecpm")
        //ecpm order asc
        for ((index, key) in ecpms.withIndex()) {
            // One impression can cross several thresholds. With [1, 2, 3], a stored 0.9 and ecpm
            // 1.5, the total is 2.4, so indices 0 and 1 both fire. The list is expected in
            // ascending order.
            if (lastTotalEcpm < key && currentTotalEcpm.toFloat() >= key) {
                //report current event
                var reportEvent: String
                // Indices 4 and above all map to the Top10 event.
                reportEvent = when (index) {
                    0 -> {
                        "AdLTV_OneDay_Top50Percent"
                    }
                    1 -> {
                        "AdLTV_OneDay_Top40Percent"
                    }
                    2 -> {
                        "AdLTV_OneDay_Top30Percent"
                    }
                    3 -> {
                        "AdLTV_OneDay_Top20Percent"
                    }
                    else -> {
                        "AdLTV_OneDay_Top10Percent"
                    }
                }
                Log.d("TCUtil", "$index, $reportEvent, $ecpm, $ecpms")
                // Sends the crossed threshold value, not the day's total.
                reportAdRevenue(context, reportEvent, key)
            }
        }
    }

    /**
     * 在firebase报告指定值的广告收入事件。
     */
    private fun sendFirebaseRevenue(context: Context?, eventName: String, value: Double?) {
        // Without a context nothing is sent. The value is divided by 1000 and sent with "USD" on
        // the single channel gated by "report_platform_firebase".
        context ?: return
        val kwargs = HashMap<String, Any>()
        kwargs["currency"] = "USD"
        kwargs["value"] = value!! / 1000
        if (isFlagEnabled(context, "report_platform_firebase", true)) {
            EventReporter.reportAlwaysToSdkContext(context, eventName, null, kwargs)
        }
    }

    /**
     * 发送指定广告事件数据到不同的平台。
     * 此功能可用于将广告事件数据报告给 ThinkingData、Firebase、BytePlus 等不同平台。
     */
    private fun sendAdEventToPlatforms(context: Context?, data: CurrentAdData?, eventName: String) {
        context ?: return
        val kwargs = HashMap<String, Any?>()
        // Only non-null fields are added, and type is turned back through CodeMapper.fromCode.
        // Null data leaves the map empty.
        if (data != null) {
            data.adUnitName?.let { kwargs["item_id"] = it }
        }
        if (data != null) {
            data.adUnitId?.let { kwargs["pid"] = it }
        }
        if (data != null) {
            data.type?.let { kwargs["type"] = CodeMapper.fromCode(it) }
        }
        if (data != null) {
            data.sdkName?.let { kwargs["sdk_name"] = it }
        }
        if (data != null) {
            data.mSdkName?.let { kwargs["m_sdk_name"] = it }
        }
        if (data != null) {
            data.mPid?.let { kwargs["m_pid"] = it }
        }
        if (data != null) {
            data.mEcpm?.let { kwargs["m_ecpm"] = it }
        }

        val params = ReportState.genAdReportParams(kwargs)

        // Each of the three sends is gated by its own flag, and every flag defaults to true.
        if (isFlagEnabled(context, "report_platform_thinking_data", true)) {
            EventReporter.reportAlwaysToSdkJson(context, eventName, null, params)
        }

        if (isFlagEnabled(context, "report_platform_firebase", true)) {
            EventReporter.reportAlwaysToSdkContext(context, eventName, null, params)
        }

        if (isFlagEnabled(context, "report_platform_byteplus", true)) {
            EventReporter.reportAlwaysToSdkBundle(context, eventName, null, params)
        }
    }

    /**
     * 向 Firebase、Appsflyer、BytePlus 上报指定值的广告收入事件。
     */
    private fun reportAdRevenue(context: Context?, eventName: String, value: Double?) {
        // Sends value / 1000 in "USD" on three channels, each gated by a flag that defaults to
        // true. The "report_platform_appsflyer" gate is checked here but not in
        // sendAdEventToPlatforms.
        context ?: return
        val kwargs = HashMap<String, Any>()
        kwargs["currency"] = "USD"
        kwargs["value"] = value!! / 1000

        if (isFlagEnabled(context, "report_platform_firebase", true)) {
            EventReporter.reportAlwaysToSdkContext(context, eventName, null, kwargs)
        }

        if (isFlagEnabled(context, "report_platform_appsflyer", true)) {
            EventReporter.reportAlwaysToSdkMapInstance(context, eventName, null, kwargs)
        }

        if (isFlagEnabled(context, "report_platform_byteplus", true)) {
            EventReporter.reportAlwaysToSdkBundle(context, eventName, null, kwargs)
        }
    }

    /**
     * mDoubleEcpm and mEcpm are mutable because reportCachedImpression overwrites them with
     * revenue from pendingImpData before reporting.
     */
    data class CurrentAdData(
        // 广告单元的名称
        val adUnitName: String?,
        // 广告单元的广告 ID
        val adUnitId: String?,
        // 广告类型
        val type: String?,
        // 中介平台信息
        val sdkName: String?,
        // 中介平台信息，如 applovin
        val mSdkName: String?,
        // 中介平台广告 ID
        val mPid: String?,
        // 双精度的 Ecpm 值
        var mDoubleEcpm: Double?,
        // Ecpm 值
        var mEcpm: String?
    )
}
