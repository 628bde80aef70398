/*
 * Lets the user pick a linked subject, grade and term from three dependent wheels and hands the
 * result to the constructor callback. onViewCreated builds a SubjectsAndGradesProvider from the
 * shared subject and grade values and seeds the three selection fields from its defaults. The
 * wheel's linkage listener keeps those fields in step. Confirming closes the popup and, when both
 * subject and grade are set, calls back with them, the term and the third wheel's position.
 */
package com.renvivo.app.app.weight.popu.detect

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.data.model.bean.Grade
import com.renvivo.app.data.model.bean.Subject
import com.renvivo.app.databinding.PopupChooseSubjectsAndGradesWheelViewBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.ScaleConfig
import razerdp.util.animation.TranslationConfig

/**
 * 功能描述: 选项弹框
 */
class ChooseSubjectsAndGradesPickerPopup(
    @get:JvmName("getContext_2") val context: Context,
    private var onSelectedListener: (subject: Subject, grade: Grade, term: String, index: Int) -> Unit
) : BasePopupWindow(context) {
    private lateinit var mBinding: PopupChooseSubjectsAndGradesWheelViewBinding
    /**
     * subject, grade and term hold the live selection; they start from the provider's defaults, so
     * a confirm without scrolling still returns a value.
     */
    private var subject: Subject? = null
    private var grade: Grade? = null
    private var term: String = ""
    private lateinit var provider: SubjectsAndGradesProvider

    init {
        setContentView(R.layout.popup_choose_subjects_and_grades_wheel_view)
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setOutSideTouchable(false)
        //覆盖导航栏
        setOverlayNavigationBar(true)
    }

    override fun onViewCreated(contentView: View) {
        // Reads the shared view model once, when the view is created, so later changes to mSubject
        // or mGrade do not reach this popup.
        provider =
            SubjectsAndGradesProvider(appViewModel.mSubject.value, appViewModel.mGrade.value)
        subject = provider.getDefaultSubject()
        grade = provider.getDefaultGrade()
        term = provider.getDefaultTerm()
        val bind = PopupChooseSubjectsAndGradesWheelViewBinding.bind(contentView)
        bind.wheelPicker.setData(provider)
        bind.wheelPicker.setDefaultItemPosition(0)

        // Runs as the wheels move; a null third item becomes an empty term, matching the non-null
        // String field.
        bind.wheelPicker.setOnLinkageSelectedListener { first, second, third ->
            subject = first as Subject?
            grade = second as Grade?
            term = third?.toString() ?: ""
        }

        bind.tvOk.setOnClickListener {
            // Dismiss runs before the null check, so the popup closes even when nothing is
            // reported.
            dismiss()
            // The callback is skipped when subject or grade is unset.
            if (subject == null || grade == null) return@setOnClickListener
            // The index is the third wheel's current position, for example 1 when its second entry
            // is selected.
            onSelectedListener(subject!!, grade!!, term, bind.wheelPicker.thirdWheelView.currentPosition)
        }

        bind.tvCancel.setOnClickListener {
            dismiss()
        }

        mBinding = bind
    }

    override fun onCreateShowAnimation(w: Int, h: Int): Animation? {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig().from(Direction.BOTTOM).to(Direction.IDLE))
            .withTranslation(TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE))
            .withAlpha(AlphaConfig.IN).toShow()
    }

    override fun onCreateDismissAnimation(w: Int, h: Int): Animation? {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig().from(Direction.IDLE).to(Direction.BOTTOM))
            .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM))
            .withAlpha(AlphaConfig.OUT).toDismiss()
    }
}
