package com.cyvovik.zhlng.inspect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.c503.module.common.base.back.SimpleBackActivity;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.ScodeScanActivity;
import com.cyvovik.zhlng.testsupport.Backend;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the inspection screens the way a user does, for the tests of this package. */
final class Steps {
    private Steps() {
    }

    /** The scanner opened by this intent reads a code (what the camera hands to its delegate). */
    static ScodeScanActivity scan(Intent intent, String code) {
        ScodeScanActivity scanner = Robolectric.buildActivity(ScodeScanActivity.class, intent).setup().get();
        scanner.onScanQRCodeSuccess(code);
        return scanner;
    }

    /** The scanner as the home screen's QR icon opens it. */
    static Intent scanner() {
        return new Intent(RuntimeEnvironment.getApplication(), ScodeScanActivity.class);
    }

    /** The activity the app started last. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The arguments of the route the app opened last through SimpleBackActivity. */
    static Bundle route(String path) {
        Intent next = next();
        assertEquals(path, next.getStringExtra("path"));
        return next.getBundleExtra("data");
    }

    /** Opens the host of the route the app opened last and returns its fragment. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(String path) {
        Intent next = next();
        assertEquals(path, next.getStringExtra("path"));
        SimpleBackActivity host = Robolectric.buildActivity(SimpleBackActivity.class, next).setup().get();
        idle();
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.simple_back_container);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Lets posted and delayed work (the lists' auto-refresh, scrolling) run, then the requests answer. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.settle();
    }

    /** A click, with the main looper idled first (ButterKnife lets one click through per frame). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The TextView showing this text, or null. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
