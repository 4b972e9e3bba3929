/*
 * Drives the trigger screens end to end under Robolectric against the Backend rule's server, with
 * the Steps helpers for navigation, clicks and idling. Each test starts from the manager hub
 * through list() or addScreen(), acts on the views as a user would, then checks what the screens
 * show or the rows the store holds afterwards. Route changes are read from the next-started
 * intent, so each open or next call consumes one start and must come after the click that caused
 * it. The paging and validation tests both expect the store to hold 16 triggers.
 */
package com.c503.module.manager.box;

import static com.c503.module.manager.box.Steps.choose;
import static com.c503.module.manager.box.Steps.click;
import static com.c503.module.manager.box.Steps.pick;
import static com.c503.module.manager.box.Steps.row;
import static com.c503.module.manager.box.Steps.text;
import static com.c503.module.manager.box.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.BaseIndexPinyinBean;
import com.c503.module.manager.fragment.TriggerManagerFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.Screens;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Triggers: the list from the manager hub, adding one with its box user, area, sensor, condition and contacts, editing one. */
@RunWith(RobolectricTestRunner.class)
public class TriggerTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    /**
     * The server that answers the app's requests; tests read and edit its rows directly through
     * backend.server.store.
     */
    @Rule public final Backend backend = new Backend();

    /**
     * Used to resolve the string resources that the validation toasts are compared to.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Logs in as admin and opens the trigger list from the hub's trigger entry; Steps.fromHub
     * asserts each route on the way.
     */
    private TriggerManagerFragment list() {
        return Steps.fromHub(backend, R.id.tv_trigger_setting, "/lng_manager/fragment/TriggerManagerFragment");
    }

    /**
     * Collects the box code of every loaded row; being a set, duplicates collapse, so a singleton
     * shows that all rows belong to one box.
     */
    private static Set<String> codes(TriggerManagerFragment list) {
        Set<String> codes = new HashSet<>();
        for (int i = 0; i < list.mDatas.size(); i++) {
            codes.add(list.mDatas.get(i).getSmartBoxCode());
        }
        return codes;
    }

    @Test
    public void theHubOpensTheTriggerListThatPagesFiltersAndKeepsTheOpenedTriggers() {
        TriggerManagerFragment list = list();
        View screen = list.getView();
        RecyclerView rows = screen.findViewById(R.id.recycler);
        // The first page holds 15 rows; scrolling to the last row makes the list load the next
        // page, which brings the total to the 16 asserted below.
        assertEquals(15, list.mDatas.size());
        View first = rows.getChildAt(0);
        assertEquals("箱子编号：LNG-0240", text(first, R.id.mng_lngbox_code_tv));
        assertEquals("储罐超压", text(first, R.id.mng_trigger_condition_tv));
        assertEquals("手机短信", text(first, R.id.mng_warning_way_tv));
        assertEquals("值班员孙丽", text(first, R.id.mng_trigger_contact_tv));
        assertEquals("浦东LNG加气站", text(first, R.id.mng_trigger_user_tv));
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Steps.idle();
        assertEquals(16, list.mDatas.size());

        // Tapping the car-type option and confirming leaves 7 rows, all of box LNG-0241.
        click(screen.findViewById(R.id.mng_trigger_search_img));
        click(screen.findViewById(R.id.mng_lngbox_car_type_rb));
        click(screen.findViewById(R.id.mnt_trigger_sure_btn));
        assertEquals(7, list.mDatas.size());
        assertEquals(Collections.singleton("LNG-0241"), codes(list));
        // no type at all: the box code alone filters
        click(screen.findViewById(R.id.mng_trigger_search_img));
        // Tapping the same option again unselects it, so only the typed code filters: 9 rows, all
        // LNG-0240, which with the 7 above make up the 16.
        click(screen.findViewById(R.id.mng_lngbox_car_type_rb));
        type(screen, R.id.mng_lngbox_code_edt, "LNG-0240");
        click(screen.findViewById(R.id.mnt_trigger_sure_btn));
        assertEquals(9, list.mDatas.size());
        assertEquals(Collections.singleton("LNG-0240"), codes(list));

        // Opening a trigger passes its JSON as the bundle's triggerDetail; only the id is checked
        // here.
        click(row(rows, "出口温度"));
        assertTrue(Steps.next().getBundleExtra("data").getString("triggerDetail").contains("\"boxTriggerId\":\"241\""));
        // Resuming the list makes it show the opened trigger in its history list, and tapping that
        // entry opens the same trigger again.
        Steps.backTo(list);
        click(row((RecyclerView) screen.findViewById(R.id.history_rcl), "LNG-0240"));
        assertTrue(Steps.next().getBundleExtra("data").getString("triggerDetail").contains("\"boxTriggerId\":\"241\""));
    }

    /** The add screen, from the list's "+". */
    private Fragment addScreen() {
        // The add button has no id here, so it is found by its drawable; it is null when the user
        // may not add (see the permission test).
        click(Steps.image(list().getView(), R.drawable.mng_add));
        return Steps.open("/lng_manager/fragment/AddTriggerFragment");
    }

    /** Picks the box user on its own screen; the form then takes that user's box. */
    private static void pickBoxUser(View form, String name) {
        click(form.findViewById(R.id.mng_lngbox_user_relative));
        Fragment users = Steps.open("/lng_manager/fragment/BoxUserFragment");
        // Tapping a user row finishes the users screen; the idle lets its result reach the form
        // before the form is read.
        click(row((RecyclerView) users.getView().findViewById(R.id.recycler), name));
        assertTrue(users.getActivity().isFinishing());
        Steps.idle();
    }

    @Test
    public void aTriggerIsAddedForABoxUsersBoxWithItsAreaSensorConditionAndContacts() {
        Fragment add = addScreen();
        View form = add.getView();
        // Before any user is picked, the form already shows its default box type.
        assertEquals("气站", text(form, R.id.mng_lngbox_type_tv));
        pickBoxUser(form, "浦东LNG加气站");
        assertEquals("浦东LNG加气站", text(form, R.id.mng_lngbox_user_tv));
        // Picking the user fills in that user's box code.
        assertEquals("LNG-0240", text(form, R.id.mng_lngbox_code_tv));
        click(form.findViewById(R.id.mng_lngbox_install_area_html_relative));
        // each letter's header comes right before its areas
        List<String> areas = new ArrayList<>();
        // Reads the popup adapter's data instead of its views, so rows off screen count too;
        // letter headers and areas share the bean type.
        for (Object row : ((BaseQuickAdapter<?, ?>) ((RecyclerView) Screens.popup().findViewById(R.id.rv)).getAdapter()).getData()) {
            areas.add(((BaseIndexPinyinBean) row).getTarget());
        }
        assertEquals(Arrays.asList("C", "储罐区", "L", "流量计区", "Q", "汽化器区"), areas);
        choose("汽化器区");
        click(form.findViewById(R.id.mng_lngbox_sensor_name_relative));
        choose("出口温度");
        click(form.findViewById(R.id.mng_lngbox_trigger_condition_relative));
        pick("数值高于X低于Y");
        // X must exceed Y, as the validation test shows, so 60 over 10 passes.
        type(form, R.id.mng_lngbox_trigger_x_value_edt, "60");
        type(form, R.id.mng_lngbox_trigger_y_value_edt, "10");
        type(form, R.id.mng_lngbox_trigger_condition_nick_edt, "汽化器超温");
        click(form.findViewById(R.id.mng_lngbox_trigger_warning_way_relative));
        pick("系统消息");
        click(form.findViewById(R.id.mng_lngbox_trigger_running_status_relative));
        pick("关闭");

        // one contact by its checkbox, one by its row
        click(form.findViewById(R.id.mng_lngbox_trigger_contact_relative));
        View contacts = Screens.popup();
        click(row((RecyclerView) contacts.findViewById(R.id.rv), "安全员周勇").findViewById(R.id.mng_contact_checkbox));
        click(row((RecyclerView) contacts.findViewById(R.id.rv), "值班员孙丽"));
        click(contacts.findViewById(R.id.mng_pop_sure));
        // The two picked contacts show up in this list; interval and level are set on only one of
        // them.
        RecyclerView chosen = form.findViewById(R.id.recycleView);
        click(row(chosen, "安全员周勇").findViewById(R.id.mng_spacing_time_linear));
        pick("30分钟");
        click(row(chosen, "安全员周勇").findViewById(R.id.mng_trigger_contact_level_linear));
        pick("2级");

        click(form.findViewById(R.id.mnt_lngbox_add_trigger_save_btn));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.getActivity().isFinishing());
        // The new trigger is found by its nickname because its id is assigned by the server.
        JsonObject t = backend.server.store.find("triggers", "typeNickName", "汽化器超温");
        assertEquals("240", t.get("smartBoxId").getAsString());
        assertEquals("242", t.get("areaId").getAsString());
        assertEquals("242", t.get("sensorId").getAsString());
        // The picked condition, warning way and running status reach the store as these codes.
        assertEquals("3", t.get("type").getAsString());
        assertEquals("60", t.get("parameterX").getAsString());
        assertEquals("10", t.get("parameterY").getAsString());
        assertEquals("2", t.get("alarmType").getAsString());
        assertEquals("2", t.get("status").getAsString());
        JsonArray users = t.getAsJsonArray("smartBoxTriggerUserList");
        assertEquals(2, users.size());
        // Picks the contact by user id instead of relying on the order of the stored list.
        JsonObject zhou = users.get(0).getAsJsonObject().get("upmsuserId").getAsString().equals("241")
                ? users.get(0).getAsJsonObject() : users.get(1).getAsJsonObject();
        assertEquals("30", zhou.get("intervalTime").getAsString());
        assertEquals("2", zhou.get("userType").getAsString());
    }

    @Test
    public void aTriggerIsShownEditedAndSaved() {
        TriggerManagerFragment list = list();
        // A list row opens the trigger's detail route, whose fields are checked against the stored
        // trigger.
        click(row((RecyclerView) list.getView().findViewById(R.id.recycler), "出口温度"));
        Fragment detail = Steps.open("/lng_manager/fragment/TriggerDetailFragment");
        View screen = detail.getView();
        assertEquals("LNG-0240", text(screen, R.id.mng_lngbox_code_tv));
        assertEquals("浦东LNG加气站", text(screen, R.id.mng_lngbox_user_tv));
        assertEquals("汽化器区", text(screen, R.id.mng_lngbox_install_area_tv));
        assertEquals("数值高于X低于Y", text(screen, R.id.mng_lngbox_trigger_condition_tv));
        assertEquals("40", text(screen, R.id.mng_lngbox_trigger_x_value_edt));
        assertEquals("系统消息", text(screen, R.id.mng_lngbox_trigger_warning_way_tv));
        assertEquals("关闭", text(screen, R.id.mng_lngbox_trigger_running_status_tv));
        RecyclerView contacts = screen.findViewById(R.id.recycleView);
        assertEquals("13800000241", text(row(contacts, "安全员周勇"), R.id.mng_contact_phone_tv));

        // Edit mode; choosing the above-X-only condition hides the Y row.
        click(Steps.find(screen, "编辑"));
        click(screen.findViewById(R.id.mng_lngbox_trigger_condition_relative));
        pick("数值高于X");
        assertEquals(View.GONE, screen.findViewById(R.id.mng_lngbox_trigger_yvalue_relative).getVisibility());
        type(screen, R.id.mng_lngbox_trigger_x_value_edt, "55");
        click(screen.findViewById(R.id.mng_lngbox_trigger_running_status_relative));
        pick("开启");
        // Removing one of the two contacts leaves a single contact in the saved trigger.
        click(row(contacts, "安全员周勇").findViewById(R.id.mng_close_contact_img));
        click(screen.findViewById(R.id.mnt_lngbox_trigger_save_btn));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Trigger 241 is read back from the store to confirm the edit reached the server.
        JsonObject t = backend.server.store.find("triggers", "id", "241");
        assertEquals("1", t.get("type").getAsString());
        assertEquals("55", t.get("parameterX").getAsString());
        assertEquals("1", t.get("status").getAsString());
        assertEquals(1, t.getAsJsonArray("smartBoxTriggerUserList").size());

        // Resuming reloads the list, which then shows the new condition and the remaining contact.
        Steps.backTo(list);
        View shown = row((RecyclerView) list.getView().findViewById(R.id.recycler), "出口温度");
        assertEquals("数值高于X", text(shown, R.id.mng_trigger_condition_tv));
        assertEquals("值班员孙丽", text(shown, R.id.mng_trigger_contact_tv));
    }

    @Test
    public void aNewTriggerNeedsEachLinkOfTheChainAValueXAboveYAWayAndAContact() {
        Fragment add = addScreen();
        View form = add.getView();
        View save = form.findViewById(R.id.mnt_lngbox_add_trigger_save_btn);
        // Each save shows the message for the first empty or invalid field; the steps fill the
        // fields one at a time in that order, so each assertion sees the next message.
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_user_can_not_empty), ShadowToast.getTextOfLatestToast());
        // Choosing an area before a box user is refused with a request to pick a box first; a
        // sensor before an area is refused likewise.
        click(form.findViewById(R.id.mng_lngbox_install_area_html_relative));
        assertEquals(app.getString(R.string.mng_lngbox_please_choice_lngbox_code), ShadowToast.getTextOfLatestToast());
        pickBoxUser(form, "浦东LNG加气站");
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_area_can_not_empty), ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.mng_lngbox_sensor_name_relative));
        assertEquals(app.getString(R.string.mng_lngbox_please_choice_area), ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.mng_lngbox_install_area_html_relative));
        choose("储罐区");
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_senor_can_not_empty), ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.mng_lngbox_sensor_name_relative));
        choose("储罐液位");
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_codition_type_can_not_empty), ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.mng_lngbox_trigger_condition_relative));
        pick("数值高于X低于Y");
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_xvalue_can_not_empty), ShadowToast.getTextOfLatestToast());
        // 5 under 10 is refused; 20 over 10 passes this check.
        type(form, R.id.mng_lngbox_trigger_x_value_edt, "5");
        type(form, R.id.mng_lngbox_trigger_y_value_edt, "10");
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_xvalue_must_greater_yvalue), ShadowToast.getTextOfLatestToast());
        type(form, R.id.mng_lngbox_trigger_x_value_edt, "20");
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_warning_type_can_not_empty), ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.mng_lngbox_trigger_warning_way_relative));
        pick("微信");
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_contact_can_not_empty), ShadowToast.getTextOfLatestToast());
        // After every refusal the store still holds its 16 triggers, so no save reached the
        // server.
        assertEquals(16, backend.server.store.rows("triggers").size());
    }

    @Test
    public void withoutTheirPermissionsTriggersAreNeitherAddedNorOpened() {
        // Copies admin's permission ids except 342 and 345; add then replaces the stored array,
        // before list() logs in and reads it.
        JsonArray granted = new JsonArray();
        for (JsonElement id : backend.server.store.find("users", "username", "admin").getAsJsonArray("permissionIds")) {
            if (id.getAsInt() != 342 && id.getAsInt() != 345) granted.add(id);
        }
        backend.server.store.find("users", "username", "admin").add("permissionIds", granted);
        TriggerManagerFragment list = list();
        // Without them the list shows no add button, and tapping a row only toasts and starts no
        // screen.
        assertNull(Steps.image(list.getView(), R.drawable.mng_add));
        click(row((RecyclerView) list.getView().findViewById(R.id.recycler), "出口温度"));
        assertEquals(app.getString(R.string.common_no_permission), ShadowToast.getTextOfLatestToast());
        assertNull(Steps.next());
    }
}
