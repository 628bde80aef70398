/*
 * Converts Base64 text to a Bitmap, turns a Bitmap into size-limited bytes, and copies a bitmap
 * onto a solid white or black background. Each function stands alone and keeps no state.
 */
package com.renvivo.app.app.utils.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.util.Base64
import java.io.ByteArrayOutputStream

object ImageUtil {
    /**
     * base64转bitmap
     *
     * @param base64 base64数据
     * @return bitmap
     */
    fun base64ToBitmap(base64: String?): Bitmap? {
        if (base64 == null) return null
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        // decodeByteArray returns null when the decoded bytes are not an image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }


    /**
     * bitmap转byte[ ]
     */
    fun bmpToByteArray(bitmap: Bitmap, maxKb: Int): ByteArray {
        val output = ByteArrayOutputStream()
        var count: Int = 100
        // The first attempt is PNG, which ignores quality. If that is over maxKb, the loop
        // switches to JPEG from 100 downward in tens. It stops once the result fits, or after the
        // pass at quality 20, when count reaches 10.
        bitmap.compress(Bitmap.CompressFormat.PNG, count, output)
        while (output.toByteArray().size/1024 > maxKb) {  //循环判断如果压缩后图片是否大于maxKb,大于继续压缩
            output.reset() //重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG,

                count, output) //这里压缩options%，把压缩后的数据存放到baos中
            count -= 10 //每次都减少10
            if (count == 10) {
                break
            }
        }
       return output.toByteArray()
    }

    fun addWhiteBg(bitmap: Bitmap): Bitmap {
        val bmp = Bitmap.createBitmap(bitmap);
        // RGB_565 has no alpha, so transparent source pixels show the white fill after drawing.
        val bmpWithBackground = Bitmap.createBitmap(bmp.width, bmp.height, Bitmap.Config.RGB_565);
        bmpWithBackground.eraseColor(Color.WHITE);

        val canvas = Canvas(bmpWithBackground);
        canvas.drawBitmap(bmp, 0f, 0f, null);
        canvas.save();
        canvas.restore();
        return bmpWithBackground;
    }

    fun addBlackBg(bitmap: Bitmap): Bitmap {
        val bmp = Bitmap.createBitmap(bitmap);
        // The same as addWhiteBg, but the fill is black.
        val bmpWithBackground = Bitmap.createBitmap(bmp.width, bmp.height, Bitmap.Config.RGB_565);
        bmpWithBackground.eraseColor(Color.BLACK);

        val canvas = Canvas(bmpWithBackground);
        canvas.drawBitmap(bmp, 0f, 0f, null);
        canvas.save();
        canvas.restore();
        return bmpWithBackground;
    }
}
