/*
 * Runs a QR-only camera scanner on top of CaptureActivity and opens whatever the code contains
 * through JumpUtils. initCameraScan configures the decoder and camera, then the result callback
 * pauses analysis and passes the text to handleDecodeResult. The main-looper handler turns
 * analysis back on one second later.
 */
package com.renvivo.app.ui.home.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.renvivo.app.R
import com.renvivo.app.app.ext.init
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.utils.JumpUtils
import com.renvivo.app.ui.home.vm.ScanCodeViewModel
import com.google.zxing.Result
import com.hjq.bar.TitleBar
import com.king.zxing.CaptureActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.luck.picture.lib.immersive.ImmersiveManager
import org.json.JSONException

class QrCodeScanningActivity : CaptureActivity() {

    private var mViewModel: ScanCodeViewModel? = null

    override fun initCameraScan() {
        ImmersiveManager.translucentStatusBar(this, true)
        super.initCameraScan()
        findViewById<TitleBar>(R.id.bar)?.apply {
            init()
            setTitle(getString(R.string.activity_qr_code_scan_title))
        }

        //更多设置请查看 DecodeConfig 类
        val config = DecodeConfig()
        // Only QR hints are used, and recognition is limited to an area of 0.8 of the screen
        // rather than the full frame.
        config.setHints(DecodeFormatManager.QR_CODE_HINTS)
            .setSupportVerticalCode(false)//是否支持扫垂直条码，建议有此需求时才使用。
            .setSupportLuminanceInvert(false)//是否支持识别反色码（黑白反色的码），增加识别率，稍微降低识别速度。
            .setAreaRectRatio(0.8f)//扫描区域占屏幕的比例
            .setFullAreaScan(false)//设置是否全区域识别
        getCameraScan().setPlayBeep(true)//是否播放扫码声音
            .setVibrate(true)//是否震动
            .setNeedAutoZoom(false)//太远自动放大
            .setNeedTouchZoom(true)//多指触摸放大
            .setDarkLightLux(45f)//光线调暗的阈值
            .setBrightLightLux(100f)//光线调亮的阈值
            .bindFlashlightView(ivFlashlight)//绑定闪光灯
            .setOnScanResultCallback(this)//设置扫码回调
            .setAnalyzer(MultiFormatAnalyzer(config))
            .setAnalyzeImage(true)//启动分析
        mViewModel = ViewModelProvider(this).get(ScanCodeViewModel::class.java)
    }

    override fun onScanResultCallback(result: Result?): Boolean {
        // A null result or null text leaves analysis running; returning true marks the result as
        // handled here.
        result?.text?.let { resultText ->
            // 停止分析
            getCameraScan().setAnalyzeImage(false)
            handleDecodeResult(resultText)
        }
        return true
    }

    /**
     * 处理解析的二维码结果
     * @param result 扫码结果
     */
    private fun handleDecodeResult(result: String) {
        // Analysis stays paused while the jump runs, and finish closes the scanner on success.
        try {
            Log.d("QrCodeScanningActivity", "扫码结果=$result")
            JumpUtils.jump(this, result)
            finish()
        } catch (e: JSONException) {
            e.printStackTrace()
            showToast(R.string.qr_code_format_incorrect)
            Log.e("QrCodeScanningActivity", "二维码格式不正确")
        } finally {
            //延迟一段时间后恢复分析
            mHandler.sendEmptyMessageDelayed(WHAT_ANALYZE_IMAGE, 1000)
        }
    }

    private val WHAT_ANALYZE_IMAGE = 1
    /**
     * Resumes image analysis when the delayed message arrives; because finally posts it on success
     * too, it can arrive after finish.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == WHAT_ANALYZE_IMAGE) {
                getCameraScan().setAnalyzeImage(true)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qr_code_scanning
    }
}
