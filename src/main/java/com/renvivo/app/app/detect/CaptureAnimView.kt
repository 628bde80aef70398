/*
 * Shows a captured bitmap, then shrinks it to 15% into the view's bottom-left corner over 500 ms.
 * It then restores full size and calls the listener set by setCapAnimListener.
 */
package com.renvivo.app.app.detect

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 拍照后的缩略动画：显示拍到的图片，并缩小飞向左下角（缩略图位置），结束时回调 capAnimListener
 */
class CaptureAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var mBitmap: Bitmap? = null
    private var capAnimListener: (() -> Unit)? = null

    fun setCapAnimListener(listener: () -> Unit) {
        capAnimListener = listener
    }

    fun getmBitmap(): Bitmap? = mBitmap

    fun setBitmap(bitmap: Bitmap) {
        mBitmap = bitmap
        // A new bitmap cancels any running shrink and resets the transforms, so the new animation
        // starts from full size.
        animate().cancel()
        resetTransform()
        setImageBitmap(bitmap)
        // Posted so that width and height are measured. With the default centre pivot and width
        // 1000, the shift is -425, which moves the 150-wide image from 425..575 to 0..150.
        post {
            animate()
                .scaleX(END_SCALE).scaleY(END_SCALE)
                .translationX(-width * (1 - END_SCALE) / 2)
                .translationY(height * (1 - END_SCALE) / 2)
                .setDuration(DURATION)
                .withEndAction {
                    resetTransform()
                    capAnimListener?.invoke()
                }
                .start()
        }
    }

    private fun resetTransform() {
        scaleX = 1f
        scaleY = 1f
        translationX = 0f
        translationY = 0f
    }

    private companion object {
        const val END_SCALE = 0.15f
        const val DURATION = 500L
    }
}
