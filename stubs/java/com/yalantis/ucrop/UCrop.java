// Stand-in for uCrop (com.yalantis.ucrop): there is no interactive crop screen here. start() crops the
// source image centred to the requested aspect ratio, scales it within the max result size and writes it
// as JPEG to the destination uri at once; it starts no activity, so no REQUEST_CROP result is delivered.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;
    private int maxWidth;
    private int maxHeight;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public void start(Activity activity) {
        Bitmap src;
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            src = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return;
        }
        if (src == null) return;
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
        try (OutputStream os = activity.getContentResolver().openOutputStream(destination)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception ignored) {
        }
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
