package com.cyvovik.zhlng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the backend replacement, launches the app from its launcher
 * activity under Robolectric as the host would, follows the screens it opens, prints each one and
 * saves a screenshot of it under target/screens/. With -Duser=NAME -Dpassword=PWD it logs in on the
 * login screen and goes through the main screen's tabs.
 * Not a test (surefire does not pick this name up): run it with -Dtest=AppRun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    private int shot;

    @Test
    public void run() throws IOException {
        System.out.println("[app] backend replacement at " + backend.server.baseUrl());
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String user = System.getProperty("user");
        if (screen instanceof LoginActivity && user != null && !user.isEmpty()) {
            ((EditText) screen.findViewById(R.id.et_user)).setText(user);
            ((EditText) screen.findViewById(R.id.et_pwd)).setText(System.getProperty("password", ""));
            screen.findViewById(R.id.btn_login).performClick();
            Backend.settle();
            screen = open(null);
        }
        if (screen instanceof MainActivity) {
            for (int id : new int[] {R.id.navigation_message, R.id.navigation_mine, R.id.navigation_home}) {
                screen.findViewById(id).performClick();
                // the pager turns its page while it is drawn, as frames go by
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                screen.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
                Backend.settle();
                show(screen);
            }
        }
    }

    /** Starts the given intent (or the one the app started last) and each screen it goes on to. */
    private Activity open(Intent intent) throws IOException {
        Activity activity = null;
        Intent next = intent != null ? intent : shadowOf(app).getNextStartedActivity();
        while (next != null) {
            Class<? extends Activity> cls = classOf(next);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            Backend.settle();
            show(activity);
            next = shadowOf(app).getNextStartedActivity();
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[app] screen " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : "") + ": " + texts);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens", String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[app] screenshot " + file.getAbsolutePath());
        }
    }

    private static void collect(View view, List<String> texts) {
        // only what is on the screen: a pager's other pages are laid out beside it
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
