/*
 * Builds privacy-dialog text from HTML whose links carry placeholder hrefs and routes taps on them
 * to in-app screens. getClickableHtml finds every URLSpan, and setLinkClickable lays a
 * ClickableSpan over the same range; its onClick maps "url1" to "url4" onto the start methods.
 * Each start method calls navigation with the commonWeb route, a URL from
 * ApiService.getWebDomainNameUrl and a title read from string resources.
 */
package com.renvivo.app.app.utils

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.renvivo.app.R
import com.renvivo.app.app.ext.navigation
import com.renvivo.app.app.network.ApiService
import com.blankj.utilcode.util.Utils

/**
 * 用户隐私弹窗协议工具类
 */
object UserPrivacyUtils {
    /**
     * 返回隐私协议的可点击Html格式数据
     */
    fun getClickableHtml(html: String): CharSequence {
        val spannedHtml = Html.fromHtml(html)
        val clickableHtmlBuilder = SpannableStringBuilder(spannedHtml)
        // Spans are collected from the builder copy, so the clickable spans added below land on
        // the returned text, not on spannedHtml.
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
        // Reusing the link's own start, end and flags keeps the clickable range, and how it reacts
        // to edits, the same as the link's.
        val flags = clickableHtmlBuilder.getSpanFlags(urlSpan)
        clickableHtmlBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Hrefs other than the four placeholders match no branch, so tapping them does
                // nothing.
                when (urlSpan.url) {
                    "url1" -> startAgreement()
                    "url2" -> startPrivacy()
                    "url3" -> startBabyPrivacy()
                    "url4" -> startOneLoginPrivacy()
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
     * 跳转用户协议界面
     */
    fun startAgreement() {
        // The title is read through the application object from Utils.getApp, so these methods
        // need no Context argument.
        val titlestr = Utils.getApp().getResources().getString(R.string.user_agreement)
        navigation(
            "app/home/commonWeb", "url" to ApiService.getWebDomainNameUrl(
                "content/xiaoniu-user-agreement"
            ), "title" to titlestr
        )
    }

    /**
     * 跳转隐私政策
     */
    fun startPrivacyPolicy() {
        val titlestr = Utils.getApp().getResources().getString(R.string.user_peivacy_policy)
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
     * 儿童隐私政策
     */
    fun startBabyPrivacy() {
        val titlestr = Utils.getApp().getResources().getString(R.string.user_baby_peivacy)
        navigation(
            "app/home/commonWeb", "url" to ApiService.getWebDomainNameUrl(
                "content/xiaoniu-child-privacy-policy"
            ), "title" to titlestr
        )
    }

    /**
     * 跳转相应协议界面(一键登录接口)
     */
    internal fun startOneLoginPrivacy() {
        // Unlike the other pages, no title is passed; the URL comes from
        // EasyShieldUtils.getProtocolUrl.
        navigation(
            "app/home/commonWeb",
            "url" to EasyShieldUtils.getProtocolUrl()
        )
    }
}
