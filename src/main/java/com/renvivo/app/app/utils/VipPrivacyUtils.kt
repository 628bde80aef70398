/*
 * Builds the membership dialog's agreement text from a fixed string resource and makes its
 * placeholder links open in-app web pages. getClickableHtml turns the HTML into spans, and
 * setLinkClickable places a ClickableSpan over each URLSpan. A tap on "url1" to "url4" calls the
 * matching start method, which navigates to the commonWeb route with an ApiService URL and a
 * resource title.
 */
package com.renvivo.app.app.utils

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.ext.getString
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.network.ApiService
import com.blankj.utilcode.util.Utils

/**
 * 会员隐私弹窗协议工具类
 */
object VipPrivacyUtils {
    /**
     * 返回隐私协议的可点击Html格式数据
     */
    fun getClickableHtml(): CharSequence {
        // The HTML comes from R.string.home_vip_recommend_agreement_text, so the placeholders
        // matched below must be the hrefs in that resource.
        val spannedHtml = Html.fromHtml(getString(R.string.home_vip_recommend_agreement_text))
        val clickableHtmlBuilder = SpannableStringBuilder(spannedHtml)
        val urls = clickableHtmlBuilder.getSpans<URLSpan>(0, spannedHtml.length, URLSpan::class.java)
        urls.forEach {
            setLinkClickable(clickableHtmlBuilder, it)
        }
        return clickableHtmlBuilder
    }

    /**
     * 设置超链接可点击
     */
    private fun setLinkClickable(clickableHtmlBuilder: SpannableStringBuilder, urlSpan: URLSpan) {
        val start = clickableHtmlBuilder.getSpanStart(urlSpan)
        val end = clickableHtmlBuilder.getSpanEnd(urlSpan)
        // Copying the URLSpan's range and flags makes the clickable area cover exactly the linked
        // text.
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        clickableHtmlBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // This mapping differs from UserPrivacyUtils: here "url2" and "url4" open the
                // renewal pages, and any other href is ignored.
                when (urlSpan.url) {
                    "url1" -> startAgreement()
                    "url2" -> startAutomaticRenewal()
                    "url3" -> startPrivacy()
                    "url4" -> startCancelAutomaticRenewal()
                }
            }

            /**
             * 取消下划线
             */
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = false
            }
        }, start, end, flags)
    }

    /**
     * 跳转用户协议
     */
    fun startAgreement() {
        // Each page title is read through the application object from Utils.getApp, independent of
        // any Activity.
        val titlestr = Utils.getApp().getResources().getString(R.string.user_agreement)
        navigation(
            "app/home/commonWeb", "url" to ApiService.getWebDomainNameUrl(
                "content/xiaoniu-user-agreement"
            ), "title" to titlestr
        )
    }

    /**
     * 跳转自动续费协议
     */
    fun startAutomaticRenewal() {
        val titlestr = Utils.getApp().getResources().getString(R.string.auto_renewal_agreement)
        navigation(
            "app/home/commonWeb", "url" to ApiService.getWebDomainNameUrl(
                "content/xiaoniu-user-privacy-policy"
            ), "title" to titlestr
        )
    }

    /**
     * 跳转用户隐私协议
     */
    fun startPrivacy() {
        val titlestr = Utils.getApp().getResources().getString(R.string.user_peivacy)
        navigation(
            "app/home/commonWeb", "url" to ApiService.getWebDomainNameUrl(
                "content/xiaoniu-user-privacy-agreement"
            ), "title" to titlestr
        )
    }

    /**
     * 跳转取消自动续费协议
     */
    fun startCancelAutomaticRenewal() {
        val titlestr = Utils.getApp().getResources().getString(R.string.cancel_auto_renewal_agreement)
        navigation(
            "app/home/commonWeb", "url" to ApiService.getWebDomainNameUrl(
                "content/cancelRenewal"
            ), "title" to titlestr
        )
    }
}
