package com.renvivo.app.app.ext

import com.renvivo.app.app.network.adapter.ImgTypeAdapter
import com.renvivo.app.app.network.adapter.QueTypeAdapter
import com.renvivo.app.data.model.bean.ques.Img
import com.renvivo.app.data.model.bean.ques.Que
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Img and Que are written with their server fields only (local file paths and flags stay on the
 * device).
 */
private val paramsGson: Gson = GsonBuilder()
    .registerTypeAdapter(Img::class.java, ImgTypeAdapter())
    .registerTypeAdapter(Que::class.java, QueTypeAdapter())
    .create()

private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

/**
 * A JSON object of the pairs, e.g. mapToJson("title" to title, "img" to imgList).
 */
fun mapToJson(vararg pairs: Pair<String, Any?>): String = paramsGson.toJson(mapOf(*pairs))

/**
 * A JSON request body of the pairs.
 */
fun createParams(vararg pairs: Pair<String, Any?>): RequestBody = mapToJson(*pairs).toRequestBody(jsonMediaType)

/**
 * A JSON request body of a whole object.
 */
fun createParams(data: Any): RequestBody = paramsGson.toJson(data).toRequestBody(jsonMediaType)
