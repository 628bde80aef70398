/*
 * Holds one shared, nullable DialogPopup reference, initially null.
 */
package com.renvivo.app.app.network

import com.renvivo.app.app.weight.popu.common.DialogPopup

var tokenDialog: DialogPopup? =null
