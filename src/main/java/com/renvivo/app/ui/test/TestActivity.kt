/*
 * Hosts a test screen whose buttons each trigger one app feature: toasts of several styles,
 * loading indicators, popups, date pickers, route jumps, opening CameraXActivity and logging
 * camera output sizes. The layout reaches the handlers through the OnClick instance set on
 * mBind.click. The handlers share no state apart from the name field read by the plain toast. They
 * can be called in any order, though btnJump1 also finishes this activity.
 */
package com.renvivo.app.ui.test

import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.util.Log
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.ext.showErrorBigToast
import com.renvivo.app.app.ext.showErrorToast
import com.renvivo.app.app.ext.showSmallLoadingDialog
import com.renvivo.app.app.ext.showSuccessBigToast
import com.renvivo.app.app.ext.showSuccessToast
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.ext.showWarnBigToast
import com.renvivo.app.app.ext.showWarnToast
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.app.weight.popu.SimpleUserPrivacyPopup
import com.renvivo.app.app.weight.popu.common.DatePickerPopup
import com.renvivo.app.app.weight.popu.common.DateRangePickerPopup
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.databinding.ActivityTestBinding
import com.renvivo.base.viewmodel.BaseViewModel
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity

/**
 * 功能：测试界面
 */
class TestActivity : BaseActivity<BaseViewModel, ActivityTestBinding>() {
    /**
     * name is prepended to the plain toast text, so while it is empty the toast shows only the
     * fixed message.
     */
    var name = ""
    var age = 0
    var boy = ""


    private val tag = "TestActivity"
    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.titleBar.bar.setTitle("测试")
        // The binding's click variable receives this instance, through which the layout's views
        // reach the methods below.
        mBind.click = OnClick()


    }

    /**
     * Declared inner so each handler can use the activity as a context and call its members such
     * as showLoading, startActivity and getSystemService.
     */
    inner class OnClick {
        fun btnRn() {
            // Navigates by a route string handed to JumpUtils rather than by an explicit Intent.
            JumpUtils.jump(this@TestActivity, "rn://BabyTaskStack?initialRoute=TeacherIndexScreen")

        }


        fun btnShowToast() {
            showToast("$name" + "我是一个toast")
        }

        fun btnShowSuccessToast() {
            showSuccessToast("我是一个toast")
        }

        fun btnShowErrorToast() {
            showErrorToast("我是一个toast")

        }

        fun btnShowWarnToast() {
            showWarnToast("我是一个toast")
        }

        fun btnShowLoadingDialogNoText() {
            // Shows the small loading dialog without text, unlike btnShowLoadingDialog, which uses
            // the base activity's showLoading with a message.
            showSmallLoadingDialog(this@TestActivity)

        }

        fun btnShowLoadingDialog() {
            showLoading("加载中...")

        }

        fun btnShowSuccessDialog() {
            showSuccessBigToast("我是一个toast")
        }

        fun btnShowErrorDialog() {
            showErrorBigToast("我是一个toast")

        }

        fun btnShowWarnDialog() {
            showWarnBigToast("我是一个toast")
        }

        fun btnUnClick() {
            showWarnBigToast("btnUnClick")
        }

        fun btnBgWhite() {
            showWarnBigToast("我是一个toast")

        }

        fun btnBlueWhite() {
            showWarnBigToast("我是一个toast")

        }

        fun btnDialog1() {
            // Both callbacks are empty lambdas, so choosing either option runs no extra code here.
            SimpleUserPrivacyPopup(this@TestActivity, agree = {}, disagree = {}).showPopupWindow()
        }

        fun btnDialog2() {
            // Passes every argument in order, while btnDialog3 and btnDialog4 pass only content,
            // positiveText and onPositive by name and rely on defaults for the rest.
            DialogPopup(
                this@TestActivity,
                "提示",
                "找回密码未完成，是否确定退出？",
                "确定",
                "取消",
                {},
                {}
            ).showPopupWindow()
        }

        fun btnDialog3() {
            DialogPopup(this@TestActivity, positiveText = "知道了", onPositive = {}, content = "找回密码未完成，是否确定退出？").showPopupWindow()
        }

        fun btnDialog4() {
            DialogPopup(
                this@TestActivity,
                content = "此手机号已绑定其他微信号，与当前微信绑定的手机号不符，请使用账号密码方式登录，然后在“设置/账号与安全/社交账号”中解绑原来的微信，再重新绑定当前微信。",
                positiveText = "使用账号密码登录",
                onPositive = {}
            ).showPopupWindow()
        }

        fun btnJump1() {
            JumpUtils.jump(this@TestActivity, "homework://app/parent/home/message")

            // Finishing after the jump keeps this test screen from staying on the back stack
            // behind the target.
            this@TestActivity.finish()
        }

        fun btnJump2() {
            // The inner url is not encoded, so it must not contain & or #. Here title=123 is read
            // as a parameter of the outer route, not of the web page.
            JumpUtils.jump(
                this@TestActivity, "homework://app/home/commonWeb?url=https://www.baidu.com&title=123"
            )
        }

        fun btnJump3() {
            // The range runs from 20 years back to 20 years ahead, with today preselected, and
            // yearOnFuture(-20) gives the past bound.
            DatePickerPopup(this@TestActivity, "选择日期").setRange(
                DateEntity.yearOnFuture(-20), DateEntity.yearOnFuture(20), DateEntity.today()
            ).setOnDateSelectedListener { year, month, day ->
                showToast("${year}-${month}-${day}")
            }.showPopupWindow()
        }

        fun btnJump4() {
            // The callback receives the start and end dates as six separate values and shows them
            // as two year-month-day strings joined by 到.
            DateRangePickerPopup(this@TestActivity) { startYear, startMonth, startDay, endYear, endMonth, endDay ->
                showToast("${startYear}-${startMonth}-${startDay}" + "  到  " + "${endYear}-${endMonth}-${endDay}")
            }.showPopupWindow()
        }

        fun btnJump5() {
            // Opens the camera preview screen explicitly by its class.
            startActivity(Intent(this@TestActivity, CameraXActivity::class.java))

        }


        fun btnJump6() {


        }

        fun btnJump7() {
            // Casts the camera system service to CameraManager, which lists devices by id.
            val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager

            try {
                // 获取所有摄像头的 ID
                val cameraIdList = cameraManager.cameraIdList

                // For each camera id, the stream configuration map is read and each size a
                // SurfaceTexture output supports is logged on its own line.
                for (cameraId in cameraIdList) {
                    // 获取摄像头特性
                    val characteristics = cameraManager.getCameraCharacteristics(cameraId)

                    // 获取支持的分辨率
                    val configs = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    val sizes = configs!!.getOutputSizes(SurfaceTexture::class.java)

                    for (size in sizes) {
                        Log.d("ddddd", "Camera $cameraId supported resolution: ${size.width}x${size.height}")
                    }
                }
            } catch (e: CameraAccessException) {
                // Only CameraAccessException is caught; because the loop sits inside the try, an
                // exception here stops the remaining ids from being visited.
                e.printStackTrace()
            }
        }


    }


}
