/*
 * Gson fills labelID from the JSON key labelId, while name carries the label value.
 */
package com.renvivo.app.data.model.bean.ques

import com.google.gson.annotations.SerializedName

data class SourceLabel(
    @SerializedName("labelId")
    val labelID: String,  // 标签id
    val name: String      // 标签值
)
