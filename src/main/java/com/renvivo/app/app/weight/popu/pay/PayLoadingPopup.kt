/*
 * Shows a modal loading popup during payment: it inflates popu_pay_loading, lets back close it but
 * not outside taps, masks the screen including the navigation bar, and binds the view once
 * created.
 */
package com.renvivo.app.app.weight.popu.pay

import android.content.Context
import android.view.View

import com.renvivo.app.R
import com.renvivo.app.databinding.PopuPayLoadingBinding

import razerdp.basepopup.BasePopupWindow

/**
 * 支付加载
 */
class PayLoadingPopup(context: Context) : BasePopupWindow(context) {

    private lateinit var mBinding: PopuPayLoadingBinding


    init {
        setContentView(R.layout.popu_pay_loading)
        setBackPressEnable(true)
        setOutSideDismiss(false)
        setOverlayNavigationBar(true)
        setOverlayMask(true)
    }


    override fun onViewCreated(contentView: View) {
        mBinding = PopuPayLoadingBinding.bind(contentView)
    }

}
