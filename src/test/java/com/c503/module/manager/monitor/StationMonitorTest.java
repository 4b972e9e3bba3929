/*
 * Tests a station's monitor and alarm tabs, valve control and consumption reports under
 * Robolectric against the Backend rule's server. Screens are reached by starting a route through
 * SimpleBackActivity.SimpleBackView and hosting the next-started intent, as the station dashboard
 * or a warning message would. This file keeps its own helpers: idle() runs the main looper for a
 * second and then calls Backend.settle(), and row() searches only the rows already laid out, so
 * tests scroll before looking further down. Results are checked against both the views and the
 * store, whose sensorReadings, warnings and stationConsumptions rows the helpers read directly.
 */
package com.c503.module.manager.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.manager.R;
import com.c503.module.manager.bean.Excel;
import com.c503.module.manager.bean.RealResultBean;
import com.c503.module.manager.bean.WarnDealBean;
import com.c503.module.manager.fragment.BaseExcelFragment;
import com.c503.module.manager.fragment.DayExcelFragment;
import com.c503.module.manager.fragment.MonitorDataListFragment;
import com.c503.module.manager.fragment.MonthExcelFragment;
import com.c503.module.manager.fragment.WarnDataFragment;
import com.c503.module.manager.fragment.WarningDealFragment;
import com.c503.module.manager.fragment.WarningUnDealFragment;
import com.c503.module.manager.fragment.YearExcelFragment;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import backend.Store;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A station's monitor and alarm tabs, its realtime data, alarms and their handling, valves and consumption reports. */
@RunWith(RobolectricTestRunner.class)
public class StationMonitorTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theDashboardOpensTheMonitorTabWithTheAreasLatestReadings() {
        // From the dashboard the tabs open on their second page, the monitor data, and the title
        // bar carries the valve button, found by its text.
        Fragment tabs = fromDashboard(R.id.mng_station_look_more_tv, "/lng_manager/fragment/TabMonitorWarningFragment");
        TabLayout tabLayout = tabs.getView().findViewById(com.c503.module.common.R.id.tablayout);
        assertEquals(Arrays.asList("报警信息", "监控数据"), titles(tabLayout));
        assertEquals(1, ((ViewPager) tabs.getView().findViewById(com.c503.module.common.R.id.viewpage)).getCurrentItem());
        assertNotNull(find(tabs.getActivity().getWindow().getDecorView(), "阀门控制"));

        // page() searches the fragment manager where the pager's pages live.
        MonitorDataListFragment monitor = page(tabs, MonitorDataListFragment.class);
        assertEquals("栖霞LNG加气站", text(monitor.getView(), R.id.mng_station_name_tv));
        List<String> areas = new ArrayList<>();
        // Each area reports its name and box status as the list holds them.
        for (RealResultBean area : monitor.mDatas) areas.add(area.getName() + " " + area.getBoxStatus());
        assertEquals(Arrays.asList("储罐区 2", "气化区 2"), areas);
        View tank = row(list(monitor), "储罐区");
        assertEquals("0.92 MPa", text(tank, R.id.tv_item_value_1));
        assertEquals("7.60 m", text(tank, R.id.tv_item_value_2));
        // row() does not scroll, so the second area is brought on screen first.
        list(monitor).scrollToPosition(1);
        idle();
        View valves = row(list(monitor), "气化区");
        assertEquals("出液阀", text(valves, R.id.tv_item_name_1));
        assertEquals("已打开", text(valves, R.id.tv_item_value_1));
        assertEquals("已关闭", text(valves, R.id.tv_item_value_2));

