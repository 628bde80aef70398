package com.renvivo.app.app.weight.popu.detect

import com.renvivo.app.data.model.bean.Subject
import com.renvivo.app.ui.detect.activity.SubjectManagerActivity

class WrongQuestionSubjectSelectListener(
    private val popup: WrongQuestionFilterPopup,
    val subjectID: String
) : SubjectManagerActivity.OnSubjectSelectListener {
    override fun onSubjectSelect(subjects: List<Subject>) {
        popup.subjects = subjects
        popup.isChangeSubject = true
        // If the chosen subjectID is missing from the new list, selection falls back to index 0.
        // Otherwise the index is set to the chosen subject's position in the new list.
        var isReset = true
        for ((index, subject) in subjects.withIndex()) {
            if (subjectID == subject.subjectID) {
                isReset = false
                popup.mChooseSubjectIndex = index
            }
        }
        if (isReset) {
            popup.mChooseSubjectIndex = 0
        }
        popup.mSubjectAdapter.setList(subjects)
    }
}
