/*
 * Draws tappable question rectangles over a zoomable photo and converts their corners between
 * image pixels and the view's displayed units. Rects arrive in image pixels through setPositions
 * or addRect. They are stored in displayed units, which are image pixels times defRect's unzoomed
 * size over the image size. onDraw maps them to the screen by multiplying by the attacher's scale
 * and adding defRect's offset. The matrix listener keeps defRect current and the image setters
 * keep the image size, so both must be filled before rects are added. Taps move a rect between the
 * chosen and unchosen lists, or report it for editing when its top-right hotspot is hit;
 * updatePosition and getChooseRect carry edits and results back in image pixels.
 */
package com.renvivo.app.app.detect

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import com.renvivo.app.R
import com.renvivo.app.app.ext.getColor
import com.renvivo.app.app.ext.getDp
import com.renvivo.app.app.ext.getDrawable
import com.renvivo.app.app.ext.getSp
import com.renvivo.app.data.model.bean.ques.Position
import com.renvivo.app.data.model.bean.ques.Que
import com.luck.picture.lib.photoview.PhotoView
import kotlin.math.roundToInt

class CustomPhotoView(context:Context,attr: AttributeSet?,defStyle:Int) : PhotoView(context, attr, defStyle) {
    constructor(context:Context):this(context,null)
    constructor(context:Context,attr: AttributeSet?):this(context,attr,0)

    /**
     * Backgrounds for chosen and unchosen rects, the plus icon drawn in the middle of unchosen
     * ones, and the edit icon drawn at each rect's top-right; onDraw turns them into bitmaps at
     * draw size on every pass.
     */
    private val chooseDrawable = getDrawable(R.drawable.bg_image_rect_drawable_choose)
    private val unChooseDrawable = getDrawable(R.drawable.bg_image_rect_drawable_unchoose)
    private val addDrawable = getDrawable(R.drawable.icon_picture_selection_add)
    private val editDrawable = getDrawable(R.drawable.icon_ques_edit_rect)
    /**
     * One paint serves all drawing in onDraw; its color is reset to red at the start of each pass
     * and switched to the badge colors while chosen rects are drawn.
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextBound = Rect()

    /**
     * Screen bounds of the displayed image, rounded outward and replaced on each matrix change.
     * Its left/top are the image's screen offset, and its width/height divided by the zoom give
     * the unzoomed displayed size that every scale calculation uses.
     */
    private var defRect = Rect()
    /**
     * mSrcRect keeps left and top at 0 and only has right/bottom set, so it serves as the
     * full-bitmap source rect. tempRect holds the current rect's screen bounds, and both are
     * reused for every rect drawn.
     */
    private val mSrcRect = Rect()
    private val tempRect = Rect()

    /**
     * Pixel size of the current image, taken from the bitmap or the drawable's intrinsic size and
     * 0 when null; the scale divisions below need it non-zero.
     */
    private var mImageWidth:Int = 0
    private var mImageHeight:Int = 0

    /**
     * Each entry is four corners in displayed units, ordered top-left, top-right, bottom-right,
     * bottom-left, and only index 0 and 2 are read for hit tests and drawing. A rect lives in one
     * of the two lists, and a tap moves it across.
     */
    private val chooseRect = ArrayList<ArrayList<Position>>()
    private val unChooseRect = ArrayList<ArrayList<Position>>()

    /**
     * Called with image-pixel corners when a rect's edit hotspot is tapped.
     */
    var onRectUpdateListener:((rect:ArrayList<Position>)->Unit)? = null
    /**
     * Called after a tap toggles a rect, with the new chosen state, the chosen count after the
     * move, and the rect's corners in image pixels.
     */
    var onRectSelectListener:((isSelect:Boolean,selectedCount:Int,rect:ArrayList<Position>)->Unit)? = null

    init {
        init()
    }

