/*
 * Robolectric tests of the driver's distribution screens, run against the Backend rule's
 * in-process server and store. A driver logs in and the tile opens his send-order list. From that
 * list or a send order's detail, he accepts or refuses vehicle orders through popups and moves
 * send orders through their status steps. He also reports an unload on DriverUploadPopActivity
 * with a weighbridge photo. Each step is checked both on the rows and in the stored statuses. The
 * h3000dp qualifier gives a screen tall enough for lists to lay out their rows as child views that
 * getChildAt can reach. The click helper idles before the tap as well as after, so a list reload
 * or popup still pending is finished before the next tap.
 */
package com.c503.distribute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.c503.distribute.activity.DriverUploadPopActivity;
import com.c503.distribute.fragment.DriverSendDetailFragment;
import com.c503.distribute.fragment.DriverSendManagerFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.distribute.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvovik.zhlng.MainActivity;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.Screens;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.garnenix.uploadimg.PickerActivity;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The driver's side of the distribution orders, from the home screen's distribution tile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class DriverOrderTest {
    /**
     * JUnit rules around each test; Backend supplies login, settling and the server store that
     * statuses are read from.
     */
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs in the driver (248 only) and taps the distribution tile: his send orders open. */
    private SimpleBackActivity sendOrders() {
        backend.login("ddriver", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tile's click records the route start; host() turns it into a running screen.
        click(main.findViewById(R.id.main_distribution_manager));
        return host();
    }

    /** Hosts the route the app opened last, as the system would, and lets its first load answer. */
    private SimpleBackActivity host() {
        // Robolectric does not launch started activities, so the last recorded intent is built and
        // set up here; reading it also removes it from the queue.
        SimpleBackActivity host = Robolectric.buildActivity(SimpleBackActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        return host;
    }

    private static void settle() {
        // Advances the fake clock 50 ms so delayed posts such as a list's first load run, then
        // lets the backend answer the requests they sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Backend.settle();
    }

    private static Fragment fragment(SimpleBackActivity host) {
        // The route's fragment is looked up by the container it is placed in.
        return host.getSupportFragmentManager().findFragmentById(R.id.simple_back_container);
    }

    private static void click(View view) {
        // Idling first runs work posted by a previous step, such as a reload's row binding or a
        // popup's setup, before the tap reaches the view.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** A send order's row in the list. */
    private static View row(SimpleBackActivity list, int position) {
        // Children of a RecyclerView are its laid-out rows, so position counts from the first
        // visible row.
        return ((RecyclerView) list.findViewById(R.id.recycler)).getChildAt(position);
    }

    /** The row of a vehicle order (sub-order) inside a send order's row or detail. */
    private static View sub(View parent, int listId, int position) {
        // The vehicle-order list is a plain ViewGroup whose children are read in the order they
        // were added.
        return ((ViewGroup) parent.findViewById(listId)).getChildAt(position);
    }

    private static View popup() {
        // Returns the most recent popup shown anywhere in the app, so it refers to whatever the
        // caller's last tap opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Opens the second send order's detail and taps unload on its second vehicle order; returns the detail's host. */
    private SimpleBackActivity unloadFromDetail() {
        SimpleBackActivity list = sendOrders();
        click(row(list, 1).findViewById(R.id.distribute_query_detail_layout));
        SimpleBackActivity detailHost = host();
        // The tap starts the upload screen for a result; callers read that request from the detail
        // host's shadow.
        click(sub(fragment(detailHost).getView(), R.id.driver_relation_order_layout, 1).findViewById(R.id.distribute_relation_sure_unloading_btn));
        return detailHost;
    }

    private String status(String table, String id) {
        // Status values are stored as strings and compared as such.
        return backend.server.store.find(table, "id", id).get("status").getAsString();
    }

    @Test
    public void theDriverSeesHisSendOrdersAndOneInDetail() {
        SimpleBackActivity list = sendOrders();
        assertTrue(fragment(list) instanceof DriverSendManagerFragment);
        // Counts the adapter's data rather than the laid-out rows.
        assertEquals(3, ((BaseQuickAdapter) ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter()).getData().size());
        View first = row(list, 0);
        assertEquals("苏F52001", text(first, R.id.distribute_oder_diver_car_number_tv));
        assertEquals("待确认", text(first, R.id.distribute_oder_diver_status_tv));
        // isShown() is false when the view or one of its parents is not visible.
        assertFalse(first.findViewById(R.id.distribute_sure_order_taking_btn).isShown());
        assertEquals("确认接单", text(sub(first, R.id.distribute_relation_order_linear, 1), R.id.distribute_relation_sure_unloading_btn));
        assertEquals("到达液原地", text(row(list, 2), R.id.distribute_sure_order_taking_btn));

        click(row(list, 1).findViewById(R.id.distribute_query_detail_layout));
        SimpleBackActivity detailHost = host();
        View detail = fragment(detailHost).getView();
        assertTrue(fragment(detailHost) instanceof DriverSendDetailFragment);
        assertEquals("苏F52201", text(detail, R.id.distribute_oder_diver_car_number_tv));
        assertEquals("配送中", text(detail, R.id.distribute_oder_diver_status_tv));
        assertEquals("装车量：42吨", text(detail, R.id.distribute_oder_diver_quality_tv));
        assertEquals("液源地：东方液厂", text(detail, R.id.distribute_oder_driver_liquid_name_tv));
        assertEquals("13800000505", text(detail, R.id.distribute_oder_driver_liquid_phone_tv));
        assertFalse(detail.findViewById(R.id.distribute_sure_order_taking_btn).isShown());
        View second = sub(detail, R.id.driver_relation_order_layout, 1);
        assertEquals("关联订单：DB2019050404", text(second, R.id.distribute_relation_order_code_tv));
        assertEquals("站点名称：宝山储配站", text(second, R.id.distribute_relation_station_name_tv));
        assertEquals("确认卸货", text(second, R.id.distribute_relation_sure_unloading_btn));
    }

    @Test
    public void vehicleOrdersWithoutABusinessOrderShowNoOtherOrdersTexts() {
        SimpleBackActivity list = sendOrders();
        // The store is edited after the list has loaded, so only a later reload shows the missing
        // business order.
        backend.server.store.find("logisticsOrders", "id", "540").remove("businessId");
        JsonObject unloaded = backend.server.store.find("logisticsOrders", "id", "547");
        unloaded.remove("businessId");
        unloaded.addProperty("status", "5");
        // refusing the second vehicle order reloads the list into the rows that showed it
        click(sub(row(list, 0), R.id.distribute_relation_order_linear, 1).findViewById(R.id.distribute_relation_sure_unloading_btn));
        click(popup().findViewById(R.id.distribute_cancel_tv));
        Backend.settle();
        // After the refusal the first vehicle order of that row is 540, which has no business
        // order now, so its code text is empty.
        assertEquals("", text(sub(row(list, 0), R.id.distribute_relation_order_linear, 0), R.id.distribute_relation_order_code_tv));

        click(row(list, 1).findViewById(R.id.distribute_query_detail_layout));
        View detail = fragment(host()).getView();
        // The detail's second vehicle order is 547: its contact label shows without a value, and
        // no crash was recorded.
        assertEquals("联系人：", text(sub(detail, R.id.driver_relation_order_layout, 1), R.id.distribute_relation_contact_tv));
        assertEquals(Collections.emptyList(), Backend.crashes());
    }

    @Test
    public void theDriverAcceptsOrRefusesLoadsSendsAndArrives() {
        SimpleBackActivity list = sendOrders();
        // the popup shows the row tapped: 闵行 is the second vehicle order's station
        click(sub(row(list, 0), R.id.distribute_relation_order_linear, 1).findViewById(R.id.distribute_relation_sure_unloading_btn));
        // The popup shows the station of the vehicle order that was tapped, not of the first one.
        assertEquals("站点名称：闵行加气站", text(popup(), R.id.distribute_station_name_tv));
        click(popup().findViewById(R.id.distribute_cancel_tv));
        Backend.settle();
        // The refusal sets 546 to status "8" and leaves 540 at "0".
        assertEquals("8", status("logisticsOrders", "546"));
        assertEquals("0", status("logisticsOrders", "540"));

        click(sub(row(list, 0), R.id.distribute_relation_order_linear, 0).findViewById(R.id.distribute_relation_sure_unloading_btn));
        assertEquals("站点名称：浦东加气站", text(popup(), R.id.distribute_station_name_tv));
        click(popup().findViewById(R.id.distribute_sure_tv));
        Backend.settle();
        // Accepting 540 sets it to "1" and moves its send order 550 to "1" as well.
        assertEquals("1", status("logisticsOrders", "540"));
        assertEquals("1", status("sendOrders", "550"));

        assertEquals("到达液原地", text(row(list, 0), R.id.distribute_sure_order_taking_btn));
        click(row(list, 0).findViewById(R.id.distribute_sure_order_taking_btn));
        Backend.settle();
        // One tap on the send order's button advances 550 from "1" to "2", and the row then reads
        // 装车中.
        assertEquals("2", status("sendOrders", "550"));
        assertEquals("装车中", text(row(list, 0), R.id.distribute_oder_diver_status_tv));

        assertEquals("开始配送", text(row(list, 0), R.id.distribute_sure_order_taking_btn));
        click(row(list, 0).findViewById(R.id.distribute_sure_order_taking_btn));
        click(popup().findViewById(R.id.distribute_sure_tv));
        // The load popup refuses an empty quantity with a toast and stays open.
        assertEquals("请输入装车量", ShadowToast.getTextOfLatestToast());
        ((EditText) popup().findViewById(R.id.distribute_driver_load_quality_edt)).setText("19.5");
        click(popup().findViewById(R.id.distribute_sure_tv));
        Backend.settle();
        JsonObject send = backend.server.store.find("sendOrders", "id", "550");
        assertEquals("3", send.get("status").getAsString());
        assertEquals("19.5", send.get("actualLoadingQuantity").getAsString());
        // Starting delivery stores the typed quantity on 550, sets it to "3", and also moves
        // vehicle order 540 to "3".
        assertEquals("3", status("logisticsOrders", "540"));

        click(sub(row(list, 0), R.id.distribute_relation_order_linear, 0).findViewById(R.id.distribute_relation_sure_unloading_btn));
        Backend.settle();
        // The same vehicle-order button now moves 540 to "4", and the send order row reads 已送达.
        assertEquals("4", status("logisticsOrders", "540"));
        assertEquals("已送达", text(row(list, 0), R.id.distribute_oder_diver_status_tv));
    }

    @Test
    public void anUnloadIsReportedForTheRowChosenWithItsWeighbridgePhoto() throws Exception {
        SimpleBackActivity detailHost = unloadFromDetail();
        ShadowActivity.IntentForResult toUpload = shadowOf(detailHost).getNextStartedActivityForResult();
        // Builds the upload screen from the intent the detail started for a result, as the system
        // would.
        DriverUploadPopActivity upload = Robolectric.buildActivity(DriverUploadPopActivity.class, toUpload.intent).setup().get();

        click(upload.findViewById(R.id.distribute_sure_tv));
        // Checks run in order: the unload quantity first, then the weighbridge photo.
        assertEquals("请输入卸货量", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.distribute_driver_upload_quality_edt)).setText("19.8");
        click(upload.findViewById(R.id.distribute_sure_tv));
        assertEquals("请上传磅单", ShadowToast.getTextOfLatestToast());

        click(upload.findViewById(R.id.distribute_driver_upload_photo_img));
        click(popup().findViewById(R.id.main_album_relative));
        Screens.pick(upload, Screens.picture("pound.jpg", new byte[] {1, 2, 3}));
        // The clear icon is shown only once a photo is held.
        assertTrue(upload.findViewById(R.id.distribute_photo_clear_img).isShown());
        ((EditText) upload.findViewById(R.id.distribute_driver_upload_note_edt)).setText("卸货正常");
        // The displayed time is captured so it can be compared with the stored arrival time.
        String time = ((TextView) upload.findViewById(R.id.distribute_driver_upload_time_tv)).getText().toString();
        click(upload.findViewById(R.id.distribute_sure_tv));
        assertTrue(upload.isFinishing());
        // Robolectric does not return results by itself, so the upload screen's code and intent
        // are handed back to the detail here; the report is sent from there.
        shadowOf(detailHost).receiveResult(toUpload.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        Backend.settle();

        JsonObject unloaded = backend.server.store.find("logisticsOrders", "id", "547");
        // The unload report sets 547 to "5" with its quantity and remark, and its photo link
        // points under the server's upload path.
        assertEquals("5", unloaded.get("status").getAsString());
        assertEquals("19.8", unloaded.get("actualArriveQuantity").getAsString());
        assertEquals("卸货正常", unloaded.get("driverRemark").getAsString());
        assertTrue(unloaded.get("accessoryUrl").getAsString().startsWith(backend.server.baseUrl() + "manage/upload/file/"));
        // The screen's "yyyy-MM-dd HH:mm:ss" text, parsed in the default time zone, must equal the
        // stored epoch milliseconds.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime(), unloaded.get("actualArriveTime").getAsLong());
        assertEquals("3", status("logisticsOrders", "542"));
        // The report also moves vehicle order 542 to "3" and business order 538 to "5".
        assertEquals("5", status("deliveryBusinesses", "538"));
        View second = sub(fragment(detailHost).getView(), R.id.driver_relation_order_layout, 1);
        assertEquals("已卸货", text(second, R.id.distribute_relation_sure_unloading_btn));
        // The detail's second vehicle order then reads 已卸货 with the reported quantity.
        assertEquals("卸货量：19.8吨", text(second, R.id.distribute_relation_upload_quality_tv));
    }

    @Test
    public void closingTheUnloadScreenWhileItsPhotoUploadsReportsNothing() throws Exception {
        ActivityController<DriverUploadPopActivity> upload = Robolectric.buildActivity(DriverUploadPopActivity.class,
                shadowOf(unloadFromDetail()).getNextStartedActivityForResult().intent).setup();
        click(upload.get().findViewById(R.id.distribute_driver_upload_photo_img));
        click(popup().findViewById(R.id.main_album_relative));
        Screens.choose(upload.get(), Screens.picture("pound.jpg", new byte[] {1, 2, 3}));
        // Clicked without the idles click() adds, so the screen is destroyed before any work the
        // cancel or the photo posted has run.
        upload.get().findViewById(R.id.distribute_cancel_tv).performClick();
        upload.pause().stop().destroy();
        settle();
        // No crash was recorded, and 547 keeps status "4", so no unload was reported.
        assertEquals(Collections.emptyList(), Backend.crashes());
        assertEquals("4", status("logisticsOrders", "547"));
    }
}
