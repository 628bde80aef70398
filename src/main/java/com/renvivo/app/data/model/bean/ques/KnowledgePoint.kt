/*
 * Knowledge point whose id Gson reads from either the id or the pointId key.
 */
package com.renvivo.app.data.model.bean.ques

import com.google.gson.annotations.SerializedName

/**
 * 知识点
 */
data class KnowledgePoint(
    @SerializedName(value = "id",alternate = ["pointId"])
    val id:String,
    val name:String,
    val userId:String
){
    /**
     * Builds a point from a name alone, with id "0" and an empty userId.
     */
    constructor(name:String):this("0",name,"")
}
