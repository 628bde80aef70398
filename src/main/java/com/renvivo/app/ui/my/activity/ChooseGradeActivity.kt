/*
 * Lets the user pick one grade from a list supplied by the shared app view model, and hands the
 * chosen name back through onCompleteListener when the button is pressed. The selection is held
 * only as chooseGradeName. On every bind, the adapter marks a row as selected by comparing the
 * row's name with it, so changing the name and rebinding rows is all it takes to move the
 * highlight. Callers may set chooseGradeName beforehand to preselect a grade.
 */
package com.renvivo.app.ui.my.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import com.renvivo.app.R
import com.renvivo.app.app.appViewModel
import com.renvivo.app.app.base.BaseActivity
import com.renvivo.app.app.base.adapter.BaseAdapter
import com.renvivo.app.app.base.adapter.CustomViewHolder
import com.renvivo.app.data.model.bean.Grade
import com.renvivo.app.databinding.ActivityMyChooseGradeBinding
import com.renvivo.app.ui.login.vm.LoginViewModel
import com.renvivo.base.ext.util.setOnClick

@SuppressLint("NotifyDataSetChanged")
class ChooseGradeActivity : BaseActivity<LoginViewModel, ActivityMyChooseGradeBinding>(),
    OnClickListener {
    private var adapter: BaseAdapter<Grade>? = null
    /**
     * Set by the caller; if it stays null, the choice is dropped on confirm.
     */
    @JvmField
    var onCompleteListener: OnCompleteListener? = null

    /**
     * Empty means nothing is chosen yet; matching is by exact name, so two grades with the same
     * name would both show as selected.
     */
    @JvmField
    var chooseGradeName: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        titleBar?.setTitle(getString(R.string.choose_grade_title))

        adapter = object : BaseAdapter<Grade>(R.layout.item_choose_grade) {
            override fun convert(
                holder: CustomViewHolder,
                item: Grade,
                index: Int
            ) {
                holder.setText(R.id.tv, item.name)
                    .setSelect(R.id.tv, item.name == chooseGradeName)
            }

        }.apply {
            setOnItemClickListener { _, _, i ->
                run {
                    getItem(i)?.let {
                        // Tapping the grade that is already selected does nothing, which skips a
                        // needless full rebind.
                        if (chooseGradeName == it.name) return@run
                        chooseGradeName = it.name
                        // A full refresh is used because both the old and the new selected rows
                        // must rebind, and the old row's index is not stored.
                        notifyDataSetChanged()
                    }
                }
            }
        }

        mBind.run {
            recyclerView.adapter = adapter

            setOnClick(this@ChooseGradeActivity, btn)
        }
    }

    override fun createObserver() {
        // Each new grade list replaces the adapter's data; a choice made earlier is kept even if
        // that name is missing from the new list.
        appViewModel.mGrade.observe(this) {
            adapter?.setList(it)

            // Preselect the first grade when none is chosen yet
            if (chooseGradeName.isEmpty()) {
                // If the list gives no first item, chooseGradeName stays empty and the next list
                // gets another chance to preselect.
                adapter?.getItem(0)?.name?.let { gradeName ->
                    chooseGradeName = gradeName
                    // Only row 0 needs rebinding, since it is the only row whose name matches the
                    // newly set value unless names repeat.
                    adapter?.notifyItemChanged(0)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn) {
            // finish only schedules teardown, so the listener still runs afterwards with the
            // current name.
            finish()
            onCompleteListener?.onComplete(chooseGradeName)
        }
    }

    interface OnCompleteListener {
        fun onComplete(gradeName: String)
    }

}
