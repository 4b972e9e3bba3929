/*
 * Robolectric tests drive the map module against the Backend rule's in-process store: the home map
 * with its side panel, detail sheets, search, the station address map and a tank's track.
 * openMap() logs in, builds MainActivity and taps its map tile. open() then hosts the
 * SimpleBackActivity for each route the app started, so routes must be opened in the order the app
 * started them. Markers on a BaiduMap are told apart by their title, and the object stored in
 * their extra info under that same key gives their name through nameOf(). idle() and click()
 * advance the main looper, and idle() also settles the backend, so requests have answered before
 * assertions run.
 */
package com.c503.module.map;

import static com.cyvovik.zhlng.testsupport.Screens.popup;
import static com.cyvovik.zhlng.testsupport.Screens.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.BaseMarker;
import com.c503.module.common.bean.CarMarker;
import com.c503.module.common.bean.EmergencyMarker;
import com.c503.module.common.bean.Station;
import com.c503.module.common.bean.StationMarker;
import com.c503.module.common.bean.Yard;
import com.c503.module.common.cache.CacheManager;
import com.c503.module.map.fragment.MainMapFragment;
import com.cyvovik.zhlng.MainActivity;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.github.mikephil.chart_3_0_1v.charts.PieChart;
import com.google.gson.JsonObject;

