// Stand-in for the libzxing QR scanner listener: receives the outcome of a scan.
package com.jwsd.libzxing;

import android.content.Intent;

public interface OnQRCodeListener {

    void onCompleted(String result);

    void onError(Throwable errorMsg);

    void onCancel();

    void onManual(int requestCode, int resultCode, Intent intent);
}
