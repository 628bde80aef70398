/*
 * Label record that maps the JSON keys labelId, subjectId and userId onto ID-suffixed properties.
 */
package com.renvivo.app.data.model.bean

import com.google.gson.annotations.SerializedName

data class LabelData(
    val isDefault: Boolean,
    @SerializedName("labelId")
    val labelID: String,
    val labelType: Int,
    val name: String,
    @SerializedName("subjectId")
    val subjectID: String,
    @SerializedName("userId")
    val userID: String
){
    /**
     * Builds a name-only, non-default label with labelID "0", type 0 and blank subject and user
     * IDs.
     */
    constructor(name:String):this(
        name = name,
        isDefault = false,
        labelType = 0,
        labelID="0",
        subjectID = "",
        userID ="",
    )
}
