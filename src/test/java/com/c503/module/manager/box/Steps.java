package com.c503.module.manager.box;

import static com.cyvovik.zhlng.testsupport.Screens.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.manager.R;
import com.cyvovik.zhlng.AppStart;
import com.cyvovik.zhlng.MainActivity;
import com.cyvovik.zhlng.testsupport.Backend;
import com.garnenix.uploadimg.PickerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Steps the box, parameter and trigger screens the way a user does, for the tests of this package. */
final class Steps {
    private Steps() {
    }

    /** Logged in as admin, from the app's start: the home tile opens the manager hub, whose entry opens the screen. */
    static <T extends Fragment> T fromHub(Backend backend, int entry, String path) {
        backend.login("admin", "123456");
        Robolectric.buildActivity(AppStart.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next()).setup().get();
        idle();
        click(main.findViewById(com.cyvovik.zhlng.R.id.main_lng_box_relative));
        Fragment hub = open("/lng_manager/fragment/ManagerMainFragment");
        click(hub.getView().findViewById(entry));
        return open(path);
    }

    /** The activity the app started last. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the host of the route the app opened last and returns its fragment, its requests answered. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(String path) {
        Intent next = next();
        assertEquals(path, next.getStringExtra("path"));
        SimpleBackActivity host = Robolectric.buildActivity(SimpleBackActivity.class, next).setup().get();
        idle();
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.simple_back_container);
    }

    /** Lets posted and delayed work (the lists' auto-refresh, scrolling) run and the app's requests answer. */
    static void idle() {
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (Backend.requestsOut() && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A click, with the main looper idled first (ButterKnife lets one click through per frame), then the answers. */
    static void click(View view) {
        assertNotNull(view);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The view showing this text, the last drawn (a title bar's) first; or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = root instanceof ViewGroup ? ((ViewGroup) root).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the list that shows this text, scrolled to when off screen. */
    static View row(RecyclerView list, String text) {
        for (int at = 0; at < list.getAdapter().getItemCount(); at++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
            list.scrollToPosition(at);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no row " + text);
    }

    /** The image view showing this drawable (a title bar's "+"), or null. */
    static View image(View root, int drawable) {
        if (root instanceof ImageView && ((ImageView) root).getDrawable() != null
                && shadowOf(((ImageView) root).getDrawable()).getCreatedFromResId() == drawable) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = image(((ViewGroup) root).getChildAt(i), drawable);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A picture in the app's Pictures directory (the one the image picker lists) of a QR code of this text. */
    static File qr(String name, String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the row with this text in the list of the popup shown last. */
    static void choose(String text) {
        click(row((RecyclerView) popup().findViewById(R.id.rv), text));
    }

    /** Leaves the screen on top and comes back to this one (it refreshes on resume). */
    static void backTo(Fragment screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen.getActivity());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen.getActivity());
        idle();
    }

    /** Picks this option in the picker dialog now showing and confirms it. */
    static void pick(String option) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = (NumberPicker) first(dialog.getWindow().getDecorView(), NumberPicker.class);
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(option);
        assertTrue("no option " + option, index >= 0);
        wheel.setValue(index);
        click(find(dialog.getWindow().getDecorView(), "确定"));
    }

    private static View first(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
