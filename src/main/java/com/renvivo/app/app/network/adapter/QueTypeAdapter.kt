/*
 * Gson adapter that writes a Que as a JSON object with index, both image URLs and pos as an array
 * of x/y objects; read returns null without consuming input.
 */
package com.renvivo.app.app.network.adapter

import com.renvivo.app.data.model.bean.ques.Que
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class QueTypeAdapter : TypeAdapter<Que>() {
    override fun write(out : JsonWriter, param : Que) {
        out.beginObject()
        out.name("index").value(param.index)
        out.name("originalImageUrl").value(param.originalImageURL)
        out.name("imageUrl").value(param.imageURL)
        out.name("pos")
        out.beginArray()
        // When pos is null the array is still opened and closed, so the output has "pos":[] rather
        // than leaving the field out.
        param.pos?.forEach {
            out.beginObject()
            out.name("x").value(it.x)
            out.name("y").value(it.y)
            out.endObject()
        }
        out.endArray()
        out.endObject()
    }

    override fun read(jsonReader : JsonReader?): Que? {
        return null
    }
}
