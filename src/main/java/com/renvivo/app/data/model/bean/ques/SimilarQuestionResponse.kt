/*
 * Pairs a channel with a similarQuestions list that may be null, so callers must handle its
 * absence.
 */
package com.renvivo.app.data.model.bean.ques

data class SimilarQuestionResponse(
    val channel: String,  // 渠道
    val similarQuestions: List<SimilarQuestion>?
)
