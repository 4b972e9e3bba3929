/*
 * Static entry points that start PickerActivity to pick or shoot images and get file paths back
 * through onActivityResult. The select methods show a SelectDialog whose rows come from
 * R.array.option_arr. The tapped row's position chooses camera or album, and every route ends in
 * the nine-argument pickPicture, which packs the options into intent extras keyed by the constants
 * below. compressImages is a separate route: it shrinks known paths with Luban off the main thread
 * and reports to an IUploadListener on the main thread.
 */
package com.garnenix.uploadimg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import top.zibin.luban.Luban;

public class ImagePickerHelper {
    public static final int REQUEST_CODE = 4232;
    /**
     * Extra key under which PickerActivity returns the list of result paths.
     */
    public static final String RESULT_EXTRAS_IMAGE = "result_image";
    /**
     * These double as dialog row positions, row 0 camera and row 1 album, so option_arr must list
     * the rows in that order.
     */
    public static final int SELECT_CAMERA = 0;
    public static final int SELECT_ALBUM = 1;
    /**
     * Intent extra keys that PickerActivity reads back in initImagePicker and gotoSelect.
     */
    public static final String MULTIMODE_ACTION = "multiMode";
    public static final String CROP_ACTION = "crop";
    public static final String TYPE_ACTION = "type";
    public static final String COMPRESS_ACTION = "compress";
    public static final String RESULT_ACTION = "result";
    public static final String LIMIT_ACTION = "limit";
    public static final String PATH_ACTION = "path";
    /**
     * Default for the limit extra, which PickerActivity hands to Luban's ignoreBy as its size
     * threshold.
     */
    public static final int DEFAULT_LIMIT_SIZE = 100;

