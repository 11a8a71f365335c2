package com.zaltano.clean.ui.newscene.frag

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.pm.PackageInfo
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
import app.boost.result.CleanResultPresenter
import support.prefs.PrefsStore
import app.saver.SaverResultPresenter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.zaltano.clean.StringDecoder
import com.zaltano.clean.ui.base.BaseFragment
import com.zaltano.clean.ui.newscene.model.ScanRunningApModel
import com.zaltano.clean.utils.AppUtils
import com.zaltano.clean.utils.DeviceUtils
import com.phone.optimizer.tool.cleaner.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Random

class KillApFragment : BaseFragment() {
    var KILL_APP_SIZE = 30
    private val mainScope = MainScope()
    private var type = StringDecoder.decode("")

    private fun getLottieFilePath(): String {
        return when (type) {
            FUNCTION_BOOST -> StringDecoder.decode("")
            FUNCTION_COOLER -> StringDecoder.decode("")
            FUNCTION_SAVER -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initAppInfo() {
        if (type == FUNCTION_BOOST) {
            val appInfoList = ScanRunningApModel.runningAppInfoList.value
            if (appInfoList != null) {
                KILL_APP_SIZE = appInfoList.size
                mainScope.launch {
                    ScanRunningApModel.runningAppInfoList.value?.withIndex()
                        ?.forEach { (index, runningAppInfo) ->
                            withContext(Dispatchers.Main) {
                                delay(if (index == 0) 0 else KILL_APP_SIZE.let { 12000L / it })
                            }
                            requireView().findViewById<ImageView>(R.id.app_icon)
                                ?.setImageDrawable(
                                    runningAppInfo.icon
                                )
                        }
                    if (context != null) {
                        showResult()
                    }
                }
                return
            }

        }
        KILL_APP_SIZE = Random().nextInt(11) + 25
        val loadedSet: MutableList<Int> = ArrayList()

        val allPackageInfo: MutableList<PackageInfo> = AppUtils.getInstalledPackages(activity)

        if (allPackageInfo.size < KILL_APP_SIZE) KILL_APP_SIZE = allPackageInfo.size
        val pm = activity?.packageManager
        mainScope.launch {
            // Pick random installed apps until KILL_APP_SIZE distinct ones have been shown
            while (loadedSet.size < KILL_APP_SIZE) {
                var appName = ""
                var packageIndex = 0
                var appIcon: Drawable? = null
                withContext(Dispatchers.Main) {
                    delay(if (KILL_APP_SIZE < 25) 500 else KILL_APP_SIZE.let { 12000L / it })
                    packageIndex = Random().nextInt(allPackageInfo.size)
                    if (pm != null) {
                        appName = allPackageInfo[packageIndex].applicationInfo!!.loadLabel(pm).toString()
                        appIcon = allPackageInfo[packageIndex].applicationInfo!!.loadIcon(pm)
                    }
                }
                if (!loadedSet.contains(packageIndex)) {
                    if (pm != null) {
                        requireView().findViewById<ImageView>(R.id.app_icon)
                            ?.setImageDrawable(appIcon)
                    }
                    loadedSet.add(packageIndex)
                }
            }
            if (context != null) {
                showResult()
            }
        }
    }

    private fun initLottie() {
        LottieComposition.Factory.fromFileSync(
            activity,
            getLottieFilePath()
        ).let {
            if (it != null) requireView().findViewById<LottieAnimationView>(R.id.anim_view)!!
                .setComposition(it)
        }
        requireView().findViewById<LottieAnimationView>(R.id.anim_view)?.repeatCount =
            LottieDrawable.INFINITE
        val progressAnimation = ValueAnimator()
        progressAnimation.setIntValues(0, 100)
        progressAnimation.setEvaluator(IntEvaluator())
        progressAnimation.duration = 6000
        progressAnimation.addUpdateListener { animator ->
            if (!AppUtils.isActivityInvalid(activity)) {
                requireView().findViewById<TextView>(R.id.content_tv)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.optimizing)?.visibility = View.INVISIBLE
                when (type) {
                    FUNCTION_BOOST -> {
                        val progress = animator.animatedValue as Int
                        requireView().findViewById<TextView>(R.id.optimizing)?.visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.optimizing)?.text = "$progress%"
                        requireView().findViewById<TextView>(R.id.optimizing)?.scrollBarStyle
                        requireView().findViewById<TextView>(R.id.optimizing)?.typeface =
                            Typeface.DEFAULT
                        requireView().findViewById<TextView>(R.id.optimizing)?.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX, DeviceUtils.dpToPx(activity, 10f).toFloat()
                        )
                    }
                    FUNCTION_COOLER -> {
                        requireView().findViewById<TextView>(R.id.content_tv)?.text =
                            getString(
                                R.string.er
                            )
                    }
                    FUNCTION_SAVER -> {
                        requireView().findViewById<TextView>(R.id.content_tv)?.text =
                            getString(
                                R.string.ci
                            )
                    }
                }
            }
        }
        progressAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (!AppUtils.isActivityInvalid(activity)) {
                    initAppInfo()
                    loadScanLottie()
                }

            }
        })
        requireView().findViewById<LottieAnimationView>(R.id.anim_view)?.playAnimation()
        progressAnimation.start()
    }

    private fun initView() {
        initLottie()

    }

    private fun loadScanLottie() {
        requireView().findViewById<TextView>(R.id.content_tv)?.visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.optimizing)?.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.optimizing)?.typeface =
            Typeface.defaultFromStyle(Typeface.BOLD)
        requireView().findViewById<TextView>(R.id.optimizing)?.text =
            getString(R.string.ll)
        LottieComposition.Factory.fromFileSync(
            activity,
            StringDecoder.decode("")
        ).let {
            if (it != null) requireView().findViewById<LottieAnimationView>(R.id.anim_view)
                ?.setComposition(it)
        }
        requireView().findViewById<LottieAnimationView>(R.id.anim_view)?.repeatCount =
            LottieDrawable.INFINITE
        requireView().findViewById<LottieAnimationView>(R.id.anim_view)?.playAnimation()

    }

    fun showResult() {
        when (type) {
            FUNCTION_BOOST -> {
                PrefsStore.getInstance().onBoostFinished()
                BoostResultPresenter(false).openResultPage(activity, false)
                ScanRunningApModel.runningAppInfoList.value = null
                activity?.finish()
            }
            FUNCTION_COOLER -> {
                PrefsStore.getInstance().onCoolerFinished()
                CleanResultPresenter().openResultPage(activity)
                activity?.finish()
            }
            FUNCTION_SAVER -> {
                PrefsStore.getInstance().onSaverFinished()
                SaverResultPresenter().openResultPage(activity)
                activity?.finish()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dq, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainScope.cancel()
        requireView().findViewById<LottieAnimationView>(R.id.anim_view)
            ?.cancelAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    fun setFunctionType(type: String) {
        this.type = type
    }

    companion object {
        @JvmField
        val FUNCTION_BOOST: String = StringDecoder.decode("")
        @JvmField
        val FUNCTION_SAVER: String = StringDecoder.decode("")
        @JvmField
        val FUNCTION_COOLER: String = StringDecoder.decode("")
        private var functionType: String = FUNCTION_BOOST

        fun setDefaultFunctionType(functionType: String) {
            Companion.functionType = functionType
        }

        fun showFragment(supportFragmentManager: FragmentManager, functionType: String) {
            KillApFragment().let {
                it.setFunctionType(functionType)
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.fi, it,
                        StringDecoder.decode("")
                    )
                    .commitAllowingStateLoss()
            }
        }
    }
}
