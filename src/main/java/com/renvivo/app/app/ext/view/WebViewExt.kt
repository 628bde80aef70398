/*
 * Loads an HTML string into the view as UTF-8 text with no base URL.
 */
package com.renvivo.app.app.ext.view

import com.renvivo.app.app.weight.CustomWebView

fun CustomWebView.setWebView(htmlText: String) {
    this.loadDataWithBaseURL(null, htmlText,  "text/html", "utf-8",  null)
}
