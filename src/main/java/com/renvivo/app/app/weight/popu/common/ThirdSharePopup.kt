/*
 * Shows a bottom sheet that sends shareParam to WeChat, either to a chat or to Moments, through
 * WechatHelper.api. Both share buttons and their top icons use one listener. It closes the popup,
 * checks that WeChat is installed, picks the scene from the tapped view and branches on
 * shareParam.type: 0 webpage, 1 mini program, 2 text, 3 image. Webpage and mini-program shares
 * first fetch a thumbnail through getThumb, which may finish later, and send the request inside
 * its callback. Every request carries a transaction string built from the current time in
 * milliseconds.
 */
package com.renvivo.app.app.weight.popu.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.animation.Animation
import com.renvivo.app.R
import com.renvivo.app.app.ext.showToast
import com.renvivo.app.app.pay.WechatHelper
import com.renvivo.app.app.utils.image.ImageUtil
import com.renvivo.app.data.model.bean.ThirdShareParam
import com.renvivo.app.databinding.PopupThirdShareBinding
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.flyjingfish.perfecttextviewlib.PerfectTextView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 描述   :分享弹窗
 */

class ThirdSharePopup(private val context: Context,
                      //分享的参数
                      private val shareParam:ThirdShareParam) : BasePopupWindow(context) {

    private lateinit var  mBinding:PopupThirdShareBinding
    /**
     * Edge length in pixels of the square thumbnail attached to webpage and mini-program shares.
     */
    private val THUMB_SIZE = 100
    init {
        setContentView(R.layout.popup_third_share)
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setOutSideTouchable(false)
        setOverlayNavigationBar(true)
    }

    override fun onViewCreated(contentView: View) {
        mBinding = PopupThirdShareBinding.bind(contentView)

        mBinding.ivCancel.setOnClickListener {
            dismiss()
        }

        // The popup is dismissed before the install check, so it closes even when WeChat is
        // missing and only a toast is shown.
        val listener = View.OnClickListener { v: View? ->
            dismiss()
            if (!WechatHelper.api.isWXAppInstalled) {
                showToast(R.string.please_install_wechat)
                return@OnClickListener
            }
            // 微信好友为会话场景(0)，朋友圈为时间线场景(1)
            val scene = 1 xor if (v != null && v.id == mBinding.tvWx.id) 1 else 0
            // Any other type reaches the empty else branch, so the tap only closes the popup.
            when (shareParam.type) {
                0 -> shareWxWebpage(scene)
                1 -> shareWxMiniProgram()
                2 -> shareWxText(scene)
                3 -> shareWxPic(scene)
                else -> {}
            }
        }

        // Each button is wired twice: once for clicks anywhere on the text view and once for
        // clicks on its top drawable, and both go to the same listener.
        mBinding.tvWx.setOnClickListener(listener,PerfectTextView.ClickScope.allScope)
        mBinding.tvFriends.setOnClickListener( listener,PerfectTextView.ClickScope.allScope)
        mBinding.tvWx.setOnDrawableTopClickListener(listener)
        mBinding.tvFriends.setOnDrawableTopClickListener(listener)

        Log.d("ThirdSharePopup",shareParam.toString())


    }

    /**
     * 分享文本
     * @param scene
     */
    private fun shareWxText(scene: Int) {
        val textObject = WXTextObject()
        // The same title, newline, description string is used as both the message body and its
        // description.
        val text: String =  shareParam.title +"\n"+ shareParam.description
        textObject.text = text
        val msg = WXMediaMessage()
        msg.mediaObject = textObject
        msg.description = text
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("text")
        req.message = msg
        req.scene = scene
        WechatHelper.api.sendReq(req)
    }

    /**
     * 分享图片
     * @param scene
     */
    private fun shareWxPic(scene: Int) {
        val bmp = shareParam.bitmap
            ?: return
        //创建一个WXImageObject对象
        val imgObj = WXImageObject(bmp)
        //WXImageObject中保存的数据
        val msg = WXMediaMessage(imgObj)
        val thumbBitmap = shareParam.thumbBitmap
        // The thumbnail is optional; when present it goes through ImageUtil.addWhiteBg and
        // bmpToByteArray before being attached as thumbData.
        if (thumbBitmap != null) {
            val thumbBmp = ImageUtil.addWhiteBg(thumbBitmap)
            msg.thumbData = ImageUtil.bmpToByteArray(thumbBmp, 30)
        }
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = scene
        WechatHelper.api.sendReq(req)
        // The shared bitmap is recycled after sendReq, so shareParam.bitmap cannot be drawn or
        // shared again afterwards.
        bmp.recycle()
    }

    /**
     * 分享网页
     */
    private fun shareWxWebpage(scene: Int) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = shareParam.url
        val msg = WXMediaMessage(webpage)
        msg.title = shareParam.title
        msg.description = shareParam.description
        //取得缩略图后再发送
        getThumb {
            // Whatever size getThumb delivers, the image is scaled to 100 x 100 before being
            // converted to bytes.
            val bp =  Bitmap.createScaledBitmap(it, THUMB_SIZE, THUMB_SIZE,true)
            msg.thumbData = ImageUtils.bitmap2Bytes(bp)
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = msg
            req.scene = scene
            WechatHelper.api.sendReq(req)
        }

    }


    /**
     * 分享小程序
     */

    private fun shareWxMiniProgram() {
        val mpObj = WXMiniProgramObject()
        mpObj.webpageUrl = shareParam.url
        mpObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
        mpObj.userName = shareParam.wxMiniUsername
        // Every mini-program share opens this fixed page path.
        mpObj.path = "/pages/media"
        val msg = WXMediaMessage(mpObj)
        msg.title = shareParam.title
        msg.description = shareParam.description
        getThumb {
            val bp =  Bitmap.createScaledBitmap(it, THUMB_SIZE, THUMB_SIZE,true)
            msg.thumbData = ImageUtils.bitmap2Bytes(bp)
            val req = SendMessageToWX.Req()
            req.transaction =  buildTransaction("miniProgram")
            req.message = msg
            // The scene is fixed to the chat session; the scene chosen in the click listener is
            // not passed to this method.
            req.scene = SendMessageToWX.Req.WXSceneSession
            WechatHelper.api.sendReq(req)
        }

    }


    /**
     * Produces a thumbnail bitmap for onFinish. A thumbImage starting with http is loaded by Glide
     * into a 200 x 200 target and delivered asynchronously, with the app logo used if loading
     * fails. Anything else, including an empty string, is decoded synchronously as a local file
     * path, and the logo is used when decoding returns null.
     */
    private fun getThumb(onFinish: (Bitmap) -> Unit) {
        if (shareParam.thumbImage.isNotEmpty() && shareParam.thumbImage.startsWith("http")) {
            Glide.with(context)
                .asBitmap()
                .load(shareParam.thumbImage)
                .into(object : SimpleTarget<Bitmap>(200, 200) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        onFinish(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        val bitmap = BitmapFactory.decodeResource(
                            context.resources,
                            R.mipmap.logo
                        )
                        onFinish(bitmap)
                    }
                })
        } else {

            var bmp: Bitmap? = BitmapFactory.decodeFile(shareParam.thumbImage)

            if (bmp == null) {
                bmp = BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.logo
                )
            }
            onFinish(bmp!!)
        }
    }

    // 构造一个唯一的请求
    private fun buildTransaction(type: String?): String {
        // For example, type "webpage" yields "webpage" followed by the current milliseconds, while
        // a null type yields the milliseconds alone.
        return if (type == null) System.currentTimeMillis()
            .toString() else type + System.currentTimeMillis()
    }

    /**
     * Slides up from the bottom over 200 ms on show and back down over 200 ms on dismiss.
     */
    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
       return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM.duration(200))
            .toShow()
    }

    override fun onCreateDismissAnimation(width: Int, height: Int): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM.duration(200))
            .toDismiss()
    }


}
