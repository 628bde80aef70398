/*
 * Gson-mapped server response with an image address (JSON key "imageUrl"), a question-cut flag and
 * optional nested lists of positions.
 */
package com.renvivo.app.data.model.bean.ques

import com.google.gson.annotations.SerializedName

data class WritingEraseResponse(
    @SerializedName("imageUrl")
    val imageURL: String,
    val enableQuesCut: Boolean,
    //服务器添加的题目光标集合
    val positions: List<List<Position>>? = null,
)
