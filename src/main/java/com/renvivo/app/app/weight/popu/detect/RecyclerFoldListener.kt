/*
 * Passes fold-state changes from the flexbox layout manager on to the popup's callback, then
 * rebinds the list.
 */
package com.renvivo.app.app.weight.popu.detect

import androidx.recyclerview.widget.RecyclerView

import com.renvivo.app.app.weight.recycle.CustomFlexboxLayoutManager

internal class RecyclerFoldListener(
    private val onStateChange: WrongQuestionFilterPopup.OnStateChange,
    private val recycleView: RecyclerView,
) : CustomFlexboxLayoutManager.OnFoldStateListener {

    override fun stateChange(state: CustomFlexboxLayoutManager.State, lastIndex: Int) {
        onStateChange.onChange(state, lastIndex)
        // The refresh is posted 50 ms later instead of running inside the layout manager's
        // callback.
        recycleView.postDelayed({
            recycleView.adapter?.notifyDataSetChanged()
        }, 50)
    }
}
