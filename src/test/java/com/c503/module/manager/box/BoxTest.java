/*
 * Drives the box screens of the manager module end to end under Robolectric, against a fake
 * backend whose store the tests read after each save. Every test starts at the home tile through
 * Steps.fromHub and acts on real views found by id, text or drawable. Each test then checks both
 * what the screens show and the rows the server kept. The list test covers paging, the search
 * filter and the history strip. The add tests cover the QR scan hand-off and the ordered
 * validation toasts. The detail tests cover editing, cancelling and reopening, with addScreen and
 * detail wrapping navigation that several tests repeat.
 */
package com.c503.module.manager.box;

import static com.c503.module.manager.box.Steps.click;
import static com.c503.module.manager.box.Steps.row;
import static com.c503.module.manager.box.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.c503.module.common.utils.DateUtils;
import com.c503.module.manager.BoxQrcodeScanActivity;
import com.c503.module.manager.R;
import com.c503.module.manager.fragment.AddLngBoxFragment;
import com.c503.module.manager.fragment.LngBoxDetailFragment;
import com.c503.module.manager.fragment.LngBoxManagerFragment;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.Screens;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** LNG boxes: the list from the home tile, adding one (its code from a QR picture), viewing and editing one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoxTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    /**
     * The backend rule exposes server.store, which the tests query by table and field to see what
     * a save actually wrote.
     */
    @Rule public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the fragment's mDatas field directly, so the result follows the loaded data in list
     * order rather than only the rows currently laid out on screen.
     */
    private static List<String> codes(LngBoxManagerFragment list) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.mDatas.size(); i++) {
            codes.add(list.mDatas.get(i).getCode());
        }
        return codes;
    }

    @Test
    public void theHomeTileOpensTheBoxListThatPagesFiltersAndKeepsTheOpenedBoxes() {
        LngBoxManagerFragment list = Steps.fromHub(backend, R.id.tv_lngbox_manage, "/lng_manager/fragment/LngBoxManagerFragment");
        View screen = list.getView();
        RecyclerView rows = screen.findViewById(R.id.recycler);
        // The first page holds 15 boxes; the first row shown is LNG-0240.
        assertEquals(15, list.mDatas.size());
        View first = rows.getChildAt(0);
        assertEquals("箱子编号：LNG-0240", text(first, R.id.mng_lngbox_code_decribe_tv));
        assertEquals("浦东LNG加气站", text(first, R.id.mng_lngbox_user));
        assertEquals("在线", text(first, R.id.mng_lngbox_status_tv));
        assertEquals("气站", text(first, R.id.mng_lngbox_type_tv));
        // Scrolling to the last adapter position makes the list fetch the next page, which grows
        // mDatas from 15 to 17.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Steps.idle();
        assertEquals(17, list.mDatas.size());

        // The search panel is opened, the vehicle type and online status are picked, and "025" is
        // typed as a code fragment. Only boxes matching all three conditions remain, which here is
        // four codes.
        click(screen.findViewById(R.id.mng_lngbox_search_img));
        click(screen.findViewById(R.id.mng_lngbox_car_type_rb));
        click(screen.findViewById(R.id.mng_lngbox_online_rb));
        Steps.type(screen, R.id.mng_lngbox_code_edt, "025");
        click(screen.findViewById(R.id.mnt_lngbox_sure_btn));
        assertEquals(Arrays.asList("LNG-0250", "LNG-0252", "LNG-0254", "LNG-0256"), codes(list));
        // The condition line joins the type label, the status label and the typed code with single
        // spaces.
        assertEquals("车辆 在线 025", text(screen, R.id.mng_search_condition_tv));

        // The row is located by its user text, 沪A25201, which belongs to box LNG-0252, and the
        // detail link carries that box's id "252" in the "data" bundle.
        click(row(rows, "沪A25201").findViewById(R.id.mng_lngbox_parameter_detail_tv));
        assertEquals("252", Steps.next().getBundleExtra("data").getString("lngboxId"));
        // back on the list, the opened box heads its history; tapping it opens it again
        Steps.backTo(list);
        // After returning, the history strip lists the box just opened. Tapping its code opens the
        // same id again, so history rows keep the id and not only the label.
        RecyclerView history = screen.findViewById(R.id.history_rcl);
        click(row(history, "LNG-0252"));
        assertEquals("252", Steps.next().getBundleExtra("data").getString("lngboxId"));
    }

    /** The add screen, from the list's "+". */
    private AddLngBoxFragment addScreen() {
        LngBoxManagerFragment list = Steps.fromHub(backend, R.id.tv_lngbox_manage, "/lng_manager/fragment/LngBoxManagerFragment");
        click(Steps.image(list.getView(), R.drawable.mng_add));
        return Steps.open("/lng_manager/fragment/AddLngBoxFragment");
    }

    private static void pickUser(View form, String name) {
        click(form.findViewById(R.id.mng_lngbox_user_relative));
        Steps.choose(name);
    }

    @Test
    public void aNewVehicleBoxTakesItsCodeFromAScannedQrPictureAndIsSavedAndShownWithTheDefaults() throws Exception {
        // The add form opens from the "+" image on the list, and it is pre-filled with the company
        // name and the station type.
        LngBoxManagerFragment list = Steps.fromHub(backend, R.id.tv_lngbox_manage, "/lng_manager/fragment/LngBoxManagerFragment");
        click(Steps.image(list.getView(), R.drawable.mng_add));
        AddLngBoxFragment add = Steps.open("/lng_manager/fragment/AddLngBoxFragment");
        View form = add.getView();
        assertEquals("示范燃气有限公司", text(form, R.id.mng_lngbox_company_tv));
        assertEquals("气站", text(form, R.id.mng_lngbox_type_tv));

        click(form.findViewById(R.id.mng_lngbox_orcode_img));
        // The QR icon starts the scan activity for a result. That activity is built by hand from
        // the captured intent, because the test has to run the scan screen itself.
        ShadowActivity.IntentForResult toScan = shadowOf(add.getActivity()).getNextStartedActivityForResult();
        BoxQrcodeScanActivity scan = Robolectric.buildActivity(BoxQrcodeScanActivity.class, toScan.intent).setup().get();
        click(scan.findViewById(R.id.mng_scan_album_tv));
        // Choosing a picture from the album that encodes "LNG-0300" makes the scan screen finish
        // at once.
        Screens.pick(scan, Steps.qr("box.png", "LNG-0300"));
        assertTrue(scan.isFinishing());
        // The scan screen's result code and intent are handed back to the add screen's activity,
        // which is how the scanned code reaches the code field.
        shadowOf(add.getActivity()).receiveResult(toScan.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("LNG-0300", text(form, R.id.mng_lngbox_code_edt));

        click(form.findViewById(R.id.mng_lngbox_type_relative));
        Steps.pick("车辆");
        pickUser(form, "沪A25801");
        Steps.type(form, R.id.mng_lngbox_valid_time_edt, "5");
        Steps.type(form, R.id.mng_lngbox_manufacture_edt, "中集安瑞科");
        click(form.findViewById(R.id.mnt_add_lngbox_sure_btn));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.getActivity().isFinishing());
        // The stored box maps the picked labels to ids and codes: user 沪A25801 becomes "258" and
        // type 车辆 becomes "1". allowNegativeValue is saved as "1" although the form never set it.
        JsonObject box = backend.server.store.find("boxes", "code", "LNG-0300");
        assertEquals("258", box.get("boxUser").getAsString());
        assertEquals("1", box.get("type").getAsString());
        assertEquals("1", box.get("companyId").getAsString());
        assertEquals("5", box.get("effectiveTime").getAsString());
        assertEquals("1", box.get("allowNegativeValue").getAsString());
        assertEquals("中集安瑞科", box.get("productCompany").getAsString());

        Steps.backTo(list);
        // The new box is then found in the list by its user, and its detail shows 否 for both
        // flags, matching the stored defaults.
        View shown = detail(list, "沪A25801").getView();
        assertEquals("否", text(shown, R.id.mng_lngbox_is_false_tv));
        assertEquals("否", text(shown, R.id.mng_lngbox_is_overdraft_tv));
    }

    @Test
    public void aNewBoxNeedsItsCodeUserAndAValidityAboveZeroAndACodeNoOtherBoxHas() {
        AddLngBoxFragment add = addScreen();
        View form = add.getView();
        View save = form.findViewById(R.id.mnt_add_lngbox_sure_btn);
        // Each save press reports only the first rule that fails. Filling one field per step walks
        // through the order: code, user, validity present, then validity above zero.
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_code_can_not_empty), ShadowToast.getTextOfLatestToast());
        Steps.type(form, R.id.mng_lngbox_code_edt, "LNG-0240");
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_user_can_not_empty), ShadowToast.getTextOfLatestToast());
        pickUser(form, "闵行LNG加气站");
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_effecttime_can_not_empty), ShadowToast.getTextOfLatestToast());
        Steps.type(form, R.id.mng_lngbox_valid_time_edt, "0");
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_valid_time_no_zero), ShadowToast.getTextOfLatestToast());
        Steps.type(form, R.id.mng_lngbox_valid_time_edt, "3");
        click(save);
        // LNG-0240 already belongs to another box, so the server rejects the save and the screen
        // stays open.
        assertEquals("该箱子编号已存在", ShadowToast.getTextOfLatestToast());
        assertFalse(add.getActivity().isFinishing());
        // The store still holds 18 boxes, which shows that none of the rejected saves wrote a row.
        assertEquals(18, backend.server.store.rows("boxes").size());
    }

    /** The detail screen of a box, opened from its list row. */
    private LngBoxDetailFragment detail(LngBoxManagerFragment list, String user) {
        // The row is found by user text, so the name used must be unique in the loaded page.
        click(row((RecyclerView) list.getView().findViewById(R.id.recycler), user).findViewById(R.id.mng_lngbox_parameter_detail_tv));
        return Steps.open("/lng_manager/fragment/LngBoxDetailFragment");
    }

    @Test
    public void aBoxIsShownEditedSavedAndShownAgain() {
        LngBoxManagerFragment list = Steps.fromHub(backend, R.id.tv_lngbox_manage, "/lng_manager/fragment/LngBoxManagerFragment");
        View screen = detail(list, "浦东LNG加气站").getView();
        String activated = DateUtils.transForDateYMD(1677600000000L);
        assertEquals("LNG-0240", text(screen, R.id.mng_lngbox_code_tv));
        assertEquals("气站", text(screen, R.id.mng_lngbox_detail_type_tv));
        assertEquals("在线", text(screen, R.id.mng_lngbox_detail_status_tv));
        assertEquals("示范燃气有限公司", text(screen, R.id.mng_station_company_tv));
        assertEquals("浦东LNG加气站", text(screen, R.id.mng_lngbox_detail_user_tv));
        assertEquals(activated, text(screen, R.id.mng_lngbox_online_time_tv));
        assertEquals("是", text(screen, R.id.mng_lngbox_is_overdraft_tv));

        // 编辑 turns the detail into a form; the save and picker rows used below respond only in
        // this mode.
        click(Steps.find(screen, "编辑"));
        Steps.type(screen, R.id.mng_lngbox_valid_time_edt, "8");
        Steps.type(screen, R.id.mng_lngbox_manufacture_edt, "富瑞特装");
        click(screen.findViewById(R.id.mng_relative_lngbox_overdraft));
        // Picking 否 for overdraft is stored as allowOverdraft "1", the same mapping the add test
        // shows for allowNegativeValue.
        Steps.pick("否");
        click(screen.findViewById(R.id.mnt_lngbox_sure_btn));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject box = backend.server.store.find("boxes", "id", "240");
        assertEquals("8", box.get("effectiveTime").getAsString());
        assertEquals("富瑞特装", box.get("productCompany").getAsString());
        assertEquals("1", box.get("allowOverdraft").getAsString());
        // activationTime is not part of the form and survives the edit unchanged.
        assertEquals("1677600000000", box.get("activationTime").getAsString());
        // a cancelled edit shows what was saved
        click(Steps.find(screen, "编辑"));
        click(Steps.find(screen, "取消"));
        assertEquals("富瑞特装", text(screen, R.id.mng_lngbox_manufacture_edt));

        // Opening the detail again from the list gives a fresh screen, so these values come from
        // the server and not from the old view.
        View again = detail(list, "浦东LNG加气站").getView();
        assertEquals("8", text(again, R.id.mng_lngbox_valid_time_edt));
        assertEquals("富瑞特装", text(again, R.id.mng_lngbox_manufacture_edt));
        assertEquals("否", text(again, R.id.mng_lngbox_is_overdraft_tv));
        assertEquals(activated, text(again, R.id.mng_lngbox_online_time_tv));
    }

    @Test
    public void anEditNeedsAValidityAboveZeroAndAUserOfTheNewType() {
        LngBoxManagerFragment list = Steps.fromHub(backend, R.id.tv_lngbox_manage, "/lng_manager/fragment/LngBoxManagerFragment");
        View screen = detail(list, "浦东LNG加气站").getView();
        View save = screen.findViewById(R.id.mnt_lngbox_sure_btn);
        click(Steps.find(screen, "编辑"));
        // An empty validity gets the "cannot be empty" toast, and a zero gets the "no zero" toast,
        // the same two rules the add form applies.
        Steps.type(screen, R.id.mng_lngbox_valid_time_edt, "");
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_effecttime_can_not_empty), ShadowToast.getTextOfLatestToast());
        Steps.type(screen, R.id.mng_lngbox_valid_time_edt, "0");
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_valid_time_no_zero), ShadowToast.getTextOfLatestToast());
        // another type clears the user, which the server then misses
        Steps.type(screen, R.id.mng_lngbox_valid_time_edt, "6");
        // Changing the type to 化工 empties the user field, and the server answers the save with
        // "箱子用户不存在".
        click(screen.findViewById(R.id.mng_relative_lngbox_type));
        Steps.pick("化工");
        assertEquals("", text(screen, R.id.mng_lngbox_detail_user_tv));
        click(save);
        assertEquals("箱子用户不存在", ShadowToast.getTextOfLatestToast());
        // Box 240's stored type is still "2" after the rejected save.
        assertEquals("2", backend.server.store.find("boxes", "id", "240").get("type").getAsString());
    }
}
