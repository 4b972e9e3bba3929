/*
 * Robolectric tests of the monitor module's area screens, run against the in-memory server of the
 * Backend rule. Each test logs in, starts a fragment route through SimpleBackActivity, and hosts
 * the activity that the route started. It then reads RecyclerView rows, line chart entries or the
 * latest toast. The screen helpers are shared from MonitorWarningTest. Readings are looked up in,
 * or added to, the server store's "sensorReadings" rows, so that expected values and times come
 * from the same data the screens load.
 */
package com.c503.module.monitor;

import static com.c503.module.monitor.MonitorWarningTest.click;
import static com.c503.module.monitor.MonitorWarningTest.pickers;
import static com.c503.module.monitor.MonitorWarningTest.rows;
import static com.c503.module.monitor.MonitorWarningTest.settle;
import static com.c503.module.monitor.MonitorWarningTest.submit;
import static com.c503.module.monitor.MonitorWarningTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.monitor.bean.RealDataListBean;
import com.c503.module.monitor.util.MyTimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.github.mikephil.chart_3_0_1v.charts.Chart;
import com.github.mikephil.chart_3_0_1v.data.Entry;
import com.github.mikephil.chart_3_0_1v.interfaces.datasets.IDataSet;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A box area's realtime readings with a chart per sensor, a sensor's history table and its history chart. */
@RunWith(RobolectricTestRunner.class)
public class StorageDataTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    /**
     * Gives login(), and access to the server's store, which the helpers below read and write.
     */
    @Rule public final Backend backend = new Backend();

    /**
     * Used to resolve string resources and, through shadowOf, to fetch the activities the app
     * started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens a route as the app does and hosts it. */
    private Fragment open(String route, Bundle args) {
        // SimpleBackView starts the host activity instead of returning it, so host() has to pick
        // up the intent that Robolectric recorded. The 0 and true become the fragment's "titleRes"
        // and "isHaveTitle" arguments.
        SimpleBackActivity.SimpleBackView(route, 0, true, args);
        return host();
    }

    private Fragment host() {
        // Uses the most recently recorded start, so the action just before each call must have
        // started a SimpleBackActivity; setup() runs create, start and resume.
        SimpleBackActivity host = Robolectric.buildActivity(SimpleBackActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The views are settled before the fragment is looked up, so callers read loaded data
        // rather than an empty screen.
        settle();
        // The container id is from the common module's R, not the monitor module's, because that
        // module owns SimpleBackActivity.
        return host.getSupportFragmentManager().findFragmentById(com.c503.module.common.R.id.simple_back_container);
    }

    /** The station dashboard's area row: box 341, area 1. */
    private Fragment openArea(String boxId) {
        // The area screen loads its data as the logged-in user, so login comes before the route
        // opens.
        backend.login("admin", "123456");
        Bundle args = new Bundle();
        args.putString("boxId", boxId);
        // Area 1 matches the areaCode that reading() writes into new rows.
        args.putInt("areaCode", 1);
        args.putString("areaName", "储罐区");
        return open("/lng_monitor/fragment/StorageDataFragment", args);
    }

    private static RecyclerView list(Fragment f) {
        // The area screen and the history table both use R.id.recycler, so this one lookup serves
        // both.
        return f.getView().findViewById(R.id.recycler);
    }

    /** The y values a chart was given. */
    private static List<Float> values(Chart<?> chart) {
        List<Float> values = new ArrayList<>();
        // Only data set 0 is read, in index order, which is why the tests treat the last element
        // as the newest point.
        IDataSet<? extends Entry> set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) values.add(set.getEntryForIndex(i).getY());
        return values;
    }

    /** The time of box 341's reading of that value. */
    private String readingTime(int sensorCode, String value) {
        // Returns the first store row for box 341 that matches the sensor and the exact value
        // string, so values used here need to be unique per sensor.
        for (JsonObject r : backend.server.store.rows("sensorReadings")) {
            if ("341".equals(r.get("boxId").getAsString()) && r.get("sensorCode").getAsInt() == sensorCode
                    && value.equals(r.get("value").getAsString())) return r.get("time").getAsString();
        }
        // Fails the test outright when the store has no such reading, instead of returning null.
        throw new AssertionError("no reading " + value);
    }

    private JsonObject reading(int sensorCode, String value, String time) throws Exception {
        JsonObject r = new JsonObject();
        r.addProperty("boxId", "341");
        r.addProperty("areaCode", 1);
        r.addProperty("sensorCode", sensorCode);
        r.addProperty("value", value);
        // Stored as epoch milliseconds in text, parsed in the default time zone; for example
        // "2024-01-01 10:05" becomes the millisecond count of that local minute.
        r.addProperty("time", String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime()));
        // Written straight into the store, so it must happen before the screen that requests
        // readings is opened.
        backend.server.store.rows("sensorReadings").add(r);
        return r;
    }

    @Test
    public void anAreaShowsEachSensorsLatestReadingAndTheFirstSensorsChartOfToday() {
        Fragment area = openArea("341");
        assertNotNull(withText(area.getView(), "储罐区"));
        List<RealDataListBean> sensors = ((BaseQuickAdapter<RealDataListBean, ?>) list(area).getAdapter()).getData();
        assertEquals(3, sensors.size());
        // The values are compared as the exact strings the server sends, in its sensor order:
        // pressure, second sensor, then the valve.
        assertEquals(Arrays.asList("0.82", "2.40", "1"), Arrays.asList(sensors.get(0).getValue(), sensors.get(1).getValue(), sensors.get(2).getValue()));
        // The expected time is built from the store's timestamp through the same formatter the
        // screen uses, so the check does not depend on the clock.
        String latest = MyTimeUtil.stampToDate(readingTime(1, "0.82"));
        assertEquals(app.getString(R.string.mnt_update_time, latest), ((TextView) area.getView().findViewById(R.id.tv_time)).getText().toString());
        List<String> rows = rows(list(area));
        // Row text joins cells with "|"; startsWith is used because the trailing cells, such as
        // the time, vary from run to run.
        assertTrue(rows.get(0), rows.get(0).startsWith("储罐压力|MPa|0.82|"));
        // The third sensor is an IO sensor: its value 1 shows as a state label in place of a unit
        // and number.
        assertTrue(rows.get(2), rows.get(2).startsWith("进液阀|已打开|"));

        // the first sensor's chart: today's readings by the hour, the newest last
        List<Float> today = values((Chart<?>) list(area).getChildAt(0).findViewById(R.id.line_chart));
        // A delta of 0.001 absorbs float rounding on the chart's y value.
        assertEquals(0.82f, today.get(today.size() - 1), 0.001f);
        // "近七天": by the day, from 7 days ago
        click(list(area).getChildAt(0).findViewById(R.id.radio_button_month_item));
        // Switching the range reloads the chart, so the test settles before reading the entries
        // again.
        settle();
        List<Float> days = values((Chart<?>) list(area).getChildAt(0).findViewById(R.id.line_chart));
        // 0.71 is a reading from earlier in the week that only the by-day range includes.
        assertTrue(days.toString(), days.contains(0.71f) && days.get(days.size() - 1) == 0.82f);
    }

    /** Sets the open time picker's wheels to that day at that hour, and confirms. */
    private static void pick(Calendar day, int hour) {
        // The wheels are taken in dialog order and set from the array as year, month, day, hour,
        // minute and second.
        List<NumberPicker> wheels = pickers(ShadowDialog.getLatestDialog());
        // Calendar.MONTH is zero-based, so March (2) is set as 3 on the wheel.
        int[] values = {day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), hour, 0, 0};
        // Only as many values are set as the dialog has wheels.
        for (int i = 0; i < wheels.size(); i++) wheels.get(i).setValue(values[i]);
        click(submit(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void aSensorsHistoryTableCoversTheChosenRangeAndAnIoSensorReadsOpenOrClosed() throws Exception {
        Fragment area = openArea("341");
        // The table link of row 0 starts a new SimpleBackActivity, which host() then takes up.
        click(list(area).getChildAt(0).findViewById(R.id.data_excel_tv));
        Fragment table = host();
        assertNotNull(withText(table.getView(), "储罐压力" + app.getString(R.string.mnt_history_data)));
        assertTrue(rows(list(table)).toString(), rows(list(table)).toString().contains("0.82|"));
        // The default range holds today's 0.82 but not yesterday's 0.75.
        assertTrue(!rows(list(table)).toString().contains("0.75|"));

        // from three days ago: yesterday's reading shows too
        click(table.getView().findViewById(R.id.tv_start_time));
        Calendar start = Calendar.getInstance();
        // The start is three days back, at hour 0 from pick().
        start.add(Calendar.DATE, -3);
        pick(start, 0);
        settle();
        assertTrue(rows(list(table)).toString(), rows(list(table)).toString().contains("0.75|"));
        // the end at that start, then a start a day later: refused
        click(table.getView().findViewById(R.id.tv_end_time));
        // Setting the end equal to the start leaves no room to move the start later.
        pick(start, 0);
        settle();
        click(table.getView().findViewById(R.id.tv_start_time));
        // Moving the start one day past the end gives the refusal; the toast is read without
        // settle().
        start.add(Calendar.DATE, 1);
        pick(start, 0);
        assertEquals(app.getString(R.string.mnt_starttime_before_endtime), ShadowToast.getTextOfLatestToast());

        // the valve (an IO sensor): 1 is open, 2 is closed
        click(list(area).getChildAt(2).findViewById(R.id.item_relative));
        settle();
        click(list(area).getChildAt(2).findViewById(R.id.data_excel_tv));
        Fragment valve = host();
        // from two days ago, so that both readings fall in the range at any hour of the day
        click(valve.getView().findViewById(R.id.tv_start_time));
        // After the earlier one-day step, start now sits two days back.
        pick(start, 0);
        settle();
        List<String> rows = rows(list(valve));
        // Each row is matched whole as "state|time|", with the time formatted from the store's
        // timestamp.
        assertTrue(rows.toString(), rows.contains("已关闭|" + MyTimeUtil.stampToDate(readingTime(3, "2")) + "|"));
        assertTrue(rows.toString(), rows.contains("已打开|" + MyTimeUtil.stampToDate(readingTime(3, "1")) + "|"));
    }

    @Test
    public void aSensorsHistoryChartShowsItsReadingsByHourDayAndWeek() throws Exception {
        backend.login("admin", "123456");
        // The five readings give these buckets: hour 10 of day 1 holds 3.1 then 3.0, hour 11 holds
        // 2.9, and days 2 and 10 each hold one reading.
        reading(2, "3.1", "2024-01-01 10:05");
        reading(2, "3.0", "2024-01-01 10:40");
        reading(2, "2.9", "2024-01-01 11:10");
        reading(2, "2.7", "2024-01-02 09:00");
        reading(2, "2.5", "2024-01-10 09:00");
        Bundle args = new Bundle();
        args.putString("boxId", "341");
        args.putInt("areaCode", 1);
        // The chart route reads the sensor under the key "senseCode".
        args.putInt("senseCode", 2);
        // The range strings carry seconds, and the whole month of the readings falls within them.
        args.putString("startTime", "2024-01-01 00:00:00");
        args.putString("endTime", "2024-01-31 00:00:00");
        Fragment chart = open("/lng_monitor/fragment/DataChartFragment", args);
        Chart<?> line = chart.getView().findViewById(R.id.line_chart);
        // By hour, the expected list keeps the later reading of hour 10 (3.0 over 3.1), then 2.9,
        // 2.7 and 2.5.
        assertEquals(Arrays.asList(3.0f, 2.9f, 2.7f, 2.5f), values(line));
        click(chart.getView().findViewById(R.id.radio_button_week));
        settle();
        // By day, day 1 gives 2.9, its last reading, followed by 2.7 and 2.5.
        assertEquals(Arrays.asList(2.9f, 2.7f, 2.5f), values(line));
        click(chart.getView().findViewById(R.id.radio_button3_mouth));
        settle();
        // By week, days 1 and 2 share one bucket, giving 2.7, and day 10 gives 2.5.
        assertEquals(Arrays.asList(2.7f, 2.5f), values(line));
    }

    @Test
    public void anAreaWithoutSensorsGivesTheServersMessage() {
        // The server has no sensors for box 999, and the toast carries its message text unchanged.
        openArea("999");
        assertEquals("该节点暂无传感器", ShadowToast.getTextOfLatestToast());
    }
}
