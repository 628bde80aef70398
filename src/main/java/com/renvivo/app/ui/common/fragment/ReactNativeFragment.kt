/*
 * Hosts React Native content as a fragment; onCreate just defers to ReactFragment's own setup.
 */
package com.renvivo.app.ui.common.fragment

import android.os.Bundle
import com.facebook.react.ReactFragment

/**
 *des RN界面容器
 */
class ReactNativeFragment : ReactFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
