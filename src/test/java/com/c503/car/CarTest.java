/*
 * Robolectric tests that drive the vehicle screens end to end against the in-process backend that
 * the Backend rule provides. Each test logs in, taps through MainActivity, and then hosts the
 * SimpleBackActivity the app asked to start. It checks that activity's fragment through its views
 * and its public row list, and checks saved data in backend.server.store. Robolectric only records
 * a started intent, so host() must follow every tap that opens a screen, and the checks come after
 * it. host() also runs the delayed first load and its requests, so that lists are filled before
 * any assertion reads them.
 */
package com.c503.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.c503.car.bean.Company;
import com.c503.car.fragment.AddCarFragment;
import com.c503.car.fragment.CarDetailFragment;
import com.c503.car.fragment.CarManageFragment;
import com.c503.car.fragment.CompanyListFragment;
import com.c503.module.car.R;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.utils.DateUtils;
import com.cyvovik.zhlng.MainActivity;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.google.gson.JsonObject;
import com.michaelflisar.rxbus2.RxBusBuilder;

import io.reactivex.functions.Consumer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Vehicles: the home screen's vehicle tile, the list, adding, viewing and editing, the company picker. */
@RunWith(RobolectricTestRunner.class)
public class CarTest {
    /**
     * Both are JUnit rules that run around each test; the tests use Backend for login, for
     * settling requests and for its server's store, which both seeds the screens and is read back
     * to check saves.
     */
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    /**
     * Used to read the intents the app started, through its shadow, and to resolve string
     * resources for toast comparisons.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs in, opens the home screen and taps its vehicle tile. */
    private void tapVehicleTile(String user) {
        // The same password serves every user here; which user logs in decides the permissions the
        // tile and the list buttons see.
        backend.login(user, "123456");
        // setup() takes the activity through create, start and resume, so the tile exists and is
        // clickable; the click either records an intent for host() or, without permission, shows a
        // toast.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.cyvovik.zhlng.R.id.main_car_manager_linear).performClick();
    }

    /** Hosts the screen the app started last, as the system would, and lets its requests answer. */
    private ActivityController<SimpleBackActivity> host() {
        // The shadow hands back and removes the oldest recorded start, so each call consumes one
        // tap's screen, and a second call with no new start gets null.
        Intent next = shadowOf(app).getNextStartedActivity();
        ActivityController<SimpleBackActivity> host = Robolectric.buildActivity(SimpleBackActivity.class, next).setup();
        // the list's first load is posted 30 ms after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Then the requests that the load sent are answered and their callbacks run, so the
        // fragment's rows are filled on return.
        Backend.settle();
        return host;
    }

    /**
     * The cast is unchecked: T comes from the caller's assignment, and a wrong type fails only
     * there with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(ActivityController<SimpleBackActivity> host) {
        return (T) host.get().getSupportFragmentManager().findFragmentById(R.id.simple_back_container);
    }

    private static void click(View view) {
        // Runs the view's click listener synchronously; anything the listener posts waits for the
        // idle below.
        view.performClick();
        // Runs posted work such as dialogs, toasts and screen starts, so the caller's next
        // assertion sees them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The plates of the rows the list shows. */
    private static List<String> plates(CarManageFragment list) {
        // Reads the fragment's row list rather than the RecyclerView, which holds only the rows it
        // has laid out; mDatas holds every row loaded so far.
        List<String> plates = new ArrayList<>();
        for (int i = 0; i < list.mDatas.size(); i++) {
            plates.add(list.mDatas.get(i).getVehicleNumber());
        }
        return plates;
    }

    /** Picks row index of the picker dialog now showing and confirms it. */
    private static void pick(int index) {
        // The picker is expected to be the dialog opened by the caller's last click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = (NumberPicker) find(dialog.getWindow().getDecorView(), v -> v instanceof NumberPicker);
        // Sets the wheel directly instead of scrolling it, so index has to lie within the wheel's
        // value range.
        wheel.setValue(index);
        // The confirm button is located by its visible text, because the dialog's view ids are not
        // used here.
        click(text(dialog.getWindow().getDecorView(), "确定"));
    }

