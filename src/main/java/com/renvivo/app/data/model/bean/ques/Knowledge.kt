package com.renvivo.app.data.model.bean.ques

/**
 * 知识点
 */
data class Knowledge(
    val id:Long,
    val name:String
)
