/*
 * Robolectric tests of the messages tab: paging, pull-to-refresh, deleting and opening messages,
 * warnings that lead to a station's alarms, and push settings. The message helper adds rows for
 * user 1 straight into the backend store before the tab loads. messages logs in as admin, opens
 * the tab, keeps the activity in main and returns the tab's RecyclerView. Rows are read through
 * the BaseQuickAdapter's data, and their views through view holders after scrolling and idling the
 * main looper. Steps that send requests are followed by Backend.settle.
 */
package com.cyvovik.zhlng;

import static com.cyvovik.zhlng.testsupport.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ToggleButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvovik.zhlng.bean.Message;
import com.cyvovik.zhlng.fragment.MessageListFragment;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.Screens;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The messages tab: list, detail, push settings. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    /** Adds a message for admin to the store, newer than the seeded ones. */
    private JsonObject message(String type, String text, String stationId, String stationName, long time) {
        // messageUserId comes from store.newId. userId 1 is the same user whose rows the badge in
        // MeTest counts for admin.
        JsonObject m = new JsonObject();
        m.addProperty("messageUserId", backend.server.store.newId());
        m.addProperty("userId", "1");
        m.addProperty("type", type);
        // New rows start with state 1, and opening a message is checked by its state turning to 0.
        m.addProperty("state", "1");
        m.addProperty("message", text);
        // createTime is stored as a string of epoch milliseconds.
        m.addProperty("createTime", String.valueOf(time));
        m.addProperty("stationId", stationId);
        m.addProperty("stationName", stationName);
        backend.server.store.rows("messages").add(m);
        return m;
    }

    /**
     * Set by messages, so the settings test can look up the fragment on the same screen
     * afterwards.
     */
    private MainActivity main;

    /** The messages tab of the main screen, as admin. */
    private RecyclerView messages() {
        backend.login("admin", "123456");
        main = Screens.main();
        click(main.findViewById(R.id.navigation_message));
        Backend.settle();
        // The list is looked up inside MessageListFragment's view after the tab's data has loaded.
        return Screens.fragment(main, MessageListFragment.class).getView().findViewById(R.id.recycler);
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<Message, ?> adapter(RecyclerView list) {
        // Casting without checks assumes the list uses a BaseQuickAdapter of Message rows.
        return (BaseQuickAdapter<Message, ?>) list.getAdapter();
    }

    /** A click on a child view of a row. */
    private static void clickRow(RecyclerView list, int position, int viewId) {
        // Scrolling and then idling the main looper lets the row be laid out.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    /** A pull down on the list, farther than the refresh needs. */
    private static void pull(View frame) {
        // All four events share the same down time, at x 100, moving down from y 10 to y 600.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            // The events go to the view passed in, which is the list's parent in the test that
            // uses this helper, because that view handles the pull.
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // The refresh sends a request, so its answer is waited for here.
        Backend.settle();
    }

    @Test
    public void theListPagesRefreshesDeletesAndOpensAMessage() {
        for (int i = 0; i < 12; i++) {
            // Twelve extra rows, one millisecond apart, are added on top of the seeded ones so
            // that the list needs more than one page.
            message("7", "系统消息" + i, null, null, 1_600_000_000_000L + i);
        }
        RecyclerView list = messages();
        // The first load shows 15 rows, and the seeded message 1 is first.
        assertEquals(15, adapter(list).getData().size());
        assertEquals("1", adapter(list).getData().get(0).getMessageUserId());

        // Scrolling to the last row loads the next page, which brings the list from 15 to 18 rows.
        list.scrollToPosition(adapter(list).getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Backend.settle();
        assertEquals(18, adapter(list).getData().size());

        // The new order message is stamped with the current time and is added after the list has
        // loaded. Only the refresh below can show it.
        message("0", "新的订单消息", null, null, System.currentTimeMillis());
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pull((View) list.getParent());
        // The refresh goes back to a first page of 15 rows, with the new message at the top.
        assertEquals(15, adapter(list).getData().size());
        assertEquals("新的订单消息", adapter(list).getData().get(0).getMessage());

        // With the new message at position 0, row 1 is message 1, which the delete removes from
        // both the list and the store.
        clickRow(list, 1, R.id.main_delete_message_tv);
        Backend.settle();
        assertEquals(14, adapter(list).getData().size());
        assertNull(backend.server.store.find("messages", "messageUserId", "1"));

        // After the delete, row 1 holds message 2. Opening it passes its text to the detail route
        // and marks it read on the server.
        clickRow(list, 1, R.id.content);
        Bundle args = Screens.route("/lng_main/fragment/MessageDetailFragment");
        assertTrue(args.getString("message").contains("您有1个站点待巡检"));
        Backend.settle();
        assertEquals("0", backend.server.store.find("messages", "messageUserId", "2").get("state").getAsString());
    }

    @Test
    public void aWarningMessageOpensTheAlarmsOfItsStation() {
        // A warning-type message with no station comes first, ahead of the seeded station warning.
        message("4", "无站点的报警", null, null, System.currentTimeMillis());
        RecyclerView list = messages();

        clickRow(list, 0, R.id.content);
        View detail = Screens.open("/lng_main/fragment/MessageDetailFragment").getView();
        assertTrue(AppStartTest.hasText(detail, "无站点的报警"));
        click(Screens.withText(detail, "处理"));
        // The handle button of a warning without a station only toasts that it has no station.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.main_message_not_station), ShadowToast.getTextOfLatestToast());

        // Row 1 is a seeded warning for station 200, whose handle button opens that station's
        // alarms.
        clickRow(list, 1, R.id.content);
        detail = Screens.open("/lng_main/fragment/MessageDetailFragment").getView();
        assertTrue(AppStartTest.hasText(detail, "紫金山LNG加气站 1号储罐压力超过上限，请及时处理"));
        click(Screens.withText(detail, "处理"));
        Bundle args = Screens.route("/lng_manager/fragment/TabMonitorWarningFragment");
        assertEquals("200", args.getString("stationId"));
        assertEquals("紫金山LNG加气站", args.getString("stationName"));
        // The alarm tab is opened with selectItem 0, unlike the home tile, which passes 1.
        assertEquals(0, args.getInt("selectItem"));
    }

    @Test
    public void pushSettingsShowTheStoredChoicesAndSaveEachToggle() {
        messages();
        // The settings entry is found by its text in the messages fragment on the screen that
        // messages kept.
        click(Screens.withText(Screens.fragment(main, MessageListFragment.class).getView(), "设置"));
        View settings = Screens.open("/lng_main/fragment/MessageSettingFragment").getView();
        ToggleButton order = settings.findViewById(R.id.main_oder_tb);
        // The switches start from the stored choices, with warnings on and orders off.
        assertTrue(((ToggleButton) settings.findViewById(R.id.main_warn_tb)).isChecked());
        assertFalse(order.isChecked());

        // Clicking the order switch saves at once, with no separate save button.
        click(order);
        Backend.settle();
        // After the one click, both setting rows are read back from the store.
        assertEquals("0", backend.server.store.find("messageSettings", "id", "5").get("receive").getAsString());
        assertEquals("1", backend.server.store.find("messageSettings", "id", "7").get("receive").getAsString());
    }
}
