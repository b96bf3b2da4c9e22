// Stand-in for the libzxing camera QR scanner: decodes the image file named by the system property concentrate.qrImage with zxing core.
package com.jwsd.libzxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class QRCodeManager {

    private static final QRCodeManager INSTANCE = new QRCodeManager();

    public static QRCodeManager getInstance() {
        return INSTANCE;
    }

    public QRCodeManager with(Activity activity) {
        return this;
    }

    public QRCodeManager setReqeustType(int type) {
        return this;
    }

    /** The camera is a device: the picture it would take is the file the setting names. */
    public void scanningQRCode(OnQRCodeListener listener) {
        String path = System.getProperty("concentrate.qrImage");
        if (TextUtils.isEmpty(path)) {
            listener.onCancel();
            return;
        }
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            listener.onError(e);
            return;
        }
        if (bitmap == null) {
            listener.onError(new IOException("not an image: " + path));
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        String text;
        try {
            text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        listener.onCompleted(text);
    }

    /** The scan reports at once, so no result comes back through the activity. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
