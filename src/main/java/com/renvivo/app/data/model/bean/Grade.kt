/*
 * Grade record read from JSON (key gradeId) that shows its name as the wheel picker's text.
 */
package com.renvivo.app.data.model.bean

import com.github.gzuliyujiang.wheelview.contract.TextProvider
import com.google.gson.annotations.SerializedName

data class Grade(
    @SerializedName("gradeId")
    val gradeID: String,
    val hasTerms: Int,
    val name: String,
) : TextProvider {

    /**
     * Builds a name-only entry with gradeID "0" and hasTerms 0.
     */
    constructor(name: String) : this(
        name = name,
        gradeID = "0",
        hasTerms = 0,
    )

    override fun provideText(): String {
        return name
    }
}
