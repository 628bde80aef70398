package com.renvivo.app.data.model.bean.ques

/**
 * Only knowledge may be null. Answer, explanation and stem are declared non-null.
 */
data class SimilarQuestion(
    val answer: String,  // 答案
    val explanation: String,    // 解析
    val knowledge: String?,  // 知识点
    val stem: String  // 题干
)
