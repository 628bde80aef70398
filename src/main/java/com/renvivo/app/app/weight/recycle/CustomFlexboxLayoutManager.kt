/*
 * Each layout pass measures every item from position 0 and places rows top to bottom, so lineCount
 * counts all lines even while folded, and hidden items are still measured. setMaxShowLine and
 * toggle only change inputs and request a new layout. With auto-measure on, RecyclerView sizes
 * itself around the placed children, so folding shrinks the view. The listener hears only changes
 * against the last reported pair.
 */
package com.renvivo.app.app.weight.recycle

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * 横向流式布局（放不下时换行），可折叠：折叠时只显示前 maxShowLine 行。
 * 行数超过 maxShowLine 时为 FOLD / OPEN，否则为 NONE；状态或最后显示的 item 变化时回调 OnFoldStateListener
 */
class CustomFlexboxLayoutManager(context: Context) : RecyclerView.LayoutManager() {

    enum class State { FOLD, OPEN, NONE }

    interface OnFoldStateListener {
        /** lastIndex: adapter position of the last item shown. */
        fun stateChange(state: State, lastIndex: Int)
    }

    /**
     * Unlimited by default, so the state stays NONE until a limit is set.
     */
    private var maxShowLine = Int.MAX_VALUE
    /**
     * Starts folded, so a new limit shows only its lines at first.
     */
    private var isFold = true
    private var lineCount = 0
    private var foldStateListener: OnFoldStateListener? = null
    /**
     * Null and -1 make the first layout always report.
     */
    private var reportedState: State? = null
    private var reportedIndex = -1

    fun setMaxShowLine(maxShowLine: Int) {
        this.maxShowLine = maxShowLine
        requestLayout()
    }

    /** Number of lines all items take, folded or not. */
    fun getMLineCount(): Int = lineCount

    fun toggle() {
        // Also flips while the state is NONE, where nothing changes visibly because every line
        // already fits.
        isFold = !isFold
        requestLayout()
    }

    fun setFoldStateListener(listener: OnFoldStateListener) {
        foldStateListener = listener
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // All views are detached and laid out again from scratch on every pass.
        detachAndScrapAttachedViews(recycler)
        val itemCount = state.itemCount
        val visibleLines = if (isFold) maxShowLine else Int.MAX_VALUE
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        var lines = 0
        var lastShown = -1
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            measureChildWithMargins(view, 0, 0)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            if (lines == 0 || (x + w > right && x > paddingLeft)) {
                // The next line begins below the tallest item of the previous one.
                if (lines > 0) y += lineHeight
                lines++
                x = paddingLeft
                lineHeight = 0
            }
            // Items on lines past the limit go back to the recycler but still count toward lines.
            if (lines <= visibleLines) {
                addView(view)
                layoutDecoratedWithMargins(view, x, y, x + w, y + h)
                lastShown = i
            } else {
                recycler.recycleView(view)
            }
            x += w
            lineHeight = max(lineHeight, h)
        }
        lineCount = lines
        val foldState = when {
            // With maxShowLine 2: 3 lines give FOLD, then OPEN after toggle; 2 lines give NONE.
            lines <= maxShowLine -> State.NONE
            isFold -> State.FOLD
            else -> State.OPEN
        }
        // onLayoutChildren runs on every layout, so only a change in state or last shown index is
        // reported.
        if (foldState != reportedState || lastShown != reportedIndex) {
            reportedState = foldState
            reportedIndex = lastShown
            foldStateListener?.stateChange(foldState, lastShown)
        }
    }
}
