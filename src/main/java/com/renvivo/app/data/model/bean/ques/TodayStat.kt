package com.renvivo.app.data.model.bean.ques

/**
 * Counts and rates are strings, and only correctRate is declared non-null.
 */
data class TodayStat(
    val correctCnt: String?,    // 正确数
    val correctRate: String,    // 正确率
    val practiseCnt: String?,   // 练习次数
    val quesCnt: String?,       // 今日解答题目数
    val totalCnt: String?      // 合计总题数
)
