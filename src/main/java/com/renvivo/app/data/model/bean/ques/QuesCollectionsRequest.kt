/*
 * Request body that groups images and Que entries with a collect type, grade, subject, term and
 * title.
 */
package com.renvivo.app.data.model.bean.ques

import com.google.gson.annotations.SerializedName

class QuesCollectionsRequest(
    val collectType: String,
    @SerializedName("gradeId")
    var gradeID: String? = null,
    var img: ArrayList<Img>,
    var ques: ArrayList<Que> = arrayListOf(),
    @SerializedName("subjectId")
    var subjectID: String? = null,
    var term: String? = null,
    var title: String? = null
) {
    /**
     * No-argument form: collectType is "1", img and ques start empty, the other fields are null.
     */
    constructor() : this("1", null, arrayListOf(), arrayListOf(), null, null, null)
}
