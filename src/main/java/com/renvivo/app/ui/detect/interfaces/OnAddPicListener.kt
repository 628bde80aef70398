/*
 * Callback that hands back a picked image together with its question list.
 */
package com.renvivo.app.ui.detect.interfaces

import com.renvivo.app.data.model.bean.ques.Img
import com.renvivo.app.data.model.bean.ques.Que

interface OnAddPicListener {
    fun onAddPic(img: Img,ques:ArrayList<Que>)
}
