/*
 * Robolectric tests of the seller's distribution hub, run against the Backend rule's server and
 * store. The hub shows five status tabs with count badges, each tab a list page in a ViewPager.
 * The tests open rows into detail routes and confirm orders through SellerSurePopActivity with a
 * contact picked on a wheel. They also check how permissions gate the confirm button, how a list
 * answer with no data is shown, and how a vehicle order opens on the map. host() checks that the
 * expected fragment was placed. fragment() searches the whole fragment manager by class, because
 * the hub also holds its pager's page fragments.
 */
package com.c503.distribute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import backend.BackendServer;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;
import com.c503.distribute.activity.SellerSurePopActivity;
import com.c503.distribute.fragment.SellerAlreadySendCarDetailFragment;
import com.c503.distribute.fragment.SellerCarOrderMapFragment;
import com.c503.distribute.fragment.SellerSendManagerFragment;
import com.c503.distribute.fragment.SellerWaitingSignDetailFragment;
import com.c503.distribute.fragment.SellerWaitingSureDetailFragment;
import com.c503.distribute.fragment.SellerWaitingSureFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.distribute.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvovik.zhlng.MainActivity;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The seller's side of the distribution orders, from the home screen's distribution tile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class SellerOrderTest {
    /**
     * JUnit rules around each test; Backend supplies login, settling, request overrides and the
     * store that statuses are read from.
     */
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs in and taps the home screen's distribution tile (the seller has only 243: the hub opens). */
    private SimpleBackActivity hub(String user) {
        backend.login(user, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For this seller the tap opens the hub directly; host() builds it and checks the fragment
        // type.
        click(main.findViewById(R.id.main_distribution_manager));
        return host(SellerSendManagerFragment.class);
    }

    /** Hosts the route the app opened last, as the system would, and lets its first load answer. */
    private SimpleBackActivity host(Class<? extends Fragment> expected) {
        // The last recorded start is taken and removed, so each call follows exactly one tap that
        // opened a route.
        Intent next = shadowOf(app).getNextStartedActivity();
        SimpleBackActivity host = Robolectric.buildActivity(SimpleBackActivity.class, next).setup().get();
        settle();
        // Fails early if the tap opened a different route than the test expects.
        assertTrue(fragment(host, expected) != null);
        return host;
    }

    /** Lists load 30 ms after they show; then their requests answer. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Backend.settle();
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the class in the manager's list, or null when none is
        // attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void click(View view) {
        // Idling first runs pending work, such as a list's rebinding, before the tap reaches the
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The badge of a status tab: its text, or null when hidden. */
    private static String badge(SimpleBackActivity hub, int tab) {
        TabLayout tabs = hub.findViewById(R.id.tablayout);
        // The badge is the second child of the RelativeLayout that is the first child of the tab's
        // custom view.
        TextView badge = (TextView) ((RelativeLayout) ((LinearLayout) tabs.getTabAt(tab).getCustomView()).getChildAt(0)).getChildAt(1);
        // Hidden means anything but VISIBLE, so an INVISIBLE badge reads as null just like a GONE
        // one.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /** Selects a status tab and returns its list's rows once loaded. */
    private static ViewGroup tab(SimpleBackActivity hub, int tab) {
        ((TabLayout) hub.findViewById(R.id.tablayout)).getTabAt(tab).select();
        // Selecting a tab loads its list with a delay; settle() advances past it and answers the
        // request.
        settle();
        android.support.v4.view.ViewPager pager = hub.findViewById(R.id.viewpage);
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // The page's RecyclerView is returned as a ViewGroup, so callers read laid-out rows with
        // getChildAt.
        return page.getView().findViewById(R.id.recycler);
    }

    /** The rows a list holds. */
    private static int count(ViewGroup rows) {
        // Counts the adapter's data, which includes rows that have not been laid out.
        return ((BaseQuickAdapter) ((RecyclerView) rows).getAdapter()).getData().size();
    }

    private JsonObject business(String id) {
        return backend.server.store.find("deliveryBusinesses", "id", id);
    }

    @Test
    public void theTileOpensTheHubThroughTheChooserWithACountOnEachStatusTab() {
        backend.login("admin", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_distribution_manager));
        // For admin the tile first shows a chooser popup; its business-order entry opens the hub.
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.main_business_order_tv));
        SimpleBackActivity hub = host(SellerSendManagerFragment.class);

        String[] titles = {"待确认", "待处理", "已派车", "待签收", "已完成"};
        // Expected badge texts, in tab order, for the seeded store.
        String[] counts = {"2", "1", "5", "1", "1"};
        TabLayout tabs = hub.findViewById(R.id.tablayout);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(tabs.getTabAt(i).getCustomView(), R.id.distribute_seller_tv));
            assertEquals(counts[i], badge(hub, i));
        }

        // the counts follow the store when a list refreshes
        business("532").addProperty("status", "6");
        // Selecting tab 1 reloads its list and the counts: business 532 with status "6" leaves
        // 待处理, whose badge goes from "1" to hidden, and 已完成 goes from "1" to "2".
        tab(hub, 1);
        assertNull(badge(hub, 1));
        assertEquals("2", badge(hub, 4));
    }

    @Test
    public void anOrderWaitingForConfirmationIsConfirmedFromItsDetailWithAPickedContact() {
        SimpleBackActivity hub = hub("dseller");
        ViewGroup rows = tab(hub, 0);
        assertEquals(2, count(rows));
        View first = rows.getChildAt(0);
        assertEquals("浦东加气站", text(first, R.id.distribute_waiting_sure_station_name_tv));
        assertEquals("订单编号：DB2019050601", text(first, R.id.distribute_waiting_sure_order_code_tv));
        assertEquals("20吨", text(first, R.id.distribute_waiting_sure_require_demanded_tv));

        click(first.findViewById(R.id.driver_sure_query_detail_layout));
        SimpleBackActivity detailHost = host(SellerWaitingSureDetailFragment.class);
        View detail = fragment(detailHost, SellerWaitingSureDetailFragment.class).getView();
        assertEquals("待确认", text(detail, R.id.distribute_seller_order_status_tv));
        assertEquals("备注：请上午送达", text(detail, R.id.distribute_note_tv));
        assertEquals("贸易商：示范燃气有限公司", text(detail, R.id.distribute_trafficker_name_tv));

        click(detail.findViewById(R.id.distribute_demanded_sure_btn));
        // The confirm screen is an activity, built here from the intent the detail started;
        // settle() then loads its contacts.
        SellerSurePopActivity pop = Robolectric.buildActivity(SellerSurePopActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Backend.settle();
        click(pop.findViewById(R.id.distribute_sure_tv));
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());

        click(pop.findViewById(R.id.distribute_please_choice_contact_tv));
        NumberPicker wheel = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        // The index is looked up from the wheel's displayed names, so the test does not depend on
        // where the contact sits.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf("业务员陈晨"));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Picking a contact fills in that contact's phone.
        assertEquals("13800000506", ((TextView) pop.findViewById(R.id.distribute_station_contact_phone_tv)).getText().toString());
        click(pop.findViewById(R.id.distribute_sure_tv));
        Backend.settle();

        assertEquals("订单确认成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isFinishing());
        assertTrue(detailHost.isFinishing());
        assertEquals("2", business("530").get("status").getAsString());
        assertEquals("506", business("530").get("traffickerLeaderId").getAsString());
        // On success both screens finish, and the hub's lists reload: tab 0 drops to one row and
        // tab 1 gains it, as the badges show.
        assertEquals(1, count(rows));
        assertEquals("1", badge(hub, 0));
        assertEquals("2", badge(hub, 1));
    }

    @Test
    public void theConfirmButtonNeedsThePermissionOfTheOrdersTypeAndAStaleConfirmShowsWhy() {
        JsonArray onlyRequire = new JsonArray();
        onlyRequire.add(243);
        onlyRequire.add(241);
        // Replaces the user's stored permission ids before hub() logs in, so the session sees only
        // these two.
        backend.server.store.find("users", "username", "dseller").add("permissionIds", onlyRequire);
        SimpleBackActivity hub = hub("dseller");
        ViewGroup rows = tab(hub, 0);
        // With these permissions the first row's confirm button is hidden and the second row's is
        // shown.
        assertFalse(rows.getChildAt(0).findViewById(R.id.distribute_require_sure_btn).isShown());
        View require = rows.getChildAt(1);
        assertTrue(require.findViewById(R.id.distribute_require_sure_btn).isShown());

        // confirmed meanwhile elsewhere: the server's answer is shown and the screen stays
        click(require.findViewById(R.id.distribute_require_sure_btn));
        SellerSurePopActivity pop = Robolectric.buildActivity(SellerSurePopActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Backend.settle();
        // The stored status changes after the confirm screen has loaded, so the screen still
        // offers a confirm the server will refuse.
        business("531").addProperty("status", "2");
        click(pop.findViewById(R.id.distribute_please_choice_contact_tv));
        // Confirms the wheel's starting value without moving it.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(pop.findViewById(R.id.distribute_sure_tv));
        Backend.settle();
        assertEquals("订单已确认", ShadowToast.getTextOfLatestToast());
        // The refusal shows the server's message as a toast and leaves the confirm screen open.
        assertFalse(pop.isFinishing());
    }

    @Test
    public void aListAnswerWithoutDataShowsTheServersMessage() {
        JsonObject noData = BackendServer.fail("暂无数据");
        noData.addProperty("code", 2);
        // Installed before hub() opens, so tab 0's first load already gets the failing answer.
        backend.server.on("GET", "manage/delivery/require-order/list", r -> noData);
        ViewGroup rows = tab(hub("dseller"), 0);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // The message is shown, the list stays empty and no crash is recorded.
        assertEquals(0, count(rows));
        assertEquals(Collections.emptyList(), Backend.crashes());
    }

    @Test
    public void businessOrdersAreListedByStatusWithTheirVehicleOrdersAndWeighbridgePhoto() {
        SimpleBackActivity hub = hub("dseller");
        assertEquals("订单编号：DB2019050501", text(tab(hub, 1).getChildAt(0), R.id.distribute_waiting_deal_order_code_tv));
        assertEquals("卸货量：24.8吨", text(tab(hub, 4).getChildAt(0), R.id.distribute_uploading_quality_tv));

        ViewGroup sent = tab(hub, 2);
        assertEquals(5, count(sent));
        // Each vehicle order adds a line of plate and state ending in a newline, including the
        // last one.
        assertEquals("苏F52001 未确认\n苏F52101 已拒绝\n", text(sent.getChildAt(0), R.id.distribute_car_code_tv));
        click(sent.getChildAt(0).findViewById(R.id.driver_send_car_query_detail_layout));
        View sentDetail = fragment(host(SellerAlreadySendCarDetailFragment.class), SellerAlreadySendCarDetailFragment.class).getView();
        ViewGroup cars = sentDetail.findViewById(R.id.distribute_order_status_content_layout);
        assertEquals(2, cars.getChildCount());
        assertEquals("司机：司机王刚", text(cars.getChildAt(1), R.id.distribute_tanker_driver_tv));
        // The second vehicle order is the refused one, and its driver and state text show that.
        assertEquals("司机拒绝接单", text(cars.getChildAt(1), R.id.car_order_status_text_tv));
        assertEquals("贸易商联系人：业务员陈晨", text(sentDetail, R.id.distribute_trafficker_contact_tv));

        ViewGroup signing = tab(hub, 3);
        assertEquals("卸货量：19.6吨", text(signing.getChildAt(0), R.id.distribute_uploading_quality_tv));
        click(signing.getChildAt(0).findViewById(R.id.driver_sign_over_query_detail_layout));
        View signDetail = fragment(host(SellerWaitingSignDetailFragment.class), SellerWaitingSignDetailFragment.class).getView();
        View car = ((ViewGroup) signDetail.findViewById(R.id.distribute_order_status_content_layout)).getChildAt(0);
        assertEquals("苏F52101", text(car, R.id.distribute_car_code_tv));
        assertEquals("液源地：东方液厂", text(car, R.id.distribute_liquid_name_tv));
        assertEquals("气质：管道气", text(car, R.id.distribute_liquid_quality_tv));
        assertTrue(car.findViewById(R.id.distribute_pound_list_img).isShown());
        // The photo opens through the PhotoViewFragment route with the server's file link in its
        // bundle.
        click(car.findViewById(R.id.distribute_pound_list_img));
        Intent photo = shadowOf(app).getNextStartedActivity();
        assertEquals("/lng_common/widget/PhotoViewFragment", photo.getStringExtra("path"));
        assertEquals(backend.server.baseUrl() + "manage/upload/file/pound543", photo.getBundleExtra("data").getString("imgPath"));
    }

    @Test
    public void aVehicleOrderIsTrackedOnTheMapButNotBeforeTheDriverAccepts() {
        SimpleBackActivity hub = hub("dseller");
        click(tab(hub, 2).getChildAt(0).findViewById(R.id.driver_send_car_query_detail_layout));
        View sentDetail = fragment(host(SellerAlreadySendCarDetailFragment.class), SellerAlreadySendCarDetailFragment.class).getView();
        ViewGroup cars = sentDetail.findViewById(R.id.distribute_order_status_content_layout);
        click(cars.getChildAt(0).findViewById(R.id.car_order_constraint));
        click(cars.getChildAt(1).findViewById(R.id.car_order_constraint));
        // Neither vehicle order of that send order opens the map: no start was recorded for either
        // tap.
        assertNull(shadowOf(app).getNextStartedActivity());

        click(tab(hub, 3).getChildAt(0).findViewById(R.id.driver_sign_over_query_detail_layout));
        View signDetail = fragment(host(SellerWaitingSignDetailFragment.class), SellerWaitingSignDetailFragment.class).getView();
        click(((ViewGroup) signDetail.findViewById(R.id.distribute_order_status_content_layout)).getChildAt(0).findViewById(R.id.car_order_constraint));
        SimpleBackActivity mapHost = host(SellerCarOrderMapFragment.class);
        View map = fragment(mapHost, SellerCarOrderMapFragment.class).getView();
        assertEquals("苏F52101", text(map, R.id.distribute_car_code_tv));
        assertEquals("1", text(map, R.id.distribute_car_order_number_tv));
        ViewGroup timeline = map.findViewById(R.id.seller_car_order_status_map_layout);
        assertEquals(5, timeline.getChildCount());
        // The timeline lists the latest state first, so 已卸货 is at 0 and 待装车 at 4.
        assertEquals("已卸货", text(timeline.getChildAt(0), R.id.seller_car_order_status_tv));
        assertEquals("卸货完毕，等待签收", text(timeline.getChildAt(0), R.id.seller_car_order_status_text_tv));
        assertEquals("待装车", text(timeline.getChildAt(4), R.id.seller_car_order_status_tv));
        // station and factory markers and the recorded route
        BaiduMap baiduMap = ((TextureMapView) map.findViewById(R.id.mapView)).getMap();
        assertEquals(3, baiduMap.getOverlays().size());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first and pre-order; returns the first view of the class, or null when there is
        // none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        // Matches only the exact full text; returns the first such TextView in layout order, or
        // null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
