/*
 * Connects a React Native screen to native Android features. JS reads device, environment and user
 * data through promises and can trigger navigation, back presses, share popups, analytics events,
 * face checks and payments. Most actions pick their activity the same way: the React context's
 * current activity first, then the top activity from ActivityUtils. Failures are reported in two
 * ways: getDeviceInfo and getUserInfo reject with code "error", while checkFace and pay resolve
 * with null or false instead. A payment runs as a chain: the server order call, then the WeChat or
 * Alipay SDK, then, for WeChat, a delayed query of the order's paid state.
 */
package com.renvivo.app.app.react

import android.app.Activity
import android.util.Log
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.ext.createParams
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.gradeName
import com.renvivo.app.app.ext.avatar
import com.renvivo.app.app.ext.mobile
import com.renvivo.app.app.ext.nickName
import com.renvivo.app.app.ext.reCode
import com.renvivo.app.app.ext.schoolName
import com.renvivo.app.app.ext.getUserID
import com.renvivo.app.app.ext.launch
import com.renvivo.app.app.ext.request
import com.renvivo.app.app.face.FaceSDK
import com.renvivo.app.app.network.ApiService
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.permission.PermissionScene
import com.renvivo.app.app.permission.RequestPermissionInterceptor
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.utils.getMmkvString
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.app.weight.popu.common.ThirdSharePopup
import com.renvivo.app.app.pay.AliPayHelper
import com.renvivo.app.app.pay.WechatHelper
import com.renvivo.app.data.model.bean.ThirdShareParam
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ThreadUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.umeng.analytics.MobclickAgent

/**
 * The context is a public val because sendRnEvent in ReactNativeEvent reaches it through the
 * application's native package to emit events to JS.
 */
