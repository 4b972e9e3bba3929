/*
 * Short-lived activity that turns the helper's intent extras into an ImagePicker run and returns
 * plain file paths. onCreate configures the shared ImagePicker singleton, then gotoSelect launches
 * ImageGridActivity for camera or album. onActivityResult collects the chosen ImageItems, compress
 * turns them into paths, and compressWithRx either compresses them with Luban behind a
 * ConfirmDialog or passes them through unchanged. Both success outcomes end in getResult, which
 * returns the paths and extra params with RESULT_OK, while a cancel or a compression error
 * finishes with RESULT_CANCELED.
 */
package com.garnenix.uploadimg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class PickerActivity extends Activity {
    ConfirmDialog confirmDialog;
    ProgressDialog progressDialog;
    /**
     * Request code for the grid activity; a RESULT_CODE_ITEMS result is accepted only with this
     * code.
     */
    public final static int REQUEST_CODE_SELECT = 145;
    public final static int REQUEST_CODE_PREVIEW = 146;
    public final static int IMAGE_ITEM_ADD = -1;
    /**
     * Selection limit handed to ImagePicker; 1 allows one image per run even in multi mode.
     */
    private int maxImgCount = 1;
    /**
     * Stays null until a selection arrives; onSaveInstanceState uses this to record whether
     * picking is still in progress.
     */
    ArrayList<ImageItem> images = null;
    private boolean isCompress = true;
    private boolean isMultiMode = true;
    private boolean isCrop = true;
    private int limitSize = ImagePickerHelper.DEFAULT_LIMIT_SIZE;
    private String path, extraParmas;
    /**
     * True when this instance was recreated while the picker was still open, so the picker is not
     * launched a second time.
     */
    private boolean restored;
    private Disposable compressDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        initImagePicker();
        // Only a state saved while images was still null sets this flag.
        restored = savedInstanceState != null && savedInstanceState.getBoolean("picking");
        gotoSelect();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void gotoSelect() {
        // Options are read before the restored check, so a recreated instance still has the
        // compression settings when the picker's result comes back.
        int type = getIntent().getIntExtra(ImagePickerHelper.TYPE_ACTION, ImagePickerHelper.SELECT_ALBUM);
        isCompress = getIntent().getBooleanExtra(ImagePickerHelper.COMPRESS_ACTION, true);
        extraParmas = getIntent().getStringExtra("extra_params");
        limitSize = getIntent().getIntExtra(ImagePickerHelper.LIMIT_ACTION, ImagePickerHelper.DEFAULT_LIMIT_SIZE);
        path = getIntent().getStringExtra(ImagePickerHelper.PATH_ACTION);
        if (restored) {
            return;
        }
        switch (type) {
            case ImagePickerHelper.SELECT_CAMERA:
                // For the camera type, EXTRAS_TAKE_PICKERS asks the grid activity to open the
                // camera right away.
                ImagePicker.getInstance().setSelectLimit(maxImgCount);
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                intent.putExtra("extra_params", extraParmas);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                break;
            case ImagePickerHelper.SELECT_ALBUM:
                ImagePicker.getInstance().setSelectLimit(maxImgCount);
                Intent albumIntent = new Intent(this, ImageGridActivity.class);
                albumIntent.putExtra("extra_params", extraParmas);
                startActivityForResult(albumIntent, REQUEST_CODE_SELECT);
                break;
            default:
                break;
        }
    }

    /**
     * ImagePicker is a process-wide singleton, so every option is set again on each launch instead
     * of being kept from an earlier caller. The extra params are stored on it so that getResult
     * can return them.
     */
    private void initImagePicker() {
        isMultiMode = getIntent().getBooleanExtra(ImagePickerHelper.MULTIMODE_ACTION, true);
        isCrop = getIntent().getBooleanExtra(ImagePickerHelper.CROP_ACTION, true);
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());        //设置图片加载器
        imagePicker.setShowCamera(true);        //是否显示拍照按钮
        imagePicker.setCrop(isCrop);            //允许裁剪
        imagePicker.setMultiMode(isMultiMode);
        imagePicker.setSaveRectangle(true);     //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状
        imagePicker.setFocusWidth(Dp2Px(this, 200));   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(Dp2Px(this, 200));  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        imagePicker.setExtraParmas(getIntent().getStringExtra("extra_params"));
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener onclick, List<String> items) {
        SelectDialog dialog = new SelectDialog(
                this, R.style.transparentFrameWindowStyle,
                onclick, items);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Grid selections return as RESULT_CODE_ITEMS under EXTRA_RESULT_ITEMS, and previews as
        // RESULT_CODE_BACK under EXTRA_IMAGE_ITEMS. Any other result code, including
        // RESULT_CANCELED when the user backs out, cancels this activity.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                compress();
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                compress();
            }
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }

    }

    /**
     * Runs only after images was set from the result, so the list is non-null here.
     */
    private void compress() {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem item : images) {
            paths.add(item.path);
        }
        compressWithRx(paths);
    }

    private void compressWithRx(final ArrayList<String> data) {
        if (isCompress) {
            // The dialog is created once and reused if compression runs again in this instance.
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(this, R.style.transparentFrameWindowStyle, "");
            }
            confirmDialog.show();
            // The subscription is kept so onDestroy can dispose it and stop results from reaching
            // a finished activity.
            compressDisposable = Flowable.just(data).observeOn(Schedulers.io()).map(new Function<List<String>, List<File>>() {
                @Override
                public List<File> apply(@NonNull List<String> list) throws Exception {
                    if (path != null) {
                        return Luban.with(PickerActivity.this).load(list).ignoreBy(limitSize).setTargetDir(path).get();
                    } else {
                        return Luban.with(PickerActivity.this).load(list).ignoreBy(limitSize).get();
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
                @Override
                public void accept(@NonNull List<File> files) throws Exception {
                    ArrayList<String> paths = new ArrayList<>();
                    for (File file : files) {
                        paths.add(file.getPath());
                    }
                    getResult(paths);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    // The dialog is dismissed before finish so its window does not outlive the
                    // activity; the caller sees only RESULT_CANCELED.
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
        } else {
            getResult(data);
        }
    }

    private void getResult(ArrayList<String> data) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(ImagePickerHelper.RESULT_EXTRAS_IMAGE, data);
        // The extra params come from the ImagePicker singleton, which initImagePicker set from
        // this intent.
        intent.putExtra("extra_params", ImagePicker.getInstance().getExtraParmas());
        setResult(RESULT_OK, intent);
        // Dismissing before finish keeps the dialog window from outliving the activity.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        finish();
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 200dp gives 200*2.75+0.5 = 550.5, which casts
     * to 550; at density 1.5 it gives 300.5, which casts to 300.
     */
    public static int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves true while no selection has arrived, which makes the recreated instance skip
        // relaunching the picker.
        outState.putBoolean("picking", images == null);
    }

    @Override
    protected void onDestroy() {
        if (compressDisposable != null) {
            compressDisposable.dispose();
        }
        super.onDestroy();
    }
}
