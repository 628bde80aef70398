/*
 * Lets the user choose their subjects with two lists: one shows the chosen subjects and one shows
 * every subject, with the chosen ones highlighted. The selected adapter's data holds the selection
 * for both lists, and a tap in either list changes it. Any change enables the save button, which
 * also marks unsaved changes for the back-press check. Saving sends the chosen IDs to the view
 * model, passes the chosen subjects to the listener and closes the screen.
 */
package com.renvivo.app.ui.detect.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.renvivo.app.R
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.weight.popu.common.DialogPopup
import com.renvivo.app.data.model.bean.Subject
import com.renvivo.app.databinding.ActivitySubjectManagerBinding
import com.renvivo.app.ui.detect.vm.SubjectManagerViewModel
import com.renvivo.app.ui.home.vm.ErrorBookViewModel

class SubjectManagerActivity :
    BaseActivity<SubjectManagerViewModel, ActivitySubjectManagerBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(getString(R.string.activity_subject_manager_title))

        mSelectAdapter = object : BaseAdapter<Subject>(R.layout.item_choose_grade) {
            override fun convert(holder: CustomViewHolder, item: Subject, index: Int) {
                holder.setText(R.id.tv, item.name)
                    .setSelect(R.id.tv, true)
                    .setOnItemClick(0L) {
                        // A subject with isDefault == 1 can't be removed from either list, so a
                        // toast is shown instead.
                        if (item.isDefault == 1) {
                            showToast(R.string.activity_can_not_be_cancelled_tips)
                        } else {
                            mSelectAdapter?.remove(item)
                            mBind.btn.isEnabled = true
                            // The whole full list is refreshed because this row's index is only
                            // valid in the selected list.
                            mAllAdapter?.notifyDataSetChanged()
                        }
                    }
            }
        }
        mAllAdapter = object : BaseAdapter<Subject>(R.layout.item_choose_grade) {
            override fun convert(holder: CustomViewHolder, item: Subject, index: Int) {
                holder.setText(R.id.tv, item.name)
                    .setSelect(R.id.tv, mSelectAdapter?.data?.contains(item) ?: false)
                    .setOnItemClick(0L) {
                        if (item.isDefault == 1) {
                            showToast(R.string.activity_can_not_be_cancelled_tips)
                        } else {
                            if (mSelectAdapter?.data?.contains(item) == true) {
                                mSelectAdapter?.remove(item)
                            } else {
                                mSelectAdapter?.addData(item)
                            }
                            // Only the tapped row needs a redraw here, since its index belongs to
                            // this list.
                            mAllAdapter?.notifyItemChanged(index)
                            // An enabled button marks unsaved edits, and onBackPressed reads it.
                            mBind.btn.isEnabled = true
                        }
                    }
            }
        }
        mBind.rvSelect.adapter = mSelectAdapter
        mBind.rvAll.adapter = mAllAdapter
        mBind.btn.setOnClickListener {
            // If the adapter is null, an empty ID list is saved; the listener and finish() run
            // only from the save callback.
            mViewModel.saveSubject((mSelectAdapter?.data?.map { it.subjectID } ?: ArrayList())){
                onSubjectSelectListener?.onSubjectSelect(mSelectAdapter?.data ?: ArrayList())
                finish()
            }
        }
        // The full list loads only after the user's subjects arrive, so its first bind already
        // sees the selection.
        mErrorBookViewModel.subjects("user"){
            mSelectAdapter?.setList(it)
            mErrorBookViewModel.subjects{
                mAllAdapter?.setList(it)
            }
        }
    }

    private val mErrorBookViewModel by viewModels<ErrorBookViewModel>()

    var mSelectAdapter: BaseAdapter<Subject>? = null
    var mAllAdapter: BaseAdapter<Subject>? = null

    override fun onBackPressed() {
        // With unsaved edits, leaving happens only through the dialog's callback.
        if (mBind.btn.isEnabled) {
            DialogPopup(
                this,
                content = getString(R.string.dialog_picture_selection_content),
                negativeText = getString(R.string.exit),
                positiveText = getString(R.string.dialog_cancel)
            ) {
                super.onBackPressed()
            }.showPopupWindow()
        } else {
            super.onBackPressed()
        }
    }

    fun interface OnSubjectSelectListener {
        fun onSubjectSelect(subjects: List<Subject>)
    }

    /**
     * This is called once after a successful save; if it is null, nobody is notified.
     */
    @JvmField
    var onSubjectSelectListener: OnSubjectSelectListener? = null
}
