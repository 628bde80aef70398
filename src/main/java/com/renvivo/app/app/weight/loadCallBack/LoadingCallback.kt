/*
 * Gives LoadSir the layout_loading layout for this load state.
 */
package com.renvivo.app.app.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.renvivo.app.R

class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.layout_loading
}
