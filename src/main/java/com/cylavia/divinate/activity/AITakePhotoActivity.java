/*
 * Collects a person's name, then lets the user take or pick a photo. The TakePhoto library crops
 * and compresses it, and the analysis screen is opened with the image path and the name. The start
 * button needs a name, then goes through the permission dispatcher. showPhotoDailog opens a bottom
 * dialog, and its capture or gallery choice starts the crop. takeSuccess then starts
 * AiAnalysisActivity. Every permission result is passed both to the dispatcher and to TakePhoto's
 * PermissionManager. The latter resumes a library call saved in invokeParam.
 */
package com.cylavia.divinate.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.R;
import com.cylavia.divinate.util.CommonUtil;
import com.cylavia.divinate.util.FileUtils;
import com.cylavia.divinate.util.StatusUtils;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.MyDialog;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AITakePhotoActivity extends TakePhotoActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    TakePhoto takePhoto;
    CompressConfig compressConfig;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_start)
    Button btnStart;
    @Bind(R.id.et_name)
    EditText et_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusUtils.setStatusBarFullTransparent(this);
        StatusUtils.setFitSystemWindow(false, this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aitake_photo);
        ButterKnife.bind(this);

        // takePhoto comes from the TakePhotoActivity base class. Compression is enabled before any
        // pick starts, capped at 500 pixels with quality compression turned off.
        takePhoto = getTakePhoto();
        compressConfig = new CompressConfig.Builder().setMaxPixel(500).enableQualityCompress(false).create();
        takePhoto.onEnableCompress(compressConfig, true);
        tvTitle.setText("AI面相");
    }


    @OnClick({R.id.iv_back, R.id.btn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                // The name is required here because takeSuccess reads it again and passes it to
                // the analysis screen with the image.
                if (TextUtils.isEmpty(et_name.getText().toString())){
                    ToastUtils.showShortToast(this,"请先输入报告人姓名");
                }else{
                    // The dialog opens at once only if storage and camera permissions are held.
                    // Otherwise they are requested first, and the dialog opens from the permission
                    // result.
                    AITakePhotoActivityPermissionsDispatcher.showPhotoDailogWithPermissionCheck(AITakePhotoActivity.this);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Built on the first call to showPhotoDailog and reused after that, so the listeners are wired
     * only once.
     */
    private MyDialog myDialog;
    /**
     * A TakePhoto call that is waiting for permissions. invoke saves it, and
     * onRequestPermissionsResult hands it back to the library.
     */
    private InvokeParam invokeParam;

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void showPhotoDailog() {
        // Only the first call inflates and wires the dialog. Later calls skip to show().
        if (myDialog == null) {
            myDialog = new MyDialog(this);
            final View view = View.inflate(this, R.layout.dialog_photo, null);
            myDialog.addContentView(view);
            myDialog.setDialogGravity(Gravity.BOTTOM);
            final Button btn_take = (Button) view.findViewById(R.id.btn_take);
            Button btn_choose = (Button) view.findViewById(R.id.btn_choose);
            Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
            btn_take.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a network, both choices show a toast and keep the dialog open, and
                    // no picture is taken.
                    if (!CommonUtil.isNetWorkConnected(AITakePhotoActivity.this)) {
                        ToastUtils.showShortToast(AITakePhotoActivity.this, "请检查您的网络");
                    } else {
                        myDialog.dismiss();
                        FileUtils.createInstance(AITakePhotoActivity.this);
                        // The file name uses the current time in milliseconds, so each capture
                        // gets a new file in the crop folder. The cropped image is written to
                        // imageUri.
                        String f = FileUtils.IMG_SAVE_PATH_CAP_CUT + System.currentTimeMillis() + ".png";
                        File file = new File(f);
                        Uri imageUri = Uri.fromFile(file);
                        CropOptions cropOptions = new CropOptions.Builder().setWithOwnCrop(false).create();
                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                    }
                }
            });

            btn_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.isNetWorkConnected(AITakePhotoActivity.this)) {
                        ToastUtils.showShortToast(AITakePhotoActivity.this, "请检查您的网络");
                    } else {
                        myDialog.dismiss();
                        FileUtils.createInstance(AITakePhotoActivity.this);
                        String f = FileUtils.IMG_SAVE_PATH_CAP_CUT + System.currentTimeMillis() + ".png";
                        File file = new File(f);
                        Uri imageUri = Uri.fromFile(file);
                        CropOptions cropOptions = new CropOptions.Builder().setWithOwnCrop(false).create();
                        // The gallery branch uses the same file naming and crop options as
                        // capture. Only the source of the picture differs.
                        takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                    }
                }
            });
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });
        }
        myDialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both handlers get every result. The dispatcher acts only on its own request code, and
        // PermissionManager decides whether the saved invokeParam call can go ahead.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AITakePhotoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The path of the cropped, compressed image is logged and then passed on as the "image"
        // extra.
        Logger.i(result.getImage().getPath());
        Intent i = new Intent(this, AiAnalysisActivity.class);
        i.putExtra("image", result.getImage().getPath());
        i.putExtra("name", et_name.getText().toString());
        startActivity(i);
    }

    /**
     * A failed or cancelled pick does nothing, so the user stays on this screen with no message.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // TakePhoto calls this before running a pick. A WAIT result means permissions are being
        // requested, so the call is kept for handlePermissionsResult to resume later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
