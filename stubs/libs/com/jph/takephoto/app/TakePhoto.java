// Stand-in for TakePhoto's com.jph.takephoto.app.TakePhoto: picks an image with the device's camera
// or gallery and reports it to a TakeResultListener.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /**
     * Picked images are scaled down by config. The image is done before the result is reported, so
     * there is no progress dialog to show.
     */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    /**
     * Takes a photo with the camera and writes it (scaled) to outPutUri.
     */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    /**
     * Chooses an image from the gallery and writes it (scaled) to outPutUri.
     */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
