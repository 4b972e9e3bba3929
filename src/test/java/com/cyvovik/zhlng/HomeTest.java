/*
 * Robolectric tests of the home tab. Each test logs in through the Backend rule, builds the main
 * screen with Screens.main and takes the MainFragment view from it. Each tile is clicked and the
 * navigation it causes is checked with Screens.route or Screens.open. A missing permission is
 * checked through the latest toast. Effects on the server are read back from backend.server.store,
 * after Backend.settle has let pending requests finish.
 */
package com.cyvovik.zhlng;

import static com.cyvovik.zhlng.testsupport.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.browser.BrowserFragment;
import com.c503.module.common.base.browser.TbsBrowserFragment;
import com.cyvovik.zhlng.bean.Message;
import com.cyvovik.zhlng.fragment.MainFragment;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.Screens;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home tab (MainFragment) and leaving the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit creates a new HomeTest instance for every test method, so both rules are applied again
     * around each test.
     */
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    /**
     * Gives the tests backend.server, whose store is read to check what the app's requests
     * changed.
     */
    @Rule public final Backend backend = new Backend();

    @Test
    public void tilesOpenTheirPartsWithThePermissionAndTheUserIsShown() {
        // Once logged in as admin, the header of the home view shows that username.
        backend.login("admin", "123456");
        View home = Screens.fragment(Screens.main(), MainFragment.class).getView();
        assertEquals("admin", ((TextView) home.findViewById(R.id.user_name)).getText().toString());

        // Each tile click is paired with the route path expected for that tile. The Bundle that
        // Screens.route returns carries the arguments, as the warning tile check shows.
        click(home.findViewById(R.id.main_station_manager_relative));
        Screens.route("/lng_manager/fragment/ManagerStationFragment");
        click(home.findViewById(R.id.main_lng_box_relative));
        Screens.route("/lng_manager/fragment/ManagerMainFragment");
        click(home.findViewById(R.id.main_map_show_linear));
        Screens.route("/lng_map/fragment/MainMapFragment");
        click(home.findViewById(R.id.main_monitor_warning_linear));
        // The warning tile passes selectItem 1. The station alarm route opened from a message in
        // MessagesTest passes 0.
        assertEquals(1, Screens.route("/lng_monitor/fragment/MonitorTabWarningFragment").getInt("selectItem"));
        click(home.findViewById(R.id.main_car_manager_linear));
        Screens.route("/lng_car/fragment/CarManageFragment");
        click(home.findViewById(R.id.circleImgView));
        Screens.route("/lng_main/fragment/PersonalDetailFragment");

        // 243 和 248 都有: 弹出选择
        click(home.findViewById(R.id.main_distribution_manager));
        // The choice appears in a popup, so the option is looked up in Screens.popup rather than
        // in the home view.
        click(Screens.popup().findViewById(R.id.main_send_order_tv));
        Screens.route("/lng_distribute/fragment/DriverSendManagerFragment");
    }

    @Test
    public void withoutThePermissionATileOnlySaysSo() throws Exception {
        // The guest account is the one whose tiles are refused in this test.
        backend.login("guest", "123456");
        View home = Screens.fragment(Screens.main(), MainFragment.class).getView();

        // The refusal is visible before any click: the station tile's image was created from the
        // gray drawable resource.
        assertEquals(R.drawable.main_station_manager_gray,
                shadowOf(((ImageView) home.findViewById(R.id.main_station_manager_img)).getDrawable()).getCreatedFromResId());
        click(home.findViewById(R.id.main_station_manager_relative));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.main_no_permission), ShadowToast.getTextOfLatestToast());
        click(home.findViewById(R.id.main_distribution_manager));
        // The distribution tile shows the common module's no-permission string. The station and
        // statistics tiles show the main module's string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.common_no_permission), ShadowToast.getTextOfLatestToast());
        // Statistics is triggered with Screens.tap rather than click, as it is in the web page
        // test.
        Screens.tap(home.findViewById(R.id.main_statistical_analysis_linear));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.main_no_permission), ShadowToast.getTextOfLatestToast());
        // None of the three refused tiles started any intent.
        assertNull(Screens.next());
    }

    @Test
    public void theTickerShowsUnreadMessagesAndOpensOneReadingIt() {
        backend.login("admin", "123456");
        View home = Screens.fragment(Screens.main(), MainFragment.class).getView();
        android.view.ViewGroup ticker = home.findViewById(R.id.tv_vertical_more);
        // The ticker holds three child views for admin's messages in the seeded store.
        assertEquals(3, ticker.getChildCount());

        click(ticker.getChildAt(0));
        Bundle args = Screens.route("/lng_main/fragment/MessageDetailFragment");
        // The message reaches the detail route as a JSON string under "message" and is decoded
        // with the app's own Gson.
        Message message = BaseApplication.getAppComponent().getGson().fromJson(args.getString("message"), Message.class);
        assertEquals("1", message.getMessageUserId());
        // Settling lets the read request reach the server, after which message 1 has state 0. The
        // MessagesTest helper creates messages with state 1.
        Backend.settle();
        assertEquals("0", backend.server.store.find("messages", "messageUserId", "1").get("state").getAsString());
    }

    @Test
    public void theBackgroundChangesToAPictureFromTheAlbum() throws Exception {
        backend.login("admin", "123456");
        MainActivity main = Screens.main();
        View home = Screens.fragment(main, MainFragment.class).getView();
        // The picture is a file holding three bytes, enough for the upload to carry a body.
        File picture = Screens.picture("background.png", new byte[] {1, 2, 3});

        click(home.findViewById(R.id.main_background_img));
        click(Screens.popup().findViewById(R.id.main_album_relative));
        // Screens.pick hands the picture to the main activity as the album's result, which starts
        // the upload.
        Screens.pick(main, picture);

        JsonObject admin = backend.server.store.find("users", "username", "admin");
        String url = admin.getAsJsonObject("ext").get("appBackground").getAsString();
        // The stored background is a URL of a file uploaded to this backend. The URL itself is
        // passed as the assertion message, so a failure shows it.
        assertTrue(url, url.startsWith(backend.server.baseUrl() + "manage/upload/file/"));
        // The local user info holds the same URL, so the app and the server agree after the
        // change.
        assertEquals(url, BaseApplication.getIns().getUserInfoV2().getAppBackground());
    }

    @Test
    public void statisticsAndTaximeterOpenTheirWebPagesWithTheToken() throws Exception {
        backend.login("admin", "123456");
        View home = Screens.fragment(Screens.main(), MainFragment.class).getView();
        // The token is read once after login. Both page URLs must carry this same value.
        String token = BaseApplication.getIns().getUserInfoV2().getToken();

        Screens.tap(home.findViewById(R.id.main_statistical_analysis_linear));
        TbsBrowserFragment statistics = Screens.open("/module_common/TbsBrowserFragment");
        // The statistics page is hosted by TbsBrowserFragment, and its title text is checked
        // through AppStartTest.hasText.
        assertTrue(AppStartTest.hasText(statistics.getView(), "统计分析"));
        // This page's web view is the class imported by full name, not the platform WebView, so
        // its URL is read with getUrl directly.
        com.tencent.smtt.sdk.WebView x5 = statistics.getView().findViewById(R.id.common_web_view);
        // The statistics page loads wx/#/sameLink, while the taximeter below loads wx/#/bottomBar,
        // each with ?token= appended.
        assertEquals(backend.server.baseUrl() + "wx/#/sameLink?token=" + token, x5.getUrl());

        Screens.tap(home.findViewById(R.id.main_taximeter_linear));
        BrowserFragment taximeter = Screens.open("/module_common/browser_fragment");
        assertTrue(AppStartTest.hasText(taximeter.getView(), "计价器"));
        WebView web = taximeter.getView().findViewById(R.id.common_web_view);
        // The taximeter uses the platform WebView, whose last loaded URL is read through its
        // Robolectric shadow.
        assertEquals(backend.server.baseUrl() + "wx/#/bottomBar?token=" + token, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theBackKeyAsksAndLeavesTheApp() {
        backend.login("admin", "123456");
        MainActivity main = Screens.main();
        // The back key is sent straight to onKeyDown, with no dispatch through the window.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Confirming in the popup that the back key opened makes the main activity finish.
        click(Screens.popup().findViewById(R.id.command_download_tv));
        assertTrue(main.isFinishing());
    }
}
