/*
 * Robolectric tests drive the manager's screens for yard 220 against the in-process Backend rule,
 * whose store the tests both change through the app and read back directly. Each test enters
 * through yard(), which logs in and asks SimpleBackActivity for a route. open() then hosts the
 * intent that request started and keeps the activity in host, so records() can later search its
 * fragments. Clicks, text lookups and idling come from StationsTest's static helpers. Screens must
 * be opened in the order the app starts them, because open() takes the next started activity.
 */
package com.c503.module.manager.station;

import static com.c503.module.manager.station.StationsTest.assertText;
import static com.c503.module.manager.station.StationsTest.click;
import static com.c503.module.manager.station.StationsTest.collect;
import static com.c503.module.manager.station.StationsTest.find;
import static com.c503.module.manager.station.StationsTest.idle;
import static com.c503.module.manager.station.StationsTest.row;
import static com.cyvovik.zhlng.testsupport.Screens.popup;
import static com.cyvovik.zhlng.testsupport.Screens.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.manager.R;
import com.c503.module.manager.fragment.TankStatisticListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.github.mikephil.chart_3_0_1v.charts.PieChart;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The manager's yards, opened by the routes of the yard dashboard: detail, edit, tanks, in/out statistics. */
@RunWith(RobolectricTestRunner.class)
public class YardsTest {
    /**
     * The rules run around each test. The tests depend on a fresh store, since one test saves a
     * new yard name and another asserts the original one.
     */
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    /**
     * backend.server.store holds the rows the app's requests read and write; tests look rows up in
     * it by table, field and value.
     */
    @Rule public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced by every open(), so records() sees only the screen hosted last and must follow the
     * opening of the statistic screen.
     */
    private ActivityController<SimpleBackActivity> host;

    @Test
    public void aYardsDetailShowsItsUsersAndItsEditIsSavedAndShownAgain() {
        // The detail screen loads yard 220, so the texts asserted below are that row's values in
        // the store.
        Fragment yard = yard("/lng_manager/fragment/YardDetailFragment");
        View page = yard.getView();
        assertText(page, R.id.mng_yard_name_tv, "栖霞LNG罐箱堆场");
        assertText(page, R.id.mng_yard_run_status_tv, "正在营业");
        assertText(page, R.id.mng_station_contact_tv, "站长郑华");
        assertText(page, R.id.mng_yard_area_tv, "5000");
        assertText(page, R.id.mng_yard_company_tv, "示范燃气有限公司");
        // The users entry has no id lookup here, so it is found by its visible text anywhere in
        // the window; it opens a popup listing the yard's staff.
        click(find(yard.getActivity().getWindow().getDecorView(), "用户"));
        assertText(row(popup(), "操作员何静"), R.id.mng_employee_phone_tv, "13800000206");

        // The edit button only starts the modify route; open() must come next so that the next
        // started activity is that route.
        click(page.findViewById(R.id.mnt_yard_edit_btn));
        Fragment edit = open("/lng_manager/fragment/ModifyYardDetailFragment");
        View form = edit.getView();
        assertEquals("栖霞LNG罐箱堆场", ((EditText) form.findViewById(R.id.mng_yard_name_edt)).getText().toString());
        ((EditText) form.findViewById(R.id.mng_yard_name_edt)).setText("栖霞LNG罐箱中心");
        click(form.findViewById(R.id.mng_yard_status_relative));
        // The wheel value 2 ends up stored as status "3" and shown as the run status asserted at
        // the end.
        pick(2);
        click(form.findViewById(R.id.mng_station_contact_relative));
        // Lets the contact list request answer, so the popup has rows before one is clicked.
        idle();
        click(row(popup(), "安全员吴伟"));
        click(find(edit.getActivity().getWindow().getDecorView(), "保存"));
        // Saving sends a request; idling lets it answer so the toast, the finishing editor and the
        // store update are all in place.
        idle();
        assertEquals(app.getString(R.string.mng_lngbox_update_success), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.getActivity().isFinishing());
        JsonObject saved = backend.server.store.find("yards", "id", "220");
        assertEquals("栖霞LNG罐箱中心", Store.str(saved, "name"));
        assertEquals("3", Store.str(saved, "status"));
        assertEquals("安全员吴伟", Store.str(saved.getAsJsonObject("leader"), "realname"));
        // The view of the detail page taken before editing now shows the saved values without
        // being reopened.
        assertText(page, R.id.mng_yard_name_tv, "栖霞LNG罐箱中心");
        assertText(page, R.id.mng_yard_run_status_tv, "维修中");
        assertText(page, R.id.mng_station_contact_tv, "安全员吴伟");
    }

    @Test
    public void editingAYardWantsANameAndAnAreaAboveZero() {
        click(yard("/lng_manager/fragment/YardDetailFragment").getView().findViewById(R.id.mnt_yard_edit_btn));
        Fragment edit = open("/lng_manager/fragment/ModifyYardDetailFragment");
        EditText name = edit.getView().findViewById(R.id.mng_yard_name_edt);
        // An empty name is refused first, and its toast is shown before the area is checked at
        // all.
        name.setText("");
        click(find(edit.getActivity().getWindow().getDecorView(), "保存"));
        assertEquals(app.getString(R.string.mng_station_name_can_not_empty), ShadowToast.getTextOfLatestToast());
        name.setText("栖霞LNG罐箱中心");
        ((EditText) edit.getView().findViewById(R.id.mng_yard_area_edt)).setText("0");
        click(find(edit.getActivity().getWindow().getDecorView(), "保存"));
        assertEquals(app.getString(R.string.mng_station_area_can_not_zero), ShadowToast.getTextOfLatestToast());
        // Idling flushes any request that was sent; the unchanged stored name shows that neither
        // refused save reached the backend.
        idle();
        assertEquals("栖霞LNG罐箱堆场", Store.str(backend.server.store.find("yards", "id", "220"), "name"));
    }