    private fun init(){
        initPaint()

        // PhotoView reports the displayed rect in view coordinates after each pan or zoom; storing
        // it here is what lets stored rects follow the image.
        setOnMatrixChangeListener {
            var rect = Rect()
            it.roundOut(rect)
            defRect = rect
        }

        // Chosen rects are tested before unchosen ones, and within each rect the edit hotspot is
        // tested before the body, so a tap on a hotspot never toggles selection. The first hit
        // ends the handler.
        setOnViewTapListener { view, x, y ->
            chooseRect.forEach { li ->
                val positionList = ArrayList<Position>()
                // Stored corners are in displayed units (image pixels times the unzoomed defRect
                // size over image size), so dividing by scaleX/scaleY maps them back to image pixels for the
                // listeners.
                val scaleX = defRect.width().toFloat()/attacher.scale/mImageWidth
                val scaleY = defRect.height().toFloat()/attacher.scale/mImageHeight
                Log.i("dddd","scaleX: $scaleX, scaleY: $scaleY")
                Log.i("dddd","0x: ${li[0].x
                }, 0y: ${li[0].y}, 1x: ${li[1].x}, 1y: ${li[1].y}, 2x: ${li[2].x}, 2y: ${li[2].y}, 3x: ${li[3].x}, 3y: ${li[3].y}")
                positionList.add(Position((li[0].x/scaleX).roundToInt(),(li[0].y/scaleY).roundToInt()))
                positionList.add(Position((li[1].x/scaleX).roundToInt(),(li[1].y/scaleY).roundToInt()))
                positionList.add(Position((li[2].x/scaleX).roundToInt(),(li[2].y/scaleY).roundToInt()))
                positionList.add(Position((li[3].x/scaleX).roundToInt(),(li[3].y/scaleY).roundToInt()))
                Log.i("dddd","0x: ${positionList[0].x
                }, 0y: ${positionList[0].y}, 1x: ${positionList[1].x}, 1y: ${positionList[1].y}, 2x: ${positionList[2].x}, 2y: ${positionList[2].y}, 3x: ${positionList[3].x}, 3y: ${positionList[3].y}")
                // Screen bounds of the rect: each corner times the zoom, plus the image's screen
                // offset.
                val rectOriginF = RectF(li[0].x*attacher.scale+defRect.left,li[0].y*attacher.scale+defRect.top,
                    li[2].x*attacher.scale+defRect.left,li[2].y*attacher.scale+defRect.top)
                // Top-right corner area of the rect acts as the edit button
                val rectFInner = RectF()
                // The hotspot is the top-right quarter, with left at 75% of the width and bottom
                // at 25% of the height from the top. For a 200 by 120 px on-screen rect that gives
                // 50 by 30, both under 100, so it widens to the right 60% (120 px) and deepens to
                // the top half (60 px).
                rectFInner.left = rectOriginF.left+rectOriginF.width()*0.75f
                rectFInner.right = rectOriginF.right
                rectFInner.top = rectOriginF.top
                rectFInner.bottom = rectOriginF.bottom - rectOriginF.height()*0.75f
                if(rectFInner.width()<100f){
                    rectFInner.left = rectOriginF.left+rectOriginF.width()*0.4f
                }
                if(rectFInner.height()<100f){
                    rectFInner.bottom = rectOriginF.bottom - rectOriginF.height()*0.5f
                }
                // Edges count as hits. positionList is in image pixels, so the listener gets the
                // same units that setPositions took.
                if(rectFInner.left<=x && rectFInner.right>=x && rectFInner.top<=y && rectFInner.bottom>=y){
                    onRectUpdateListener?.invoke(positionList)
                    return@setOnViewTapListener
                }

                val rectF = RectF(li[0].x*attacher.scale+defRect.left,li[0].y*attacher.scale+defRect.top,
                    li[2].x*attacher.scale+defRect.left,li[2].y*attacher.scale+defRect.top)
                // A body tap on a chosen rect unchooses it. The return stops the loop straight
                // after the list changes, and the reported count already excludes this rect.
                if(rectF.left<=x && rectF.right>=x && rectF.top<=y && rectF.bottom>=y){
                    unChooseRect.add(li)
                    chooseRect.remove(li)
                    invalidate()
                    onRectSelectListener?.invoke(false,chooseRect.size,positionList)
                    return@setOnViewTapListener
                }
            }

            // Same hit tests as above for unchosen rects, but a body tap chooses the rect and
            // appends it, so its badge number becomes the highest.
            unChooseRect.forEach { li ->
                val positionList = ArrayList<Position>()
                val scaleX = defRect.width().toFloat()/attacher.scale/mImageWidth
                val scaleY = defRect.height().toFloat()/attacher.scale/mImageHeight
                Log.i("dddd","scaleX: $scaleX, scaleY: $scaleY")
                Log.i("dddd","0x: ${li[0].x
                }, 0y: ${li[0].y}, 1x: ${li[1].x}, 1y: ${li[1].y}, 2x: ${li[2].x}, 2y: ${li[2].y}, 3x: ${li[3].x}, 3y: ${li[3].y}")
                positionList.add(Position((li[0].x/scaleX).roundToInt(),(li[0].y/scaleY).roundToInt()))
                positionList.add(Position((li[1].x/scaleX).roundToInt(),(li[1].y/scaleY).roundToInt()))
                positionList.add(Position((li[2].x/scaleX).roundToInt(),(li[2].y/scaleY).roundToInt()))
                positionList.add(Position((li[3].x/scaleX).roundToInt(),(li[3].y/scaleY).roundToInt()))
                Log.i("dddd","0x: ${positionList[0].x
                }, 0y: ${positionList[0].y}, 1x: ${positionList[1].x}, 1y: ${positionList[1].y}, 2x: ${positionList[2].x}, 2y: ${positionList[2].y}, 3x: ${positionList[3].x}, 3y: ${positionList[3].y}")
                val rectOriginF = RectF(li[0].x*attacher.scale+defRect.left,li[0].y*attacher.scale+defRect.top,
                    li[2].x*attacher.scale+defRect.left,li[2].y*attacher.scale+defRect.top)
                // Top-right corner area of the rect acts as the edit button
                val rectFInner = RectF()
                rectFInner.left = rectOriginF.left+rectOriginF.width()*0.75f
                rectFInner.right = rectOriginF.right
                rectFInner.top = rectOriginF.top
                rectFInner.bottom = rectOriginF.bottom - rectOriginF.height()*0.75f
                if(rectFInner.width()<100f){
                    rectFInner.left = rectOriginF.left+rectOriginF.width()*0.4f
                }
                if(rectFInner.height()<100f){
                    rectFInner.bottom = rectOriginF.bottom - rectOriginF.height()*0.5f
                }
                if(rectFInner.left<=x && rectFInner.right>=x && rectFInner.top<=y && rectFInner.bottom>=y){
                    onRectUpdateListener?.invoke(positionList)
                    return@setOnViewTapListener
                }

                val rectF = RectF(li[0].x*attacher.scale+defRect.left,li[0].y*attacher.scale+defRect.top,
                    li[2].x*attacher.scale+defRect.left,li[2].y*attacher.scale+defRect.top)
                if(rectF.left<=x && rectF.right>=x && rectF.top<=y && rectF.bottom>=y){
                    chooseRect.add(li)
                    unChooseRect.remove(li)
                    invalidate()
                    onRectSelectListener?.invoke(true,chooseRect.size,positionList)
                    return@setOnViewTapListener
                }
            }
        }
    }