import backend.Store;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The map: its home with layers and my stations, the detail sheets, search, a station's address, a tank's track. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * The rules run around each test; several tests change store rows, such as a user's
     * permissions or a station's status, and rely on them being fresh.
     */
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theMapHomeDrawsMyStationsThenTheCheckedLayersAndTheYards() {
        MainMapFragment home = openMap("admin");
        // The side panel pops up when the map opens, and popup() gives its view; the tabs show
        // custom title views.
        View panel = popup();
        TabLayout tabs = panel.findViewById(R.id.pop_tablayout);
        assertEquals("我的站点", tabTitle(tabs, 0));
        assertEquals("图层管理", tabTitle(tabs, 1));

        // All my stations are checked, and tapping the panel's closing area applies the choice and
        // draws their markers.
        click(panel.findViewById(R.id.map_mystation_all_checkbox));
        click(panel.findViewById(R.id.map_slide_right_tab_pop_linear));
        Set<String> mine = new HashSet<>();
        // The expected names are the stations whose companyId is "1" in the store, which is the
        // admin's own set.
        for (JsonObject st : backend.server.store.rows("stations")) {
            if ("1".equals(Store.str(st, "companyId"))) mine.add(Store.str(st, "stationName"));
        }
        assertEquals(mine, names(map(home, R.id.map_view), MainMapFragment.MY_STATION_MAKER));

        // Closing the panel hid it; the title bar icon brings it back before the layer tab is
        // chosen.
        click(rightTitleIcon(home));
        tabs.getTabAt(1).select();
        idle();
        // The layer list shows one row for each mapLayers row in the store.
        assertEquals(backend.server.store.rows("mapLayers").size(),
                ((RecyclerView) panel.findViewById(R.id.layer_recycler)).getAdapter().getItemCount());
        click(panel.findViewById(R.id.map_layer_all_checkbox));
        click(panel.findViewById(R.id.map_slide_right_tab_pop_linear));
        idle();
        BaiduMap map = map(home, R.id.map_view);
        Set<String> stations = names(map, MainMapFragment.LAYER_STATION_MAKER);
        // Stations load for the area in view: one far from the starting view is absent here and
        // appears once the map moves there below.
        assertTrue(stations.contains("黄浦江畔LNG加气站") && stations.contains("静安LNG储气库"));
        assertFalse(stations.contains("通州LNG调峰站"));
        assertTrue(names(map, MainMapFragment.CAR_MARKER).contains("沪C40430"));
        assertTrue(names(map, MainMapFragment.EMERGENCY_MARKER).containsAll(Arrays.asList("黄浦消防救援站", "黄浦区中心医院", "人民广场应急避难场所")));
        // 缩放级别 14 显示场站边界
        Set<Double> corners = new HashSet<>();
        // Each yard polygon is identified by the latitude of its first corner; one yard near the
        // view is drawn and one at 31.191 is not.
        for (Polygon yard : overlays(map, Polygon.class)) corners.add(yard.getPoints().get(0).latitude);
        assertTrue(corners.contains(31.229));
        assertFalse(corners.contains(31.191));

        // 7~9 级显示按市聚合的站点数; 移到别处放大后显示那里的站点
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(8f).build()));
        idle();
        // At zoom 8 the single station markers give way to markers titled STATION_OUT, which hold
        // the per-city counts.
        assertTrue(names(map, MainMapFragment.LAYER_STATION_MAKER).isEmpty());
        assertFalse(markers(map, MainMapFragment.STATION_OUT).isEmpty());
        // Moving to the far station's area at zoom 14 loads that area's stations and drops the
        // earlier ones.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(39.909, 116.657)).zoom(14f).build()));
        idle();
        stations = names(map, MainMapFragment.LAYER_STATION_MAKER);
        assertTrue(stations.contains("通州LNG调峰站"));
        assertFalse(stations.contains("黄浦江畔LNG加气站"));
    }

    @Test
    public void withoutPermission395ThePanelHoldsOnlyTheLayersAndClosingItQueriesThem() {
        // Permission 380 is added to the guest row before login, so the login picks it up; the
        // panel still lacks the my-stations tab.
        JsonObject guest = backend.server.store.find("users", "username", "guest");
        guest.getAsJsonArray("permissionIds").add(380);
        MainMapFragment home = openMap("guest");
        View panel = popup();
        TabLayout tabs = panel.findViewById(R.id.pop_tablayout);
        // With a single tab, the layer tab is at index 0 rather than 1.
        assertEquals(1, tabs.getTabCount());
        assertEquals("图层管理", tabTitle(tabs, 0));

        click(panel.findViewById(R.id.map_layer_all_checkbox));
        click(panel.findViewById(R.id.map_slide_right_tab_pop_linear));
        idle();
        BaiduMap map = map(home, R.id.map_view);
        assertTrue(names(map, MainMapFragment.LAYER_STATION_MAKER).contains("人民广场LNG气化站"));
        // 没有场站权限 554: 不显示场站
        assertTrue(overlays(map, Polygon.class).isEmpty());
    }

    @Test
    public void mapObjectsOpenTheirSheetsWithCallNavigateAlarmsAndDetail() {
        MainMapFragment home = openMap("admin");
        showAllLayers(home);
        BaiduMap map = map(home, R.id.map_view);

        // tap() clicks the layer marker whose object is named so; the click opens that station's
        // sheet.
        tap(map, MainMapFragment.LAYER_STATION_MAKER, "黄浦江畔LNG加气站");
        View sheet = popup();
        assertText(sheet, R.id.tv_map_company, "所属公司：示范燃气有限公司");
        assertText(sheet, R.id.tv_map_head, "站点负责人：站长李强");
        assertText(sheet, R.id.tv_map_run_status, "正在营业");
        // Each sheet link only starts a route that route() reads, so the same sheet stays shown
        // for the following clicks.
        click(sheet.findViewById(R.id.map_station_warning_deal_tv));
        Bundle alarms = route("/lng_manager/fragment/WarnDataFragment");
        assertEquals("401", alarms.getString("stationId"));
        assertEquals("黄浦江畔LNG加气站", alarms.getString("stationName"));
        click(sheet.findViewById(R.id.tv_map_layer_name));
        assertEquals("401", route("/lng_manager/fragment/StationDetailNewFragment").getString("stationId"));
        // The phone icon asks for confirmation first; committing starts an ACTION_DIAL intent with
        // a tel: URI, not a call.
        click(sheet.findViewById(R.id.map_phone_img));
        assertText(popup(), R.id.common_phone_message_tv, "13800000401");
        click(popup().findViewById(R.id.common_phone_commit));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000401", dial.getDataString());
        // Go here offers navigation choices; only the web option is visible in this environment.
        click(sheet.findViewById(R.id.tv_map_go_here));
        assertEquals(View.VISIBLE, popup().findViewById(R.id.map_navi_web_rlt).getVisibility());
        assertEquals(View.GONE, popup().findViewById(R.id.map_navi_baidu_rlt).getVisibility());

        tap(map, MainMapFragment.CAR_MARKER, "沪C40430");
        sheet = popup();
        assertText(sheet, R.id.tv_car_task, "任务状态：有任务");
        assertText(sheet, R.id.tv_car_status, "载货状态：重车");
        // The car sheet fills in an address; only its being non-empty is checked.
        assertFalse(text(sheet, R.id.tv_map_address).isEmpty());
        click(sheet.findViewById(R.id.map_deal_tv));
        assertEquals("430", route("/lng_car/fragment/CarDetailFragment").getString("carId"));

        tap(map, MainMapFragment.EMERGENCY_MARKER, "黄浦区中心医院");
        assertText(popup(), R.id.tv_map_medical_level, "医院等级：三级甲等");
        assertText(popup(), R.id.tv_map_contact_name, "联系人：吴医生");

        // 缩放级别小于 10 时场站显示为落点
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(9f).build()));
        idle();
        // After zooming out to 9, the yard is a marker titled YARD_MARKER rather than a polygon.
        tap(map, MainMapFragment.YARD_MARKER, "黄浦江LNG罐箱堆场");
        assertText(popup(), R.id.tv_map_head, "场站负责人：管理员");
        click(popup().findViewById(R.id.tv_map_layer_name));
        assertEquals("410", route("/lng_manager/fragment/YardDetailNewFragment").getString("yardId"));
    }

    @Test
    public void aYardsNameOnItsSheetOpensItsDashboardWhoseEntriesOpenItsInfoTanksAndInOutCounts() {
        MainMapFragment home = openMap("admin");
        showAllLayers(home);
        BaiduMap map = map(home, R.id.map_view);
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(9f).build()));
        idle();
        tap(map, MainMapFragment.YARD_MARKER, "黄浦江LNG罐箱堆场");
        click(popup().findViewById(R.id.tv_map_layer_name));
        // The dashboard view is kept in board; each of its entries below starts a route that
        // open() hosts in turn.
        View board = open("/lng_manager/fragment/YardDetailNewFragment").getView();
        assertText(board, R.id.mng_yard_name_tv, "黄浦江LNG罐箱堆场");
        assertText(board, R.id.mng_yard_run_status_tv, "运行状态：正在营业");
        assertText(board, R.id.mng_station_contact_tv, "负责人：管理员 13800000001");

        click(board.findViewById(R.id.mng_yard_detail_tv));
        View info = open("/lng_manager/fragment/YardDetailFragment").getView();
        assertText(info, R.id.mng_yard_area_tv, "12000");
        assertEquals(View.VISIBLE, info.findViewById(R.id.mnt_yard_edit_btn).getVisibility());

        click(board.findViewById(R.id.mng_yard_tank_list_tv));
        RecyclerView tanks = open("/lng_manager/fragment/TankListFragment").getView().findViewById(R.id.recycler);
        // Subtracting the adapter's extra item leaves one tank at this yard.
        assertEquals(1, tanks.getAdapter().getItemCount() - 1);
        assertText(tanks.getChildAt(0), R.id.mng_station_name_tv, "豫园LNG罐箱");

        click(board.findViewById(R.id.mng_yard_tank_statistic_tv));
        Fragment statistic = open("/lng_manager/fragment/TankStatisticFragment");
        // From 2024-06-01 this yard has one incoming and no outgoing entry, as the two pie values
        // show.
        pickTime(statistic, R.id.tv_start_time, 2024, 6, 1);
        PieChart pie = statistic.getView().findViewById(R.id.mng_tank_statistic_pie_chart);
        assertEquals(1f, pie.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
        assertEquals(0f, pie.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0);
    }

    @Test
    public void searchFindsStationsCarsAndOrganisationsAndShowsTheTappedOneOnTheMap() {
        MainMapFragment home = openMap("admin");
        click(home.getView().findViewById(R.id.map_icon_search_edt));
        Fragment search = open("/lng_map/fragment/SearchFragment");
        // The search screen is given the map's current latitude as an argument.
        assertEquals(31.23, search.getArguments().getDouble("latitude"), 1e-9);

        search("黄浦", search);
        assertNotNull(find(search.getView(), "黄浦江畔LNG加气站"));
        assertNotNull(find(search.getView(), "黄浦消防救援站"));
        assertNotNull(find(search.getView(), "黄浦区中心医院"));
        search("沪C404", search);
        assertNotNull(find(search.getView(), "沪C40431"));

        // Result rows are clicked through the text's parent, which is the row view.
        click((View) find(search.getView(), "沪C40430").getParent());
        Fragment result = open("/lng_map/fragment/ResultMapFragment");
        BaiduMap map = map(result, R.id.map_view_result);
        // The result map marks the car with a marker titled "car_marker" at its position and uses
        // zoom 10.
        Marker car = markers(map, "car_marker").get(0);
        assertEquals(31.225, car.getPosition().latitude, 1e-9);
        assertEquals(10f, map.getMapStatus().zoom, 0);
        map.performMarkerClick(car);
        assertText(popup(), R.id.tv_map_layer_name, "沪C40430");

        ((EditText) search.getView().findViewById(R.id.map_search_station_name_edt)).setText("");
        idle();
        assertNotNull(find(search.getView(), "沪C40430"));
        assertNotNull(find(search.getView(), "清除搜索历史"));
    }

    @Test
    public void searchWantsAKeywordAndItsHistoryDropsTheOldestEntry() {
        backend.login("admin", "123456");
        ArrayList<BaseMarker> history = new ArrayList<>();
        // Eleven entries, h0 to h10, are cached under "SearchFragment_1", the key read back at the
        // end.
        for (int i = 0; i <= 10; i++) {
            StationMarker old = new StationMarker();
            old.setId("h" + i);
            old.setName("历史" + i);
            old.setMarkerMultiType(1);
            history.add(old);
        }
        CacheManager.saveObject(app, history, "SearchFragment_1");
        SimpleBackActivity.SimpleBackView("/lng_map/fragment/SearchFragment", 0, true, new Bundle());
        Fragment search = open("/lng_map/fragment/SearchFragment");
        assertNotNull(find(search.getView(), "历史0"));

        // Searching with no keyword only shows a toast.
        click(search.getView().findViewById(R.id.map_search_tv));
        assertEquals(app.getString(R.string.map_please_input_station_name), ShadowToast.getTextOfLatestToast());

        search("黄浦江畔", search);
        // Picking a result puts it first and keeps 11 entries, so the entry numbered 10 drops out
        // while 0 stays.
        click((View) find(search.getView(), "黄浦江畔LNG加气站").getParent());
        List<String> kept = new ArrayList<>();
        for (Serializable m : (ArrayList<? extends Serializable>) CacheManager.readObject(app, "SearchFragment_1")) {
            kept.add(((StationMarker) m).getName());
        }
        assertEquals("黄浦江畔LNG加气站", kept.get(0));
        assertEquals(11, kept.size());
        assertTrue(kept.contains("历史0"));
        assertFalse(kept.contains("历史10"));
    }

    @Test
    public void aStationsAddressIsMarkedOnTheMapAndTheLocateButtonGoesToTheUser() {
        backend.login("admin", "123456");
        Bundle at = new Bundle();
        // The screen gets a point, puts one marker on it and centres there at zoom 10.
        at.putDouble("longitude", 121.484);
        at.putDouble("latitude", 31.236);
        SimpleBackActivity.SimpleBackView("/lng_map/fragment/StationAddressMapFragment", 0, true, at);
        Fragment address = open("/lng_map/fragment/StationAddressMapFragment");
        BaiduMap map = map(address, R.id.map_view_result);
        Marker marker = overlays(map, Marker.class).get(0);
        assertEquals(31.236, marker.getPosition().latitude, 1e-9);
        assertEquals(121.484, map.getMapStatus().target.longitude, 1e-9);
        assertEquals(10f, map.getMapStatus().zoom, 0);

        // The locate button moves the view to latitude 31.23 at zoom 14.
        click(address.getView().findViewById(R.id.map_location_result_img));
        assertEquals(31.23, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(14f, map.getMapStatus().zoom, 0);
    }

    @Test
    public void aContainerTanksTrackLoadsForThePickedRangeAndReplays() {
        // a tank without a status still gets its replay button
        backend.server.store.find("stations", "stationName", "豫园LNG罐箱").remove("status");
        MainMapFragment home = openMap("admin");
        showAllLayers(home);
        tap(map(home, R.id.map_view), MainMapFragment.LAYER_STATION_MAKER, "豫园LNG罐箱");
        // For a tank, the go-here link reads as track replay and opens the history route with its
        // box code.
        assertText(popup(), R.id.tv_map_go_here, app.getString(R.string.map_history_trance_replay));
        click(popup().findViewById(R.id.tv_map_go_here));
        Fragment track = open("/lng_map/fragment/ContainerTankHistoryFragment");
        assertEquals("TANK403", track.getArguments().getString("boxCode"));
        // 默认查询最近一天, 该罐箱的轨迹在 2024-06-01
        assertEquals(app.getString(R.string.map_during_time_no_data), ShadowToast.getTextOfLatestToast());
        BaiduMap map = map(track, R.id.map_view_history);
        assertTrue(overlays(map, Polyline.class).isEmpty());

        // Starting on 2024-05-31 takes in the track: a five-point polyline ending at 31.26, with
        // two markers.
        pickTime(track, R.id.map_history_start_time_tv, 2024, 5, 31);
        Polyline line = overlays(map, Polyline.class).get(0);
        assertEquals(5, line.getPoints().size());
        assertEquals(31.26, line.getPoints().get(4).latitude, 1e-9);
        assertEquals(2, overlays(map, Marker.class).size());

        // Replay shows pause while it runs. After 3 simulated seconds a third marker sits at
        // 31.227 and the button reads replay again.
        click(track.getView().findViewById(R.id.map_trance_replay_tv));
        assertText(track.getView(), R.id.map_trance_replay_tv, app.getString(R.string.map_history_trance_pause));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Marker car = overlays(map, Marker.class).get(2);
        assertEquals(31.227, car.getPosition().latitude, 1e-9);
        assertText(track.getView(), R.id.map_trance_replay_tv, app.getString(R.string.map_history_trance_replay));
    }

    @Test
    public void aTrackNeedsABoundBoxAndAStartBeforeItsEnd() {
        backend.login("admin", "123456");
        Bundle box = new Bundle();
        box.putString("boxCode", "TANK403");
        SimpleBackActivity.SimpleBackView("/lng_map/fragment/ContainerTankHistoryFragment", 0, true, box);
        Fragment track = open("/lng_map/fragment/ContainerTankHistoryFragment");
        // A start in 2049 lies after the end time, so a toast refuses it and no line is drawn.
        pickTime(track, R.id.map_history_start_time_tv, 2049, 1, 1);
        assertEquals(app.getString(R.string.mnp_starttime_before_endtime), ShadowToast.getTextOfLatestToast());
        assertTrue(overlays(map(track, R.id.map_view_history), Polyline.class).isEmpty());

        // The same bundle is reused with an empty box code; the screen refuses it with a toast as
        // soon as it opens.
        box.putString("boxCode", "");
        SimpleBackActivity.SimpleBackView("/lng_map/fragment/ContainerTankHistoryFragment", 0, true, box);
        open("/lng_map/fragment/ContainerTankHistoryFragment");
        assertEquals(app.getString(R.string.map_tank_no_bind_box), ShadowToast.getTextOfLatestToast());
    }

    /** Logs in, opens the home screen and taps its map tile; the side panel shows. */
    private MainMapFragment openMap(String user) {
        backend.login(user, "123456");
        // setup() resumes MainActivity, so its map tile can be clicked right away.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(com.cyvovik.zhlng.R.id.main_map_show_linear));
        return open("/lng_map/fragment/MainMapFragment");
    }

    /** Checks every layer on the panel's layer tab and closes it. */
    private void showAllLayers(MainMapFragment home) {
        View panel = popup();
        ((TabLayout) panel.findViewById(R.id.pop_tablayout)).getTabAt(1).select();
        idle();
        click(panel.findViewById(R.id.map_layer_all_checkbox));
        click(panel.findViewById(R.id.map_slide_right_tab_pop_linear));
        idle();
    }

    private void search(String keyword, Fragment search) {
        ((EditText) search.getView().findViewById(R.id.map_search_station_name_edt)).setText(keyword);
        click(search.getView().findViewById(R.id.map_search_tv));
        idle();
    }

    /** Opens a time picker, turns its year, month and day wheels (the time, where shown, to 00:00) and confirms. */
    private static void pickTime(Fragment screen, int viewId, int year, int month, int day) {
        click(screen.getView().findViewById(viewId));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker, NumberPicker.class, wheels);
        // The values are year, month, day, hour and minute. Only as many as there are wheels are
        // used, so a date-only picker takes the first three.
        int[] values = {year, month, day, 0, 0};
        for (int i = 0; i < wheels.size(); i++) {
            wheels.get(i).setValue(values[i]);
        }
        click(find(picker, "确定"));
        idle();
    }

    private void tap(BaiduMap map, String title, String name) {
        for (Marker m : markers(map, title)) {
            // The extra info holds the marker's object under the same key as its title.
            if (name.equals(nameOf(m.getExtraInfo().getSerializable(title)))) {
                map.performMarkerClick(m);
                // A plain idle runs what the click posted without advancing the clock, so the
                // sheet is shown when tap() returns.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no marker " + name);
    }

    private static Set<String> names(BaiduMap map, String title) {
        Set<String> names = new HashSet<>();
        for (Marker m : markers(map, title)) {
            names.add(nameOf(m.getExtraInfo().getSerializable(title)));
        }
        return names;
    }

    private static String nameOf(Object o) {
        if (o instanceof Station) return ((Station) o).getStationName();
        if (o instanceof StationMarker) return ((StationMarker) o).getName();
        if (o instanceof CarMarker) return ((CarMarker) o).getVehicleNumber();
        if (o instanceof EmergencyMarker) return ((EmergencyMarker) o).getName();
        // Anything not matched above is cast to Yard, so an object of another type throws
        // ClassCastException.
        return ((Yard) o).getName();
    }

    private static List<Marker> markers(BaiduMap map, String title) {
        List<Marker> out = new ArrayList<>();
        for (Marker m : overlays(map, Marker.class)) {
            if (title.equals(m.getTitle())) out.add(m);
        }
        return out;
    }

    private static <T extends Overlay> List<T> overlays(BaiduMap map, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            if (type.isInstance(o)) out.add(type.cast(o));
        }
        return out;
    }

    private static BaiduMap map(Fragment screen, int viewId) {
        return ((MapView) screen.getView().findViewById(viewId)).getMap();
    }

    private static String tabTitle(TabLayout tabs, int index) {
        // Each tab uses a custom view whose tv_title holds the label.
        return ((TextView) tabs.getTabAt(index).getCustomView().findViewById(R.id.tv_title)).getText().toString();
    }

    /** The title bar's right icon, which reopens the side panel. */
    private static View rightTitleIcon(Fragment screen) {
        List<ImageView> icons = new ArrayList<>();
        collect(screen.getView(), ImageView.class, icons);
        for (ImageView icon : icons) {
            // The icon is matched by the drawable resource it was created from, as it is not
            // looked up by id.
            if (icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.map_pop_btn) return icon;
        }
        throw new AssertionError("no panel icon");
    }

    /** Hosts the route the app opened last, as the system would, and lets its requests answer. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(String path) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(path, next.getStringExtra("path"));
        SimpleBackActivity host = Robolectric.buildActivity(SimpleBackActivity.class, next).setup().get();
        idle();
        return (T) host.getSupportFragmentManager().findFragmentById(R.id.simple_back_container);
    }

    /** Lets posted and delayed work run, then the requests answer. */
    private static void idle() {
        // One simulated second lets posted and delayed work run; settle() then delivers the
        // pending backend answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.settle();
    }

    /** A click, with the main looper idled first (ButterKnife lets one click through per frame). */
    private static void click(View view) {
        // Idling first lets a new frame pass after the previous click; the second afterwards runs
        // the work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void assertText(View root, int id, String expected) {
        assertEquals(expected, text(root, id));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        // Parents are added before their children, depth-first, so wheel lists come in layout
        // order.
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** The TextView showing this text, or null. */
    private static TextView find(View view, String text) {
        List<TextView> texts = new ArrayList<>();
        collect(view, TextView.class, texts);
        for (TextView t : texts) {
            // contentEquals compares characters with any CharSequence, so styled text still
            // matches; the first match in layout order wins.
            if (text.contentEquals(t.getText())) return t;
        }
        return null;
    }
}
