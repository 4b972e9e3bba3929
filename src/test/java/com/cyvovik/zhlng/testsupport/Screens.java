package com.cyvovik.zhlng.testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.utils.ClickUtils;
import com.cyvovik.zhlng.AppStart;
import com.cyvovik.zhlng.MainActivity;
import com.cyvovik.zhlng.R;
import com.garnenix.uploadimg.PickerActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Steps the app's screens the way a user does. */
public final class Screens {
    private Screens() {
    }

    /** The app's start while logged in: the launcher opens the main screen. */
    public static MainActivity main() {
        Robolectric.buildActivity(AppStart.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next()).setup().get();
        Backend.settle();
        return main;
    }

    /** The activity the app started last. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The route the app opened last through SimpleBackActivity.SimpleBackView, and its arguments. */
    public static Bundle route(String path) {
        Intent next = next();
        assertEquals(SimpleBackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("path"));
        return next.getBundleExtra("data");
    }

    /** Opens the host of the route the app opened last and returns its fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(String path) {
        Intent next = next();
        assertEquals(path, next.getStringExtra("path"));
        SimpleBackActivity host = Robolectric.buildActivity(SimpleBackActivity.class, next).setup().get();
        Backend.settle();
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.simple_back_container);
    }

    /** A fragment of the activity by class. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view under root that shows this text, the last drawn (a title bar's) first; or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = root instanceof ViewGroup ? ((ViewGroup) root).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A click, with the main looper idled first (ButterKnife lets one click through per frame). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap on a tile that ClickUtils guards (one tap per 500 ms). Its last tap time is static and
     * would outlive the test that set it, so it is cleared first.
     */
    public static void tap(View view) throws ReflectiveOperationException {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500);
        click(view);
    }

    /** The content of the popup shown last. */
    public static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** A picture in the app's Pictures directory, the one the image picker lists. */
    public static File picture(String name, byte[] bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /**
     * Goes through the picker that the starter opened (PickerActivity and the image picker's
     * grid): the album taps the picture, the camera "takes" it; the result goes back to the starter.
     */
    public static void pick(Activity starter, File picture) throws IOException {
        choose(starter, picture);
        Backend.settle();
    }

    /** As pick, without waiting for what the starter does with the picture (an upload). */
    public static void choose(Activity starter, File picture) throws IOException {
        ShadowActivity.IntentForResult toPicker = shadowOf(starter).getNextStartedActivityForResult();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, toPicker.intent).setup().get();
        ShadowActivity.IntentForResult toGrid = shadowOf(picker).getNextStartedActivityForResult();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, toGrid.intent).setup().get();
        ShadowActivity.IntentForResult toCamera = shadowOf(grid).getNextStartedActivityForResult();
        if (toCamera != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(toCamera.intent.getAction())) {
            Uri output = toCamera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Files.copy(picture.toPath(), new File(picture.getParentFile(), output.getLastPathSegment()).toPath());
            shadowOf(grid).receiveResult(toCamera.intent, Activity.RESULT_OK, null);
        } else {
            ListView list = (ListView) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
            for (int i = 0; i < list.getCount(); i++) {
                if (picture.getName().equals(list.getItemAtPosition(i))) {
                    list.performItemClick(null, i, i);
                }
            }
        }
        shadowOf(picker).receiveResult(toGrid.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        Backend.settle();
        shadowOf(starter).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
