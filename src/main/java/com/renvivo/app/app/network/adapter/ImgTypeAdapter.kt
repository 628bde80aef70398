/*
 * Gson adapter that writes an Img as a JSON object with imageUrl and originalImageUrl; read
 * ignores the reader and returns null.
 */
package com.renvivo.app.app.network.adapter

import com.renvivo.app.data.model.bean.ques.Img
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class ImgTypeAdapter : TypeAdapter<Img>() {
    override fun write(out : JsonWriter, param : Img) {

        out.beginObject()
        out.name("imageUrl").value(param.imageURL)
        out.name("originalImageUrl").value(param.originalImageURL)
        out.endObject()
    }

    override fun read(jsonReader : JsonReader?): Img? {
        return null
    }
}
