/*
 * Exercises the sensor parameter screens of box LNG-0240 under Robolectric, reaching them from
 * that box's list row and checking both the views and the rows the fake backend keeps under
 * "boxParameters". Pickers are opened by clicking their row and answered with Steps.choose. Their
 * labels are stored as codes or ids, for example AI通道4 as AI4, 储罐液位 as S02, 米(m) as m and 2号储罐 as
 * tank 241. The validation test fills the add form one field at a time, so each save shows the
 * next rule's toast in the order the form checks them.
 */
package com.c503.module.manager.box;

import static com.c503.module.manager.box.Steps.choose;
import static com.c503.module.manager.box.Steps.click;
import static com.c503.module.manager.box.Steps.row;
import static com.c503.module.manager.box.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.c503.module.manager.R;
import com.c503.module.manager.fragment.LngBoxManagerFragment;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A box's sensor parameters: the list, adding one and editing one, with their area, sensor, unit, tank and port pickers. */
@RunWith(RobolectricTestRunner.class)
public class ParameterTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The parameters of box LNG-0240, from its row in the box list. */
    private Fragment parameters() {
        // Box LNG-0240 is the one whose user is 浦东LNG加气站; the parameter-setting link in its row
        // opens its parameter list.
        LngBoxManagerFragment boxes = Steps.fromHub(backend, R.id.tv_lngbox_manage, "/lng_manager/fragment/LngBoxManagerFragment");
        click(row((RecyclerView) boxes.getView().findViewById(R.id.recycler), "浦东LNG加气站").findViewById(R.id.mng_lngbox_parameter_set_tv));
        return Steps.open("/lng_manager/fragment/LngBoxParameterSettingFragment");
    }

    /**
     * The same recycler id is used by both the box list and the parameter list.
     */
    private static RecyclerView rows(Fragment list) {
        return list.getView().findViewById(R.id.recycler);
    }

    @Test
    public void aBoxsParametersAreListedAndANewOneIsAddedThroughThePickers() {
        Fragment list = parameters();
        assertEquals("LNG-0240", text(list.getView(), R.id.mng_lngbox_parameter_tips_tv));
        // The adapter reports one item more than there are parameters, so subtracting one gives
        // the 4 parameters of this box.
        assertEquals(4, rows(list).getAdapter().getItemCount() - 1);
        View first = rows(list).getChildAt(0);
        assertEquals("储罐区", text(first, R.id.mng_lngbox_location_tv));
        assertEquals("AI通道1", text(first, R.id.mng_lngbox_port_tv));
        assertEquals("储罐压力", text(first, R.id.mng_lngbox_sensor_name_tv));
        assertEquals("兆帕(MPa)", text(first, R.id.mng_lngbox_data_unit_tv));

        click(Steps.image(list.getView(), R.drawable.mng_add));
        Fragment add = Steps.open("/lng_manager/fragment/AddParameterFragment");
        View form = add.getView();
        click(form.findViewById(R.id.mng_lngbox_install_area_html_relative));
        choose("储罐区");
        click(form.findViewById(R.id.mng_lngbox_tank_name_relative));
        choose("2号储罐");
        click(form.findViewById(R.id.mng_lngbox_sensor_name_relative));
        choose("储罐液位");
        // Picking the sensor fills the upper value with 20 by itself, before any typing.
        assertEquals("20", text(form, R.id.mng_lngbox_max_value_edt));
        click(form.findViewById(R.id.mng_lngbox_data_unit_relative));
        choose("米(m)");
        click(form.findViewById(R.id.mng_lngbox_port_relative));
        choose("AI通道4");
        Steps.type(form, R.id.mng_lngbox_max_range_edt, "12");
        click(form.findViewById(R.id.mnt_lngbox_add_parameter_save_btn));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.getActivity().isFinishing());
        // The new parameter is found by its port code. It is linked to box 240 and carries
        // minSignal "4" although no minimum value was typed.
        JsonObject p = backend.server.store.find("boxParameters", "collectionPortCode", "AI4");
        assertEquals("240", p.get("smartBoxId").getAsString());
        assertEquals("1", p.get("areaCode").getAsString());
        assertEquals("S02", p.get("sensorCode").getAsString());
        assertEquals("m", p.get("unitCode").getAsString());
        assertEquals("241", p.get("tankId").getAsString());
        assertEquals("4", p.get("minSignal").getAsString());
        assertEquals("12", p.get("maxRange").getAsString());

        Steps.backTo(list);
        // After returning, the new parameter sits first in the list and the count rises from 4 to
        // 5.
        assertEquals("AI通道4", text(rows(list).getChildAt(0), R.id.mng_lngbox_port_tv));
        assertEquals(5, rows(list).getAdapter().getItemCount() - 1);
    }

    @Test
    public void aParameterIsShownEditedAndSaved() {
        Fragment list = parameters();
        // The row is found by its sensor name; 出口温度 is parameter 242.
        click(row(rows(list), "出口温度"));
        Fragment detail = Steps.open("/lng_manager/fragment/LngBoxParameterDetailFragment");
        View screen = detail.getView();
        assertEquals("汽化器区", text(screen, R.id.mng_lngbox_install_area_tv));
        assertEquals("AI通道3", text(screen, R.id.mng_lngbox_port_tv));
        assertEquals("摄氏度(℃)", text(screen, R.id.mng_lngbox_data_unit_tv));
        assertEquals("100", text(screen, R.id.mng_lngbox_max_range_edt));

        click(Steps.find(screen, "编辑"));
        click(screen.findViewById(R.id.mng_lngbox_port_relative));
        choose("AI通道4");
        Steps.type(screen, R.id.mng_lngbox_max_range_edt, "150");
        click(screen.findViewById(R.id.mnt_lngbox_sure_btn));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject p = backend.server.store.find("boxParameters", "id", "242");
        assertEquals("AI4", p.get("collectionPortCode").getAsString());
        assertEquals("150", p.get("maxRange").getAsString());
        // Changing only the port and the range leaves the stored sensor code as it was.
        assertEquals("S03", p.get("sensorCode").getAsString());

        Steps.backTo(list);
        // The list row shows the new port label once the list is shown again.
        assertEquals("AI通道4", text(row(rows(list), "出口温度"), R.id.mng_lngbox_port_tv));
    }

    @Test
    public void aNewParameterNeedsEveryPickRisingLimitsAndAFreePort() {
        click(Steps.image(parameters().getView(), R.drawable.mng_add));
        Fragment add = Steps.open("/lng_manager/fragment/AddParameterFragment");
        View form = add.getView();
        View save = form.findViewById(R.id.mnt_lngbox_add_parameter_save_btn);
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_area_can_not_empty), ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.mng_lngbox_install_area_html_relative));
        choose("储罐区");
        // The port picker refuses to open until a sensor is picked, and it answers with the sensor
        // toast instead.
        click(form.findViewById(R.id.mng_lngbox_port_relative));
        assertEquals(app.getString(R.string.mng_lngbox_senor_can_not_empty), ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.mng_lngbox_sensor_name_relative));
        choose("储罐压力");
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_unit_can_not_empty), ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.mng_lngbox_data_unit_relative));
        choose("兆帕(MPa)");
        click(save);
        assertEquals(app.getString(R.string.mng_lngbox_port_can_not_empty), ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.mng_lngbox_port_relative));
        choose("AI通道1");
        // A minimum value of 20 fails the value rule while 4 passes it. Likewise a minimum range
        // of 2 fails the range rule and 0 passes it, so each lower limit must stay below its upper
        // one.
        Steps.type(form, R.id.mng_lngbox_min_value_edt, "20");
        click(save);
        assertEquals(app.getString(R.string.mng_parameter_value_tips), ShadowToast.getTextOfLatestToast());
        Steps.type(form, R.id.mng_lngbox_min_value_edt, "4");
        Steps.type(form, R.id.mng_lngbox_min_range_edt, "2");
        click(save);
        assertEquals(app.getString(R.string.mng_parameter_range_tips), ShadowToast.getTextOfLatestToast());
        Steps.type(form, R.id.mng_lngbox_min_range_edt, "0");
        click(save);
        // AI通道1 is already used by 储罐压力 on this box, so the server rejects the port and the
        // parameter count stays at 5.
        assertEquals("该端口已被占用", ShadowToast.getTextOfLatestToast());
        assertEquals(5, backend.server.store.rows("boxParameters").size());
    }
}
