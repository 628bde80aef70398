/*
 * Grid coordinate that is parceled as two ints. Its equality means the same or a neighbouring
 * cell, not identical values.
 */
package com.renvivo.app.data.model.bean.ques

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.absoluteValue

/**
 * 位置
 * @property x Int
 * @property y Int
 */
data class Position(var x: Int = 0, var y: Int = 0) : Parcelable{
 
    /**
     * 判断当前位置与另一个位置是否相同或相邻
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Position) {
            return false
        }
        // Each axis may differ by at most 1, so (3,4) equals (4,5) and (3,3) but not (5,4).
        return ((x == other.x || (x - other.x).absoluteValue == 1) && (y == other.y || (y - other.y).absoluteValue == 1))
    }
 
    /**
     * 散列
     * @return Int
     */
    override fun hashCode(): Int {
        // A constant hash gives every pair of adjacent, and thus equal, positions the same hash
        // code.
        return 0
    }
 
    override fun describeContents(): Int {
        return 0
    }
 
    override fun toString(): String {
        return "Position(x=$x, y=$y)"
    }

    // 实现Parcelable接口的方法
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(x)  // 写入x
        parcel.writeInt(y)  // 写入y
    }

    companion object CREATOR : Parcelable.Creator<Position> {
        override fun createFromParcel(parcel: Parcel): Position {
            // Kotlin evaluates arguments left to right, so the first int read becomes x, matching
            // the write order.
            return Position(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Position?> {
            return arrayOfNulls(size)
        }
    }
}