    /** The first view under root that matches. */
    private static View find(View view, Predicate<View> match) {
        // Depth-first and pre-order: a view is tested before its children and children in order,
        // so the match returned is the earliest one in layout order; null when nothing matches.
        if (match.test(view)) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a leaf view skips the loop and falls
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View text(View root, String text) {
        // The whole text must be equal, so a label with extra spaces, such as " 重卡", would not
        // match "重卡".
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private static View image(View root, int drawable) {
        // Only visibility in the tree matters, not View visibility: a button that is present but
        // hidden would still be found, and a null result means no such image exists under root.
        return find(root, v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == drawable);
    }

    private JsonObject vehicle(String plate) {
        // Reads the server's record itself, so assertions check what was saved rather than what
        // the screen shows.
        return backend.server.store.find("vehicles", "vehicleNumber", plate);
    }

    @Test
    public void theVehicleTileListsTheCompanysVehiclesByPageAndFiltersFromTheFirstPage() {
        tapVehicleTile("admin");
        ActivityController<SimpleBackActivity> host = host();
        CarManageFragment list = fragment(host);
        View screen = list.getView();
        RecyclerView rows = screen.findViewById(R.id.recycler);
        // The first page holds 15 rows; reaching the last one asks for the next page, which adds
        // one row (16).
        assertEquals(15, list.mDatas.size());
        assertEquals("沪A60601", ((TextView) rows.getChildAt(0).findViewById(R.id.car_number_rcl_tv)).getText().toString());
        assertEquals("车辆类型：槽车", ((TextView) rows.getChildAt(0).findViewById(R.id.car_type_rcl_tv)).getText().toString());
        assertEquals("车辆容量：20吨", ((TextView) rows.getChildAt(0).findViewById(R.id.car_volume_rcl_tv)).getText().toString());

        // Scrolling to the last adapter position makes the list ask for the next page; settle()
        // lets that request answer.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Backend.settle();
        assertEquals(16, list.mDatas.size());

        // 重卡 after the second page: the filtered list starts again from page 1
        click(screen.findViewById(R.id.car_search_img));
        // The type filter is chosen after two pages were loaded: if the filtered load were
        // appended, the 16 earlier rows would still show, so exactly two heavy-truck plates proves
        // the filtered list restarted from page 1.
        click(screen.findViewById(R.id.car_heavy_type_rb));
        click(screen.findViewById(R.id.car_sure_btn));
        Backend.settle();
        assertEquals(Arrays.asList("沪A60615", "沪A60616"), plates(list));
        // The condition label carries a leading space before the type name.
        assertEquals(" 重卡", ((TextView) screen.findViewById(R.id.car_condition_tv)).getText().toString());

        ((EditText) screen.findViewById(R.id.car_number_edt)).setText("60603");
        // The plate is typed before the reset, and the result is the single plate 沪A60603, not a
        // heavy-truck plate: reset cleared the type filter and kept the typed plate.
        click(screen.findViewById(R.id.car_search_reset_linear));
        click(screen.findViewById(R.id.car_sure_btn));
        Backend.settle();
        assertEquals(Collections.singletonList("沪A60603"), plates(list));
    }

    @Test
    public void theTileAndTheAddButtonNeedTheirPermissions() {
        tapVehicleTile("guest");
        // Without permission nothing is started, so the recorded-starts queue is empty and only a
        // toast appears.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(com.cyvovik.zhlng.R.string.main_no_permission), ShadowToast.getTextOfLatestToast());

        // carviewer holds 263 (the list) but not 265 (adding)
        tapVehicleTile("carviewer");
        CarManageFragment list = fragment(host());
        // The list still loads its full first page for this user; only the add image is absent
        // from the tree.
        assertEquals(15, list.mDatas.size());
        assertNull(image(list.getView(), R.drawable.lng_car_add));
    }

    @Test
    public void addingAVehicleChecksItsFieldsInOrderAndThenShowsItInTheList() {
        tapVehicleTile("admin");
        ActivityController<SimpleBackActivity> listHost = host();
        CarManageFragment list = fragment(listHost);
        RecyclerView rows = list.getView().findViewById(R.id.recycler);
        // Loading the second page first lets the end of the test tell a reload from page 1 apart
        // from an append.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Backend.settle();
        click(image(list.getView(), R.drawable.lng_car_add));
        ActivityController<SimpleBackActivity> addHost = host();
        AddCarFragment add = fragment(addHost);
        View screen = add.getView();
        View save = screen.findViewById(R.id.car_sure_btn);

        // Each save below is refused by the next check in turn: plate empty, plate format, trailer
        // plate, type, annual check, color, logo, company, capacity empty, capacity zero.
        click(save);
        assertEquals(app.getString(R.string.lng_car_number_no_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.car_number_edt)).setText("沪A12");
        // "沪A12" is too short to pass the plate format check.
        click(save);
        assertEquals(app.getString(R.string.lng_car_number_no_sure), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.car_number_edt)).setText("沪AK6688");
        ((EditText) screen.findViewById(R.id.car_gua_number_edt)).setText("挂车");
        // A trailer field holding a non-plate value brings back the same plate message, so the
        // trailer number is checked too; clearing it lets the checks move on.
        click(save);
        assertEquals(app.getString(R.string.lng_car_number_no_sure), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.car_gua_number_edt)).setText("");
        click(save);
        assertEquals(app.getString(R.string.lng_car_type_no_empty), ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.car_type_relative));
        // Wheel index 3 shows 重卡 and is stored later as vehicleType "3", so the index is the type
        // code sent.
        pick(3);
        assertEquals("重卡", ((TextView) screen.findViewById(R.id.car_type_tv)).getText().toString());
        click(save);
        assertEquals(app.getString(R.string.lng_car_year_check_no_empty), ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.car_year_check_relative));
        pick(1);
        // The chosen date is captured from the screen rather than written out, and is compared at
        // the end with the stored annualDate converted to the same yyyy-MM-dd pattern.
        String annualDate = ((TextView) screen.findViewById(R.id.car_year_check_tv)).getText().toString();
        click(save);
        assertEquals(app.getString(R.string.lng_car_color_no_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.car_color_edt)).setText("白色");
        click(save);
        assertEquals(app.getString(R.string.lng_car_logo_no_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.car_logo_edt)).setText("重汽");
        click(save);
        assertEquals(app.getString(R.string.lng_car_company_no_empty), ShadowToast.getTextOfLatestToast());

        // the company is picked from the company list screen
        click(screen.findViewById(R.id.car_company_relative));
        // The company picker opens as its own SimpleBackActivity, so it is hosted like the other
        // screens before a row is tapped.
        ActivityController<SimpleBackActivity> pickerHost = host();
        RecyclerView companies = fragment(pickerHost).getView().findViewById(R.id.recycler);
        click(companies.getChildAt(0));
        // Tapping a company finishes the picker, and its name appears on the add screen that is
        // still open.
        assertTrue(pickerHost.get().isFinishing());
        assertEquals("示范燃气有限公司", ((TextView) screen.findViewById(R.id.car_company_tv)).getText().toString());

        click(save);
        assertEquals(app.getString(R.string.lng_car_capacity_no_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.car_capacity_edt)).setText("0");
        click(save);
        assertEquals(app.getString(R.string.lng_car_capacity_no_zero), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.car_capacity_edt)).setText("32.5");
        click(save);
        // Saving sends the vehicle, and only the answer finishes the add screen, hence settle()
        // before the finishing check.
        Backend.settle();
        assertTrue(addHost.get().isFinishing());
        JsonObject added = vehicle("沪AK6688");
        assertEquals("3", added.get("vehicleType").getAsString());
        // companyId "1" belongs to the company in the first row picked above.
        assertEquals("1", added.get("companyId").getAsString());
        assertEquals("32.5", added.get("capacity").getAsString());
        assertEquals(annualDate, DateUtils.transForDateYMDSHS(added.get("annualDate").getAsString(), "yyyy-MM-dd"));

        // back on the list (it had loaded its second page), it reloads from the first page with the new vehicle on top
        listHost.pause().resume();
        Backend.settle();
        assertEquals("沪AK6688", list.mDatas.get(0).getVehicleNumber());
        // 16 plates were loaded before, plus the new one, gives 17; a set is used so rows that
        // appear twice cannot make the count pass.
        assertEquals(17, new HashSet<>(plates(list)).size());
    }

    @Test
    public void aRowOpensTheVehicleWhichIsEditedAndSaved() {
        tapVehicleTile("admin");
        CarManageFragment list = fragment(host());
        RecyclerView rows = list.getView().findViewById(R.id.recycler);
        // Child 1 is the second laid-out row, 沪A60602.
        click(rows.getChildAt(1));
        ActivityController<SimpleBackActivity> detailHost = host();
        CarDetailFragment detail = fragment(detailHost);
        View screen = detail.getView();
        EditText plate = screen.findViewById(R.id.car_number_edt);
        assertEquals("沪A60602", plate.getText().toString());
        assertEquals("槽车", ((TextView) screen.findViewById(R.id.car_type_tv)).getText().toString());
        assertEquals("示范燃气有限公司", ((TextView) screen.findViewById(R.id.car_company_tv)).getText().toString());
        assertEquals("2026-02-11", ((TextView) screen.findViewById(R.id.car_year_check_tv)).getText().toString());
        // The detail opens read-only; 编辑 enables the fields, and a good save or 取消 returns them to
        // read-only.
        assertFalse(plate.isEnabled());

        click(text(detail.getView(), "编辑"));
        assertTrue(plate.isEnabled());
        ((EditText) screen.findViewById(R.id.car_color_edt)).setText("黑色");
        click(screen.findViewById(R.id.car_type_relative));
        // Index 2 is 出租车 and is stored as vehicleType "2".
        pick(2);

        // the server refuses a plate another vehicle has
        plate.setText("沪A60601");
        click(screen.findViewById(R.id.car_sure_btn));
        Backend.settle();
        // The duplicate-plate message comes from the server's answer, and the refused save leaves
        // the stored color at 蓝色.
        assertEquals("该车牌号已存在", ShadowToast.getTextOfLatestToast());
        assertEquals("蓝色", vehicle("沪A60602").get("color").getAsString());

        plate.setText("沪A60602");
        click(screen.findViewById(R.id.car_sure_btn));
        Backend.settle();
        JsonObject saved = vehicle("沪A60602");
        assertEquals("黑色", saved.get("color").getAsString());
        assertEquals("2", saved.get("vehicleType").getAsString());
        assertEquals("出租车", ((TextView) screen.findViewById(R.id.car_type_tv)).getText().toString());
        assertFalse(plate.isEnabled());
        // After a good save the screen returns to read-only: the plate is disabled and the save
        // button is GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.car_sure_btn).getVisibility());

        // cancelling an edit shows the saved vehicle again
        click(text(detail.getView(), "编辑"));
        ((EditText) screen.findViewById(R.id.car_color_edt)).setText("白色");
        click(text(detail.getView(), "取消"));
        // 取消 puts back the last saved values, dropping the unsaved 白色.
        assertEquals("黑色", ((EditText) screen.findViewById(R.id.car_color_edt)).getText().toString());
    }

    @Test
    public void theCompanyListRouteListsTheCompaniesAndHandsBackTheTappedOne() {
        backend.login("admin", "123456");
        final List<Company> picked = new ArrayList<>();
        // The subscription is made before the screen opens; the key must be the one the company
        // list posts the tapped Company under, or picked stays empty.
        RxBusBuilder.create(Company.class).withKey("CompanyListFragment_Company").subscribe(new Consumer<Company>() {
            @Override
            public void accept(Company company) {
                picked.add(company);
            }
        });
        // Opens the route by path directly instead of through the tile; host() picks up the intent
        // it starts.
        SimpleBackActivity.SimpleBackView("/lng_car/fragment/CompanyListFragment", 0, true, null);
        ActivityController<SimpleBackActivity> host = host();
        CompanyListFragment companies = fragment(host);
        RecyclerView rows = companies.getView().findViewById(R.id.recycler);
        List<JsonObject> stored = backend.server.store.rows("companies");
        String second = stored.get(1).get("name").getAsString();
        // The row count equals the store's company count, so every company is listed after one
        // load.
        assertEquals(stored.size(), companies.mDatas.size());
        assertEquals(second, ((TextView) rows.getChildAt(1).findViewById(R.id.mng_lngbox_company_name_tv)).getText().toString());

        click(rows.getChildAt(1));
        // The tapped row's Company arrives through the bus before the screen finishes.
        assertEquals(second, picked.get(0).getName());
        assertTrue(host.get().isFinishing());
    }
}
