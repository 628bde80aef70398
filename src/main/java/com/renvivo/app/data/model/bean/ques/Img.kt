/*
 * Holds one picture's remote URLs, local file paths, corner points and capture flags, and carries
 * it between Android components as a Parcel. Gson maps the two URL fields to the keys imageUrl and
 * originalImageUrl. writeToParcel and CREATOR.createFromParcel work as a pair: both handle every
 * field in the same fixed order, and the nullable list and the two booleans each carry a leading
 * presence int. Any change to one method therefore needs the same change in the other.
 */
package com.renvivo.app.data.model.bean.ques

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable

import com.renvivo.app.app.annotation.JsonIgnore
import com.google.gson.annotations.SerializedName

/**
 * 图片信息
 * @property imageURL String? 图片url
 * @property originalImageURL String? 原图url
 * @property originalImageFilePath String? 原图文件路径
 * @property imageFilePath String? 图片文件路径
 * @property enhanceImageFilePath String? 增强过滤器后的路径
 * @property points ArrayList<Point>? 点
 * @property imageErasedUrl String? 擦除过后的图片url
 * @property imageErasedFilePath String? 擦除过后的图片路径
 * @property isByAlbum Boolean? true 是从相册，false是从拍照
 * @property isAutoSelection Boolean? true 是自动框选
 */
data class Img(
        @SerializedName("imageUrl")
        var imageURL: String? = null,
        @SerializedName("originalImageUrl")
        var originalImageURL: String? = null,
        @JsonIgnore(serialize = false, deserialize = false)
        var originalImageFilePath: String?,
        @JsonIgnore(serialize = false, deserialize = false)
        var imageFilePath: String?,
        @JsonIgnore(serialize = false, deserialize = false)
        var enhanceImageFilePath: String? = null,
        @JsonIgnore(serialize = false, deserialize = false)
        var points: ArrayList<Point>?,
        @JsonIgnore(serialize = false, deserialize = false)
        var imageErasedUrl: String? = null,
        @JsonIgnore(serialize = false, deserialize = false)
        var imageErasedFilePath: String? = null,
        @JsonIgnore(serialize = false, deserialize = false)
        var isByAlbum: Boolean? = true,
        @JsonIgnore(serialize = false, deserialize = false)
        var isAutoSelection: Boolean? = null
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0
 
    /**
     * Strings are written directly, null included. The points list and both booleans are encoded
     * as a presence int followed by their data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageURL)
        parcel.writeString(originalImageURL)
        parcel.writeString(originalImageFilePath)
        parcel.writeString(imageFilePath)
        parcel.writeString(enhanceImageFilePath)
        // A presence flag of 0 means null. Otherwise the flag is 1, followed by the size and then
        // each Point, so two points give 1, 2, p1, p2.
        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points!!.size)  // 添加列表大小
            for (point in points!!) {
                parcel.writeParcelable(point, flags)
            }
        }
        parcel.writeString(imageErasedUrl)
        parcel.writeString(imageErasedFilePath)
        // Each boolean becomes one or two ints: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if (isByAlbum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isByAlbum == true) 1 else 0)
        }
        if (isAutoSelection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAutoSelection == true) 1 else 0)
        }
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Img> {
            override fun createFromParcel(parcel: Parcel): Img {
                // Reads follow the write order exactly, because any mismatch would shift every
                // later value.
                val imageURL = parcel.readString()
                val originalImageURL = parcel.readString()
                val originalImageFilePath = parcel.readString()
                val imageFilePath = parcel.readString()
                val enhanceImageFilePath = parcel.readString()
                // A flag of 0 yields null. Otherwise the stored size presizes the list, and that
                // many Points are read using Img's class loader.
                val points = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<Point>(size).apply {
                        for (i in 0 until size) {
                            add(parcel.readParcelable<Point>(Img::class.java.classLoader)!!)
                        }
                    }
                }
                val imageErasedUrl = parcel.readString()
                val imageErasedFilePath = parcel.readString()
                // The value int is read only when the flag is nonzero. So 1, 0 gives false and a
                // lone 0 gives null, consuming exactly what writeToParcel wrote.
                val isByAlbum = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isAutoSelection = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // Passes all ten fields positionally, in declaration order.
                return Img(imageURL, originalImageURL, originalImageFilePath, imageFilePath,
                        enhanceImageFilePath, points, imageErasedUrl, imageErasedFilePath,
                        isByAlbum, isAutoSelection)
            }
 
            override fun newArray(size: Int): Array<Img?> = arrayOfNulls(size)
        }
    }
}
