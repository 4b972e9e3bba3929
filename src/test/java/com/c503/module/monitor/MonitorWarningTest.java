/*
 * Drives the warning centre from the home screen's warning tile through Robolectric: it logs a
 * user in against the Backend rule's server, taps the tile, and hosts the started
 * SimpleBackActivity. The tests then move between the safety and purchase tabs and the undealt and
 * dealt pages, and run the safety filter panel. They handle a warning through its dialog and check
 * both the screen and the rows in the server's store. The static helpers here for settling,
 * clicking, row texts and dialog pickers are also imported by the purchase warning tests. Helpers
 * that read lists or pages must run after settle, because the lists fill from posted work and
 * requests.
 */
package com.c503.module.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.monitor.bean.WarnDealBean;
import com.c503.module.monitor.fragment.MonitorTabWarningFragment;
import com.c503.module.monitor.fragment.MonitorWarnDataFragment;
import com.c503.module.monitor.fragment.MonitorWarningDealFragment;
import com.c503.module.monitor.fragment.MonitorWarningUnDealFragment;
import com.cyvovik.zhlng.MainActivity;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The warning centre: its tabs, the safety warnings with their filter, handling a warning. */
@RunWith(RobolectricTestRunner.class)
public class MonitorWarningTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    /**
     * The tests read the server's store through this rule and change it to seed rows, grant
     * permissions or simulate other users. They also use it to log in, wait for requests and
     * collect crashes.
     */
    @Rule public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs in, taps the home screen's warning tile and hosts the screen it opens. */
    private SimpleBackActivity openWarningCentre(String user) {
        // The password is the same for every user the tests log in with.
        backend.login(user, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.cyvovik.zhlng.R.id.main_monitor_warning_linear).performClick();
        // Reading the next started intent consumes it, so a second tap must be made before reading
        // again.
        Intent next = shadowOf(app).getNextStartedActivity();
        // A user whose permissions hide the centre gets no new screen, and callers assert on this
        // null.
        if (next == null) return null;
        SimpleBackActivity host = Robolectric.buildActivity(SimpleBackActivity.class, next).setup().get();
        settle();
        return host;
    }

    /** Lets posted work (the lists' first load is posted 30 ms after they show) and requests finish. */
    static void settle() {
        // Advancing the clock by 50 ms runs work posted up to 30 ms ahead. A plain idle would not,
        // because idle runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Backend.settle();
    }

    static void click(View view) {
        view.performClick();
        // Only tasks already due are run, and the clock is not advanced, so a delayed list load or
        // a request still needs settle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown in a list's rows, one string a row. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // A RecyclerView's children are only the rows currently attached, so rows further down
        // appear only after a scroll and a settle.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder text = new StringBuilder();
            texts(list.getChildAt(i), text);
            rows.add(text.toString());
        }
        return rows;
    }

    private static void texts(View view, StringBuilder out) {
        // An invisible view is skipped together with its whole subtree, so hidden buttons and dots
        // add nothing to a row's text.
        if (view.getVisibility() != View.VISIBLE) return;
        // Each TextView's text is followed by a bar, and buttons are TextViews too, so a row reads
        // like "name|处理>>|". The tests' contains checks rely on this separator.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            // The walk goes depth-first in child order, which keeps the texts in the same order as
            // the row's layout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The row whose texts contain the given text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            texts(list.getChildAt(i), texts);
            // The first attached row that matches wins, so a text shared by two rows picks the
            // upper one.
            if (texts.toString().contains(text)) return list.getChildAt(i);
        }
        // The failure lists every attached row's text, so a test failure shows what was on screen.
        throw new AssertionError("no row with " + text + " in " + rows(list));
    }

    private static MonitorTabWarningFragment centre(SimpleBackActivity host) {
        // The centre is the fragment the host puts in its back container, so this cast fails if
        // the tile opened any other screen.
        return (MonitorTabWarningFragment) host.getSupportFragmentManager().findFragmentById(
                com.c503.module.common.R.id.simple_back_container);
    }

    private static <T extends Fragment> T page(SimpleBackActivity host, Class<T> type) {
        // Only fragments in the activity's support manager are searched, and the first one of the
        // type is returned.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.recycler);
    }

    /** The safety tab's list of a status, shown as its page of the inner pager. */
    private MonitorWarningDealFragment warnings(SimpleBackActivity host, Class<? extends MonitorWarningDealFragment> status) {
        // The page index is 0 for the undealt list and 1 for the dealt one, and a settle runs so
        // the page's posted first load can finish.
        MonitorWarnDataFragment safety = page(host, MonitorWarnDataFragment.class);
        ((ViewPager) safety.getView().findViewById(R.id.view_pager)).setCurrentItem(status == MonitorWarningUnDealFragment.class ? 0 : 1);
        settle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // The class is compared exactly rather than with isInstance. The undealt class is a
            // subtype of the dealt one, so asking for the dealt page would otherwise match the
            // undealt fragment.
            if (f.getClass() == status) return (MonitorWarningDealFragment) f;
        }
        throw new AssertionError("no " + status.getSimpleName());
    }

    /** The station names of the rows a list holds. */
    private static List<String> stations(MonitorWarningDealFragment list) {
        List<String> names = new ArrayList<>();
        // The names come from the fragment's data rather than its views, so they include rows that
        // have not been laid out.
        for (WarnDealBean w : list.mDatas) names.add(w.getStationName());
        return names;
    }

    private JsonObject warning(String id) {
        // Warnings are looked up by id in the server's store, and the tests read and change their
        // status there.
        return backend.server.store.find("warnings", "id", id);
    }

    @Test
    public void theHomeTileOpensTheWarningCentreOnItsPurchaseTab() {
        SimpleBackActivity host = openWarningCentre("admin");
        MonitorTabWarningFragment centre = centre(host);
        TabLayout tabs = centre.getView().findViewById(com.c503.module.common.R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        // The tabs use custom views, so titles are read from each tab's tv_title rather than from
        // the tab itself.
        assertEquals("安全预警", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("采购预警", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_title)).getText().toString());
        // Item 1 is the purchase tab, so the centre starts there even though the safety tab comes
        // first.
        assertEquals(1, ((ViewPager) centre.getView().findViewById(com.c503.module.common.R.id.viewpage)).getCurrentItem());
        // the undealt list found warnings: the safety tab shows its dot
        assertEquals(View.VISIBLE, ((ViewGroup) tabs.getTabAt(0).getCustomView()).getChildAt(1).getVisibility());
    }

    @Test
    public void withoutItsPermissionsTheTileOpensNothingAndWithout304OnlyPurchasesShow() {
        // A guest with no permissions starts no screen, so the helper returns null.
        assertNull(openWarningCentre("guest"));

        JsonArray permissions = new JsonArray();
        // Granting only permission 130, together with the admin's companies, makes the tile open
        // the centre, but only the purchase tab appears.
        permissions.add(130);
        backend.server.store.find("users", "username", "guest").add("permissionIds", permissions);
        backend.server.store.find("users", "username", "guest").add("companyIds", backend.server.store.find("users", "username", "admin").get("companyIds"));
        TabLayout tabs = centre(openWarningCentre("guest")).getView().findViewById(com.c503.module.common.R.id.tablayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("采购预警", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void safetyWarningsAreListedByStatusAndFilteredByRegionTypeAndName() {
        SimpleBackActivity host = openWarningCentre("admin");
        MonitorWarningDealFragment undealt = warnings(host, MonitorWarningUnDealFragment.class);
        // the last 7 days by default, newest first: the warning of 3 weeks ago is left out
        assertEquals(Arrays.asList("紫金山LNG加气站", "黄浦江畔LNG加气站", "鼓楼LNG气化站", "吴中LNG调峰站"), stations(undealt));
        // An undealt row offers 处理>>, while the dealt row below offers 详情>>.
        assertTrue(rows(list(undealt)).get(0).contains("紫金山LNG加气站|处理>>|"));
        MonitorWarningDealFragment dealt = warnings(host, MonitorWarningDealFragment.class);
        assertEquals(Arrays.asList("紫金山LNG加气站"), stations(dealt));
        assertTrue(rows(list(dealt)).get(0).contains("详情>>"));

        // region 江苏省 (the whole province), then type 调峰站; then, type cleared, the name
        MonitorWarnDataFragment safety = page(host, MonitorWarnDataFragment.class);
        View panel = safety.getView();
        click(panel.findViewById(R.id.mnt_search_img));
        click(panel.findViewById(R.id.tv_address));
        // The first picker in the region dialog's layout is the province, and its value is set by
        // the index of the displayed name.
        NumberPicker province = pickers(ShadowDialog.getLatestDialog()).get(0);
        province.setValue(Arrays.asList(province.getDisplayedValues()).indexOf("江苏省"));
        click(submit(ShadowDialog.getLatestDialog()));
        click(panel.findViewById(R.id.mnt_sure_btn));
        // The filter reloads the lists through requests, so settle runs before the undealt page is
        // read again.
        settle();
        assertEquals(Arrays.asList("紫金山LNG加气站", "鼓楼LNG气化站", "吴中LNG调峰站"), stations(warnings(host, MonitorWarningUnDealFragment.class)));

        click(panel.findViewById(R.id.mnt_search_img));
        // Tapping the station-type radio sets the type 调峰站, leaving one warning, whose row also
        // shows its message.
        click(panel.findViewById(R.id.common_shaving_station_rb));
        click(panel.findViewById(R.id.mnt_sure_btn));
        settle();
        undealt = warnings(host, MonitorWarningUnDealFragment.class);
        assertEquals(Arrays.asList("吴中LNG调峰站"), stations(undealt));
        assertTrue(rows(list(undealt)).get(0).contains("智能箱已过期"));
        // The condition line keeps its exact spacing, with region then type.
        assertEquals("江苏省   调峰站 ", ((TextView) panel.findViewById(R.id.mnt_search_condition_tv)).getText().toString());

        click(panel.findViewById(R.id.mnt_search_img));
        // A second tap on the same radio clears the type, per the comment above, so only the
        // region and the typed name filter.
        click(panel.findViewById(R.id.common_shaving_station_rb));
        ((EditText) panel.findViewById(R.id.editText)).setText("紫金");
        click(panel.findViewById(R.id.mnt_sure_btn));
        settle();
        assertEquals(Arrays.asList("紫金山LNG加气站"), stations(warnings(host, MonitorWarningUnDealFragment.class)));
    }

    static List<NumberPicker> pickers(View view) {
        // Pickers are collected depth-first in layout order, so index 0 is the dialog's first
        // picker.
        List<NumberPicker> out = new ArrayList<>();
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(pickers(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static List<NumberPicker> pickers(Dialog dialog) {
        // Searching from the decor view covers the whole dialog, including its buttons.
        return pickers(dialog.getWindow().getDecorView());
    }

    /** The picker's 确定. */
    static View submit(Dialog dialog) {
        return withText(dialog.getWindow().getDecorView(), "确定");
    }

    static View withText(View view, String text) {
        // contentEquals compares the text's characters, so a styled or non-String CharSequence
        // still matches. Only an exact full match counts.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null means no view in this subtree has the text, and the search goes on with the next
        // sibling.
        return null;
    }

    /** Taps upload on the handling dialog and picks a photo: its upload starts. */
    private static void pickPhoto(SimpleBackActivity host, View form) throws IOException {
        click(form.findViewById(R.id.bt_upload));
        // The upload tap starts a picker for a result. Its intent is taken so the result can be
        // delivered back to the same request.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("warn", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Three bytes make the file non-empty, which is enough for the upload to send it.
            out.write(new byte[] {1, 2, 3});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picked paths go back under the extra "result_image" as a list holding the one temp
        // file.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result_image", picked));
    }

    @Test
    public void aWarningIsHandledWithAPhotoAndThenShowsItsRecordAmongTheDealt() throws IOException {
        SimpleBackActivity host = openWarningCentre("admin");
        click(row(list(warnings(host, MonitorWarningUnDealFragment.class)), "紫金山LNG加气站").findViewById(R.id.mnt_warn_deal_tv));
        // The handling form is a framework DialogFragment found by tag in the activity's framework
        // fragment manager, not its support manager.
        DialogFragment dialog = (DialogFragment) host.getFragmentManager().findFragmentByTag("MyDialogment");
        View form = dialog.getView();
        assertEquals("储罐压力", ((TextView) form.findViewById(R.id.tv_sensor_name)).getText().toString());
        assertEquals("数值高于X", ((TextView) form.findViewById(R.id.tv_alarm_type)).getText().toString());

        ((EditText) form.findViewById(R.id.et_handle_result)).setText("已泄压");
        pickPhoto(host, form);
        // The settle lets the photo upload finish, and img_clear then shows that a photo is
        // attached.
        settle();
        assertEquals(View.VISIBLE, form.findViewById(R.id.img_clear).getVisibility());

        click(form.findViewById(R.id.btn_confirm));
        settle();
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        JsonObject handled = warning("321");
        assertEquals("1", handled.get("status").getAsString());
        assertEquals("已泄压", handled.get("handleMessage").getAsString());
        // The stored path points at the server's upload area, which shows the photo was uploaded
        // before the confirm was sent.
        assertTrue(handled.get("physicspath").getAsString().startsWith(backend.server.baseUrl() + "manage/upload/file/"));
        // The handled warning leaves the undealt list, and the other three keep their order.
        assertEquals(Arrays.asList("黄浦江畔LNG加气站", "鼓楼LNG气化站", "吴中LNG调峰站"), stations(warnings(host, MonitorWarningUnDealFragment.class)));

        MonitorWarningDealFragment dealt = warnings(host, MonitorWarningDealFragment.class);
        // The station now has two dealt rows, its earlier one and the one just handled. The first
        // row is the new record, as its detail below shows.
        assertEquals(Arrays.asList("紫金山LNG加气站", "紫金山LNG加气站"), stations(dealt));
        click(list(dealt).getChildAt(0).findViewById(R.id.mnt_warn_deal_tv));
        View record = ((DialogFragment) host.getFragmentManager().findFragmentByTag("MyDialogment")).getView();
        assertEquals("已泄压", ((TextView) record.findViewById(R.id.tv_handle_results)).getText().toString());
        assertEquals("管理员", ((TextView) record.findViewById(R.id.tv_user_name)).getText().toString());
        // A record opened from the dealt list is read-only, so its confirm button is gone.
        assertEquals(View.GONE, record.findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void closingTheHandlingDialogWhileItsPhotoUploadsLeavesTheWarningUndealt() throws IOException {
        SimpleBackActivity host = openWarningCentre("admin");
        click(row(list(warnings(host, MonitorWarningUnDealFragment.class)), "紫金山LNG加气站").findViewById(R.id.mnt_warn_deal_tv));
        DialogFragment dialog = (DialogFragment) host.getFragmentManager().findFragmentByTag("MyDialogment");
        pickPhoto(host, dialog.getView());
        // Closing happens while the upload request is still pending, before any settle.
        dialog.getView().findViewById(R.id.img_close).performClick();
        settle();
        // The upload finishing after the dialog is gone must not crash, as Backend.crashes shows
        // when it stays empty.
        assertEquals(Collections.emptyList(), Backend.crashes());
        assertNull(host.getFragmentManager().findFragmentByTag("MyDialogment"));
        // Nothing was confirmed, so the warning's status stays "0".
        assertEquals("0", warning("321").get("status").getAsString());
    }

    @Test
    public void theFilterRefusesAStartAfterTheEndListsPageOnAndAWarningHandledMeanwhileIsRefused() {
        for (int i = 0; i < 15; i++) {
            // Each copy gets its own id and an alarm time of one day ago minus i milliseconds.
            // This keeps all 15 inside the default 7 days in a fixed newest-first order.
            JsonObject w = warning("322").deepCopy();
            w.addProperty("id", String.valueOf(380 + i));
            w.addProperty("alarmTime", String.valueOf(System.currentTimeMillis() - 86400000L - i));
            backend.server.store.rows("warnings").add(w);
        }
        SimpleBackActivity host = openWarningCentre("admin");
        MonitorWarningDealFragment undealt = warnings(host, MonitorWarningUnDealFragment.class);
        // The first load stops at 15 of the 19 undealt rows in range, the 15 copies plus the four
        // seeded warnings.
        assertEquals(15, undealt.mDatas.size());
        RecyclerView list = list(undealt);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        // Scrolling to the last row loads the remaining 4, for 19 in all.
        assertEquals(19, undealt.mDatas.size());

        list.scrollToPosition(0);
        settle();
        // handled meanwhile by someone else: the server refuses, the form stays open
        click(row(list, "紫金山LNG加气站").findViewById(R.id.mnt_warn_deal_tv));
        DialogFragment dialog = (DialogFragment) host.getFragmentManager().findFragmentByTag("MyDialogment");
        // Changing the status in the store after the form opened acts as another user's handling,
        // so the server rejects the confirm.
        warning("321").addProperty("status", 1);
        click(dialog.getView().findViewById(R.id.btn_confirm));
        settle();
        assertEquals("该报警已处理", ShadowToast.getTextOfLatestToast());
        // After the refusal the form stays open and must be dismissed before the filter is used.
        assertTrue(dialog.isVisible());
        dialog.dismiss();

        View panel = page(host, MonitorWarnDataFragment.class).getView();
        click(panel.findViewById(R.id.mnt_search_img));
        click(panel.findViewById(R.id.tv_start_date));
        NumberPicker year = pickers(ShadowDialog.getLatestDialog()).get(0);
        // Moving the start year one past the end year is caught on the device, so the toast shows
        // without a settle or a request.
        year.setValue(year.getValue() + 1);
        click(submit(ShadowDialog.getLatestDialog()));
        click(panel.findViewById(R.id.mnt_sure_btn));
        assertEquals(app.getString(R.string.mnt_starttime_before_endtime), ShadowToast.getTextOfLatestToast());
    }
}
