// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity): without a crop frame to drag, it
// crops the source image centred to the requested aspect ratio, scales it within the max result size,
// writes it as JPEG to the output uri and finishes with RESULT_OK and that uri (RESULT_CANCELED when the
// source can't be read or the output can't be written).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri destination = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap out = crop(in);
        boolean written = false;
        if (out != null) {
            try (OutputStream os = getContentResolver().openOutputStream(destination)) {
                written = out.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } catch (Exception ignored) {
            }
        }
        if (written) setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        else setResult(RESULT_CANCELED);
        finish();
    }

    private Bitmap crop(Intent in) {
        Bitmap src;
        try (InputStream is = getContentResolver().openInputStream(in.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            src = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            return null;
        }
        if (src == null) return null;
        float aspectX = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), aspectY = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int maxWidth = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), maxHeight = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        int w = src.getWidth(), h = src.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if (w * aspectY > h * aspectX) w = Math.round(h * aspectX / aspectY);
            else h = Math.round(w * aspectY / aspectX);
        }
        Bitmap out = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        float scale = 1f;
        if (maxWidth > 0 && w > maxWidth) scale = (float) maxWidth / w;
        if (maxHeight > 0 && h * scale > maxHeight) scale = (float) maxHeight / h;
        if (scale < 1f) {
            out = Bitmap.createScaledBitmap(out, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        return out;
    }
}
