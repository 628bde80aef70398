/*
 * Gson-mapped label pairing a name with an id read from JSON key labelId.
 */
package com.renvivo.app.data.model.bean.ques

import com.google.gson.annotations.SerializedName

data class FamiliarLabel(
    @SerializedName("labelId")
    val labelID: String,
    val name: String
)