        // a row opens the area's stored data
        click(valves);
        // next(path) consumes the started intent and checks its route; the bundle names the box,
        // the area code and the area name.
        Bundle area = next("/lng_monitor/fragment/StorageDataFragment").getBundleExtra("data");
        assertEquals("270", area.getString("boxId"));
        assertEquals(2, area.getInt("areaCode"));
        assertEquals("气化区", area.getString("areaName"));
    }

    @Test
    public void theAlarmsAreListedForTheChosenDatesAndTypeWithOneRequestAList() {
        Fragment tabs = fromWarningMessage();
        // Opened from a warning message with selectItem 0, the pager shows the alarm tab first.
        assertEquals(0, ((ViewPager) tabs.getView().findViewById(com.c503.module.common.R.id.viewpage)).getCurrentItem());
        // by default the last 7 days: the station's alarms are older
        assertEquals(Arrays.asList(), ids(alarms(tabs, WarningUnDealFragment.class)));

        // Moving the start a year back brings in the station's older alarms; the one confirm sends
        // one list request for each of the two lists, counted from the backend's log.
        assertEquals(2, requests("manage/monitor/alarm/app/list", () -> filter(tabs, 1, null)));
        assertEquals(Arrays.asList("270", "271"), ids(alarms(tabs, WarningUnDealFragment.class)));
        // The undealt row with reading 1.38 offers handling.
        assertTrue(text(row(list(alarms(tabs, WarningUnDealFragment.class)), "1.38"), R.id.tv_action).startsWith("处理"));
        assertEquals(Arrays.asList("272"), ids(alarms(tabs, WarningDealFragment.class)));

        // yearsBack 0 keeps the start picked last; filtering by the low-value type leaves one
        // undealt alarm and no dealt ones.
        filter(tabs, 0, "数值低于Y");
        assertEquals(Arrays.asList("271"), ids(alarms(tabs, WarningUnDealFragment.class)));
        assertEquals(Arrays.asList(), ids(alarms(tabs, WarningDealFragment.class)));

        // a start after the end is refused (the picker opens on the start picked last)
        filter(tabs, -2, null);
        // Two years forward from the start picked a year back puts the start after the end date,
        // which the filter refuses with a toast.
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDealtAlarmLeavesTheUndealtListForTheDealtOne() {
        Fragment tabs = fromWarningMessage();
        // Widens the dates so alarms 270 and 271 are listed.
        filter(tabs, 1, null);
        // The row is found by its reading, and its action opens the handling dialog.
        click(row(list(alarms(tabs, WarningUnDealFragment.class)), "0.90").findViewById(R.id.tv_action));
        View form = dialog(tabs).getView();
        assertEquals("储罐液位", text(form, R.id.tv_sensor_name));
        assertEquals("数值低于Y", text(form, R.id.tv_alarm_type));
        ((EditText) form.findViewById(R.id.et_handle_result)).setText("已补液");
        // Confirming stores status "1" with the entered message, and both lists reload, moving 271
        // to the dealt list.
        click(form.findViewById(R.id.btn_confirm));

        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        JsonObject alarm = backend.server.store.find("warnings", "id", "271");
        assertEquals("1", Store.str(alarm, "status"));
        assertEquals("已补液", Store.str(alarm, "handleMessage"));
        assertEquals(Arrays.asList("270"), ids(alarms(tabs, WarningUnDealFragment.class)));
        assertEquals(Arrays.asList("271", "272"), ids(alarms(tabs, WarningDealFragment.class)));

        // A dealt alarm's action opens the same dialog as a record: the stored result shows and
        // the confirm button is hidden.
        click(row(list(alarms(tabs, WarningDealFragment.class)), "0.90").findViewById(R.id.tv_action));
        View record = dialog(tabs).getView();
        assertEquals("已补液", text(record, R.id.tv_handle_results));
        assertEquals(View.GONE, record.findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void anAdminOpensAValveAndTheNewStateShows() {
        Fragment tabs = fromDashboard(R.id.mng_station_look_more_tv, "/lng_manager/fragment/TabMonitorWarningFragment");
        click(find(tabs.getActivity().getWindow().getDecorView(), "阀门控制"));
        Fragment valves = open("/lng_manager/fragment/ValveControlFragment");
        // The relief valve starts closed and the outlet valve open.
        ToggleButton relief = valve(valves, "放散阀");
        assertFalse(relief.isChecked());
        assertTrue(valve(valves, "出液阀").isChecked());

        // As admin, a tap switches the valve at once and the store's newest reading for sensor
        // code 4 becomes "1"; a dialog is left showing.
        click(relief);
        assertTrue(relief.isChecked());
        assertEquals("1", latest(4));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // shown again: open
        Bundle station = new Bundle();
        // Reopening the route reads the valve states again, so the checked toggle shows the new
        // state came back from the store, not from the old view.
        station.putString("stationId", "270");
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/ValveControlFragment", 0, true, station);
        assertTrue(valve(open("/lng_manager/fragment/ValveControlFragment"), "放散阀").isChecked());
    }

    @Test
    public void belowPrivilege90AValveCommandNeedsTheSmsCodeSentToTheUser() {
        // Gives guest only permission 406 and company "1", then logs in as guest.
        JsonObject guest = backend.server.store.find("users", "username", "guest");
        JsonArray permissions = new JsonArray();
        permissions.add(406);
        guest.add("permissionIds", permissions);
        JsonArray companies = new JsonArray();
        companies.add(new JsonPrimitive("1"));
        guest.add("companyIds", companies);
        backend.login("guest", "123456");
        // openTabs(0) asks for the alarm tab, yet only the monitor tab is built.
        Fragment tabs = openTabs(0);
        // without 304 only the monitor tab
        assertEquals(Arrays.asList("监控数据"), titles(tabs.getView().findViewById(com.c503.module.common.R.id.tablayout)));
        click(find(tabs.getActivity().getWindow().getDecorView(), "阀门控制"));
        Fragment valves = open("/lng_manager/fragment/ValveControlFragment");
        ToggleButton outlet = valve(valves, "出液阀");

        // Here the tap opens a confirmation popup instead of switching the valve, and confirming
        // with no code is refused.
        click(outlet);
        View pop = popup();
        assertEquals("阀门说明：储罐出液总阀，关闭后停止向气化器供液", text(pop, R.id.mng_valve_description_tv));
        click(pop.findViewById(R.id.mng_yes_tv));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // Sending the code makes the backend record it for the user's phone, where the test reads
        // it back.
        click(pop.findViewById(R.id.mng_send_identify_code_btn));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        String code = backend.server.lastCode("13800000002");
        assertNotNull(code);

        // a wrong code: refused, the valve stays open
        ((EditText) pop.findViewById(R.id.mng_please_input_identify_code_edt)).setText(code + "0");
        // Appending a digit always gives a code that differs; the refusal leaves the toggle
        // checked and sensor code 3's newest reading at "1".
        click(pop.findViewById(R.id.mng_yes_tv));
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(outlet.isChecked());
        assertEquals("1", latest(3));

        // A new tap opens a new popup, so pop is refreshed; the right code switches the valve off
        // and records "2".
        click(outlet);
        pop = popup();
        ((EditText) pop.findViewById(R.id.mng_please_input_identify_code_edt)).setText(code);
        click(pop.findViewById(R.id.mng_yes_tv));
        assertFalse(outlet.isChecked());
        assertEquals("2", latest(3));
    }

    @Test
    public void withoutTheStationTheTabsShowItsErrorAndNoRows() {
        // Station id "1" is not in the store, so the host toasts the server's error and both lists
        // stay empty.
        backend.login("admin", "123456");
        Bundle station = new Bundle();
        station.putInt("selectItem", 1);
        station.putString("stationId", "1");
        station.putString("stationName", "示范LNG加气站");
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/TabMonitorWarningFragment", 0, true, station);
        Fragment tabs = open("/lng_manager/fragment/TabMonitorWarningFragment");
        assertEquals("站点不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(page(tabs, MonitorDataListFragment.class).mDatas.isEmpty());
        assertEquals(Arrays.asList(), ids(alarms(tabs, WarningUnDealFragment.class)));
    }

    @Test
    public void theReportsShowTheConsumptionByDayMonthAndYear() {
        Fragment tabs = fromDashboard(R.id.mng_station_excel_tv, "/lng_manager/fragment/TabExcelFragment");
        TabLayout tabLayout = tabs.getView().findViewById(com.c503.module.common.R.id.tablayout);
        assertEquals(Arrays.asList("日报表", "月报表", "年报表"), titles(tabLayout));

        // the last 7 days, newest first
        BaseExcelFragment day = page(tabs, DayExcelFragment.class);
        // Builds the expected dates by subtracting whole days from now, newest first, for the day
        // report's default 7 days.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) days.add(format.format(new Date(System.currentTimeMillis() - i * 86400000L)));
        assertEquals(days, dates(day));
        // The total is the summed consumption of the listed days.
        assertEquals("总消耗量：345.0", text(day.getView(), R.id.mng_excel_consume_total_tv));
        assertEquals("栖霞站", text(day.getView(), R.id.mng_excel_station_name_tv));
        // Tapping a day shows its detail panel: the start and end flow, their difference (15,345.0
        // − 15,318.5 = 26.5) and the company.
        click(list(day).getChildAt(0));
        View detail = day.getView().findViewById(R.id.mng_excel_detail_linear);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("15,318.5", text(detail, R.id.mng_flow_start_date_tv));
        assertEquals("15,345.0", text(detail, R.id.mng_flow_end_date_tv));
        assertEquals("26.5", text(detail, R.id.mng_excel_station_consumption_tv));
        assertEquals("示范燃气有限公司", text(detail, R.id.mng_station_company_tv));

        // from a year earlier
        click(day.getView().findViewById(R.id.mng_lngbox_search_img));
        // Moves the start year back one on the date picker and confirms the filter: 9 stored days
        // fall in that range, totalling 453.5.
        click(day.getView().findViewById(R.id.mng_start_time_tv));
        NumberPicker year = pickers(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0);
        year.setValue(year.getValue() - 1);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(day.getView().findViewById(R.id.mnt_sure_btn));
        assertEquals(9, day.mDatas.size());
        assertEquals("总消耗量：453.5", text(day.getView(), R.id.mng_excel_consume_total_tv));

        // The first four characters of today's yyyy-MM-dd date give the year.
        String thisYear = days.get(0).substring(0, 4);
        tabLayout.getTabAt(1).select();
        idle();
        // The month report lists this year's months from the store newest first: sums keyed by
        // yyyy-MM, keys in descending order.
        assertEquals(new ArrayList<>(sums(thisYear, 7).descendingKeySet()), dates(page(tabs, MonthExcelFragment.class)));
        tabLayout.getTabAt(2).select();
        idle();
        BaseExcelFragment year2 = page(tabs, YearExcelFragment.class);
        assertEquals(Arrays.asList(thisYear), dates(year2));
        // The year report's one row carries the year's summed consumption as a plain decimal
        // string.
        assertEquals(sums(thisYear, 4).get(thisYear).toPlainString(), year2.mDatas.get(0).getConsume());
    }

    // --- the app's paths

    /** As admin, the station list's row opens the station's dashboard, whose button opens the screen. */
    private Fragment fromDashboard(int button, String path) {
        // SimpleBackView queues the route's start; open then hosts it and returns its fragment.
        backend.login("admin", "123456");
        Bundle station = new Bundle();
        station.putString("stationId", "270");
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/StationDetailNewFragment", 0, true, station);
        Fragment dashboard = open("/lng_manager/fragment/StationDetailNewFragment");
        click(dashboard.getView().findViewById(button));
        return open(path);
    }

    /** As admin, a warning message's 处理 opens the station's tabs on the alarms. */
    private Fragment fromWarningMessage() {
        backend.login("admin", "123456");
        return openTabs(0);
    }

    /** The station's tabs opened as a warning message's detail opens them. */
    private Fragment openTabs(int selectItem) {
        // selectItem picks the page the tabs open on; 0 is the alarm tab when that tab is shown.
        Bundle station = new Bundle();
        station.putInt("selectItem", selectItem);
        station.putString("stationId", "270");
        station.putString("stationName", "栖霞LNG加气站");
        SimpleBackActivity.SimpleBackView("/lng_manager/fragment/TabMonitorWarningFragment", 0, true, station);
        return open("/lng_manager/fragment/TabMonitorWarningFragment");
    }

    /** Opens the alarm filter, moves the start date back by years (forward when negative) and picks the type (when given), then confirms. */
    private void filter(Fragment tabs, int yearsBack, String type) {
        // The filter panel belongs to the alarm page.
        View panel = page(tabs, WarnDataFragment.class).getView();
        click(panel.findViewById(R.id.mnt_search_img));
        // yearsBack 0 leaves the start date untouched.
        if (yearsBack != 0) {
            click(panel.findViewById(R.id.tv_start_date));
            Dialog picker = ShadowDialog.getLatestDialog();
            NumberPicker year = pickers(picker.getWindow().getDecorView()).get(0);
            // Subtracts from the year wheel: 1 goes a year back, -2 two years forward.
            year.setValue(year.getValue() - yearsBack);
            click(find(picker.getWindow().getDecorView(), "确定"));
        }
        if (type != null) {
            click(panel.findViewById(R.id.tv_alarm_type));
            Dialog picker = ShadowDialog.getLatestDialog();
            NumberPicker wheel = pickers(picker.getWindow().getDecorView()).get(0);
            // The wheel is set by the index of the displayed text, and the panel's shown type is
            // checked afterwards.
            wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(type));
            click(find(picker.getWindow().getDecorView(), "确定"));
            assertEquals(type, text(panel, R.id.tv_alarm_type));
        }
        click(panel.findViewById(R.id.mnt_sure_btn));
    }

    /** An alarm list, shown as its page. */
    private static WarningDealFragment alarms(Fragment tabs, Class<? extends WarningDealFragment> status) {
        // Switches the inner pager to the wanted list's page, 0 for undealt and 1 for dealt, so
        // that page is created and loaded.
        ViewPager pager = page(tabs, WarnDataFragment.class).getView().findViewById(R.id.view_pager);
        pager.setCurrentItem(status == WarningUnDealFragment.class ? 0 : 1);
        idle();
        for (Fragment f : tabs.getFragmentManager().getFragments()) {
            // Compares exact classes because WarningUnDealFragment is a subtype of
            // WarningDealFragment; isInstance would let the undealt page answer a request for the
            // dealt one.
            if (f.getClass() == status) return (WarningDealFragment) f;
        }
        throw new AssertionError("no " + status.getSimpleName());
    }

    private static List<String> ids(WarningDealFragment alarms) {
        List<String> ids = new ArrayList<>();
        for (WarnDealBean alarm : alarms.mDatas) ids.add(alarm.getId());
        return ids;
    }

    private static DialogFragment dialog(Fragment tabs) {
        // Looked up by tag in the activity's framework fragment manager, since the dialog is an
        // android.app.DialogFragment.
        return (DialogFragment) tabs.getActivity().getFragmentManager().findFragmentByTag("MyDialogment");
    }

    /** The valve's toggle. */
    private static ToggleButton valve(Fragment valves, String name) {
        ExpandableListView list = valves.getView().findViewById(R.id.expand_listview);
        // The toggle is found as a sibling of the name's text in the same row layout.
        return (ToggleButton) ((View) find(list, name).getParent()).findViewById(R.id.mng_valve_status_tgbtn);
    }

    /** The value of the latest reading of BOX270's sensor. */
    private String latest(int sensorCode) {
        // Keeps the reading with the greatest time for box 270 and this sensor code; with >=, a
        // later row of equal time replaces an earlier one.
        JsonObject last = null;
        for (JsonObject r : backend.server.store.rows("sensorReadings")) {
            if ("270".equals(Store.str(r, "boxId")) && String.valueOf(sensorCode).equals(Store.str(r, "sensorCode"))
                    && (last == null || Long.parseLong(Store.str(r, "time")) >= Long.parseLong(Store.str(last, "time")))) last = r;
        }
        return Store.str(last, "value");
    }


    private static List<String> dates(BaseExcelFragment report) {
        List<String> dates = new ArrayList<>();
        for (Excel row : report.mDatas) dates.add(row.getDateTime());
        return dates;
    }

    /** This year's consumption in the store, summed by the date's first length characters. */
    private TreeMap<String, BigDecimal> sums(String year, int length) {
        // TreeMap keeps the keys sorted, which the month check reverses.
        TreeMap<String, BigDecimal> sums = new TreeMap<>();
        for (JsonObject c : backend.server.store.rows("stationConsumptions")) {
            String date = Store.str(c, "date");
            // Only station 270's rows dated in the given year count.
            if (!"270".equals(Store.str(c, "stationId")) || !date.startsWith(year)) continue;
            // Each row's consumption is its end reading minus its start reading, in BigDecimal so
            // the sums stay exact; length 7 keys by yyyy-MM, 4 by year.
            BigDecimal consume = new BigDecimal(Store.str(c, "endData")).subtract(new BigDecimal(Store.str(c, "startData")));
            sums.merge(date.substring(0, length), consume, BigDecimal::add);
        }
        return sums;
    }

    // --- helpers

    /** Counts the backend's answers to a path while the action runs. */
    private static int requests(String path, Runnable action) {
        // Swaps System.out for a buffer while the action runs and restores it in finally, even
        // when the action throws.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        // Splitting on the quoted request prefix with limit -1 keeps trailing pieces, so matches
        // are pieces minus one: two logged requests give three pieces and return 2.
        return log.toString().split("\\[backend\\] GET /" + java.util.regex.Pattern.quote(path) + "\\?", -1).length - 1;
    }

    /** The started activity's intent, checked to be the route's host. */
    private Intent next(String path) {
        // Consumes the next started intent, so a later call sees the start after it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(path, next.getStringExtra("path"));
        return next;
    }

    /** Hosts the route the app opened last, as the system would, and lets its requests answer. */
    private Fragment open(String path) {
        // Builds and sets up the host activity on that intent, then idles so the fragment's
        // requests answer before it is returned.
        SimpleBackActivity host = Robolectric.buildActivity(SimpleBackActivity.class, next(path)).setup().get();
        idle();
        return host.getSupportFragmentManager().findFragmentById(R.id.simple_back_container);
    }

    /** A page of the tabs (the tab pages live in the host's fragment manager). */
    private static <T extends Fragment> T page(Fragment tabs, Class<T> type) {
        // Returns the first fragment of the type in the tabs' own manager.
        for (Fragment f : tabs.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The tabs use custom views, so each title is read from its tab's custom view.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(com.c503.module.common.R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recycler);
    }

    /**
     * Searches only the laid-out children and never scrolls.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static View popup() {
        // The content of the popup window shown most recently.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        // Children are searched last to first, so a match drawn later, such as a title bar's, wins
        // over an earlier one.
        for (int i = root instanceof ViewGroup ? ((ViewGroup) root).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Collects every NumberPicker depth-first in layout order; index 0 is the first wheel, the
     * year in the date pickers.
     */
    private static List<NumberPicker> pickers(View view) {
        List<NumberPicker> out = new ArrayList<>();
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(pickers(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static void idle() {
        // Runs a second of main-looper work, then waits on Backend.settle() for the app's
        // requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.settle();
    }

    private static void click(View view) {
        assertNotNull(view);
        // Idles before the click so earlier posted work is done, and after it so the click's
        // requests answer.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        idle();
    }
}
