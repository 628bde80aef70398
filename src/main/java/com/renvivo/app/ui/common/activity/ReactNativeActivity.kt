package com.renvivo.app.ui.common.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renvivo.app.app.utils.log.ALog
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

open class ReactNativeActivity : ReactActivity() {
    protected var routerPath = ""

    /**
     * Returns the name of the main component registered from JavaScript. This is used to schedule
     * rendering of the component.
     */
    override fun getMainComponentName(): String {
        // This must equal the component name registered on the JavaScript side, or nothing
        // renders.
        return "ReactNativeApp"
    }

    /**
     * Returns the instance of the [ReactActivityDelegate], passing the initial route from the
     * intent as launch options.
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate {
        return object : ReactActivityDelegate(this, mainComponentName) {
            override fun getLaunchOptions(): Bundle? {
                // routerPath is filled only when the delegate builds launch options; before that,
                // and when the extra is missing, it is empty.
                routerPath = intent.getStringExtra("initialRoute") ?: ""
                // JavaScript receives the route as the initial prop "initialRoute".
                return Bundle().apply { putString("initialRoute", routerPath) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ALog.dToFile(TAG, "onResume, initialRoute: $routerPath")
    }

    override fun onStop() {
        super.onStop()
        ALog.dToFile(TAG, "onStop, initialRoute: $routerPath")
    }

    companion object {
        private const val TAG = "ReactNativeActivity"

        /**
         * 启动RN页面
         * @param routerPath 启动RN页面路由
         */
        fun start(context: Context?, routerPath: String) {
            // With a null context nothing is started, and only an error is logged.
            if (context != null) {
                val intent = Intent(context, ReactNativeActivity::class.java)
                // The extra key must match the one read in getLaunchOptions.
                intent.putExtra("initialRoute", routerPath)
                context.startActivity(intent)
                ALog.dToFile(TAG, "startActivity routerPath: $routerPath")
            } else {
                ALog.eToFile(TAG, "启动RN页面失败，context为空")
            }
        }
    }
}
