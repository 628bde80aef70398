/*
 * Sets up the app process for a React Native app. attachBaseContext runs first in every process
 * and sets the router debug flag and MMKV storage. onCreate then does the rest only in the main
 * process: companion singletons, logging, toast, refresh, Gson, AutoSize, crash screen, analytics
 * and push. It also starts tracking foreground and background changes. A fixed-size thread pool is
 * shared with EdgeDocument. The top-level appViewModel/eventViewModel read the companion fields,
 * so they work only after main-process onCreate has assigned them.
 */
package com.renvivo.app.app

import renvivo.edge.documentlib.EdgeDocument
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import androidx.multidex.MultiDex
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.renvivo.app.BuildConfig
import com.renvivo.app.R
import com.renvivo.app.app.common.AppStateTracker
import com.renvivo.app.app.event.AppViewModel
import com.renvivo.app.app.event.EventViewModel
import com.renvivo.app.app.push.MyPushProcess
import com.renvivo.app.app.react.CustomNativePackage
import com.renvivo.app.app.utils.MultiLanguageUtil
import com.renvivo.app.app.utils.getMmkvBoolean
import com.renvivo.app.app.utils.log.ALog
import com.renvivo.app.app.weight.loadCallBack.EmptyCallback
import com.renvivo.app.app.weight.loadCallBack.ErrorCallback
import com.renvivo.app.app.weight.loadCallBack.LoadingCallback
import com.renvivo.app.app.weight.refresh.MyRefreshLottieHeader
import com.renvivo.app.ui.WelcomeActivity
import com.renvivo.app.ui.common.activity.ErrorActivity
import com.renvivo.app.ui.detect.activity.PictureAdjustActivity
import com.renvivo.base.BaseApp
import com.renvivo.base.ext.util.getScreenHeight
import com.renvivo.base.ext.util.setJetpackMvvmLog
import com.blankj.utilcode.util.ProcessUtils
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.hjq.gson.factory.GsonFactory
import com.hjq.gson.factory.ParseExceptionCallback
import com.hjq.toast.Toaster
import com.igexin.sdk.PushManager
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.umeng.commonsdk.UMConfigure
import com.renvivo.app.app.react.RNAndroidURIPathPackage
import com.renvivo.app.app.react.CustomViewPackage
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener

class RenvivoApplication : BaseApp(), ReactApplication {

    /**
     * These lateinit fields are assigned only in the main-process branch of onCreate. Reading them
     * in any other process, or before that branch runs, throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var instance: RenvivoApplication
        lateinit var appViewModelInstance: AppViewModel
        lateinit var eventViewModelInstance: EventViewModel
    }

    /**
     * Wall-clock millis of the last background-to-foreground switch, set by the AppStateTracker
     * listener; it stays 0 until the first switch.
     */
    private var backToFrontTime = 0L
    private var frontToBackTime = 0L // 记录从前台切后台，初始化为0

    // 获取到CPU核心数
    private val NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors()

    // 任务队列，用来存储线程池当前没来得及执行的任务
    private val workQueue: BlockingQueue<Runnable> = LinkedBlockingQueue()

    // 空闲线程的存活时间
    private val KEEP_ALIVE_TIME: Long = 1

