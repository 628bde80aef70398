package com.renvivo.app.data.model.bean.ques

/**
 * Filter and paging state for a question query. Paging starts at page 1, createTime holds the
 * start first and the end last, and sort defaults to 1.
 */
data class QuesRequestParams(
    var page: Int = 1,
    var perPage: Int = 10,
    var subjectId: String? = null,          //学科,
    var gradeId: ArrayList<String>? = null,//年级,
    var term: ArrayList<String>? = null, //学期,
    var knowledgePointId: ArrayList<String>? = null, //知识点id
    var incorrectLabelId: ArrayList<String>? = null,//易错标签id
    var familiarLabelId: ArrayList<String>? = null,//熟悉标签
    var sourceLabelId: ArrayList<String>? = null,  //来源标签
    var createTime: ArrayList<String>? = null, // 错题创建时间 first为启始时间 last为结束时间
    var mChooseTimeIndex: Int = 0,//选择的那个时间段
    var startDate: String = "",//起始时间
    var endDate: String = "",//截至时间
    var sort: Int = 1, //创建时间排序
    var keyword: String? = null//关键词
)
