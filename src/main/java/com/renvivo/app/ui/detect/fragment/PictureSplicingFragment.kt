/*
 * Shows one page image in a crop view, choosing between a handwriting-erased version and the
 * original by the view model's isRemoveHandwriting flag. lazyLoadData reads the page index, draws
 * the image, and shows a loading dialog while no erased URL exists. The wrongQuestionEvent
 * observer later redraws the image and closes that dialog for its own index. getPoint turns the
 * crop rectangle into four corner positions.
 */
package com.renvivo.app.ui.detect.fragment

import android.os.Bundle
import android.util.Log
import com.renvivo.app.app.base.BaseFragment
import com.renvivo.app.app.ext.downloadImage
import com.renvivo.app.app.eventViewModel
import com.renvivo.app.data.model.bean.ques.Img
import com.renvivo.app.data.model.bean.ques.Position
import com.renvivo.app.data.model.bean.ques.Que
import com.renvivo.app.databinding.FragmentPictureSplicingBinding
import com.renvivo.app.ui.detect.vm.PictureSplicingViewModel
import com.blankj.utilcode.util.ImageUtils

/**
 * The img and ques fields are lateinit, so they must be set before lazyLoadData or any image
 * method runs.
 */
class PictureSplicingFragment :
    BaseFragment<PictureSplicingViewModel, FragmentPictureSplicingBinding>() {
    //图片信息数据
    lateinit var img: Img
    //点选数据
    lateinit var ques: ArrayList<Que>
    //当前fragment位置，多图下有效
    var index  =0
    //初始化完成
    private var `init` = false

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun lazyLoadData() {
        arguments?.let {
            // A missing index argument falls back to 0.
            index = it.getInt("index",0)
        }
        //设置是否开启擦除效果图片
        setImageBitmap()
        // Without an erased URL, the loading dialog stays up until a matching event with isSplit
        // set arrives.
        if(img.imageErasedUrl.isNullOrEmpty()){
            //数据请求中，显示加载框
            showLoading()
        }
        // Set last, so the observer ignores events that arrive before the first draw.
        `init` = true
    }

    override fun createObserver() {
        eventViewModel.wrongQuestionEvent.observe(this){
            // Only the fragment whose index matches the event reacts; for example, an event with
            // index 2 is ignored at index 0.
            if (`init` && index == it.index){
                Log.i("DocumentDetectActivity", "createObserver: $index")
                //更新图片
                setImageBitmap()
                if(it.isSplit){
                    //http结果:拆分
                    dismissLoading()
                }
            }
        }
    }

    /**
     * 设置图片数据
     */
    private fun setImageData() {
        // When the erase call calls back, the image is redrawn and a Que carrying this page index
        // is appended to ques.
        mViewModel.writingErase(img){
            setImageBitmap()
            ques.add(Que(index = index))
        }
    }

    /**
     * 根据当前是否开启擦图功能设置显示图片
     */
    private fun setImageBitmap(){
        val bool = mViewModel.isRemoveHandwriting.get()
        if (bool){
            //开启擦图功能
            setRemoveHandwritingImage()
        }else if (!bool){
            setOriginalImage()
        }
    }

    /**
     * 设置擦除效果图片
     * 本地有则显示
     * 本地无下载图片并且先显示原图
     * 下载后图片路径保存到本地
     * 无擦图使用原图
     */
    private fun setRemoveHandwritingImage() {
        if (img.imageErasedUrl.isNullOrEmpty()){
            //无擦图
            setOriginalImage()
        }else{
            if (!img.imageErasedFilePath.isNullOrEmpty()){
                //本地有擦图
                mBind.cropView.setImageBitmap(ImageUtils.getBitmap(img.imageErasedFilePath))
            }else{
                //本地无擦图,下载
                setOriginalImage()
                //下载图片并保存本地路径
                downloadImage(requireContext(), img.imageErasedUrl) {
                    // A null file leaves the original image that was shown before the download in
                    // place.
                    it?.let {
                        img.imageErasedFilePath = it.absolutePath
                        mBind.cropView.setImageBitmap(ImageUtils.getBitmap(it))
                    }
                }
            }
        }
    }

    /**
     * 设置原图效果
     * 本地有则显示
     * 本地无使用增强图
     * 无增强图使用原图
     */
    private fun setOriginalImage(){
        // Paths are tried in order: processed, enhanced, then original. If all are empty, the view
        // keeps its previous bitmap.
        if (!img.imageFilePath.isNullOrEmpty()){
            mBind.cropView.setImageBitmap(ImageUtils.getBitmap(img.imageFilePath))
        }else if (!img.enhanceImageFilePath.isNullOrEmpty()){
            mBind.cropView.setImageBitmap(ImageUtils.getBitmap(img.enhanceImageFilePath))
        }else if (!img.originalImageFilePath.isNullOrEmpty()){
            mBind.cropView.setImageBitmap(ImageUtils.getBitmap(img.originalImageFilePath))
        }
    }

    /**
     * The flag is set first because setImageBitmap reads it to pick the image.
     */
    fun setRemoveHandwriting(isRemove:Boolean){
        mViewModel.isRemoveHandwriting.set(isRemove)
        setImageBitmap()
    }



    /**
     *获取像素点
     */
    fun getPoint(): ArrayList<Position> {
        mBind.cropView.cropRect()?.let {
            // Corners go clockwise from top-left; for example, rect 10,20,110,220 gives (10,20),
            // (110,20), (110,220), (10,220).
            return arrayListOf(
                Position(it.left, it.top),
                Position(it.right, it.top),
                Position(it.right, it.bottom),
                Position(it.left, it.bottom)
            )
        }
        // Having no crop rectangle yields an empty list, not null.
        return arrayListOf()
    }

}
