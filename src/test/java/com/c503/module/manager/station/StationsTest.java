/*
 * Robolectric tests that drive the manager module's station screens from the UI, clicking real
 * views and checking both what the screens show and what the Backend rule's store holds
 * afterwards. Each test logs in through the Backend rule and follows the screens the app starts:
 * open takes the next intent the application recorded, checks its "path" extra and hands it to
 * hostFor, which builds a SimpleBackActivity around it and keeps its controller in host. idle and
 * click advance the main looper so posted work and requests finish before assertions. The row,
 * find, collect and titleIcon helpers walk the view tree to reach views by text, type or drawable.
 * The map test sets baidu.location.* system properties, and those are cleared after every test.
 */
package com.c503.module.manager.station;

import static com.cyvovik.zhlng.testsupport.Screens.popup;
import static com.cyvovik.zhlng.testsupport.Screens.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.manager.R;
import com.c503.module.manager.bean.StationRealTime;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvovik.zhlng.MainActivity;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.github.mikephil.chart_3_0_1v.charts.LineChart;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.IDataSet;
import com.google.gson.JsonObject;

import backend.Store;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The manager's stations: the hub, the list, adding one, its dashboard, information and edit. */
@RunWith(RobolectricTestRunner.class)
public class StationsTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    /**
     * server.store holds the rows, such as "stations" and "users", that the app's requests read
     * and write; tests seed it before opening a screen and read it back after a save.
     */
    @Rule public final Backend backend = new Backend();

    /**
     * The application's shadow keeps the queue of started activities that open drains and that the
     * no-navigation checks expect to be empty.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The host of the screen opened last. */
    private ActivityController<SimpleBackActivity> host;

    /**
     * System properties are JVM-wide, so a location set by one test would leak into the next
     * without this cleanup.
     */
    @After
    public void backToTheDefaultPlace() {
        for (String key : new String[] {"province", "city", "district", "adcode"}) System.clearProperty("baidu.location." + key);
    }

    @Test
    public void theHubShowsItsEntriesAndOpensTheStationsAndTheBoxes() {
        // Admin sees both entries, and each one is then tapped and checked against the path it
        // should lead to.
        Fragment hub = fromHome("admin", com.cyvovik.zhlng.R.id.main_lng_box_relative, "/lng_manager/fragment/ManagerMainFragment");
        assertEquals(View.VISIBLE, hub.getView().findViewById(R.id.manager_lng_box_manage_linear).getVisibility());
        assertEquals(View.VISIBLE, hub.getView().findViewById(R.id.tv_trigger_setting).getVisibility());
        click(hub.getView().findViewById(R.id.tv_station_manage));
        // route comes from the shared test support rather than hostFor, so it never changes host.
        route("/lng_manager/fragment/ManagerStationFragment");
        click(hub.getView().findViewById(R.id.tv_lngbox_manage));
        route("/lng_manager/fragment/LngBoxManagerFragment");
    }

    @Test
    public void theListPagesMyStationsWithTheirFiguresSearchesThemAndKeepsTheViewed() {
        // Eight deep copies of station 201 get ids 900 to 907 and new names but keep every other
        // field, the company included, so they fall in the same list and push it past its first
        // page.
        for (int i = 0; i < 8; i++) {
            JsonObject extra = backend.server.store.find("stations", "id", "201").deepCopy();
            extra.addProperty("id", String.valueOf(900 + i));
            extra.addProperty("stationName", "测试站" + i);
            backend.server.store.rows("stations").add(extra);
        }
        Fragment list = fromHome("admin", com.cyvovik.zhlng.R.id.main_station_manager_relative, "/lng_manager/fragment/ManagerStationFragment");
        RecyclerView rows = list.getView().findViewById(R.id.recycler);
        // The first page stops at 15 rows even though the store has more.
        assertEquals(15, stations(rows).size());
        // Scrolling to the last row and idling loads the following pages until the adapter holds
        // as many stations as mine() returns.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle();
        assertEquals(mine().size(), stations(rows).size());

        // 按站名
        click(list.getView().findViewById(R.id.mng_search_img));
        ((EditText) list.getView().findViewById(R.id.mng_station_name_edt)).setText("紫金山");
        // Confirming the search narrows the list to the single station whose name matches the
        // typed text.
        click(list.getView().findViewById(R.id.mnt_sure_btn));
        idle();
        assertEquals(1, stations(rows).size());
        // Only one row is left, so child 0 is that station's view; its first sensor's area, value,
        // unit and status are checked next.
        View row = rows.getChildAt(0);
        assertText(row, R.id.mng_station_name_tv, "紫金山LNG加气站");
        assertText(row, R.id.mng_area_and_sensor_name_tv1, "储罐区-储罐压力");
        assertText(row, R.id.mng_sensor_value_tv1, "0.86");
        assertText(row, R.id.mng_sensor_unit_tv1, "MPa");
        assertText(row, R.id.mng_station_status_tv, "在线");
        // The active search condition is echoed in the header.
        assertText(list.getView(), R.id.mng_search_condition_tv, "紫金山");

        // 按区域: 江苏省 南京市 全部
        click(list.getView().findViewById(R.id.mng_search_reset_linear));
        // The reset clears the name condition first, so the area search below stands on its own.
        click(list.getView().findViewById(R.id.mng_address_tv));
        // Wheel positions 2, 1, 0 give the province, the city and the "all" entry; that entry
        // leaves the district blank, hence the trailing space in the label.
        pick(2, 1, 0);
        assertText(list.getView(), R.id.mng_address_tv, "江苏省 南京市 ");
        click(list.getView().findViewById(R.id.mnt_sure_btn));
        idle();
        // The expected names come from the store, filtered by the city code and kept in store
        // order, so the list must keep that order too.
        List<String> nanjing = new ArrayList<>();
        for (JsonObject st : mine()) {
            if ("320100".equals(Store.str(st, "cityCode"))) nanjing.add(Store.str(st, "stationName"));
        }
        assertEquals(nanjing, stations(rows));

        // 查看过的站点进入历史记录
        click(rows.getChildAt(0));
        assertEquals(nanjing.get(0), backend.server.store.find("stations", "id",
                route("/lng_manager/fragment/StationDetailNewFragment").getString("stationId")).get("stationName").getAsString());
        // host still holds the list's controller, because route does not pass through hostFor;
        // pausing and resuming it makes the list reload its history of viewed stations.
        host.pause().resume();
        idle();
        RecyclerView history = list.getView().findViewById(R.id.mng_history_rcl);
        assertText(history.getChildAt(0), R.id.mng_name_tv, nanjing.get(0));
    }

    @Test
    public void aStationAddedWithItsMapAddressCompanyAndContactShowsFirstInTheList() {
        Fragment list = fromHome("admin", com.cyvovik.zhlng.R.id.main_station_manager_relative, "/lng_manager/fragment/ManagerStationFragment");
        // The add action lives in the activity's title bar, so it is found by its drawable rather
        // than by an id inside the fragment.
        click(titleIcon(list, R.drawable.mng_add));
        Fragment add = open("/lng_manager/fragment/AddStationFragment");
        // Later opens reassign host, so the add form's controller is kept here for delivering the
        // map's result.
        ActivityController<SimpleBackActivity> addHost = host;
        View form = add.getView();
        ((EditText) form.findViewById(R.id.mng_station_name_edt)).setText("燕子矶LNG加气站");
        ((EditText) form.findViewById(R.id.mng_station_short_name_edt)).setText("燕子矶站");
        click(form.findViewById(R.id.mng_station_type_relative));
        // Position 1 selects the type that is later saved as stationType "1".
        pick(1);
        assertText(form, R.id.mng_station_type_tv, "加气站");

        // 地图选点: 定位后移到别处, 地址随之变化
        click(form.findViewById(R.id.mng_station_address_img));
        // The address image starts the map screen for a result; the request is read from the add
        // activity so its result can be sent back.
        ShadowActivity.IntentForResult toMap = shadowOf(addHost.get()).getNextStartedActivityForResult();
        assertEquals("/lng_manager/fragment/ChoiceAddressFragment", toMap.intent.getStringExtra("path"));
        // The same start is also queued on the application and is discarded here, so the next open
        // reads the company screen's intent and not this one.
        shadowOf(app).getNextStartedActivity();
        Fragment choose = hostFor(toMap.intent);
        // Before the map moves, the label shows the default location.
        assertText(choose.getView(), R.id.mng_address_tv, "上海市上海市黄浦区");
        // These properties set the place reported for the moved map; the label takes it on only
        // after the map status animates and the looper idles.
        System.setProperty("baidu.location.province", "江苏省");
        System.setProperty("baidu.location.city", "南京市");
        System.setProperty("baidu.location.district", "栖霞区");
        System.setProperty("baidu.location.adcode", "320113");
        ((MapView) choose.getView().findViewById(R.id.map_view)).getMap().animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(32.11, 118.91)).build()));
        idle();
        assertText(choose.getView(), R.id.mng_address_tv, "江苏省南京市栖霞区");
        // Confirming finishes the chooser with a result; Robolectric does not deliver it by
        // itself, so receiveResult passes the chooser's code and intent to the add form under the
        // original request.
        click(find(choose.getActivity().getWindow().getDecorView(), "确定"));
        shadowOf(addHost.get()).receiveResult(toMap.intent, shadowOf(choose.getActivity()).getResultCode(), shadowOf(choose.getActivity()).getResultIntent());
        assertText(form, R.id.mng_station_address_lat_tv, "江苏省南京市栖霞区");
        ((EditText) form.findViewById(R.id.mng_station_address_edt)).setText("燕子矶路1号");

        click(form.findViewById(R.id.mng_station_company_relative));
        Fragment companies = open("/lng_manager/fragment/LngBoxCompanyFragment");
        // Choosing a company finishes the picker and fills the form's company field.
        click(row(companies.getView(), "示范燃气有限公司"));
        assertTrue(companies.getActivity().isFinishing());
        assertText(form, R.id.mng_station_company_tv, "示范燃气有限公司");
        // Contacts are listed for the chosen company, which is why the company is picked first;
        // the popup's row fills the contact's phone.
        click(form.findViewById(R.id.mng_station_contact_relative));
        idle();
        click(row(popup(), "操作员何静"));
        assertText(form, R.id.mng_station_phone_tv, "13800000206");
        ((EditText) form.findViewById(R.id.mng_station_volume_edt)).setText("80");
        click(form.findViewById(R.id.mnt_station_add_save_btn));
        idle();

        // The new station is expected at index 0 of the store rows.
        JsonObject added = backend.server.store.rows("stations").get(0);
        assertEquals("燕子矶LNG加气站", Store.str(added, "stationName"));
        // "1" is the type chosen with pick(1).
        assertEquals("1", Store.str(added, "stationType"));
        // The saved address joins the map's label and the typed street.
        assertEquals("江苏省南京市栖霞区燕子矶路1号", Store.str(added, "address"));
        // The district code is the adcode set for the moved map, and the latitude is the 32.11
        // target of the map status.
        assertEquals("320113", Store.str(added, "districtCode"));
        assertEquals("320100", Store.str(added, "cityCode"));
        assertEquals(32.11, added.get("latitude").getAsDouble(), 1e-9);
        // "206" is the contact chosen from the popup.
        assertEquals("206", Store.str(added, "userId"));
        // The list refreshes after the save and shows the new station first.
        assertEquals("燕子矶LNG加气站", stations((RecyclerView) list.getView().findViewById(R.id.recycler)).get(0));
        // 有绑定设备的权限: 提示为新站点添加设备
        click(popup().findViewById(R.id.command_download_tv));
        assertEquals(Store.str(added, "id"), route("/lng_manager/fragment/AddLngBoxFragment").getString("stationId"));
    }

    @Test
    public void aStationsDashboardShowsItsAreasChartVideoAndContainers() {
        Fragment list = fromHome("admin", com.cyvovik.zhlng.R.id.main_station_manager_relative, "/lng_manager/fragment/ManagerStationFragment");
        Fragment board = station(list, "紫金山LNG加气站");
        assertText(board.getView(), R.id.mng_station_detail_name_tv, "紫金山LNG加气站");
        // Each area row is found by its area name; its readings are formatted with two decimals,
        // as "8.20" shows.
        View tank = row(board.getView(), "储罐区");
        assertText(tank, R.id.mng_unit_data_tv1, "0.86");
        assertText(tank, R.id.mng_unit_en_name_tv1, "MPa");
        assertText(tank, R.id.mng_unit_data_tv2, "8.20");
        TextView unloading = row(board.getView(), "卸车区").findViewById(R.id.mng_unit_data_tv1);
        assertEquals("-120.5", unloading.getText().toString());
        // The unloading area's first reading must be drawn in red, not only have the right text.
        assertEquals(Color.RED, unloading.getCurrentTextColor());
        // 图表默认为第一个区域的第一个传感器的今日数据
        assertText(board.getView(), R.id.mng_please_choice_area_tv, "储罐区");
        assertText(board.getView(), R.id.mng_please_choice_sensor_name_tv, "储罐压力");
        LineChart chart = board.getView().findViewById(R.id.line_chart);
        // The chart's first data set ends with the current reading, 0.86, compared with a float
        // tolerance of 0.001.
        IDataSet<?> today = chart.getData().getDataSetByIndex(0);
        assertEquals(0.86f, today.getEntryForIndex(today.getEntryCount() - 1).getY(), 0.001f);

        click(board.getView().findViewById(R.id.mng_station_video_look_more_tv));
        // The video list receives the station's streams as a string in "videoInfos", and the
        // stream address must be in it.
        assertTrue(route("/lng_monitor/fragment/VideoListFragment").getString("videoInfos").contains("rtmp://video.example/live/200"));

        // 罐箱站: 站内罐箱及其读数, 点开看其监测与报警
        board = station(list, "龙潭LNG罐箱站");
        assertEquals(View.VISIBLE, board.getView().findViewById(R.id.mng_yard_relative_data).getVisibility());
        View container = row(board.getView().findViewById(R.id.mng_tank_recycleView), "罐箱TK212");
        assertText(container, R.id.mng_sensor_value_tv1, "0.50");
        click(container);
        // Tapping a container opens its monitor and alarms with the container's id, 212, as
        // stationId.
        assertEquals("212", route("/lng_manager/fragment/TabMonitorWarningFragment").getString("stationId"));
    }

    @Test
    public void aStationsInformationShowsItsEmployeesAndItsEditIsSavedAndShownAgain() {
        Fragment list = fromHome("admin", com.cyvovik.zhlng.R.id.main_station_manager_relative, "/lng_manager/fragment/ManagerStationFragment");
        click(station(list, "紫金山LNG加气站").getView().findViewById(R.id.mng_station_detail_tv));
        Fragment info = open("/lng_manager/fragment/StationDetailFragment");
        // The edit screen's open reassigns host, so the information page's controller is kept for
        // the refresh at the end.
        ActivityController<SimpleBackActivity> infoHost = host;
        View page = info.getView();
        assertText(page, R.id.mng_station_nick_name, "紫金山站");
        assertText(page, R.id.mng_station_type_tv, "加气站");
        assertText(page, R.id.mng_station_status_tv, "正在营业");
        assertText(page, R.id.mng_station_volume_unit_tv, "立方米");
        assertText(page, R.id.mng_station_company_tv, "示范燃气有限公司");
        assertText(page, R.id.mng_station_contact_phone_tv, "13800000205");
        // The expected creation date is formatted with the app's own DateUtils, so the check does
        // not rely on a hand-written date string.
        assertText(page, R.id.mng_create_station_time_tv, DateUtils.transForDateYMD(1546272000000L));
        // The employees entry is found by its text anywhere in the window, since the title bar is
        // outside the fragment's view.
        click(find(info.getActivity().getWindow().getDecorView(), "站点员工"));
        idle();
        assertText(row(popup(), "操作员何静"), R.id.mng_employee_position_tv, "操作员");

        click(page.findViewById(R.id.mnt_station_edit_btn));
        Fragment edit = open("/lng_manager/fragment/ModifyStationDetailFragment");
        View form = edit.getView();
        assertEquals("紫金山LNG加气站", ((EditText) form.findViewById(R.id.mng_edit_station_name)).getText().toString());
        ((EditText) form.findViewById(R.id.mng_edit_station_name)).setText("紫金山LNG综合能源站");
        click(form.findViewById(R.id.mng_create_station_time_relative));
        List<NumberPicker> wheels = new ArrayList<>();
        // The date dialog's wheels are found in tree order as year, month and day; setValue alone
        // is enough here, unlike pick, because no wheel depends on another.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(0).setValue(2020);
        wheels.get(1).setValue(5);
        wheels.get(2).setValue(20);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        click(find(edit.getActivity().getWindow().getDecorView(), "保存"));
        idle();
        // A successful save shows the update toast and finishes the edit screen.
        assertEquals(app.getString(R.string.mng_lngbox_update_success), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.getActivity().isFinishing());
        JsonObject saved = backend.server.store.find("stations", "id", "200");
        assertEquals("紫金山LNG综合能源站", Store.str(saved, "stationName"));
        // setupTime is stored as milliseconds in a string and converted back with DateUtils, so
        // 2020, 5, 20 must come out as "2020-05-20".
        assertEquals("2020-05-20", DateUtils.transForDateYMD(Long.valueOf(Store.str(saved, "setupTime"))));

        // Resuming the information page reloads it, and it then shows the edited name and date.
        infoHost.pause().resume();
        idle();
        assertText(page, R.id.mng_station_name_tv, "紫金山LNG综合能源站");
        assertText(page, R.id.mng_create_station_time_tv, "2020-05-20");
    }

    @Test
    public void addingAndEditingAStationWantTheirFields() {
        Fragment list = fromHome("admin", com.cyvovik.zhlng.R.id.main_station_manager_relative, "/lng_manager/fragment/ManagerStationFragment");
        click(titleIcon(list, R.drawable.mng_add));
        View form = open("/lng_manager/fragment/AddStationFragment").getView();
        // Each save below fills only the fields checked so far, so the toasts fix the order of
        // checks: name, then short name, then type.
        click(form.findViewById(R.id.mnt_station_add_save_btn));
        assertEquals(app.getString(R.string.mng_station_name_can_not_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.mng_station_name_edt)).setText("燕子矶LNG加气站");
        click(form.findViewById(R.id.mnt_station_add_save_btn));
        assertEquals(app.getString(R.string.mng_station_short_name_can_not_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.mng_station_short_name_edt)).setText("燕子矶站");
        click(form.findViewById(R.id.mnt_station_add_save_btn));
        assertEquals(app.getString(R.string.mng_station_type_can_not_empty), ShadowToast.getTextOfLatestToast());
        // 联系人按公司列出: 先选公司
        click(form.findViewById(R.id.mng_station_contact_relative));
        assertEquals(app.getString(R.string.mng_lngbox_please_choice_company), ShadowToast.getTextOfLatestToast());

        // The information page is opened straight from a station id, without the list.
        Bundle args = new Bundle();
        args.putString("stationId", "200");
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/StationDetailFragment", 0, true, args);
        click(open("/lng_manager/fragment/StationDetailFragment").getView().findViewById(R.id.mnt_station_edit_btn));
        Fragment edit = open("/lng_manager/fragment/ModifyStationDetailFragment");
        EditText name = edit.getView().findViewById(R.id.mng_edit_station_name);
        // A name made of one space is still rejected as empty, so the check ignores blanks.
        name.setText(" ");
        click(find(edit.getActivity().getWindow().getDecorView(), "保存"));
        assertEquals(app.getString(R.string.mng_station_name_can_not_empty), ShadowToast.getTextOfLatestToast());
        name.setText("紫金山LNG综合能源站");
        ((EditText) edit.getView().findViewById(R.id.mng_edit_volume)).setText("0");
        click(find(edit.getActivity().getWindow().getDecorView(), "保存"));
        assertEquals(app.getString(R.string.mng_station_volume_can_not_zero), ShadowToast.getTextOfLatestToast());
        // After both rejected saves the store still holds the old name.
        idle();
        assertEquals("紫金山LNG加气站", Store.str(backend.server.store.find("stations", "id", "200"), "stationName"));
    }

    @Test
    public void aStationWhoseBoxExpiredOrThatIsGoneShowsNoDashboard() {
        backend.login("admin", "123456");
        Bundle args = new Bundle();
        // Station 203's box has expired: its dashboard shows a dialog, and confirming it closes
        // the dashboard.
        args.putString("stationId", "203");
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/StationDetailNewFragment", 0, true, args);
        Fragment expired = open("/lng_manager/fragment/StationDetailNewFragment");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.com_box_expired_save_tv));
        assertTrue(expired.getActivity().isFinishing());

        // Station 201 is removed from the store before its dashboard opens, so the load fails with
        // a "not found" toast.
        backend.server.store.rows("stations").remove(backend.server.store.find("stations", "id", "201"));
        // The same Bundle is reused, and putString replaces the earlier stationId.
        args.putString("stationId", "201");
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/StationDetailNewFragment", 0, true, args);
        Fragment gone = open("/lng_manager/fragment/StationDetailNewFragment");
        assertEquals("站点不存在", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes sure the next assertion sees only the toast raised by the
        // details tap.
        ShadowToast.reset();
        click(gone.getView().findViewById(R.id.mng_station_detail_tv));
        assertEquals(app.getString(R.string.mng_station_none_exist), ShadowToast.getTextOfLatestToast());
        // The details tap starts no screen when the station is missing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutTheirPermissionsTheManagerHidesItsEntriesAndEditsAndStationsStayClosed() {
        // guest is given the permission ids 157 and 380 and company "1"; the assertions below pin
        // what stays hidden with only these.
        JsonObject guest = backend.server.store.find("users", "username", "guest");
        guest.getAsJsonArray("permissionIds").add(157);
        guest.getAsJsonArray("permissionIds").add(380);
        guest.getAsJsonArray("companyIds").add("1");
        Fragment hub = fromHome("guest", com.cyvovik.zhlng.R.id.main_lng_box_relative, "/lng_manager/fragment/ManagerMainFragment");
        assertEquals(View.GONE, hub.getView().findViewById(R.id.manager_lng_box_manage_linear).getVisibility());
        assertEquals(View.GONE, hub.getView().findViewById(R.id.tv_trigger_setting).getVisibility());

        click(hub.getView().findViewById(R.id.tv_station_manage));
        Fragment list = open("/lng_manager/fragment/ManagerStationFragment");
        // null means no title icon was made from the add drawable at all.
        assertNull(titleIcon(list, R.drawable.mng_add));
        click(row(list.getView().findViewById(R.id.recycler), "紫金山LNG加气站"));
        // Tapping a row without access starts no screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        Bundle args = new Bundle();
        args.putString("stationId", "200");
        // Opening the dashboard directly still works, but without the video section.
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/StationDetailNewFragment", 0, true, args);
        Fragment board = open("/lng_manager/fragment/StationDetailNewFragment");
        assertEquals(View.GONE, board.getView().findViewById(R.id.mng_station_video_relative).getVisibility());
        click(board.getView().findViewById(R.id.mng_station_detail_tv));
        Fragment info = open("/lng_manager/fragment/StationDetailFragment");
        assertEquals(View.GONE, info.getView().findViewById(R.id.mnt_station_edit_btn).getVisibility());

        // yardId is added next to the stationId already in the Bundle.
        args.putString("yardId", "220");
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/YardDetailFragment", 0, true, args);
        Fragment yard = open("/lng_manager/fragment/YardDetailFragment");
        assertEquals("栖霞LNG罐箱堆场", ((TextView) yard.getView().findViewById(R.id.mng_yard_name_tv)).getText().toString());
        assertEquals(View.GONE, yard.getView().findViewById(R.id.mnt_yard_edit_btn).getVisibility());
    }

    /** Logs in, opens the home screen and taps a tile; hosts the screen it opens. */
    private <T extends Fragment> T fromHome(String user, int tile, String path) {
        backend.login(user, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        click(main.findViewById(tile));
        return open(path);
    }

    /** Hosts the route the app opened last, as the system would, and lets its requests answer. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(String path) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(path, next.getStringExtra("path"));
        return hostFor(next);
    }

    /**
     * Runs one second of posted and delayed main-looper work, then lets the Backend rule settle so
     * pending requests answer before assertions.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.settle();
    }

    /**
     * Idling before the click runs pending layout and posts so the view is ready; idling
     * afterwards runs handlers the click posted, but without Backend.settle, so callers that wait
     * on a request call idle() after it.
     */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Searches the list for a station by its name and opens its dashboard. */
    private Fragment station(Fragment list, String name) {
        click(list.getView().findViewById(R.id.mng_search_img));
        ((EditText) list.getView().findViewById(R.id.mng_station_name_edt)).setText(name);
        click(list.getView().findViewById(R.id.mnt_sure_btn));
        idle();
        click(row(list.getView().findViewById(R.id.recycler), name));
        return open("/lng_manager/fragment/StationDetailNewFragment");
    }

    /** Hosts a screen started by an intent, as the system would, and lets its requests answer. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T hostFor(Intent intent) {
        host = Robolectric.buildActivity(SimpleBackActivity.class, intent).setup();
        idle();
        return (T) host.get().getSupportFragmentManager().findFragmentById(R.id.simple_back_container);
    }

    /** The list row that shows this text, scrolled to in the first list that has it. */
    static View row(View root, String text) {
        List<RecyclerView> lists = new ArrayList<>();
        collect(root, RecyclerView.class, lists);
        for (RecyclerView list : lists) {
            for (int p = 0; p < list.getAdapter().getItemCount() && find(list, text) == null; p++) {
                list.scrollToPosition(p);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            View v = find(list, text);
            if (v != null) {
                while (v.getParent() != list) v = (View) v.getParent();
                return v;
            }
        }
        // Reached when no list binds the text, including when every adapter is empty.
        throw new AssertionError("no row " + text);
    }

    /** The title bar's icon made from this drawable. */
    private static View titleIcon(Fragment screen, int drawable) {
        List<ImageView> icons = new ArrayList<>();
        collect(screen.getActivity().getWindow().getDecorView(), ImageView.class, icons);
        for (ImageView icon : icons) {
            if (icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == drawable) return icon;
        }
        return null;
    }

    /** The admin's stations, in the store's order. */
    private List<JsonObject> mine() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : backend.server.store.rows("stations")) {
            if ("1".equals(Store.str(st, "companyId"))) out.add(st);
        }
        return out;
    }

    /** The names of the stations a list holds. */
    private static List<String> stations(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        for (Object st : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) names.add(((StationRealTime) st).getStationName());
        return names;
    }

    /** Turns the wheels of the picker shown last to these positions, as a finger would, and confirms. */
    private static void pick(int... positions) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker, NumberPicker.class, wheels);
        for (int i = 0; i < positions.length; i++) {
            int old = wheels.get(i).getValue();
            wheels.get(i).setValue(positions[i]);
            NumberPicker.OnValueChangeListener turned = shadowOf(wheels.get(i)).getOnValueChangeListener();
            if (turned != null) turned.onValueChange(wheels.get(i), old, positions[i]);
        }
        click(find(picker, "确定"));
    }

    static void assertText(View root, int id, String expected) {
        // Fails with a ClassCastException if the id is not a TextView, and with a
        // NullPointerException if it is not under root.
        assertEquals(expected, ((TextView) root.findViewById(id)).getText().toString());
    }

    /**
     * Depth-first and pre-order, the view itself first, which decides what row and find see as the
     * first match.
     */
    static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** The TextView showing this text, or null. */
    static TextView find(View view, String text) {
        List<TextView> texts = new ArrayList<>();
        collect(view, TextView.class, texts);
        for (TextView t : texts) {
            if (text.contentEquals(t.getText())) return t;
        }
        return null;
    }
}
