/*
 * Tests the purchase tab of the warning centre, reached from the same home tile, and the demand
 * order form its rows open. Each new screen comes up as a SimpleBackActivity built from the app's
 * last started intent and settled. The form lives in one host and the supplier list in another,
 * and picking a supplier finishes the list's host and fills the form. The tests check the form's
 * local checks, the orders and statuses the server's store holds afterwards, and how the purchase
 * button depends on permissions. Helpers for settling, clicking and reading rows come from the
 * safety warning tests.
 */
package com.c503.module.monitor;

import static com.c503.module.monitor.MonitorWarningTest.click;
import static com.c503.module.monitor.MonitorWarningTest.row;
import static com.c503.module.monitor.MonitorWarningTest.rows;
import static com.c503.module.monitor.MonitorWarningTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.monitor.bean.StationRequireOrder;
import com.c503.module.monitor.fragment.PurchaseCompanyListFragment;
import com.c503.module.monitor.fragment.PurchaseFragment;
import com.c503.module.monitor.fragment.PurchaseWarningFragment;
import com.cyvovik.zhlng.MainActivity;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowToast;

/** Purchase warnings: the stations' demand orders, searching them, and adding a demand order. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseWarningTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Hosts the screen the app started last. */
    private SimpleBackActivity host() {
        // Reading the next started intent consumes it, so each call hosts a different screen, in
        // the order the app started them.
        Intent next = shadowOf(app).getNextStartedActivity();
        SimpleBackActivity host = Robolectric.buildActivity(SimpleBackActivity.class, next).setup().get();
        // The settle lets the hosted screen's posted first load and requests finish before it is
        // read.
        settle();
        return host;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T shown(SimpleBackActivity host) {
        // The cast is unchecked, so a wrong fragment type fails only where the caller uses the
        // result.
        return (T) host.getSupportFragmentManager().findFragmentById(com.c503.module.common.R.id.simple_back_container);
    }

    /** Logs in, taps the home screen's warning tile: the centre opens on its purchase tab. */
    private PurchaseWarningFragment openPurchaseWarnings(String user) {
        backend.login(user, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.cyvovik.zhlng.R.id.main_monitor_warning_linear).performClick();
        // The centre opens on its purchase tab, so this fragment is already among the host's
        // fragments here.
        for (Fragment f : host().getSupportFragmentManager().getFragments()) {
            if (f instanceof PurchaseWarningFragment) return (PurchaseWarningFragment) f;
        }
        throw new AssertionError("no purchase warnings");
    }

    private static List<String> stations(PurchaseWarningFragment list) {
        List<String> names = new ArrayList<>();
        // The names come from the fragment's data, so they include rows not laid out.
        for (StationRequireOrder o : list.mDatas) names.add(o.getStationName());
        return names;
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recycler);
    }

    /** Searches by station name, then taps the purchase button of the station found. */
    private PurchaseFragment purchaseFor(PurchaseWarningFragment warnings, String name) {
        click(warnings.getView().findViewById(R.id.mnt_search_img));
        ((EditText) warnings.getView().findViewById(R.id.mnt_station_name_edt)).setText(name);
        click(warnings.getView().findViewById(R.id.mnt_sure_btn));
        settle();
        // After the name search the first row is the match, and its status button opens the form
        // in a new host.
        click(list(warnings).getChildAt(0).findViewById(R.id.mnt_purchase_status_tv));
        return shown(host());
    }

    @Test
    public void aDemandOrderIsAddedWithASupplierFromTheListAndTheStationThenShowsPurchasing() {
        PurchaseWarningFragment warnings = openPurchaseWarnings("admin");
        // The purchase list orders stations differently from the safety list.
        assertEquals(Arrays.asList("紫金山LNG加气站", "鼓楼LNG气化站", "黄浦江畔LNG加气站", "吴中LNG调峰站"), stations(warnings));
        // A station without an order shows the button 购气, and it becomes 购气中 once an order exists.
        assertTrue(rows(list(warnings)).get(0).contains("紫金山LNG加气站|购气|"));

        PurchaseFragment form = purchaseFor(warnings, "紫金");
        assertEquals(Arrays.asList("紫金山LNG加气站"), stations(warnings));
        assertEquals("江苏省南京市玄武区中山门大街200号",
                ((TextView) form.getView().findViewById(R.id.mnt_purchase_station_address_tv)).getText().toString());
        ((EditText) form.getView().findViewById(R.id.mnt_purchase_require_quality_edt)).setText("15");
        ((EditText) form.getView().findViewById(R.id.mnt_purchase_note_edt)).setText("明早送达");

        click(form.getView().findViewById(R.id.mnt_purchase_company_relative));
        SimpleBackActivity companyHost = host();
        PurchaseCompanyListFragment companies = shown(companyHost);
        // A supplier row holds one text, so each row string ends with a single bar.
        assertEquals(Arrays.asList("东方液化天然气供应有限公司|", "南山LNG贸易有限公司|"), rows(list(companies)));
        ((EditText) companies.getView().findViewById(R.id.mng_icon_search_edt)).setText("南山");
        // The supplier search filters as the text changes, after a settle, without a confirm tap.
        settle();
        assertEquals(Arrays.asList("南山LNG贸易有限公司|"), rows(list(companies)));
        click(list(companies).getChildAt(0));
        // Picking a supplier closes the list's host and hands the name back to the waiting form.
        assertTrue(companyHost.isFinishing());
        assertEquals("南山LNG贸易有限公司",
                ((TextView) form.getView().findViewById(R.id.mnt_purchase_company_tv)).getText().toString());

        click(form.getView().findViewById(R.id.mnt_purchase_save_btn));
        settle();
        assertEquals(app.getString(R.string.mnt_add_purchase_success), ShadowToast.getTextOfLatestToast());
        assertTrue(form.getActivity().isFinishing());
        // The new order is the first row in deliveryBusinesses. Its stationId and traffickerId are
        // the ids of the searched station and the picked supplier.
        JsonObject order = backend.server.store.rows("deliveryBusinesses").get(0);
        assertEquals("REQUIRE", order.get("orderType").getAsString());
        assertEquals("200", order.get("stationId").getAsString());
        assertEquals("3", order.get("traffickerId").getAsString());
        assertEquals("15", order.get("requireQuantity").getAsString());
        assertEquals("明早送达", order.get("remark").getAsString());
        // Saving also sets the station's demand order status to "1", which the list shows as 购气中.
        assertEquals("1", backend.server.store.find("stationRequireOrders", "stationId", "200").get("orderStatus").getAsString());
        // the list was told to refresh: the station now shows it is purchasing
        assertTrue(rows(list(warnings)).get(0).contains("紫金山LNG加气站|购气中|"));
    }

    @Test
    public void theFormWantsAQuantityAndASupplierAndTheServerRefusesASecondOrder() {
        PurchaseFragment form = purchaseFor(openPurchaseWarnings("admin"), "紫金");
        View save = form.getView().findViewById(R.id.mnt_purchase_save_btn);
        click(save);
        // The quantity is checked first and the supplier second, both on the device, so each toast
        // shows without a settle.
        assertEquals(app.getString(R.string.mnt_purchase_require_not_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) form.getView().findViewById(R.id.mnt_purchase_require_quality_edt)).setText("15");
        click(save);
        assertEquals(app.getString(R.string.mnt_purchase_company_not_empty), ShadowToast.getTextOfLatestToast());

        click(form.getView().findViewById(R.id.mnt_purchase_company_relative));
        // The supplier list's first row is taken, whichever it is.
        click(list(shown(host())).getChildAt(0));
        // meanwhile the station got an order elsewhere
        backend.server.store.find("stationRequireOrders", "stationId", "200").addProperty("orderStatus", "1");
        click(save);
        settle();
        assertEquals("该站点已有购气中的需求单", ShadowToast.getTextOfLatestToast());
        // After the refusal the form's host stays open, so the entry can be corrected.
        assertFalse(form.getActivity().isFinishing());
    }

    @Test
    public void withoutPermission527NoPurchaseButtonShows() {
        JsonObject guest = backend.server.store.find("users", "username", "guest");
        JsonArray permissions = new JsonArray();
        // Permission 130 with the admin's companies opens the centre without permission 527.
        permissions.add(130);
        guest.add("permissionIds", permissions);
        guest.add("companyIds", backend.server.store.find("users", "username", "admin").get("companyIds"));
        PurchaseWarningFragment warnings = openPurchaseWarnings("guest");
        // Without permission 527 a station that has no order shows no purchase button.
        assertEquals(View.GONE, row(list(warnings), "紫金山LNG加气站").findViewById(R.id.mnt_purchase_status_tv).getVisibility());
        // an order already under way still shows as such
        list(warnings).scrollToPosition(2);
        settle();
        assertEquals(View.VISIBLE, row(list(warnings), "黄浦江畔LNG加气站").findViewById(R.id.mnt_purchase_status_tv).getVisibility());
        // A station whose order is already under way still shows 购气中 without permission 527.
        assertEquals("购气中", ((TextView) row(list(warnings), "黄浦江畔LNG加气站").findViewById(R.id.mnt_purchase_status_tv)).getText().toString());
    }
}
