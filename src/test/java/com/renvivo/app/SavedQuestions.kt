package com.renvivo.app

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renvivo.app.app.network.apiService
import com.renvivo.app.app.uploader.HuaWeiFileUploader
import com.renvivo.app.data.model.bean.uploader.UploaderFile
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A picture file as the camera or the album gives one: [w]×[h], one colour. */
fun pictureFile(name: String, rgb: Int = 0x3366CC, w: Int = 120, h: Int = 80): File {
    val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until w) for (y in 0 until h) img.setRGB(x, y, rgb)
    return File(RuntimeEnvironment.getApplication().cacheDir, name).also { ImageIO.write(img, "jpg", it) }
}

/** Uploads a picture to object storage the way the app does; returns its URL. */
fun upload(file: File): String {
    val f = UploaderFile().apply { dirType = "ques"; filePath = file.path; compressFilePath = file.path }
    HuaWeiFileUploader.sInstance.startUpload(f)
    return f.url
}

/**
 * Saves one question of the signed-in user the way the React Native save screen does
 * (POST /app/v1/ques-collections); returns its quesId.
 */
fun saveQuestion(title: String, subjectId: String = "1", answer: String = "", knowledgePoints: List<String> = listOf(),
                 imageUrl: String = upload(pictureFile("q${title.hashCode()}.jpg"))): String {
    val body = mapOf(
        "collectType" to "1", "title" to title, "subjectId" to subjectId, "gradeId" to "7", "term" to "1",
        "img" to listOf(mapOf("imageUrl" to imageUrl)),
        "ques" to listOf(mapOf("index" to 0, "answer" to answer, "knowledgePoints" to knowledgePoints, "incorrectLabelId" to 101)),
    )
    val saved = runBlocking { apiService.quesCollections(Gson().toJson(body).toRequestBody("application/json".toMediaType())) }
    return Gson().toJsonTree(saved).asJsonObject.getAsJsonArray("quesIds")[0].asString
}
