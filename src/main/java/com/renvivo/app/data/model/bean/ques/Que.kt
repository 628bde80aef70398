/*
 * Holds one question's answer text and styling, images, label ids and outline positions. Gson maps
 * the JSON keys given in SerializedName onto these fields, and Parcelable lets the object travel
 * between Android components. writeToParcel and CREATOR.createFromParcel must handle fields in the
 * same order. Nullable numbers and Booleans go out as a 0/1 presence flag before the value, and
 * pos goes out as a flag, a count, then each Position's own data. equals compares only the first
 * four entries of pos.
 */
package com.renvivo.app.data.model.bean.ques

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Because equals, hashCode and toString are written out below, Kotlin uses them instead of
 * generating its own; copy and componentN are still generated.
 */
data class Que(
    val answer: String? = null,
    val answerFontColor: String? = null,
    val answerImage: String? = null,
    @SerializedName("familiarLabelId")
    val familiarLabelID: Long? = null,
    @SerializedName("imageUrl")
    var imageURL: String? = null,
    @SerializedName("incorrectLabelId")
    val incorrectLabelID: Long? = null,
    val index: Int? = null,
    val knowledgePoints: ArrayList<String>? = null,
    @SerializedName("originalImageUrl")
    var originalImageURL: String? = null,
    var pos: ArrayList<Position>? = null,
    @SerializedName("sourceLabelId")
    val sourceLabelID: Long? = null,
    var isChoose: Boolean? = false,
    //是否是原始的pos
    var isOriginalPos: Boolean = false
) : Parcelable {
    // 仅比较pos的前四个点
    override fun equals(other: Any?): Boolean {
        // Identity check first, so an object always equals itself even when its pos is null or
        // empty.
        if (this === other) return true
        if (other !is Que) return false
        // Two different questions with no positions never count as equal.
        if (pos.isNullOrEmpty()||other.pos.isNullOrEmpty()) return false
        // Equal only when both lists have the same size, that size is at least 4, and entries 0 to
        // 3 match by Position.equals. For example, two five-point lists that differ only in the
        // fifth point compare equal, whatever their answers; a three-point list never equals
        // another object.
        val pointsEquals = pos?.size == other.pos!!.size&&
            pos!!.size>=4&&
            other.pos!![0]==pos!![0]&&
            other.pos!![1]==pos!![1]&&
            other.pos!![2]==pos!![2]&&
            other.pos!![3]==pos!![3]
      return   pointsEquals
    }

    /**
     * Combines all 13 fields with the usual multiply-by-31 scheme, counting null as 0 and
     * isOriginalPos as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = answer?.hashCode() ?: 0
        result = 31 * result + (answerFontColor?.hashCode() ?: 0)
        result = 31 * result + (answerImage?.hashCode() ?: 0)
        result = 31 * result + (familiarLabelID?.hashCode() ?: 0)
        result = 31 * result + (imageURL?.hashCode() ?: 0)
        result = 31 * result + (incorrectLabelID?.hashCode() ?: 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        result = 31 * result + (knowledgePoints?.hashCode() ?: 0)
        result = 31 * result + (originalImageURL?.hashCode() ?: 0)
        result = 31 * result + (pos?.hashCode() ?: 0)
        result = 31 * result + (sourceLabelID?.hashCode() ?: 0)
        result = 31 * result + (isChoose?.hashCode() ?: 0)
        result = 31 * result + (if (isOriginalPos) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Que(answer=$answer, answerFontColor=$answerFontColor, answerImage=$answerImage, familiarLabelID=$familiarLabelID, imageURL=$imageURL, incorrectLabelID=$incorrectLabelID, index=$index, knowledgePoints=$knowledgePoints, originalImageURL=$originalImageURL, pos=$pos, sourceLabelID=$sourceLabelID, isChoose=$isChoose, isOriginalPos=$isOriginalPos)"
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        parcel.writeString(answerFontColor)
        parcel.writeString(answerImage)

        // Presence flag before the value: familiarLabelID = 7 writes int 1 then long 7, and null
        // writes only int 0.
        if (familiarLabelID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(familiarLabelID)
        }

        parcel.writeString(imageURL)

        if (incorrectLabelID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(incorrectLabelID)
        }

        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index!!)
        }

        // Paired with createStringArrayList on read, which restores a null list as null.
        parcel.writeStringList(knowledgePoints)

        parcel.writeString(originalImageURL)

        // A null list writes 0. Two positions write 1, then 2, then each Position's own fields,
        // which the reader consumes through Position.CREATOR.
        if (pos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pos!!.size)
            pos!!.forEach { it.writeToParcel(parcel, flags) }
        }

        if (sourceLabelID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(sourceLabelID)
        }

        // Three states: null writes 0, true writes 1 then 1, false writes 1 then 0.
        if (isChoose == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isChoose!!) 1 else 0)
        }
        // Non-null, so it gets no presence flag; it must stay the last value in both writer and
        // reader.
        parcel.writeInt(if (isOriginalPos) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<Que> {
        /**
         * Reads back in exactly the write order. A field added to one side only shifts every later
         * read.
         */
        override fun createFromParcel(parcel: Parcel): Que {
            val answer = parcel.readString()
            val answerFontColor = parcel.readString()
            val answerImage = parcel.readString()
            // The flag is read first; the long is read only when the flag is non-zero.
            val familiarLabelID = if (parcel.readInt() == 0) null else parcel.readLong()
            val imageURL = parcel.readString()
            val incorrectLabelID = if (parcel.readInt() == 0) null else parcel.readLong()
            val index = if (parcel.readInt() == 0) null else parcel.readInt()
            val knowledgePoints = parcel.createStringArrayList()
            val originalImageURL = parcel.readString()
            // Rebuilds the list at its stored size, reading one Position per entry.
            val pos = if (parcel.readInt() == 0) null else {
                val posSize = parcel.readInt()
                val posList = ArrayList<Position>(posSize)
                for (i in 0 until posSize) {
                    posList.add(Position.CREATOR.createFromParcel(parcel))
                }
                posList
            }
            val sourceLabelID = if (parcel.readInt() == 0) null else parcel.readLong()
            // Any non-zero second int becomes true.
            val isChoose = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isOriginalPos = parcel.readInt() != 0
            return Que(
                answer, answerFontColor, answerImage, familiarLabelID, imageURL, incorrectLabelID, index, knowledgePoints,
                originalImageURL, pos, sourceLabelID, isChoose, isOriginalPos
            )
        }

        /**
         * Part of the Parcelable.Creator contract, used when Android rebuilds arrays of Que.
         */
        override fun newArray(size: Int): Array<Que?> {
            return arrayOfNulls(size)
        }

    }

}
