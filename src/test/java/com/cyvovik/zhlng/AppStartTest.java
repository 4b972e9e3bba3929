/*
 * Tests of app start-up and the fragment host. The launcher activity AppStart is built from the
 * package's launch intent, and the test inspects the next activity it started: login when nobody
 * is logged in, or main after Backend.login. Further tests check that the main screen's tabs move
 * the ViewPager, and that SimpleBackActivity hosts a routed fragment with the caller's arguments
 * plus a title, and finishes on back.
 */
package com.cyvovik.zhlng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.c503.module.common.base.back.SimpleBackActivity;
import com.cyvovik.zhlng.fragment.AgreementFragment;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: launcher, login or main screen, and the host of every fragment route. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the launcher activity as the host does and returns the screen it opens. */
    private Intent launch(Bundle extras) {
        // The same launch intent a device launcher would send.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        // AppStart chooses the next screen and starts it, and the recorded intent of that start is
        // returned.
        Robolectric.buildActivity(AppStart.class, intent).setup();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notLoggedInTheLauncherOpensTheLoginScreen() {
        Intent next = launch(null);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void loggedInTheLauncherOpensTheMainScreenWhoseTabsSwitch() {
        // Logging in before launch makes AppStart open the main screen instead of the login
        // screen.
        backend.login("admin", "123456");
        Bundle notification = new Bundle();
        notification.putBoolean("isNotify", true);
        Intent next = launch(notification);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The notification extra is passed on to the main screen.
        assertTrue(next.getBooleanExtra("isNotify", false));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.container_pager);
        assertEquals(0, pager.getCurrentItem());
        // Each tab sets the pager page: message goes to 1, mine to 2 and home back to 0.
        main.findViewById(R.id.navigation_message).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.navigation_mine).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.navigation_home).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void simpleBackHostsAFragmentRouteWithItsArgumentsAndBackKey() {
        Bundle args = new Bundle();
        args.putString("from", "caller");
        // The title resource and the flag are added to the fragment's arguments next to the
        // caller's own.
        SimpleBackActivity.SimpleBackView("/lng_main/fragment/AgreementFragment", R.string.app_name, true, args);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SimpleBackActivity.class.getName(), next.getComponent().getClassName());

        SimpleBackActivity host = Robolectric.buildActivity(SimpleBackActivity.class, next).setup().get();
        Fragment fragment = host.getSupportFragmentManager().findFragmentById(R.id.simple_back_container);
        assertTrue(fragment instanceof AgreementFragment);
        assertEquals("caller", fragment.getArguments().getString("from"));
        assertEquals(R.string.app_name, fragment.getArguments().getInt("titleRes"));
        assertTrue(fragment.getArguments().getBoolean("isHaveTitle"));
        // The title text is shown inside the fragment's view.
        assertTrue(hasText(fragment.getView(), app.getString(R.string.app_name)));

        host.onBackPressed();
        // Back on the host finishes the activity.
        assertTrue(host.isFinishing());
    }

    /**
     * Package-private so that other tests in this package can use it. contentEquals compares
     * against any CharSequence, so styled text still matches, and the search goes depth-first
     * through every child.
     */
    static boolean hasText(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
