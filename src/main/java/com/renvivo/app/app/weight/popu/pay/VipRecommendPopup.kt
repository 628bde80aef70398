/*
 * Offers a VIP purchase prompt whose confirm button closes the popup and then calls the optional
 * onPayListener, while the cancel button only closes it. The body text is one span string built
 * from six string resources, with four clickable pieces. Each clickable piece routes to
 * app/home/commonWeb, passing a URL from ApiService.getWebDomainNameUrl and a localized title as
 * extras. Outside taps do not close the popup; back does.
 */
package com.renvivo.app.app.weight.popu.pay

import android.content.Context
import android.view.View

import com.renvivo.app.R
import com.renvivo.app.app.ext.getColor
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.network.ApiService
import com.renvivo.app.databinding.PopuHomeVipRecommendBinding
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils

import razerdp.basepopup.BasePopupWindow

/**
 * vip 支付推荐
 */
class VipRecommendPopup(
    context: Context,
    private val onPayListener: (() -> Unit)? = null
) : BasePopupWindow(context) {

    private lateinit var mBinding: PopuHomeVipRecommendBinding

    init {
        setContentView(R.layout.popu_home_vip_recommend)
        setBackPressEnable(true)
        setOutSideDismiss(false)
        setOverlayNavigationBar(true)
        setOverlayMask(true)
    }


    override fun onViewCreated(contentView: View) {
        mBinding = PopuHomeVipRecommendBinding.bind(contentView).apply {

            // The popup is dismissed before the callback runs, so whatever onPayListener opens
            // appears with this popup already closing; with no listener the tap only closes it.
            tvPositive.setOnClickListener {
                dismiss()
                onPayListener?.invoke()
            }

            tvNegative.setOnClickListener {
                dismiss()
            }

            // Each setClickSpan applies to the text appended just before it, so tips2 to tips5
            // become links, in order: user agreement, auto renewal, privacy, cancel renewal. tips1
            // and tips6 stay plain, and the false argument turns off link underlines.
            SpanUtils.with(tvContent).append(getString(id = R.string.home_vip_recommend_popup_tips1))
                .append(getString(id = R.string.home_vip_recommend_popup_tips2))
                .setClickSpan(getColor(id = R.color.ff333333), false) {
                    startAgreement()
                }.append(getString(id = R.string.home_vip_recommend_popup_tips3))
                .setClickSpan(getColor(id = R.color.ff333333), false) {
                    startAutomaticRenewal()
                }.append(getString(id = R.string.home_vip_recommend_popup_tips4))
                .setClickSpan(getColor(id = R.color.ff333333), false) {
                    startPrivacy()
                }.append(getString(id = R.string.home_vip_recommend_popup_tips5))
                .setClickSpan(getColor(id = R.color.ff333333), false) {
                    startCancelPrivacy()
                }.append(getString(id = R.string.home_vip_recommend_popup_tips6)).create()

            // A transparent highlight hides the background colour a TextView draws over a link
            // while it is pressed.
            tvContent.highlightColor = getColor(id = R.color.transparent)

        }
    }


    /**
     * 用户协议
     */
    private fun startAgreement() {
        // The title is read from the application resources through Utils rather than the popup
        // context, then passed with the URL as route extras.
        val title = Utils.getApp().resources.getString(R.string.user_agreement)
        navigation(
            "app/home/commonWeb",
            "url" to ApiService.getWebDomainNameUrl("content/xiaoniu-user-agreement"),
            "title" to title,
        )
    }

    /**
     * 自动扣费
     */
    private fun startAutomaticRenewal() {
        // Uses the same route and extras as the other links, with the auto renewal agreement
        // title.
        val title = Utils.getApp().resources.getString(R.string.auto_renewal_agreement)
        navigation(
            "app/home/commonWeb",
            "url" to ApiService.getWebDomainNameUrl("content/xiaoniu-user-privacy-policy"),
            "title" to title,
        )
    }

    /**
     * 隐私规则
     */
    private fun startPrivacy() {
        val title = Utils.getApp().resources.getString(R.string.user_peivacy)
        navigation(
            "app/home/commonWeb",
            "url" to ApiService.getWebDomainNameUrl("content/xiaoniu-user-privacy-agreement"),
            "title" to title,
        )
    }

    /**
     * 取消协议
     */
    private fun startCancelPrivacy() {
        // Opens the cancel renewal page, titled from cancel_auto_renewal_agreement.
        val title = Utils.getApp().resources.getString(R.string.cancel_auto_renewal_agreement)
        navigation(
            "app/home/commonWeb",
            "url" to ApiService.getWebDomainNameUrl("content/cancelRenewal"),
            "title" to title,
        )
    }


}