    /**
     * strokeWidth is set but onDraw only fills; textSize sets the size of the badge numbers.
     */
    private fun initPaint(){
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = getDp(2f)
        mPaint.textSize = getSp(12f)
    }

    /**
     * Both setters record the image size used for scaling; a null image leaves it at 0.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        mImageWidth = bm?.width?:0
        mImageHeight = bm?.height?:0
        Log.i("dddd","setImageBitmap mImageWidth: $mImageWidth, mImageHeight: $mImageHeight")
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        mImageWidth = drawable?.intrinsicWidth?:0
        mImageHeight = drawable?.intrinsicHeight?:0
        Log.i("dddd","setImageDrawable mImageWidth: $mImageWidth, mImageHeight: $mImageHeight")
    }

    /**
     * Unchosen rects are drawn first so chosen ones, with their number badges, stay on top. count
     * numbers the chosen rects from 1 in list order.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.color = Color.RED
        var count = 0

        unChooseRect.forEach {
            tempRect.left = (it[0].x*attacher.scale+defRect.left).roundToInt()
            tempRect.top = (it[0].y*attacher.scale+defRect.top).roundToInt()
            tempRect.right = (it[2].x*attacher.scale+defRect.left).roundToInt()
            tempRect.bottom = (it[2].y*attacher.scale+defRect.top).roundToInt()
            // The background bitmap is made at exactly the rect's screen size, so the source rect
            // spans the whole bitmap and drawBitmap copies it 1:1.
            mSrcRect.right = tempRect.right - tempRect.left
            mSrcRect.bottom = tempRect.bottom - tempRect.top
            canvas.drawBitmap(unChooseDrawable.toBitmap(mSrcRect.right,mSrcRect.bottom),mSrcRect,tempRect, mPaint)

            // The edit icon sits flush with the rect's top-right at natural size. If the rect is
            // shorter than the icon, the icon is redrawn at the rect's height with its aspect
            // ratio kept and a width of at least 1; a 48 by 48 px icon in a 30 px tall rect
            // becomes 30 by 30.
            var bitmap = editDrawable.toBitmap()
            var startX = tempRect.right - bitmap.width
            var startY = tempRect.top
            if(tempRect.bottom - startY<bitmap.height){
                val dx = bitmap.width.toFloat()/bitmap.height
                bitmap = editDrawable.toBitmap(((tempRect.bottom - startY)*dx).roundToInt().coerceAtLeast(1),tempRect.bottom - startY)
                startX = tempRect.right - bitmap.width
            }
            canvas.drawBitmap(bitmap,startX.toFloat(),startY.toFloat(), mPaint)

            // The plus icon's side is 20% of the rect's screen width, clamped between 8dp and
            // 18dp, then centred; a 60 px wide rect gives 12 px before the clamp.
            var iconWidth = (mSrcRect.right*0.2f).roundToInt()
            if(iconWidth>getDp(18)){
                iconWidth = getDp(18)
            }else if(iconWidth<getDp(8)){
                iconWidth = getDp(8)
            }
            addDrawable.bounds = Rect(0,0,iconWidth,iconWidth)
            mSrcRect.right = iconWidth
            mSrcRect.bottom = iconWidth
            val startIconX = tempRect.left +(tempRect.right - tempRect.left)/2f-iconWidth/2f
            val startIconY = tempRect.top +(tempRect.bottom - tempRect.top)/2f-iconWidth/2f
            canvas.drawBitmap(addDrawable.toBitmap(iconWidth,iconWidth),startIconX,startIconY, mPaint)
        }

        chooseRect.forEach {
            ++count
            tempRect.left = (it[0].x*attacher.scale+defRect.left).roundToInt()
            tempRect.top = (it[0].y*attacher.scale+defRect.top).roundToInt()
            tempRect.right = (it[2].x*attacher.scale+defRect.left).roundToInt()
            tempRect.bottom = (it[2].y*attacher.scale+defRect.top).roundToInt()
            mSrcRect.right = tempRect.right - tempRect.left
            mSrcRect.bottom = tempRect.bottom - tempRect.top
            canvas.drawBitmap(chooseDrawable.toBitmap(mSrcRect.right,mSrcRect.bottom),mSrcRect,tempRect, mPaint)

            var bitmap = editDrawable.toBitmap()
            var startX = tempRect.right - bitmap.width
            var startY = tempRect.top
            if(tempRect.bottom - startY<bitmap.height){
                val dx = bitmap.width.toFloat()/bitmap.height
                bitmap = editDrawable.toBitmap(((tempRect.bottom - startY)*dx).roundToInt().coerceAtLeast(1),tempRect.bottom - startY)
                startX = tempRect.right - bitmap.width
            }
            canvas.drawBitmap(bitmap,startX.toFloat(),startY.toFloat(), mPaint)

            // The badge is a circle at the rect centre, with a radius of half the text width plus
            // 8dp, and the number drawn inside.
            val text = "$count"
            mPaint.getTextBounds(text,0,text.length,mTextBound)
            val centerX = tempRect.left +(tempRect.right - tempRect.left)/2f
            val centerY = tempRect.top +(tempRect.bottom - tempRect.top)/2f
            mPaint.color = getColor(R.color.button_normal_color)
            canvas.drawCircle(centerX,centerY,(mTextBound.right-mTextBound.left)/2f+getDp(8),mPaint)
            // Text starts at the centre minus half of the larger of the text width or 18 px, so
            // numbers narrower than 18 px start 9 px left of centre.
            val textStartX = centerX-Math.max(mTextBound.right-mTextBound.left,18)/2f
            mPaint.color = getColor(R.color.ff333333)
            canvas.drawText(text,textStartX,getBaseLine(mPaint,centerY),mPaint)
        }
    }

    /**
     * Baseline that centres text vertically on dy. Font top is negative and bottom positive, so
     * for top -30 and bottom 8 the baseline is dy + 11.
     */
    private fun getBaseLine(paint: Paint,dy:Float):Float{
        return dy-(paint.fontMetricsInt.bottom+paint.fontMetricsInt.top)/2
    }

