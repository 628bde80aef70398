/*
 * Summary of one question collection parsed from JSON, with quesCollectId mapped to quesCollectID.
 */
package com.renvivo.app.data.model.bean.ques

import com.google.gson.annotations.SerializedName

data class QuesCollect(
    @SerializedName("quesCollectId")
    val quesCollectID: String,
    val term: Long,
    val thumb: String,
    val title: String
)