    @Test
    public void aYardsTanksFilterByTheirStateAndOpenTheirMonitoring() {
        Fragment tanks = yard("/lng_manager/fragment/TankListFragment");
        RecyclerView list = tanks.getView().findViewById(R.id.recycler);
        // Rows are found by the tank's name, and each row's first sensor value is compared as
        // text.
        assertEquals("0.45", text(row(list, "罐箱TK210"), R.id.mng_sensor_value_tv1));
        assertEquals("0.92", text(row(list, "罐箱TK211"), R.id.mng_sensor_value_tv1));

        // The warning box reloads the list with one tank. The adapter reports one item more than
        // the tank rows, so subtracting 1 leaves the tank count.
        click(tanks.getView().findViewById(R.id.mng_tank_waring_rb));
        idle();
        assertEquals(1, list.getAdapter().getItemCount() - 1);
        assertEquals("罐箱TK211", text(list.getChildAt(0), R.id.mng_station_name_tv));
        click(tanks.getView().findViewById(R.id.mng_tank_waring_rb));
        idle(); // each box reloads the list: the unfiltered answer comes before the heavy box's request
        // The heavy box is clicked only after the unchecked list has settled, so its filtered
        // answer is the last one applied.
        click(tanks.getView().findViewById(R.id.mng_tank_heavy_rb));
        idle();
        assertEquals("罐箱TK210", text(list.getChildAt(0), R.id.mng_station_name_tv));
        assertEquals(1, list.getAdapter().getItemCount() - 1);

        // Tapping a tank only starts the monitoring route. route() reads that route's bundle,
        // which carries the tank's station id and name.
        click(list.getChildAt(0));
        Bundle monitor = route("/lng_manager/fragment/MonitorDataListFragment");
        assertEquals("210", monitor.getString("stationId"));
        assertEquals("罐箱TK210", monitor.getString("stationName"));
    }

    @Test
    public void aYardsInAndOutCountsAndRecordsFollowThePickedDays() {
        Fragment statistic = yard("/lng_manager/fragment/TankStatisticFragment");
        PieChart pie = statistic.getView().findViewById(R.id.mng_tank_statistic_pie_chart);
        // Before a start day is picked, the pie has no data and the incoming list is empty.
        assertNull(pie.getData());
        assertEquals(0, records("1").size());

        click(statistic.getView().findViewById(R.id.tv_start_time));
        List<NumberPicker> wheels = new ArrayList<>();
        // collect() walks the views parent-first in layout order, so the wheels come as year,
        // month, day.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(0).setValue(2024);
        wheels.get(1).setValue(6);
        wheels.get(2).setValue(1);
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        idle();
        assertText(statistic.getView(), R.id.tv_start_time, "2024-06-01");
        // From 2024-06-01 the first pie entry is 3 and the second is 1. These are the same counts
        // as the type 1 and type 2 record lists below.
        assertEquals(3f, pie.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
        assertEquals(1f, pie.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0);
        assertEquals(3, records("1").size());
        assertEquals(1, records("2").size());
    }

    /** The records on the statistic's page for this turnover type (1 in, 2 out). */
    private List<?> records(String turnoverType) {
        // The two list pages share one fragment class and differ only in their turnoverType
        // argument.
        for (Fragment f : host.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof TankStatisticListFragment && turnoverType.equals(f.getArguments().getString("turnoverType"))) {
                return ((BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.recycler)).getAdapter()).getData();
            }
        }
        // Fails the test when no list page with this type is attached to the hosted screen.
        throw new AssertionError("no page " + turnoverType);
    }

    /** Logs in and opens a screen of the yard 220 by its route, as the yard dashboard does. */
    private Fragment yard(String path) {
        // Every yard screen needs a login first.
        backend.login("admin", "123456");
        Bundle args = new Bundle();
        args.putString("yardId", "220");
        // Under Robolectric this only records the started intent; nothing runs until open() builds
        // the activity from it.
        SimpleBackActivity.SimpleBackView(path, 0, true, args);
        return open(path);
    }

    /** Hosts the route the app opened last, as the system would, and lets its requests answer. */
    private Fragment open(String path) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(path, next.getStringExtra("path"));
        // setup() takes the activity through create, start and resume, so the routed fragment is
        // attached before idle() lets its requests answer.
        host = Robolectric.buildActivity(SimpleBackActivity.class, next).setup();
        idle();
        return host.get().getSupportFragmentManager().findFragmentById(R.id.simple_back_container);
    }

    /** Sets the wheel of the options picker shown last and confirms. */
    private static void pick(int position) {
        // The dialog shown last is the one opened by the click just before pick() is called.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker, NumberPicker.class, wheels);
        // Only the first wheel is set; the value is the option's position.
        wheels.get(0).setValue(position);
        click(find(picker, "确定"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
