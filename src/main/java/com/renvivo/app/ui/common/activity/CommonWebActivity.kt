/*
 * Shows a web page in a WebView under a title bar that can be removed, left without a title, or
 * given a fixed title; when no fixed title is set, the title the page reports is shown instead.
 * The four fields are read in initView, so they must be set before it runs. Back steps through the
 * page history before the screen closes.
 */
package com.renvivo.app.ui.common.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.databinding.ActivityCommonWebBinding
import com.renvivo.base.viewmodel.BaseViewModel

/**
 * 通用网页：协议、说明等 H5 页面
 */
class CommonWebActivity : BaseActivity<BaseViewModel, ActivityCommonWebBinding>() {

    @JvmField
    var hideTitle: Boolean = false

    @JvmField
    var hideTitleBar: Boolean = false

    @JvmField
    var title: String? = null

    @JvmField
    var url: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // hideTitleBar takes priority over hideTitle: with the bar gone, no title is set at this
        // point.
        if (hideTitleBar) {
            mBind.titleBar.root.visibility = View.GONE
        } else if (!hideTitle) {
            titleBar?.title = title
        }
        mBind.webView.settings.javaScriptEnabled = true
        mBind.webView.webViewClient = WebViewClient()
        mBind.webView.webChromeClient = object : WebChromeClient() {
            // Without a title parameter the page's own title is shown.
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                if (!hideTitle && title.isNullOrEmpty()) titleBar?.title = pageTitle
            }
        }
        url?.let { mBind.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        // Closing happens only when the WebView has no earlier page to return to.
        if (mBind.webView.canGoBack()) mBind.webView.goBack() else super.onBackPressed()
    }
}