    /**
     * Compares the drawable's bounds; with no drawable both sides are 0 and the result is false.
     */
    fun isVerticalRect():Boolean{
        return (drawable?.bounds?.height()?:0)>(drawable?.bounds?.width()?:0)
    }

    /**
     * Takes a rect in image pixels. With a 1000 px wide image shown 500 px wide at zoom 1, scaleX
     * is 0.5. At zoom 2, defRect is 1000 wide and scaleX is still 0.5, so a left of 400 is stored
     * as 200 and drawn at 200*2 plus defRect.left.
     */
    fun addRect(rect: Rect){
        val scaleX = defRect.width().toFloat()/attacher.scale/mImageWidth
        val scaleY = defRect.height().toFloat()/attacher.scale/mImageHeight
        var rectF = RectF(rect.left*scaleX,rect.top*scaleY,rect.right*scaleX,rect.bottom*scaleY)
        var outRect = Rect()
        // roundOut rounds left/top down and right/bottom up, so the stored rect never shrinks. The
        // rect is appended to the chosen list and gets the last badge number.
        rectF.roundOut(outRect)
        Log.i("dddd","scaleX: $scaleX, scaleY: $scaleY, rectF: $outRect, rect: $rect")
        chooseRect.add(
            arrayListOf(
            Position(x = outRect.left,y = outRect.top),
            Position(x = outRect.right,y = outRect.top),
            Position(x = outRect.right,y = outRect.bottom),
            Position(x = outRect.left,y = outRect.bottom)
        ))
        invalidate()
    }