    /**
     * The dialog is shown only while the activity is not finishing, and it is returned either way
     * so callers can dismiss it.
     */
    public static SelectDialog showDialog(Activity activity, SelectDialog.SelectDialogListener onclick, List<String> items) {
        SelectDialog dialog = new SelectDialog(
                activity, R.style.transparentFrameWindowStyle,
                onclick, items);
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Multi-select route with limit 100, compression on and a null path, so Luban writes to its
     * own default location.
     */
    public static void pickPicture(Object obj, int type, int requestCode, String extraParams, boolean crop) {
        pickPicture(obj, 100, true, true, type, null, requestCode, extraParams, crop);
    }

    /**
     * Single-select route: like the overload above, but multiMode is off and the given path is
     * forwarded as the compression target.
     */
    public static void pickPicture(Object obj, int type, String path, int requestCode, String extraParams, boolean
            crop) {
        pickPicture(obj, 100, true, false, type, path, requestCode, extraParams, crop);
    }

    /**
     * Builds the PickerActivity intent and starts it for a result from the given Activity or
     * support Fragment; any other obj starts nothing. The result comes back to that caller's
     * onActivityResult with requestCode.
     */
    public static void pickPicture(Object obj, int limit, boolean compress, boolean multiMode, int type, String path,
                                   int requestCode, String extraParams, boolean crop) {
        if (obj instanceof Activity) {
            Activity activity = (Activity) obj;
            Intent intent = new Intent(activity, PickerActivity.class);
            intent.putExtra(COMPRESS_ACTION, compress);
            intent.putExtra(MULTIMODE_ACTION, multiMode);
            intent.putExtra(LIMIT_ACTION, limit);
            intent.putExtra(TYPE_ACTION, type);
            intent.putExtra(PATH_ACTION, path);
            intent.putExtra("extra_params", extraParams);
            intent.putExtra(CROP_ACTION, crop);
            // Only the camera type adds TAKE; PickerActivity itself chooses the camera route from
            // the type extra.
            if (type == SELECT_CAMERA) {
                intent.putExtra("TAKE", true);
            }
            activity.startActivityForResult(intent, requestCode);
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            // The fragment's host activity is the intent context, so the fragment must be
            // attached.
            Intent intent = new Intent(fragment.getActivity(), PickerActivity.class);
            intent.putExtra(COMPRESS_ACTION, compress);
            intent.putExtra(MULTIMODE_ACTION, multiMode);
            intent.putExtra(LIMIT_ACTION, limit);
            intent.putExtra(TYPE_ACTION, type);
            intent.putExtra(PATH_ACTION, path);
            intent.putExtra("extra_params", extraParams);
            intent.putExtra(CROP_ACTION, crop);
            if (type == SELECT_CAMERA) {
                intent.putExtra("TAKE", true);
                intent.putExtra("IMAGES", new ArrayList<>());
            }
            // Starting from the fragment sends the result to Fragment.onActivityResult rather than
            // only to the host activity.
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Camera shortcuts default to empty extra params and crop on, and all go through the
     * multi-select overload.
     */
    public static void pickFromCamera(Object obj, int requestCode){
        pickPicture(obj, SELECT_CAMERA, requestCode, "", true);
    }

    public static void pickFromCamera(Object obj, int requestCode, String extraParams){
        pickPicture(obj, SELECT_CAMERA, requestCode, extraParams, true);
    }

    public static void pickFromCamera(Object obj, int requestCode, String extraParams, boolean crop){
        pickPicture(obj, SELECT_CAMERA, requestCode, extraParams, crop);
    }

    /**
     * An Activity is resolved from obj to load the row labels and host the dialog, so obj must be
     * an Activity or an attached Fragment. The click handler captures obj itself, not the
     * activity, so a fragment caller still receives the result.
     */
    public static void selectPicture(final Object obj, final int requestCode) {
        Activity activity = null;
        if (obj instanceof Activity) {
            activity = (Activity) obj;
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            activity = fragment.getActivity();
        }
        String[] arr = activity.getResources().getStringArray(R.array.option_arr);
        showDialog(activity, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past 1 match no case and do nothing.
                switch (position) {
                    case SELECT_CAMERA:
                        pickFromCamera(obj, requestCode);
                        break;
                    case SELECT_ALBUM:
                        pickPicture(obj, SELECT_ALBUM, requestCode, "", true);
                        break;
                }
            }
        }, Arrays.asList(arr));
    }

    /**
     * Same dialog, but the album row uses the single-select overload with an empty, non-null path,
     * which sends PickerActivity down its setTargetDir branch.
     */
    public static void selectNoMultiModePicture(final Object obj, final int requestCode) {
        Activity activity = null;
        if (obj instanceof Activity) {
            activity = (Activity) obj;
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            activity = fragment.getActivity();
        }
        String[] arr = activity.getResources().getStringArray(R.array.option_arr);
        showDialog(activity, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case SELECT_CAMERA:
                        pickFromCamera(obj, requestCode);
                        break;
                    case SELECT_ALBUM:
                        pickPicture(obj, SELECT_ALBUM, "", requestCode, "", true);
                        break;
                }
            }
        }, Arrays.asList(arr));
    }

    /**
     * Variant that forwards the caller's extra params and crop choice to both rows.
     */
    public static void selectNoMultiModePicture(final Object obj, final int requestCode, final String extraParams,
                                                final boolean crop) {
        Activity activity = null;
        if (obj instanceof Activity) {
            activity = (Activity) obj;
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            activity = fragment.getActivity();
        }
        String[] arr = activity.getResources().getStringArray(R.array.option_arr);
        showDialog(activity, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case SELECT_CAMERA:
                        pickFromCamera(obj, requestCode, extraParams, crop);
                        break;
                    case SELECT_ALBUM:
                        pickPicture(obj, SELECT_ALBUM, "", requestCode, extraParams, crop);
                        break;
                }
            }
        }, Arrays.asList(arr));
    }

    /**
     * Compresses the given paths with Luban, writing into path when it is non-null, and reports
     * either the new file paths or a failure to listener.
     */
    public static void compressImages(final Context context, final ArrayList<String> data, final int limitSize,final
            String path, final IUploadListener listener) {
        // just emits on the subscribing thread, so observeOn(Schedulers.io()) moves the blocking
        // Luban get() call onto an IO thread; the second observeOn brings results back to the main
        // thread for the listener.
        Flowable.just(data).observeOn(Schedulers.io()).map(new Function<List<String>, List<File>>() {
            @Override
            public List<File> apply(@NonNull List<String> list) throws Exception {
                if (path!=null) {
                    return Luban.with(context).load(list).ignoreBy(limitSize).setTargetDir(path).get();
                } else {
                    return Luban.with(context).load(list).ignoreBy(limitSize).get();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<File>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // request the single compressed result, otherwise nothing is delivered
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(List<File> list) {
                // Converts each compressed File back to a path string, in the order Luban returned
                // them.
                ArrayList<String> paths = new ArrayList<>();
                for (File file : list) {
                    paths.add(file.getPath());
                }
                listener.onCompressComplete(paths);
            }

            @Override
            public void onError(Throwable t) {
                // Any exception from Luban ends the stream here, and the throwable is not passed
                // on to the listener.
                listener.onCompressError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
