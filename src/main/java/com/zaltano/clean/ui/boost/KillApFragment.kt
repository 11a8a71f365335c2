package com.zaltano.clean.ui.boost

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import app.boost.BoostResultPresenter
import app.prefs.AppPrefs
import app.boost.result.CleanResultPresenter
import app.saver.SaverResultPresenter

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.ui.base.BaseFragment
import com.zaltano.clean.ui.newscene.model.ScanRunningApModel
import com.zaltano.clean.utils.DeviceUtils
import com.zaltano.clean.utils.PackageUtils
import com.phone.optimizer.tool.cleaner.R

import java.util.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KillApFragment : BaseFragment() {

    var KILL_APP_SIZE = 30
    private val optimizing: TextView? get() = view?.findViewById(R.id.optimizing)
    private val content_tv: TextView? get() = view?.findViewById(R.id.content_tv)
    private val anim_view: LottieAnimationView? get() = view?.findViewById(R.id.anim_view)
    private val app_icon: ImageView? get() = view?.findViewById(R.id.app_icon)
    private var type = FUNCTION_BOOST

    companion object {
        private var functionType = StringDecoder.decode("")

        @JvmField
        val FUNCTION_BOOST = StringDecoder.decode("")
        @JvmField
        val FUNCTION_SAVER = StringDecoder.decode("")
        @JvmField
        val FUNCTION_COOLER = StringDecoder.decode("")

        fun setFunctionType2(type: String) {
            functionType = type
        }

        fun showFragment(fpm: FragmentManager, type:String) {
            showFragmentAutoBoost(fpm,type,false)
        }

        fun showFragmentAutoBoost(fpm: FragmentManager, type:String,isAutoBoost: Boolean) {
            val killAppFragment = KillApFragment()
            killAppFragment.setFunctionType(type)
            killAppFragment.setAutoBoost(isAutoBoost)
            fpm.beginTransaction()
                .replace(R.id.gb, killAppFragment, StringDecoder.decode(""))
                .commitAllowingStateLoss()
        }

    }

    private var isAutoBoost = false

    fun setAutoBoost(isAutoBoost: Boolean) {
        this.isAutoBoost = isAutoBoost
    }

    fun setFunctionType(type: String) {
        this.type = type
    }

    private fun getLottieFilePath(): String {
        if (type == FUNCTION_BOOST) {
            return StringDecoder.decode("")
        } else if (type == FUNCTION_SAVER) {
            return StringDecoder.decode("")
        }
        return StringDecoder.decode("")
    }

    private fun loadScanLottie() {
        content_tv?.visibility = View.INVISIBLE
        optimizing?.visibility = View.VISIBLE
        optimizing?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        optimizing?.text = getString(R.string.mn)
        val composition =
            LottieComposition.Factory.fromFileSync(activity, StringDecoder.decode(""))
        if (composition != null) anim_view?.setComposition(composition)
        anim_view?.repeatCount = ValueAnimator.INFINITE
        anim_view?.playAnimation()
    }

    private val mainScope = MainScope()

    @SuppressLint("SetTextI18n")
    private fun initAppInfo() {
        if (type == FUNCTION_BOOST&&ScanRunningApModel.runningAppInfoList.value!=null) {
            KILL_APP_SIZE = ScanRunningApModel.runningAppInfoList.value!!.size

            mainScope.launch {
                ScanRunningApModel.runningAppInfoList.value?.forEachIndexed { index, runningAppInfo ->
                    withContext(Dispatchers.IO){
                        delay(if (index==0) 0 else 12000/KILL_APP_SIZE.toLong())
                    }
                     app_icon?.setImageDrawable(runningAppInfo.icon)
                }
                if (context != null) {
                    showResult()
                }
            }

        } else {
            KILL_APP_SIZE = Random().nextInt(11) + 25
            // indices of installed apps already shown
            var nameList = ArrayList<Int>()
            val killedAppInstalledList = PackageUtils.getInstalledApps(activity)

            if (killedAppInstalledList.size < KILL_APP_SIZE) {
                KILL_APP_SIZE = killedAppInstalledList.size
            }
            val pm = activity?.packageManager

            mainScope.launch {
                var randomStep = 0
                while (randomStep < KILL_APP_SIZE) {
                    var appName=""
                    var appICon:Drawable?=null
                    var random=0
                    withContext(Dispatchers.IO){
                        delay(if (KILL_APP_SIZE<25) { 500 } else { 12000/KILL_APP_SIZE.toLong() })
                         random = Random().nextInt(killedAppInstalledList.size)
                        pm?.let {
                            appName =
                                killedAppInstalledList[random].applicationInfo!!.loadLabel(it).toString()
                            appICon= killedAppInstalledList[random].applicationInfo!!.loadIcon(it)
                        }
                    }

                    if (!nameList.contains(random)) {
                        nameList.add(random)

                        pm?.let {
                            app_icon?.setImageDrawable(appICon)
                        }
                        randomStep++
                    }

                }
                if (context != null) {
                    showResult()
                }
            }
        }
    }

    fun showResult() {

        when (type) {
            FUNCTION_BOOST -> {
                AppPrefs.getInstance().setBoostTime()
                BoostResultPresenter(isAutoBoost).openResultPage(activity, isAutoBoost)
                ScanRunningApModel.runningAppInfoList.value = null
                activity?.finish()
            }
            FUNCTION_SAVER -> {
                AppPrefs.getInstance().setSaverTime()
                SaverResultPresenter().openResultPage(activity)
                activity?.finish()
            }
            FUNCTION_COOLER -> {
                AppPrefs.getInstance().setCoolerTime()
                CleanResultPresenter().openResultPage(activity)
                activity?.finish()
            }
        }

    }

    private fun initView() {
        initLottie()
    }

    private fun initLottie() {
        val composition = LottieComposition.Factory.fromFileSync(
            activity,
            getLottieFilePath()
        )
        if (composition != null) anim_view?.setComposition(composition)

        anim_view?.repeatCount = ValueAnimator.INFINITE

        val valueAnimator = ValueAnimator()
        valueAnimator.setIntValues(0, 100)
        valueAnimator.setEvaluator(IntEvaluator())
        valueAnimator.duration = 6000
        valueAnimator.addUpdateListener { animation ->

            if (!PackageUtils.isActivityGone(activity)) {
                content_tv?.visibility = View.VISIBLE
                optimizing?.visibility = View.INVISIBLE
                when (type) {
                    FUNCTION_BOOST -> {
                        val percentage = animation?.animatedValue as Int
                        optimizing?.visibility = View.VISIBLE
                        optimizing?.text = "${percentage}%"
                        optimizing?.scrollBarStyle
                        optimizing?.typeface = Typeface.DEFAULT
                        optimizing?.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.spToPx(activity, 10f))
                    }
                    FUNCTION_SAVER -> {
                        content_tv?.text = getString(R.string.cp)
                    }
                    FUNCTION_COOLER -> {
                        content_tv?.text = getString(R.string.f5)
                    }
                }

            }
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!PackageUtils.isActivityGone(activity)) {
                    initAppInfo()
                    loadScanLottie()
                }
            }
        })
        anim_view?.playAnimation()
        valueAnimator.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.e_, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainScope.cancel()
        anim_view?.cancelAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

}