    /**
     * Replaces both lists from the questions' pos corners, which are in image pixels. Entries with
     * a null pos are skipped, and a null isChoose counts as unchosen. Each pos needs at least four
     * corners, and defRect and the image size must already be set.
     */
    fun setPositions(ques:List<Que>){
        chooseRect.clear()
        unChooseRect.clear()
        val scaleX = defRect.width().toFloat()/attacher.scale/mImageWidth
        val scaleY = defRect.height().toFloat()/attacher.scale/mImageHeight
        Log.i("dddd","scaleX: $scaleX, scaleY: $scaleY")
        ques.forEach {
            val location = it.pos
            if(location != null){
                Log.i("dddd","0x: ${location[0].x
                }, 0y: ${location[0].y}, 1x: ${location[1].x}, 1y: ${location[1].y}, 2x: ${location[2].x}, 2y: ${location[2].y}, 3x: ${location[3].x}, 3y: ${location[3].y}")
                val positions = ArrayList<Position>()
                positions.add(Position(x = (location[0].x*scaleX).roundToInt(),y = (location[0].y*scaleY).roundToInt()))
                positions.add(Position(x = (location[1].x*scaleX).roundToInt(),y = (location[1].y*scaleY).roundToInt()))
                positions.add(Position(x = (location[2].x*scaleX).roundToInt(),y = (location[2].y*scaleY).roundToInt()))
                positions.add(Position(x = (location[3].x*scaleX).roundToInt(),y = (location[3].y*scaleY).roundToInt()))
                Log.i("dddd","0x: ${positions[0].x
                }, 0y: ${positions[0].y}, 1x: ${positions[1].x}, 1y: ${positions[1].y}, 2x: ${positions[2].x}, 2y: ${positions[2].y}, 3x: ${positions[3].x}, 3y: ${positions[3].y}")
                if(it.isChoose == true){
                    chooseRect.add(positions)
                }else{
                    unChooseRect.add(positions)
                }
            }
        }
        invalidate()
    }

