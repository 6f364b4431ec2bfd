// Stand-in for TakePhoto's com.jph.takephoto.app.TakePhotoActivity: an activity that picks images
// with getTakePhoto(), hearing the results itself (TakeResultListener) and being asked before each
// pick (InvokeListener).
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jph.takephoto.permission.InvokeListener;

/**
 * Unlike TakePhoto's TakePhotoActivity, which implements the result callbacks and invoke itself,
 * this stub is abstract and leaves them to subclasses.
 */
public abstract class TakePhotoActivity extends Activity implements TakePhoto.TakeResultListener, InvokeListener {
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this, this);
        }
        return takePhoto;
    }
}
