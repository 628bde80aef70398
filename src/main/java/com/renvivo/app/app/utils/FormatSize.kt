package com.renvivo.app.app.utils

import com.renvivo.app.app.ext.byte2FitMemorySize

/**
 * A byte count as B/K/M/G text, e.g. 1572864 gives "1.5M".
 */
fun Long.getFormatSize(): String = byte2FitMemorySize(this)
