/*
 * Shows a looping guide video chosen by cameraModel, with a button and a close icon that both
 * dismiss the popup. The video is set up in init, which reads mBinding. It therefore needs
 * onViewCreated to have run during setContentView.
 */
package com.renvivo.app.app.weight.popu.detect

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.databinding.PopupDetectExperienceBinding
import com.renvivo.base.ext.util.setOnClick
import razerdp.basepopup.BasePopupWindow

/**
 *功能描述: 资料检测体验弹框
 */
class ExperiencePopup(context: Context?, private val cameraModel: Int) :
    BasePopupWindow(context) {
    private lateinit var mBinding: PopupDetectExperienceBinding
    private var onDismissListener: (() -> Unit)? = null

    init {
        setContentView(R.layout.popup_detect_experience)
        setBackPressEnable(true)
        setOutSideDismiss(true)

        mBinding.videoView.apply {
            setVideoURI(Uri.parse(getVideoUri()))
            start()
            // Looping and start are applied once the player is prepared, so the clip keeps
            // repeating without further calls.
            setOnPreparedListener { mp ->
                mp.setOnInfoListener { _, what, _ ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        setBackgroundColor(0x00000000)
                    }
                    true
                }

                mp.isLooping = true
                mp.start()
            }
        }
    }

    private fun getVideoUri(): String {
        var uri = "https://media.example/homework/prod/app/guide/doc_detect_example_multi.mp4"
        // cameraModel 1 and 2 pick their own clips; any other value, 0 included, keeps the default
        // clip.
        when (cameraModel) {
            1 -> {
                uri = "https://media.example/homework/prod/app/guide/doc_detect_example_spanning.mp4"
            }
            2 -> {
                uri = "https://media.example/homework/prod/app/guide/doc_detect_example_single.mp4"
            }
            else -> {
            }
        }
        return uri
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissListener?.invoke()
    }

    override fun onViewCreated(contentView: View) {
        val bind = PopupDetectExperienceBinding.bind(contentView)
        setOnClick(bind.stvBtn, bind.ivClose) { dismiss() }
        mBinding = bind
    }
}