    /**
     * Scales the given corners in place to displayed units and finds a stored list equal to them or
     * whose corners round back to the given ones. A null
     * rect deletes the match; otherwise the match is replaced with the rect's four corners.
     * Returns true only when the match is in chooseRect.
     */
    fun updatePosition(rect: Rect?,position:ArrayList<Position>):Boolean{
        val scaleX = defRect.width().toFloat()/attacher.scale/mImageWidth
        val scaleY = defRect.height().toFloat()/attacher.scale/mImageHeight
        // The copy is taken before the in-place scaling, so the image-pixel comparison uses the
        // caller's unscaled values.
        val original = position.map { Position(it.x, it.y) }
        position.forEach {
            it.x = (it.x*scaleX).roundToInt()
            it.y = (it.y*scaleY).roundToInt()
        }
        var isEdite = false
        chooseRect.forEachIndexed { index, li ->
            if(li == position || toImagePositions(li, scaleX, scaleY) == original){
                isEdite = true
                if(rect == null){
                    // Removal inside forEachIndexed is followed at once by return, so iteration
                    // does not go on over the shortened list.
                    chooseRect.removeAt(index)
                    invalidate()

                    return true
                }else{
                    // The new rect replaces the match at the same index, keeping its badge number.
                    // The loop continues, so any further matches are replaced too.
                    chooseRect[index] = arrayListOf(
                        Position(x = (rect.left*scaleX).roundToInt(),y = (rect.top*scaleY).roundToInt()),
                        Position(x = (rect.right*scaleX).roundToInt(),y = (rect.top*scaleY).roundToInt()),
                        Position(x = (rect.right*scaleX).roundToInt(),y = (rect.bottom*scaleY).roundToInt()),
                        Position(x = (rect.left*scaleX).roundToInt(),y = (rect.bottom*scaleY).roundToInt()),
                    )
                }
            }
        }
        // Unchosen rects are searched only when no chosen rect matched.
        if(!isEdite){
            unChooseRect.forEachIndexed { index, li ->
                if(li == position || toImagePositions(li, scaleX, scaleY) == original){
                    if(rect == null){
                        unChooseRect.removeAt(index)
                        invalidate()

                        return false
                    }else{
                        unChooseRect[index] = arrayListOf(
                                Position(x = (rect.left*scaleX).roundToInt(),y = (rect.top*scaleY).roundToInt()),
                                Position(x = (rect.right*scaleX).roundToInt(),y = (rect.top*scaleY).roundToInt()),
                                Position(x = (rect.right*scaleX).roundToInt(),y = (rect.bottom*scaleY).roundToInt()),
                                Position(x = (rect.left*scaleX).roundToInt(),y = (rect.bottom*scaleY).roundToInt()),
                        )
                    }
                }
            }
        }
        invalidate()

        return isEdite
    }

    /**
     * Inverse of the scaling in setPositions, with rounding; used only to compare stored corners
     * against image pixels.
     */
    private fun toImagePositions(li: List<Position>, scaleX: Float, scaleY: Float): List<Position> {
        return li.map { Position((it.x/scaleX).roundToInt(), (it.y/scaleY).roundToInt()) }
    }

    fun getChooseRectCount():Int{
        return chooseRect.size
    }

    /**
     * Returns the chosen corners converted to image pixels, truncating; the lists the view draws
     * from stay in displayed units.
     */
    fun getChooseRect():ArrayList<ArrayList<Position>>{
        val scaleX = defRect.width().toFloat()/attacher.scale/mImageWidth
        val scaleY = defRect.height().toFloat()/attacher.scale/mImageHeight
        Log.i("dddd","scale: ${attacher.scale}, left: ${defRect.left}, top: ${defRect.top}, scaleX: $scaleX, scaleY: $scaleY")
        // Fresh lists are built, so callers cannot change what the view draws through the result.
        return chooseRect.mapTo(ArrayList()) { li ->
            li.mapTo(ArrayList()) { Position((it.x/scaleX).toInt(), (it.y/scaleY).toInt()) }
        }
    }
}