class NativeJavaModule(val context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {


    @ReactMethod
    fun launch(path: String) {
        var curActivity = context.currentActivity
        if (curActivity == null) curActivity = ActivityUtils.getTopActivity()
        // Only a path ending in "app/answershot" goes through the CAMERA permission request, and
        // only when an activity was found. For example, ".../app/answershot" asks first, while any
        // other path, or a null activity, jumps at once.
        if (curActivity != null && path.endsWith("app/answershot")) {
            XXPermissions.with(curActivity)
                .permission(Permission.CAMERA)
                .interceptor(RequestPermissionInterceptor(PermissionScene.CAMERA))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        JumpUtils.jump(curActivity, path)
                    }

                    // The popup's positive action opens the permission settings page for the
                    // denied permissions, so the user can grant them there.
                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        DialogPopup(
                            curActivity,
                            getString(R.string.permission_camera_denied),
                            getString(R.string.permission_camera_denied_do_not_ask_again),
                            onPositive = {
                                XXPermissions.startPermissionActivity(curActivity, permissions)
                            }).showPopupWindow()
                    }
                })
        } else {
            JumpUtils.jump(curActivity, path)
        }
    }

    @ReactMethod
    fun getDeviceInfo(promise: Promise) {
        try {
            // Builds header-style keys for JS. The Authorization value is the MMKV string stored
            // under "token", and Bid, App-Type, Version and Accept-Language are fixed values.
            val params = Arguments.createMap()
            params.putString("Accept-Language", "zh_CN")
            params.putString("App-Type", "3")
            params.putString("Authorization", getMmkvString("token"))
            params.putString("Device-Identity", DeviceUtils.getUniqueDeviceId())
            params.putString("Bid", "")
            params.putString("Device-Model", "${DeviceUtils.getManufacturer()}/${DeviceUtils.getModel()}")
            params.putString("Device-Name", DeviceUtils.getModel())
            params.putString("Version", "1.1.0")
            // DOMAIN_TEST maps to "test", DOMAIN_BETA maps to "beta", and any other value counts
            // as "prod".
            val env = when (ApiService.currentDoMain) {
                ApiService.DOMAIN_TEST -> "test"
                ApiService.DOMAIN_BETA -> "beta"
                else -> "prod"
            }
            params.putString("Env", env)

            promise.resolve(params)

        } catch (e: Exception) {
            e.printStackTrace()
            promise.reject("error", e)
        }
    }


    @ReactMethod
    fun getUserInfo(promise: Promise) {
        try {
            // The user fields come from the imported extension properties. eraseWatermark and
            // pdfCompress are always sent as 1.
            val params = Arguments.createMap()
            params.putString("userId", getUserID())
            params.putString("reCode", reCode)
            params.putString("mobile", mobile)
            params.putString("nickname", nickName)
            params.putString("avatar", avatar)
            params.putString("school", schoolName)
            params.putString("grade", gradeName)
            params.putInt("eraseWatermark", 1)//取消水印
            params.putInt("pdfCompress", 1)//分享PDF时，压缩PDF文件
            promise.resolve(params)

        } catch (e: Exception) {
            e.printStackTrace()
            promise.reject("error", e)
        }
    }

    @ReactMethod
    fun onBackPressed() {
        val curActivity: Activity?
        if (context.currentActivity == null) {
            curActivity = ActivityUtils.getTopActivity()
        } else {
            curActivity = context.currentActivity
        }

        // React methods are invoked off the main thread, so the back press is posted to the
        // activity's UI thread.
        curActivity?.apply {
            val activity: Activity = this
            runOnUiThread {
                activity.onBackPressed()
            }
        }
    }

    fun onBackPressed(isAnimation: Boolean) {
        val curActivity: Activity?
        if (context.currentActivity == null) {
            curActivity = ActivityUtils.getTopActivity()
        } else {
            curActivity = context.currentActivity
        }

        curActivity?.apply {
            val activity: Activity = this
            runOnUiThread {
                activity.onBackPressed()
            }
        }
    }

    /**
     * JS looks this module up under this name, as NativeModules.NativeMethods.
     */
    override fun getName() = "NativeMethods"

    @ReactMethod
    fun reportUmeng(eventName: String) {
        // Forwards only the event name to Umeng, with no attributes.
        MobclickAgent.onEvent(context, eventName)
    }

    /**
     * type, //分享类型
     * title, //标题
     * description, //描述
     * thumbImage, //缩略图
     * url,	 //链接地址
     * wxMiniUsername, //目标微信小程序id 格式如：gh_example
     */
    @ReactMethod
    fun share(params: ReadableMap) {
        val curActivity: Activity?
        if (context.currentActivity == null) {
            curActivity = ActivityUtils.getTopActivity()
        } else {
            curActivity = context.currentActivity
        }

        curActivity?.apply {
            val module = this@NativeJavaModule
            runOnUiThread {
                // type is read with getInt without a hasKey check, and title, description and
                // thumbImage are read without one too. Only url and wxMiniUsername are guarded
                // with hasKey, and every string falls back to "".
                val type = params.getInt("type")
                val title = params.getString("title") ?: ""
                val description = params.getString("description") ?: ""
                val thumbImage = params.getString("thumbImage") ?: ""
                val url = if (params.hasKey("url")) {
                    params.getString("url") ?: ""
                } else {
                    ""
                }
                val wxMiniUsername = if (params.hasKey("wxMiniUsername")) {
                    params.getString("wxMiniUsername") ?: ""
                } else {
                    ""
                }
                val param = ThirdShareParam(
                    type,
                    title,
                    description,
                    thumbImage,
                    url,
                    wxMiniUsername
                )
                // The popup is built with the module's ReactApplicationContext, not the activity
                // that was found; the activity only provides the UI thread.
                val sharePopup = ThirdSharePopup(module.context, param)
                sharePopup.showPopupWindow()
                Log.d("NativeJavaModule", param.toString())
            }
        }
    }

    @ReactMethod
    fun checkFace(imgPath: String, promise: Promise) {
        // Runs in a coroutine from appViewModel. If the image at imgPath holds a standard face,
        // the promise resolves with the detection result; otherwise it resolves with null. An
        // error also resolves with null, so JS never sees a rejection.
        appViewModel.launch(
            block = {
                if (FaceSDK.hasStandardFace(context, imgPath)) {

                    val b = FaceSDK.detectionIdPhotoBitmap(context,imgPath);
                    promise.resolve(b)
                } else {
                    promise.resolve(null)
                }
            }, onError = {
                promise.resolve(null)
            }
        )
    }


    @ReactMethod
    fun publishEvent(eventType: String?, jsonData: String?) {
        // Events from JS are handled in receiveRnEvents, which maps their type names onto
        // eventViewModel.
        receiveRnEvents(eventType, jsonData)
    }

    @ReactMethod
    fun areNotificationsEnabled(promise: Promise) {
        // Resolves with a plain Boolean from NotificationUtils.
        promise.resolve(
            NotificationUtils.areNotificationsEnabled()
        )
    }
    @ReactMethod
    fun launchToChangePhone() {
        // 暂无切换手机
    }

    @ReactMethod
    fun pay(payMethod: String, orderId: String, promise: Promise) {
        // The server is called first with orderId and payMethod. Its response data supplies
        // wxPayInfo for WeChat or payParams for Alipay, and if this request fails the promise
        // resolves false.
        appViewModel.request(block = {
            val params = createParams("orderId" to orderId, "payMethod" to payMethod)
            apiService.orderPayment(params)
        }, onSuccess = { data ->
            when (payMethod) { //支付方式  支付方式 1:微信App支付 2:支付宝app支付
                "1" -> {
                    // A success report from the WeChat SDK is not trusted on its own. Instead,
                    // 3000 ms later the server is asked with isPay, and the promise resolves true
                    // only when isPaid equals 1. A failed query resolves false.
                    WechatHelper.wechatPay(data.wxPayInfo) { isSuccess ->
                        if (isSuccess == true) {
                            ThreadUtils.runOnUiThreadDelayed({
                                appViewModel.request(block = {
                                    // {"isPaid":1 //是否已支付 0-未支付 1-已支付 }
                                    apiService.isPay(orderId)
                                }, onSuccess = {
                                    promise.resolve(it.isPaid == 1)
                                }, onFail = {
                                    promise.resolve(false)
                                })
                            }, 3000)
                        } else if (isSuccess == false || isSuccess == null) {
                            // A false or null result from the WeChat callback resolves false
                            // straight away, without asking the server.
                            promise.resolve(false)
                        }
                    }
                }
                "2" -> {
                    var curActivity = context.currentActivity
                    curActivity = curActivity ?: ActivityUtils.getTopActivity()
                    curActivity?.apply {
                        // Alipay needs an activity, found the same way as in the other methods,
                        // and a null result from its callback counts as false.
                        AliPayHelper.pay(this, orderId, data.payParams) { isSuccess ->
                            promise.resolve(isSuccess == true)
                        }
                    }
                }
            }
        }, onFail = {
            promise.resolve(false)
        })
    }
}