    // 时间单位, 这是表示秒
    private val KEEP_ALIVE_TIME_UNIT: TimeUnit = TimeUnit.SECONDS
    /**
     * Core size equals max size, and the queue is unbounded, so the pool never grows past the core
     * count; extra tasks wait in workQueue. On an 8-core device that means 8 threads. The 1-second
     * keep-alive only affects threads above core size, so it never applies here. The fields above
     * must stay declared before this one, because Kotlin runs initializers in order; otherwise
     * this call would see 0 cores and a null queue.
     */
    val threadPoolExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        NUMBER_OF_CORES,
        NUMBER_OF_CORES,
        KEEP_ALIVE_TIME,
        KEEP_ALIVE_TIME_UNIT, workQueue
    )

    /**
     * getPackages adds this same field instance, so the module React registers is the one other
     * code can reach through the application.
     */
    val mCustomNativePackage = CustomNativePackage()
    /**
     * Built during construction, with the application as its context, and handed out by
     * getReactNativeHost.
     */
    private val reactNativeHost: ReactNativeHost = object : ReactNativeHost(this) {
        override fun getUseDeveloperSupport(): Boolean {
            return isDebug
        }

        override fun getPackages(): List<ReactPackage> {
            // PackageList gives the autolinked packages; toMutableList makes an editable list so
            // the app's own packages can be appended after them.
            val packages = PackageList(this).packages
            val list = packages.toMutableList()
            // 追加应用自定义的原生模块
            list.add(mCustomNativePackage)
            list.add(RNAndroidURIPathPackage())
            list.add(CustomViewPackage())
            return list
        }

        // Name of the JS entry module that React Native loads.
        override fun getJSMainModuleName(): String {
            return "index"
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Any process other than the main one skips every step below and keeps only what
        // attachBaseContext set up.
        when {
            ProcessUtils.isMainProcess() -> {
                // Assigned before the remaining init steps, so anything they call can already
                // reach instance.
                instance = this
                eventViewModelInstance = getAppViewModelProvider().get(EventViewModel::class.java)
                appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)
                MultiDex.install(this)
                // Must run before the ALog.eToFile call on the next line.
                initXlog()
                ALog.eToFile("app Launch")
                initToast()
                initRefreshLayout()
                initGsonFactory()
                initAutoSize()

                // EdgeDocument receives the shared pool, so its work competes with other tasks for
                // the same fixed threads.
                EdgeDocument.init(this,threadPoolExecutor)

                // 初始化界面管理器
                LoadSir.beginBuilder()
                    .addCallback(LoadingCallback())
                    .addCallback(ErrorCallback())
                    .addCallback(EmptyCallback())
                    .setDefaultCallback(SuccessCallback::class.java).commit()
                // 关闭 JetpackMvvm 日志
                setJetpackMvvmLog(false)
                // Because enabled follows isDebug, the custom crash handling is active only in
                // debug builds. Then a crash reopens WelcomeActivity and shows ErrorActivity, but
                // two crashes within 2000 ms make the app exit instead of restarting.
                CaocConfig.Builder.create()
                    .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT) //default: CaocConfig.BACKGROUND_MODE_SILENT 如果在后台发生崩溃，应用程序将静默重启
                    .enabled(isDebug) //default: true //在appCrash期间启用/禁用框架。
                    .showErrorDetails(false) //default: true //启用/禁用错误详细信息的显示
                    .showRestartButton(false) //default: true //在错误屏幕上启用或禁用“重新启动应用程序”按钮。
                    .logErrorOnRestart(false) //default: true //启用/禁用在重新启动应用程序时输出错误日志。
                    .trackActivities(true) //default: false //启用/禁用跟踪和显示导致崩溃之前的活动的跟踪器。
                    .minTimeBetweenCrashesMs(2000) //default: 3000 //确定两次崩溃之间允许发生的最小时间(以毫秒为单位)。如果在这个时间范围内发生崩溃，应用程序将不会重新启动，而是退出。
                    .restartActivity(WelcomeActivity::class.java) // 设置重启Activity
                    .errorActivity(ErrorActivity::class.java) //自定义的崩溃界面
                    .apply()
                //友盟预初始化
                UMConfigure.setLogEnabled(isDebug)
                // Only pre-initialises the analytics SDK, with the "Umeng" channel name; logging
                // is on in debug builds.
                UMConfigure.preInit(this, Constant.UMENG_APP_ID, "Umeng")
                // 推送：通知渠道与个推初始化
                MyPushProcess.instance!!.init(this)
                // Runs after MyPushProcess.instance!!.init, which throws if that instance is null,
                // so that case would stop onCreate before this line.
                PushManager.getInstance().initialize(this)
                getMmkvBoolean("user_privacy")
                //检测进出前后台
                AppStateTracker.track(
                    this,
                    object : AppStateTracker.AppStateChangeListener {
                        // Records when the app came back to the foreground.
                        override fun appTurnIntoForeground() {
                            backToFrontTime = System.currentTimeMillis()
                        }

                        // Records when the app went to the background.
                        override fun appTurnIntoBackground() {
                            frontToBackTime = System.currentTimeMillis()
                        }
                    }
                )
            }
        }
    }

    /**
     * Sets up ALog; onCreate calls it before any ALog.eToFile call.
     */
    private fun initXlog() {
        ALog.init()
    }


    private fun initGsonFactory() {
        // 设置 Json 解析异常监听
        GsonFactory.setParseExceptionCallback(object : ParseExceptionCallback {
            // Each of these callbacks only writes the type, field name and JSON token the server
            // sent to the log file. None of them throws or changes how parsing goes on.
            override fun onParseObjectException(
                typeToken: TypeToken<*>?,
                fieldName: String?,
                jsonToken: JsonToken?
            ) {
                ALog.eToFile(
                    "GsonFactory", "Object类型解析异常：" + typeToken + "#" + fieldName +
                            "，后台返回的类型为：" + jsonToken
                )
            }

            override fun onParseListItemException(
                typeToken: TypeToken<*>?,
                fieldName: String?,
                listItemJsonToken: JsonToken?
            ) {
                ALog.eToFile(
                    "GsonFactory", "List类型解析异常：" + typeToken + "#" + fieldName +
                            "，后台返回的类型为：" + listItemJsonToken
                )
            }

            override fun onParseMapItemException(
                typeToken: TypeToken<*>?,
                fieldName: String?,
                mapItemKey: String?,
                mapItemJsonToken: JsonToken?
            ) {
                ALog.eToFile(
                    "GsonFactory", "Map类型解析异常：" + typeToken + "#" + fieldName +
                            "，mapItemKey：" + mapItemKey +
                            ", 后台返回的类型为：" + mapItemJsonToken
                )
            }
        })
    }


    /**
     * 初始化 AutoSize, 全局适配解决方案
     */
    private fun initAutoSize() {
        // Scales by width against a 375x667 dp design. For example, a 1080 px wide screen gets
        // density 1080/375 = 2.88, so a 100 dp view in the design draws at 288 px.
        AutoSizeConfig.getInstance()
            .setBaseOnWidth(true) // 是否以宽度作为基准尺寸
            .setDesignWidthInDp(375) // 单位: dp
            .setDesignHeightInDp(667) // 单位: dp
            .setOnAdaptListener(object : onAdaptListener {
                override fun onAdaptBefore(target: Any?, activity: Activity?) {
                }

                override fun onAdaptAfter(target: Any?, activity: Activity?) {
                }
            })
        // PictureAdjustActivity is left out of AutoSize scaling and keeps the system density.
        AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(PictureAdjustActivity::class.java)
    }

    private fun initRefreshLayout() {
        // Called for each SmartRefreshLayout that has no header of its own. It sets the layout's
        // primary colours, then returns the Lottie header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white)
            //设置全局 Header
            MyRefreshLottieHeader(context)
        }
        // Default footer for any layout without one; a footer set on the layout itself takes
        // precedence.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
            //全局设置（优先级最低）
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    private fun initToast() {
        //初始化吐丝框架
        Toaster.init(this)
        //设置自定义 Toast 样式
        Toaster.setView(R.layout.view_toast)
        // Raises the toast by a quarter of the screen height from the bottom; on a 2400 px tall
        // screen that is 600 px.
        Toaster.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, getScreenHeight() / 4)
    }

    /**
     * Runs before onCreate and in every process. TheRouter.isDebug is set before super. MMKV is
     * initialised after super because filesDir needs the attached base context; it stores data
     * under filesDir/mmkv.
     */
    override fun attachBaseContext(base: Context) {
        TheRouter.isDebug = isDebug
        super.attachBaseContext(base)
        MMKV.initialize(this, filesDir.absolutePath + "/mmkv")
    }

    override fun getReactNativeHost(): ReactNativeHost {
        return reactNativeHost
    }

    /**
     * Re-applies the app language after every configuration change, such as a system locale
     * switch.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        MultiLanguageUtil.setAppLanguage(this@RenvivoApplication)
    }
}

/**
 * Kotlin lazy caches the value after the first successful read. If the companion field is not yet
 * set, the read throws, nothing is cached, and the next access tries again.
 */
val appViewModel: AppViewModel
        by lazy {
            RenvivoApplication.appViewModelInstance
        }
val eventViewModel: EventViewModel
        by lazy {
            RenvivoApplication.eventViewModelInstance
        }

/**
 * True only when the application ID ends with "debug", for example "com.renvivo.app.debug". It
 * drives React developer support, the crash screen, analytics logging and router debug mode.
 */
val isDebug: Boolean = BuildConfig.APPLICATION_ID.endsWith("debug")
var isMobileDataTips: Boolean = true
/**
 * Nullable, so null is a third state next to true and false.
 */
var isCloudMobileDataTips: Boolean? = null
