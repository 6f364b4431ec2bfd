// Stand-in for TakePhoto's com.jph.takephoto.app.TakePhotoImpl: starts the system camera or gallery
// for a result, scales the image that comes back to the compress limit, writes it to the output Uri
// and reports its path through takeSuccess; a cancelled pick reports takeCancel.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_GALLERY = 1002;

    private final Activity activity;
    private final TakeResultListener listener;
    private final InvokeListener invokeListener;
    private CompressConfig compressConfig;
    private Uri outPutUri;
    /** Where the camera writes its photo: a new gallery entry, removed once read. */
    private Uri captureUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener, InvokeListener invokeListener) {
        this.activity = activity;
        this.listener = listener;
        this.invokeListener = invokeListener;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored, so this stub never shows a progress dialog, unlike
        // TakePhoto, which shows one while compressing when it is true.
        compressConfig = config;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        // In TakePhoto, a proxy around the implementation asks the invoke listener. This stub asks
        // it here instead, and a call that is not permitted returns without starting anything.
        if (!permitted("onPickFromCaptureWithCrop", outPutUri, options)) {
            return;
        }
        // The CropOptions are ignored here and in the gallery pick: unlike TakePhoto, this stub
        // never crops the picked image.
        this.outPutUri = outPutUri;
        captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new ContentValues());
        if (captureUri == null) {
            listener.takeFail(TResult.of(null), "无法保存照片");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE, "没有可用的相机");
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        if (!permitted("onPickFromGalleryWithCrop", outPutUri, options)) {
            return;
        }
        this.outPutUri = outPutUri;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY, "没有可用的相册");
    }

    /**
     * Asks the invoke listener whether the call may go ahead now; if not, it holds the call.
     */
    private boolean permitted(String method, Uri outPutUri, CropOptions options) {
        try {
            InvokeParam param = new InvokeParam(this, TakePhoto.class.getMethod(method, Uri.class, CropOptions.class),
                    new Object[]{outPutUri, options});
            PermissionManager.TPermissionType type = invokeListener.invoke(param);
            return type == PermissionManager.TPermissionType.GRANTED || type == PermissionManager.TPermissionType.NOT_NEED;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private void start(Intent intent, int requestCode, String failure) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            deleteCapture();
            listener.takeFail(TResult.of(null), failure);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            captureUri = savedInstanceState.getParcelable("captureUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putParcelable("captureUri", captureUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            deleteCapture();
            listener.takeCancel();
            return;
        }
        Uri source = requestCode == REQUEST_CAPTURE ? captureUri : (data == null ? null : data.getData());
        try {
            if (source == null || outPutUri == null) {
                throw new IOException("没有取得图片");
            }
            writeScaled(source, outPutUri);
        } catch (IOException e) {
            listener.takeFail(TResult.of(null), e.getMessage());
            return;
        } finally {
            deleteCapture();
        }
        listener.takeSuccess(TResult.of(new TImage(outPutUri.getPath())));
    }

    private void deleteCapture() {
        if (captureUri != null) {
            activity.getContentResolver().delete(captureUri, null, null);
            captureUri = null;
        }
    }

    /**
     * Decodes the image at source with its longer side scaled to at most the compress limit and
     * writes it to target: PNG when target's name ends in .png, JPEG otherwise (at quality 80 when
     * quality compression is on).
     */
    private void writeScaled(Uri source, Uri target) throws IOException {
        ContentResolver resolver = activity.getContentResolver();
        int maxPixel = compressConfig == null ? 0 : compressConfig.getMaxPixel();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(resolver, source, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (maxPixel > 0 && longer / (options.inSampleSize * 2) >= maxPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(resolver, source, options);
        if (bitmap == null) {
            throw new IOException("无法读取图片");
        }
        longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && longer > maxPixel) {
            float scale = (float) maxPixel / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        OutputStream out;
        if ("file".equals(target.getScheme())) {
            File file = new File(target.getPath());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
        } else {
            out = resolver.openOutputStream(target);
        }
        boolean png = target.getPath() != null && target.getPath().toLowerCase().endsWith(".png");
        boolean lower = compressConfig != null && compressConfig.isEnableQualityCompress();
        if (out == null) {
            throw new IOException("无法保存图片");
        }
        try {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, lower ? 80 : 100, out);
        } finally {
            out.close();
        }
    }

    private static Bitmap decode(ContentResolver resolver, Uri source, BitmapFactory.Options options) throws IOException {
        InputStream in = resolver.openInputStream(source);
        if (in == null) {
            throw new IOException("无法读取图片");
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
