/*
 * Represents one question record deserialized by Gson, where @SerializedName maps JSON keys ending
 * in "Id" or "Url" onto the ID and URL property names.
 */
package com.renvivo.app.data.model.bean.ques

import com.renvivo.app.data.model.bean.Grade
import com.renvivo.app.data.model.bean.Subject
import com.google.gson.annotations.SerializedName

/**
 * Each nested object (grade, subject, labels, collection) is nullable and paired with a separate
 * ID string, so code can still read that ID when the object is absent.
 */
data class QuesData(
    val answer: String,
    val answerFontColor: String,
    val answerImage: String,
    val createTime: String,
    val familiarLabel: FamiliarLabel?,
    @SerializedName("familiarLabelId")
    val familiarLabelID: String?,
    val grade: Grade?,
    @SerializedName("gradeId")
    val gradeID: String,
    @SerializedName("imageUrl")
    val imageURL: String,
    val incorrectLabel: IncorrectLabel?,
    @SerializedName("incorrectLabelId")
    val incorrectLabelID: String?,
    val knowledgePoints: List<KnowledgePoint>?,
    @SerializedName("originalImageUrl")
    val originalImageURL: String,
    val quesCollect: QuesCollect?,
    @SerializedName("quesCollectId")
    val quesCollectID: String,
    @SerializedName("quesId")
    val quesID: String,
    val sourceLabel: SourceLabel?,
    @SerializedName("sourceLabelId")
    val sourceLabelID: String?,
    val subject: Subject?,
    @SerializedName("subjectId")
    val subjectID: String
) {
    /**
     * Mutable and declared outside the constructor, so equals, hashCode, copy and toString ignore
     * it.
     */
    var similar: List<SimilarQuestion>? = null
    /**
     * Also excluded from equality, so changing this flag never makes two otherwise equal records
     * differ.
     */
    var isExpand: Boolean = false
}
