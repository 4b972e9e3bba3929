/*
 * Tests the inspection screens against the Backend server: the waiting and finished lists reached
 * from the home popup and from the Me tab, a record's detail, performing a station's inspection
 * item by item with a note and a picked photo through to submission, the checks that block a
 * submission or leaving, and equipment detail by scanned code. Assertions cover both what the
 * screens show and the rows the server store holds afterwards. step taps the pager arrows and
 * waits past their tap limit, item gets the bound view of a list position, and picture writes a
 * small temporary file.
 */
package com.cyvovik.zhlng.inspect;

import static com.cyvovik.zhlng.inspect.Steps.click;
import static com.cyvovik.zhlng.inspect.Steps.find;
import static com.cyvovik.zhlng.inspect.Steps.fragment;
import static com.cyvovik.zhlng.inspect.Steps.idle;
import static com.cyvovik.zhlng.inspect.Steps.next;
import static com.cyvovik.zhlng.inspect.Steps.open;
import static com.cyvovik.zhlng.inspect.Steps.scan;
import static com.cyvovik.zhlng.inspect.Steps.scanner;
import static com.cyvovik.zhlng.inspect.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.widget.PhotoViewFragment;
import com.cyvovik.zhlng.AppStart;
import com.cyvovik.zhlng.MainActivity;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.fragment.InspectDetailFragment;
import com.cyvovik.zhlng.fragment.InspectListFragment;
import com.cyvovik.zhlng.fragment.MainFragment;
import com.cyvovik.zhlng.fragment.PersonalFragment;
import com.cyvovik.zhlng.fragment.StationInspectDetailFragment;
import com.cyvovik.zhlng.fragment.TabInspectFragment;
import com.cyvovik.zhlng.fragment.UnInspectListFragment;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Inspections and equipment: my inspections, a record's detail, performing one, equipment. */
@RunWith(RobolectricTestRunner.class)
public class InspectTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    @Test
    public void myInspectionsOpenFromTheHomePopupAndFromMe() {
        backend.login("admin", "123456");
        // AppStart starts MainActivity; building it from that intent and settling lets the home
        // tab's requests answer before anything is tapped.
        Robolectric.buildActivity(AppStart.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next()).setup().get();
        Backend.settle();

        // Counts the seeded waiting rows of user "1", the admin; the popup lists at most five of
        // them and the full list all, so seven rows would give 5 and 7.
        int waitingRows = 0; // 管理员的待巡检站点
        for (JsonObject row : backend.server.store.rows("unInspects")) {
            waitingRows += "1".equals(row.get("userId").getAsString()) ? 1 : 0;
        }
        View home = fragment(main, MainFragment.class).getView();
        // The tap goes to the label's parent, the container that takes the click.
        click((View) find(home, "巡检").getParent());
        // The popup is not in the activity's views; Robolectric records the latest popup window
        // shown by the application.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(Math.min(5, waitingRows), ((RecyclerView) pop.findViewById(R.id.main_pop_rcl)).getAdapter().getItemCount());
        // "All" in the popup opens the inspect tabs, whose waiting list holds every row counted
        // above.
        click(pop.findViewById(R.id.main_inspect_pop_all_tv));
        TabInspectFragment tabs = open("/lng_main/fragment/TabInspectFragment");
        UnInspectListFragment waiting = fragment(tabs.getActivity(), UnInspectListFragment.class);
        assertEquals(waitingRows, waiting.mDatas.size());
        assertNotNull(find(waiting.getView(), "浦江LNG加气站"));

        ((TabLayout) tabs.getView().findViewById(R.id.tablayout)).getTabAt(1).select();
        idle();
        InspectListFragment finished = fragment(tabs.getActivity(), InspectListFragment.class);
        // The seed holds exactly one finished record for the admin.
        assertEquals(1, finished.mDatas.size());
        assertNotNull(find(finished.getView(), "临港LNG储配站"));

        main.findViewById(R.id.navigation_mine).performClick();
        click(fragment(main, PersonalFragment.class).getView().findViewById(R.id.main_relative_inspect_rl));
        // The Me tab's entry starts the same inspect-tab route as the popup.
        assertEquals("/lng_main/fragment/TabInspectFragment", next().getStringExtra("path"));
    }

    @Test
    public void aFinishedAndAWaitingInspectionShowTheirItems() {
        backend.login("admin", "123456");
        SimpleBackActivity.SimpleBackView("/lng_main/fragment/TabInspectFragment", 0, true, null);
        TabInspectFragment tabs = open("/lng_main/fragment/TabInspectFragment");
        ((TabLayout) tabs.getView().findViewById(R.id.tablayout)).getTabAt(1).select();
        idle();
        // Each list's first row opens InspectDetailFragment; both lists stay in the tab activity,
        // so the waiting one is reached below without reopening.
        click(fragment(tabs.getActivity(), InspectListFragment.class).getmRecyclerList().getChildAt(0));
        InspectDetailFragment finished = open("/lng_main/fragment/InspectDetailFragment");
        assertEquals("临港LNG储配站", text(finished.getView(), R.id.main_inspect_station_name_tv));
        assertEquals("巡检人：管理员", text(finished.getView(), R.id.main_inspect_user_tv));
        assertEquals("异常", text(finished.getView(), R.id.main_inspect_status_tv));
        // mDatas holds the record's items: two for the finished record, three for the waiting
        // station.
        assertEquals(2, finished.mDatas.size());
        assertNotNull(find(finished.getView(), "卸车软管接头处有轻微结霜"));

        click(fragment(tabs.getActivity(), UnInspectListFragment.class).getmRecyclerList().getChildAt(0));
        InspectDetailFragment waiting = open("/lng_main/fragment/InspectDetailFragment");
        assertEquals("浦江LNG加气站", text(waiting.getView(), R.id.main_inspect_station_name_tv));
        assertEquals("负责人：管理员", text(waiting.getView(), R.id.main_inspect_user_tv));
        assertEquals("待巡检", text(waiting.getView(), R.id.main_inspect_status_tv));
        assertEquals(3, waiting.mDatas.size());
        assertNotNull(find(waiting.getView(), "消防设施"));
    }

    @Test
    public void anInspectionIsPerformedItemByItemAndSubmitted() throws IOException {
        backend.login("admin", "123456");
        Bundle station = new Bundle();
        station.putString("stationId", "100");
        // The station id is passed as the route's data bundle, as the map's inspect button does.
        SimpleBackActivity.SimpleBackView("/lng_main/fragment/StationInspectDetailFragment", 0, true, station);
        StationInspectDetailFragment inspect = open("/lng_main/fragment/StationInspectDetailFragment");
        View view = inspect.getView();
        RecyclerView items = view.findViewById(R.id.main_inspect_rcl);
        // The counter reads current item over total; it moves only when step's tap gets through
        // and the item is valid.
        assertEquals("1/3", text(view, R.id.main_sequence_tv));

        // 异常且未填写说明: 不能进入下一项
        click(item(items, 0).findViewById(R.id.main_unnormal_rb));
        // An abnormal result with an empty note keeps the counter at 1/3 and toasts the reason.
        step(view, R.id.main_sequence_down_tv);
        assertEquals("请填写异常情况描述", ShadowToast.getTextOfLatestToast());
        assertEquals("1/3", text(view, R.id.main_sequence_tv));
        ((EditText) item(items, 0).findViewById(R.id.id_inspect_introduce_edt)).setText("储罐压力偏高");
        step(view, R.id.main_sequence_down_tv);
        assertEquals("2/3", text(view, R.id.main_sequence_tv));

        // 第2项上传照片
        click(item(items, 1).findViewById(R.id.main_inspect_upload_ll));
        // The chooser dialog's content holds its list as first child; choosing position 1 starts
        // the picker for a result.
        ListView choices = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        choices.performItemClick(null, 1, 1); // 从相册选择
        ShadowActivity.IntentForResult toPicker = shadowOf(inspect.getActivity()).getNextStartedActivityForResult();
        Intent picked = new Intent().putStringArrayListExtra("result_image", new ArrayList<>(Collections.singletonList(picture().getPath())))
                .putExtra("extra_params", "1");
        // The reply carries a one-path list under result_image; receiveResult delivers it against
        // the recorded request, and idle lets the photo view be added and requests answer.
        shadowOf(inspect.getActivity()).receiveResult(toPicker.intent, Activity.RESULT_OK, picked);
        idle();
        assertEquals(1, ((ViewGroup) item(items, 1).findViewById(R.id.map_inspect_picture_ll)).getChildCount());

        // Going back and forth keeps the photo and the note; two steps down from 1/3 reach 3/3,
        // where submit is shown.
        step(view, R.id.main_sequence_up_tv);
        assertEquals("1/3", text(view, R.id.main_sequence_tv));
        step(view, R.id.main_sequence_down_tv);
        step(view, R.id.main_sequence_down_tv);
        assertEquals("3/3", text(view, R.id.main_sequence_tv));
        // Submit is searched from the window's decor view, not the fragment's view.
        TextView submit = find(inspect.getActivity().getWindow().getDecorView(), "提交");
        assertTrue(submit.isShown());
        click(submit);
        // Submitting asks for confirmation; the dialog's sure view sends the record, after which
        // the screen toasts and closes.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.com_sure_tv));
        idle();
        assertEquals("巡检成功", ShadowToast.getTextOfLatestToast());
        assertTrue(inspect.getActivity().isFinishing());

        // 新记录: 存入后台, 待巡检中不再有该站点, 打开其详情
        InspectDetailFragment detail = open("/lng_main/fragment/InspectDetailFragment");
        // The detail's id argument locates the stored record, so its content is checked at the
        // server, not only on screen.
        JsonObject record = backend.server.store.find("inspectRecords", "id", detail.getArguments().getString("id"));
        // The stored result "0" is the record the detail shows below as abnormal, since item 1 was
        // marked so.
        assertEquals("0", record.get("result").getAsString());
        JsonArray records = record.getAsJsonArray("equipInspectRecords");
        assertEquals("储罐压力偏高", ((JsonObject) records.get(0)).get("inpectResult").getAsString());
        String photo = ((JsonObject) records.get(1)).getAsJsonObject("systemAccessory").get("physicspath").getAsString();
        // The photo path starts with the server's upload address, showing the picked file was
        // uploaded and its server path stored.
        assertTrue(photo, photo.startsWith(backend.server.baseUrl() + "manage/upload/file/"));
        // A submitted station leaves the waiting rows.
        assertNull(backend.server.store.find("unInspects", "stationId", "100"));
        assertEquals("浦江LNG加气站", text(detail.getView(), R.id.main_inspect_station_name_tv));
        assertEquals("异常", text(detail.getView(), R.id.main_inspect_status_tv));
        assertEquals(3, detail.mDatas.size());

        // 照片全屏查看
        click(detail.getmRecyclerList().getChildAt(1).findViewById(R.id.main_inspect_file_img));
        PhotoViewFragment full = open("/lng_common/widget/PhotoViewFragment");
        // Tapping the item's photo opens the full-screen viewer with the stored path as its
        // imgPath.
        assertEquals(photo, full.getArguments().getString("imgPath"));
        assertTrue(full.getView().findViewById(R.id.common_photo_view_img).isShown());

        // 已巡检列表中排在最前
        SimpleBackActivity.SimpleBackView("/lng_main/fragment/TabInspectFragment", 0, true, null);
        TabInspectFragment tabs = open("/lng_main/fragment/TabInspectFragment");
        ((TabLayout) tabs.getView().findViewById(R.id.tablayout)).getTabAt(1).select();
        idle();
        // The new record heads the finished list, ahead of the seeded one.
        assertEquals(record.get("id").getAsString(), fragment(tabs.getActivity(), InspectListFragment.class).mDatas.get(0).getId());
    }

    @Test
    public void submittingNeedsEveryAbnormalResultAndLeavingAsksFirst() {
        backend.login("admin", "123456");
        Bundle station = new Bundle();
        station.putString("stationId", "101");
        SimpleBackActivity.SimpleBackView("/lng_main/fragment/StationInspectDetailFragment", 0, true, station);
        StationInspectDetailFragment inspect = open("/lng_main/fragment/StationInspectDetailFragment");
        View view = inspect.getView();
        step(view, R.id.main_sequence_down_tv);
        // Item 2 of station 101 is marked abnormal with no note, and submit is tapped from there
        // without stepping further.
        click(item((RecyclerView) view.findViewById(R.id.main_inspect_rcl), 1).findViewById(R.id.main_unnormal_rb));
        click(find(inspect.getActivity().getWindow().getDecorView(), "提交"));
        assertEquals("请填写第2项（可燃气体报警器）的巡检结果", ShadowToast.getTextOfLatestToast());
        // The failed check sends nothing, so the store still holds only the seeded record.
        assertEquals(1, backend.server.store.rows("inspectRecords").size());

        inspect.getActivity().onBackPressed();
        // Back does not leave at once; a dialog asks first.
        assertFalse(inspect.getActivity().isFinishing());
        TextView leave = ShadowDialog.getLatestDialog().findViewById(R.id.com_cancel_tv);
        // The dialog's cancel view carries the confirming label and is the one that leaves, so it
        // is looked up by id and checked by text.
        assertEquals("确定", leave.getText().toString());
        click(leave);
        assertTrue(inspect.getActivity().isFinishing());
    }

    @Test
    public void scanningAnEquipmentCodeShowsItsDetail() {
        backend.login("admin", "123456");
        // Equipment 140 is seeded; each field of its detail is checked against the seed.
        scan(scanner(), "lng://equip?equipId=140");
        View equip = open("/lng_main/fragment/EquipDetailFragment").getView();
        assertEquals("YLB-2019-0140", text(equip, R.id.main_equip_code_tv));
        assertEquals("1号储罐压力表", text(equip, R.id.main_equip_name_tv));
        assertEquals("压力表", text(equip, R.id.main_equip_type_tv));
        assertEquals("使用中", text(equip, R.id.main_equip_status_tv));
        assertEquals("2019-01-01", text(equip, R.id.main_equip_product_time_tv));
        assertEquals("上海自动化仪表有限公司", text(equip, R.id.main_equip_factory_name_tv));

        scan(scanner(), "lng://equip?equipId=999");
        open("/lng_main/fragment/EquipDetailFragment");
        // An unknown equipment id still opens the detail, which reports by toast that the device
        // does not exist.
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Taps up or down (ClickUtils lets one tap through per 500 ms) and lets the page scroll. */
    private static void step(View view, int id) {
        click(view.findViewById(id));
        // Waiting 600 ms, past the 500 ms tap limit, lets the next tap through and the page finish
        // scrolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static View item(RecyclerView list, int position) {
        // Only laid-out positions have a holder; any other gives null here and the call throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static File picture() throws IOException {
        // Only the file's path and .png name matter to the test; its upload is checked by where it
        // lands, not by content.
        File file = File.createTempFile("inspect", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        return file;
    }
}
