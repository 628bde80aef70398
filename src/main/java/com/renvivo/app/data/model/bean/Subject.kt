/*
 * Models a subject that Gson fills from the JSON key subjectId; its name is the text shown for it
 * in a wheel picker.
 */
package com.renvivo.app.data.model.bean

import com.github.gzuliyujiang.wheelview.contract.TextProvider
import com.google.gson.annotations.SerializedName

data class Subject(
    val checked: Boolean,
    val isDefault: Int,
    val name: String,
    @SerializedName("subjectId")
    val subjectID: String,
    val quesCnt: Int,
    val newQuesCnt: Int,
    val hasPrimary: Int,
    val hasJunior: Int,
    val icon: String,
    val bgcolor: String
) : TextProvider {
    override fun provideText(): String {
        return name
    }

    /**
     * Only subjectID decides equality, so two subjects with the same id match even when other
     * fields differ; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        val oP = other as? Subject ?: return false
        return oP.subjectID == this.subjectID
    }

    override fun hashCode(): Int {
        return subjectID.hashCode()
    }
}
