/*
 * Tests station check-in. An inspection code scanned from the inspect tab opens
 * StationInspectMapFragment, which shows the current address and, once a location fix arrives,
 * shows by the inspect button's background whether the device is near enough to the station. The
 * Steps helpers drive the screens: scan feeds a code straight to ScodeScanActivity, while next and
 * open follow the last started intent into its SimpleBackActivity host. fix delivers one location
 * to the map's own listener and waits for what follows from it.
 */
package com.cyvovik.zhlng.inspect;

import static com.cyvovik.zhlng.inspect.Steps.click;
import static com.cyvovik.zhlng.inspect.Steps.find;
import static com.cyvovik.zhlng.inspect.Steps.idle;
import static com.cyvovik.zhlng.inspect.Steps.next;
import static com.cyvovik.zhlng.inspect.Steps.open;
import static com.cyvovik.zhlng.inspect.Steps.route;
import static com.cyvovik.zhlng.inspect.Steps.scan;
import static com.cyvovik.zhlng.inspect.Steps.scanner;
import static com.cyvovik.zhlng.inspect.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.baidu.location.LocationClient;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.map.fragment.StationInspectMapFragment;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.ScodeScanActivity;
import com.cyvovik.zhlng.fragment.TabInspectFragment;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Checking in at a station: a scanned inspection code opens the map, which measures the distance. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    @Test
    public void scanningAStationCodeChecksInByDistanceAndGoesOnToTheInspection() {
        backend.login("admin", "123456");
        // Starts the inspect-tab route the way the app does, so that open below finds its intent
        // as the last one started.
        SimpleBackActivity.SimpleBackView("/lng_main/fragment/TabInspectFragment", 0, true, null);
        TabInspectFragment tabs = open("/lng_main/fragment/TabInspectFragment");
        // Tapping this text starts the scanner; scanning in the activity built from that intent
        // keeps the tab's request context.
        click(find(tabs.getView(), "开始巡检"));
        scan(next(), "lng://inpect?stationId=100");

        StationInspectMapFragment map = open("/lng_map/fragment/StationInspectMapFragment");
        View view = map.getView();
        // The address line is filled while the map opens, before fix delivers any location.
        assertEquals("中国上海市上海市黄浦区", text(view, R.id.map_now_location_tv));
        fix(map);
        // After the fix, station 100 counts as near and the button takes the near background.
        assertEquals(R.drawable.bg_near_circle_btn, shadowOf(view.findViewById(R.id.map_inspect_btn).getBackground()).getCreatedFromResId());

        click(view.findViewById(R.id.map_inspect_btn));
        assertEquals("100", route("/lng_main/fragment/StationInspectDetailFragment").getString("stationId"));
        // The inspect tap routes to the station's inspection with the scanned stationId and closes
        // the map.
        assertTrue(map.getActivity().isFinishing());
    }

    @Test
    public void checkInNeedsThePermissionAKnownStationAndItsRange() {
        backend.login("guest", "123456");
        // The guest account lacks the inspect permission: it gets a toast, no screen is started
        // and the scanner closes.
        ScodeScanActivity refused = scan(scanner(), "lng://inpect?stationId=100");
        assertEquals("您当前没有巡检权限，请联系管理员!", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertTrue(refused.isFinishing());

        backend.login("admin", "123456");
        // An unknown station id still opens the map, which reports by toast that it found no
        // station.
        scan(scanner(), "lng://inpect?stationId=999");
        open("/lng_map/fragment/StationInspectMapFragment");
        assertEquals("未获取到站点信息", ShadowToast.getTextOfLatestToast());

        scan(scanner(), "lng://inpect?stationId=101");
        StationInspectMapFragment far = open("/lng_map/fragment/StationInspectMapFragment");
        fix(far);
        // Station 101 is out of range after the fix, so the button shows the far background and
        // its tap starts nothing.
        assertEquals(R.drawable.bg_unnear_circle_btn, shadowOf(far.getView().findViewById(R.id.map_inspect_btn).getBackground()).getCreatedFromResId());
        click(far.getView().findViewById(R.id.map_inspect_btn));
        assertNull(next());
    }

    /** The next location fix (the SDK gives one every 3 s, the stand-in one per start). */
    private static void fix(StationInspectMapFragment map) {
        // A new client per call, started once, hands a fix to the map's listener; idle then runs
        // the main looper and waits for the requests the update sends.
        LocationClient device = new LocationClient(map.getContext());
        device.registerLocationListener(map.myListener);
        device.start();
        idle();
    }
}
