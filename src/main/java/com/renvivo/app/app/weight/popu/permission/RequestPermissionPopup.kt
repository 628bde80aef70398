/*
 * Shows a permission explanation panel at the top of the screen with one required title and
 * content pair and an optional second pair; both outside taps and back close it.
 */
package com.renvivo.app.app.weight.popu.permission

import android.content.Context
import android.view.Gravity
import android.view.View

import com.renvivo.app.R
import com.renvivo.app.databinding.PopuRequestPermissionBinding
import com.renvivo.base.ext.view.visible

import razerdp.basepopup.BasePopupWindow

/**
 * 请求权限
 */
class RequestPermissionPopup(
    context: Context,
    private val title1: String,
    private val content1: String,
    private val title2: String? = null,
    private val content2: String? = null,
) : BasePopupWindow(context) {

    private lateinit var mBinding: PopuRequestPermissionBinding

    init {
        setContentView(R.layout.popu_request_permission)
        setBackPressEnable(true)
        setOutSideDismiss(true)
        popupGravity = Gravity.TOP
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopuRequestPermissionBinding.bind(contentView).apply {

            tvTitle1.text = title1
            tvContent1.text = content1

            // Each optional view is shown only when its own value is non-null, so a second title
            // without content appears alone. When a value is null, the view keeps the visibility
            // set in the layout.
            if (title2 != null) {
                tvTitle2.text = title2
                tvTitle2.visible()
            }

            if (content2 != null) {
                tvContent2.text = content2
                tvContent2.visible()
            }
        }
    }

}
