/*
 * Feeds a three-level linked wheel picker: subjects first, then grades filtered by the chosen
 * subject, then semester names. The init block splits the grades once into two filtered lists by
 * gradeID. The data and find-index methods both route through notHasPrimary and notHasJunior, so a
 * given subject index selects the same grade list in both. The third column depends on the chosen
 * grade's hasTerms flag.
 */
package com.renvivo.app.app.weight.popu.detect

import com.renvivo.app.R
import com.renvivo.app.app.ext.getStringArray
import com.renvivo.app.data.model.bean.Grade
import com.renvivo.app.data.model.bean.Subject
import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider

class SubjectsAndGradesProvider(private val subjects: List<Subject>?, private val grades: List<Grade>?) :
    LinkageProvider {

    //学期
    private val semesterArray = getStringArray(R.array.semester_array)

    //不含小学
    private val gradeNotHasPrimary = arrayListOf<Grade>()

    //不含初中
    private val gradeNotHasJunior = arrayListOf<Grade>()

    /**
     * Grade IDs 1 to 6 go only into the no-junior list, and 7 to 12 only into the no-primary list.
     * Any other ID, such as "13", goes into both.
     */
    init {
        grades?.forEach {
            when (it.gradeID) {
                "1", "2", "3", "4", "5", "6" -> gradeNotHasJunior.add(it)
                "7", "8", "9", "10", "11", "12" -> gradeNotHasPrimary.add(it)
                else -> {
                    gradeNotHasPrimary.add(it)
                    gradeNotHasJunior.add(it)
                }
            }
        }
    }

    override fun firstLevelVisible(): Boolean = true

    override fun thirdLevelVisible(): Boolean = true

    override fun provideFirstData(): List<Subject> {
        return subjects ?: arrayListOf()
    }

    override fun linkageSecondData(firstIndex: Int): List<Grade> {
        return when {
            // This is checked before notHasJunior, so a subject with neither hasPrimary nor
            // hasJunior equal to 1 gets gradeNotHasPrimary.
            notHasPrimary(firstIndex) -> gradeNotHasPrimary
            notHasJunior(firstIndex) -> gradeNotHasJunior
            else -> grades ?: arrayListOf()
        }
    }

    override fun linkageThirdData(firstIndex: Int, secondIndex: Int): MutableList<String> {
        val grade = when {
            // The size checks guard the filtered lists. When secondIndex is past their end, the
            // lookup falls through to the full grades list.
            notHasPrimary(firstIndex) && gradeNotHasPrimary.size > secondIndex -> gradeNotHasPrimary[secondIndex]
            notHasJunior(firstIndex) && gradeNotHasJunior.size > secondIndex -> gradeNotHasJunior[secondIndex]
            else -> grades?.get(secondIndex)
        }
        // A null grade or a hasTerms of 1 yields the semester names. Any other value leaves the
        // third column empty.
        return if (grade == null || grade.hasTerms == 1) {
            semesterArray.toMutableList()
        }else{
            arrayListOf()
        }
    }

    override fun findFirstIndex(firstValue: Any?): Int {
        if (firstValue is Subject && !subjects.isNullOrEmpty()) {
            subjects.forEachIndexed { index, subject ->
                if (subject.subjectID == firstValue.subjectID) {
                    return index
                }
            }
        }
        // A result of -1 means no subject has a matching subjectID, or there are no subjects.
        return -1
    }

    override fun findSecondIndex(firstIndex: Int, secondValue: Any?): Int {
        // Searches the same list that linkageSecondData returns for firstIndex, so the index
        // matches the column as shown.
        if (secondValue is Grade && !grades.isNullOrEmpty()) {
            when {
                notHasPrimary(firstIndex) -> {
                    gradeNotHasPrimary.forEachIndexed { index, grade ->
                        if (grade.gradeID == secondValue.gradeID) {
                            return index
                        }
                    }
                }
                notHasJunior(firstIndex) -> {
                    gradeNotHasJunior.forEachIndexed { index, grade ->
                        if (grade.gradeID == secondValue.gradeID) {
                            return index
                        }
                    }
                }
                // Subject shows the full grade list
                else -> grades.forEachIndexed { index, grade ->
                    if (grade.gradeID == secondValue.gradeID) {
                        return index
                    }
                }
            }
        }
        return -1
    }

    override fun findThirdIndex(firstIndex: Int, secondIndex: Int, thirdValue: Any?): Int {
        if (thirdValue == null)
            return -1
        // Compares by string form, so a thirdValue of any type matches a semester entry with the
        // same text.
        semesterArray.forEachIndexed { index, grade ->
            if (grade == thirdValue.toString()) {
                return index
            }
        }
        return -1
    }

    fun getDefaultTerm(): String {
        // Assumes semester_array holds at least one entry.
        return semesterArray[0]
    }

    fun getDefaultGrade(): Grade? {
        // Returns null when grades is null, while an empty list throws on get(0).
        return grades?.get(0)
    }

    fun getDefaultSubject(): Subject? {
        return subjects?.get(0)
    }

    private fun notHasPrimary(firstIndex: Int): Boolean {
        // A null subjects list makes this true, so the subject counts as having no primary grades.
        val subject = subjects?.get(firstIndex)
        return !(subject != null && subject.hasPrimary == 1)
    }

    private fun notHasJunior(firstIndex: Int): Boolean {
        val subject = subjects?.get(firstIndex)
        return !(subject != null && subject.hasJunior == 1)
    }
}
