/*
 * Wraps a one-tap phone login SDK and a behaviour captcha in one singleton. The QuickLogin
 * instance is created lazily on first use. A successful prefetchMobileNumber sets prefetchResult,
 * and onePass and bindPhone open the SDK page only while that flag is true; otherwise they fall
 * back to error or bindOther. Both pages share the builder from getConfig, whose onDestroy
 * callback calls quitActivity. That resets prefetchResult and quickLoginShowing and clears the SDK
 * cache, so a new prefetch is needed before the next page. behaviorVerification and destroy work
 * with the separate Captcha singleton instead.
 */
package com.renvivo.app.app.utils

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.renvivo.app.R
import com.renvivo.app.app.RenvivoApplication
import com.renvivo.app.app.isDebug
import com.renvivo.app.app.ext.countDownCoroutines
import com.renvivo.app.app.ext.dp
import com.renvivo.app.app.ext.getColor
import com.renvivo.app.app.ext.getDrawable
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.network.ApiService
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.weight.popu.SimpleUserPrivacyPopup
import com.renvivo.base.ext.util.px2dp
import com.renvivo.base.ext.util.setOnClick
import com.blankj.utilcode.util.ScreenUtils
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks
import com.netease.nis.quicklogin.listener.LoginListener
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object EasyShieldUtils {
    private const val TAG = "EasyShieldUtils"

    /**
     * Nothing is initialised until some method here first reads this property. init then runs
     * once, with the application instance rather than an Activity context, and with the id getId
     * returns at that moment.
     */
    private val quickLogin: QuickLogin by lazy {
        QuickLogin.getInstance().apply {
            init(RenvivoApplication.instance, getId())
        }
    }

    /**
     * Set to true by a successful prefetch and back to false when a prefetch fails or the cached
     * prefetch data is cleared, so onePass and bindPhone open the page only with a valid prefetch.
     */
    var prefetchResult: Boolean = false

    /**
     * Holds the running countdown that triggers the next prefetch, so a later success can cancel
     * it instead of leaving two countdowns alive.
     */
    private var prefetchMobileNumberJob: Job? = null

    /**
     * 判断一键登录页面是否显示,用于防止重复拉起一键登录
     */
    var quickLoginShowing = false

    /**
     * 预取号；传入 scope 时，预取号成功后开始90秒倒计时，倒计时结束后重新预取号
     */
    fun prefetchMobileNumber(
        scope: CoroutineScope? = null,
        onSuccess: (() -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        ALog.dToFile(TAG, "开始预取号")
        // The SDK reports through this listener asynchronously and the function returns before
        // either callback. Callers must react in onSuccess or onError rather than read
        // prefetchResult right after the call.
        quickLogin.prefetchMobileNumber(object : QuickLoginPreMobileListener() {
            override fun onGetMobileNumberSuccess(token: String, mobileNumber: String) {
                // The flag is raised before onSuccess runs, so a callback that immediately calls
                // onePass or bindPhone finds the page allowed.
                prefetchResult = true
                onSuccess?.invoke()
                ALog.dToFile(
                    TAG,
                    "预取号成功: YDToken = $token, mobileNumber = $mobileNumber"
                )
                // The refresh loop only runs when a scope is passed; without one the prefetch
                // happens once and its result stays until quitActivity clears it.
                scope?.let {
                    prefetchMobileNumberJob?.cancel()
                    // Counts 90 ticks on the given scope, so the job ends when that scope is
                    // cancelled.
                    prefetchMobileNumberJob = countDownCoroutines(
                        90,
                        scope,
                        onTick = {
                            ALog.dToFile(TAG, "countDownCoroutines: $it")
                            if (it == 0) {
                                // On tick 0 the finished job is dropped and the prefetch runs
                                // again with the same scope and onSuccess. onError is not passed
                                // on, so a failed refresh only lowers prefetchResult and writes to
                                // the log.
                                prefetchMobileNumberJob = null
                                prefetchMobileNumber(scope, onSuccess)
                            }
                        }
                    )
                }
            }

            override fun onGetMobileNumberError(token: String, msg: String) {
                ALog.eToFile(
                    TAG,
                    "预取号失败: YDToken = $token, msg = $msg"
                )
                // Lowering the flag makes the next onePass call invoke error, and the next
                // bindPhone call invoke bindOther, without opening the SDK page.
                prefetchResult = false
                onError?.invoke()
            }
        })
    }

    /**
     * The id depends on isDebug. It is read only by the lazy initialiser of quickLogin, so only
     * the value at first use matters.
     */
    internal fun getId(): String {
        return if (isDebug) {
            "YOUR_DEBUG_BUSINESS_ID"
        } else {
            "YOUR_RELEASE_BUSINESS_ID"
        }
    }

    /**
     * Opens the one-tap login page only after a successful prefetch; otherwise it calls error at
     * once and leaves the SDK untouched. A "use another number" view is added to the page, and the
     * token listener forwards token and accessToken to success in that order.
     */
    fun onePass(
        context: Context,
        success: (token: String, openId: String) -> Unit,
        error: () -> Unit,
        onBack: () -> Unit,
        useAnotherNumber: () -> Unit
    ) {
        if (prefetchResult) {
            //使用其他手机号按钮
            val useAnotherNumberBtn = TextView(context)
            useAnotherNumberBtn.text = getString(R.string.login_one_pass_use_another_number)
            useAnotherNumberBtn.setTextColor(getColor(R.color.ff999999))
            useAnotherNumberBtn.textSize = 16f
            useAnotherNumberBtn.setPadding(8.dp, 8.dp, 8.dp, 8.dp)
            val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            lp.topMargin = 342.dp
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
            useAnotherNumberBtn.layoutParams = lp

            // The UI config must be set before quickLogin.onePass so the page opens with this
            // layout. Passing onBack means it runs when the page is destroyed.
            quickLogin.setUnifyUiConfig(
                getConfig(context, onBack = onBack)
                    //未勾选隐私协议时点击登录的回调
                    .setLoginListener(object : LoginListener() {
                        override fun onDisagreePrivacy(
                            privacyTv: TextView,
                            btnLogin: Button
                        ): Boolean {
                            //根据运营商选择提示文本：1 电信，2 移动，3 联通
                            val checkNetWork = quickLogin.checkNetWork(context)
                            // Picks the tip text from the carrier code returned by checkNetWork.
                            // Any code other than 1, 2 or 3 gives an empty string.
                            val protocolTips = when (checkNetWork) {
                                1 -> getString(R.string.user_privacy_content_simple_dianxing_login)
                                2 -> getString(R.string.user_privacy_content_simple_yidong_login)
                                3 -> getString(R.string.user_privacy_content_simple_liantong_login)
                                else -> ""
                            }

                            SimpleUserPrivacyPopup(
                                btnLogin.context,
                                protocolTips,
                                agree = {

                                }
                            )
                            return true
                        }
                    })
                    .addCustomView(
                        useAnotherNumberBtn,
                        "useAnotherNumber",
                        0
                    ) { _, _ ->
                        useAnotherNumber.invoke()
                    }
                    .build(context)
            )
            // The success and failure callbacks come from the SDK after the user acts on the page,
            // not during this call.
            quickLogin.onePass(object : QuickLoginTokenListener() {
                override fun onGetTokenSuccess(token: String, accessToken: String) {
                    success(token, accessToken)
                    ALog.eToFile(
                        TAG,
                        "一键登录 onGetTokenSuccess"
                    )
                }

                override fun onGetTokenError(token: String, msg: String) {
                    error()
                    ALog.eToFile(
                        TAG,
                        "一键登录 onGetTokenError: YDToken = $token, msg = $msg"
                    )
                }
            })
            // Set as soon as the page is requested, not when the SDK confirms it is visible.
            // quitActivity and destroy clear it again.
            quickLoginShowing = true
        } else {
            error()
        }
    }

    /**
     * Uses the same prefetch gate as onePass. Without a valid prefetch it calls bindOther instead
     * of error, so the caller goes straight to the other binding path.
     */
    fun bindPhone(
        context: Context,
        success: (token: String, openId: String) -> Unit,
        error: () -> Unit,
        bindOther: () -> Unit
    ) {
        if (prefetchResult) {
            //其他方式图标及文字
            val customView =
                LayoutInflater.from(context).inflate(R.layout.view_bind_phone, null)
            val otherLoginTipsView =
                LayoutInflater.from(context).inflate(R.layout.view_bind_phone_tips, null)
            // A click on btnBind runs bindOther and then closes the SDK page through quitActivity,
            // which also drops the prefetch flag. The id check ignores clicks that arrive with a
            // null view or a different view.
            customView.setOnClick(R.id.btnBind) {
                if (null != it && it.id == R.id.btnBind) {
                    bindOther()
                    EasyShieldUtils.quitActivity()
                }
            }

            //设置添加警告提示位置
            val lp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
            customView.layoutParams = lp

            // Starts from the shared builder, then changes the login button text and the privacy
            // block offset. Both inflated views are added under the same name, "otherLoginLayout",
            // and neither has a click listener.
            quickLogin.setUnifyUiConfig(
                getConfig(context)
                    .setLoginBtnText(getString(R.string.button_ok))
                    .setPrivacyTopYOffset(406)
                    .addCustomView(
                        customView,
                        "otherLoginLayout",
                        0,
                        null
                    )
                    .addCustomView(
                        otherLoginTipsView,
                        "otherLoginLayout",
                        0,
                        null
                    )
                    .build(context)
            )
            quickLogin.onePass(object : QuickLoginTokenListener() {
                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    // success receives accessCode first and YDToken second, whereas onePass passes
                    // token first and accessToken second.
                    success(accessCode, YDToken)
                    ALog.dToFile(
                        TAG,
                        "onGetTokenSuccess() called"
                    )
                }

                override fun onGetTokenError(token: String, msg: String) {
                    error()
                    ALog.eToFile(TAG, "onGetTokenError() called with: YDToken = $token, msg = $msg")
                }
            })
            quickLoginShowing = true
        } else {
            bindOther()
        }
    }

    /**
     * Also reached from the onDestroy callback in getConfig, so every close of the SDK page,
     * including back press, resets both flags and the cached prefetch.
     */
    fun quitActivity() {
        // Lowers the flags first, then clears the SDK's cached prefetch data before closing its
        // page.
        quickLoginShowing = false
        prefetchResult = false
        quickLogin.clearScripCache(RenvivoApplication.instance)
        quickLogin.quitActivity()
    }

    /**
     * Each call inflates a new loading view and returns an unbuilt builder. Callers can still
     * chain setters that override these values, as bindPhone does for the login button text,
     * before calling build(context).
     */
    private fun getConfig(
        context: Context,
        onBack: (() -> Unit)? = null
    ): UnifyUiConfig.Builder {
        val loadingView =
            LayoutInflater.from(context).inflate(R.layout.view_dialog_loading, null) as ViewGroup
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Centred in its parent through RelativeLayout rules; setLoadingVisible(false) below
        // decides whether the SDK shows it.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT)
        loadingView.layoutParams = lp

        return UnifyUiConfig.Builder()
            //状态栏设置
            .setStatusBarColor(getColor(R.color.white))
            .setStatusBarDarkColor(true)
            //导航栏设置
            .setNavigationIconDrawable(getDrawable(R.drawable.icon_return))
            .setNavTitleDrawablePadding(16)
            .setNavTitleDrawable(getDrawable(R.drawable.icon_return))
            .setNavigationBackIconWidth(12)
            .setNavigationBackIconHeight(21)
            .setNavigationHeight(45)
            .setNavigationBackgroundColor(getColor(R.color.white))
            .setNavigationTitle(" ")

            .setProtocolPageNavBackIconDrawable(getDrawable(R.drawable.icon_return))
            .setProtocolPageNavBackIconWidth(12)
            .setProtocolPageNavBackIconHeight(21)
            .setProtocolPageNavHeight(45)
            .setProtocolPageNavColor(getColor(R.color.white))

            //修改手机号样式
            .setMaskNumberListener { textView, phone ->
                textView.paint.setFakeBoldText(true)
            }
            .setMaskNumberSize(30)
            .setMaskNumberTopYOffset(87)
            //修改slogan
            .setSloganTopYOffset(128)
            .setSloganColor(getColor(R.color.ff999999))
            .setSloganSize(14)
            .setHideLogo(true)
            .setLogoIconDrawable(getDrawable(R.mipmap.logo))
            //修改登录按钮
            .setLoginBtnText(getString(R.string.login_one_login))
            .setLoginBtnTextSize(16)
            .setLoginBtnTextColor(getColor(R.color.ff333333))
            .setLoginBtnWidth(ScreenUtils.getAppScreenWidth().px2dp - 24 * 3)
            .setLoginBtnHeight(46)
            .setLoginBtnBackgroundDrawable(getDrawable(R.drawable.bg_button))
            .setLoginBtnTopYOffset(266)
            //隐私栏
            .setPrivacySize(11)
            .setPrivacyTextStart("我已阅读并同意")
            .setProtocolConnect("、")
            .setProtocolText("《用户协议》")
            .setProtocolLink(ApiService.getWebDomainNameUrl("content/xiaoniu-user-agreement"))
            .setProtocol2Text("《隐私政策》")
            .setProtocol2Link(ApiService.getWebDomainNameUrl("content/xiaoniu-user-privacy-agreement"))
            .setProtocol3Text("《儿童隐私政策》")
            .setProtocol3Link(ApiService.getWebDomainNameUrl("content/xiaoniu-child-privacy-policy"))
            .setPrivacyTextEnd("")
            .setPrivacyTextColor(getColor(R.color.ff999999))
            .setPrivacyProtocolColor(getColor(R.color.ff333333))
            .setPrivacyTextMarginLeft(5)
            .setPrivacyMarginLeft(28)
            .setPrivacyMarginRight(28)
            .setPrivacyBottomYOffset(26)
            .setPrivacyState(false)
            .setHidePrivacyCheckBox(false)
            .setCheckBoxGravity(Gravity.TOP)
            .setCheckedImageDrawable(getDrawable(R.drawable.icon_checked))
            .setUnCheckedImageDrawable(getDrawable(R.drawable.icon_unchecked))
            .setPrivacyCheckBoxWidth(14)
            .setPrivacyCheckBoxHeight(14)
            //返回键
            .setBackPressedAvailable(true)

            .setLoadingVisible(false)
            .setLoadingView(loadingView)

            .setActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
                override fun onCreate(activity: Activity) {

                }

                override fun onStart(activity: Activity) {

                }

                override fun onResume(activity: Activity) {

                }

                override fun onPause(activity: Activity) {

                }

                override fun onStop(activity: Activity) {

                }

                // Runs whenever the SDK page is destroyed. It calls quitActivity, so when the page
                // was closed through quitActivity that method runs a second time, and then onBack
                // runs if one was given.
                override fun onDestroy(activity: Activity) {
                    quitActivity()
                    onBack?.invoke()
                }
            })
    }

    fun getProtocolUrl(): String {
        // Returns the agreement page for the carrier code from checkNetWork. Codes other than 1, 2
        // or 3 give an empty string.
        val checkNetWork = quickLogin.checkNetWork(RenvivoApplication.instance)
        //1 电信，2 移动，3 联通
        return when (checkNetWork) {
            1 -> "https://e.189.cn/sdk/agreement/detail.do?hidetop=true"
            2 -> "https://wap.cmpassport.com/resources/html/contract.html"
            3 -> "https://ms.zzx9.cn/html/oauth/protocol2.html"
            else -> ""
        }
    }

    /**
     * 行为验证码
     */
    fun behaviorVerification(context: Context, onValidate: (validate: String) -> Unit) {
        // Every call builds a new configuration, re-inits the Captcha singleton with it and starts
        // validation. onValidate fires only with a non-empty validate string; errors, closes and
        // empty results produce no callback.
        val config = CaptchaConfiguration.Builder()
            .captchaId("YOUR_CAPTCHA_ID")
            .theme(CaptchaConfiguration.Theme.LIGHT)
            .listener(object : CaptchaListener {
                override fun onReady() {

                }

                override fun onValidate(result: String?, validate: String?, msg: String?) {
                    if (!validate.isNullOrEmpty()) {
                        onValidate.invoke(validate)
                    }
                }

                override fun onError(code: Int, msg: String?) {

                }

                override fun onClose(closeType: Captcha.CloseType?) {

                }
            })
            .build(context)
        val captcha = Captcha.getInstance().init(config)
        captcha.validate()
    }

    /**
     * Only quickLoginShowing and the Captcha singleton are reset. Unlike quitActivity, this leaves
     * prefetchResult and the QuickLogin cache as they are.
     */
    fun destroy() {
        quickLoginShowing = false
        Captcha.getInstance().destroy()
    }
}
