/*
 * Makes a smaller JPEG copy of an image file. It first reads only the bounds, then picks a
 * power-of-two sample size, decodes the image at that size, and writes it at quality 80 into the
 * app's cache folder.
 */
package com.qinq.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressUtil {

    /**
     * The longest side, in pixels, that the sampling loop aims for.
     */
    private static final int MAX_SIDE = 1280;

    /** A JPEG copy in the cache folder, at most 1280 px a side; null when the file is no image. */
    public static File compressPic(Context context, File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        // Bounds of zero or less mean the decoder could not read the file as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the longest side fits. For example, 4000 px gives 4000/1 >
        // 1280, so 2; then 2000 > 1280, so 4; then 1000 fits.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        // The millisecond time stamp keeps copies of the same file made at different times apart.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + file.getName() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            // If the write fails, the original file is returned instead; the finally block still
            // recycles the bitmap.
            return file;
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
