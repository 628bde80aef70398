/*
 * Swings the view side to side around the middle of its bottom edge, with each swing smaller than
 * the last.
 */
package com.renvivo.app.app.anim

import android.animation.ObjectAnimator
import android.view.View
import com.daimajia.androidanimations.library.BaseViewAnimator

/**
 * 左右摆动（绕底部中心旋转、逐渐减弱）
 */
class CustomSwingAnimator : BaseViewAnimator() {
    override fun prepare(target: View) {
        target.pivotX = target.width / 2f
        target.pivotY = target.height.toFloat()
        // Angles are in degrees: 10, then 6, then 3 each way, ending upright at 0.
        animatorAgent.playTogether(
            ObjectAnimator.ofFloat(target, "rotation", 0f, 10f, -10f, 6f, -6f, 3f, -3f, 0f)
        )
    }
}
