/*
 * Screen for adding a sensor parameter to a box. It loads the selectable install areas, units,
 * sensors and tanks once at startup, lets the user pick each one through list pop-ups, and then
 * posts the picks and the typed limits as JSON. initView starts the load through initData, so a
 * pop-up opened before getParameterList answers gets an empty list. The pick callbacks write the
 * shared code fields (areaCode, sensorCode, unitCode, collectionPortCode, tankId, sensorType), and
 * addParameter reads them. A sensor must be chosen before a port, and choosing a sensor clears the
 * port and resets the four limit fields; a successful save finishes the host activity.
 */
package com.c503.module.manager.fragment;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.MyTextWatcher;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.bean.EParaInsatllArea;
import com.c503.module.manager.bean.ESensorType;
import com.c503.module.manager.bean.ParaInstallArea;
import com.c503.module.manager.bean.ParaPort;
import com.c503.module.manager.bean.ParaTank;
import com.c503.module.manager.bean.ParameterDetail;
import com.c503.module.manager.bean.ParameterList;
import com.c503.module.manager.bean.Sensor;
import com.c503.module.manager.bean.SmartBoxPort;
import com.c503.module.manager.bean.SmartBoxPortDetail;
import com.c503.module.manager.bean.Unit;
import com.c503.module.manager.widget.ParameterListPop;
import com.c503.module.manager.widget.PortListPop;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/lng_manager/fragment/AddParameterFragment")
public class AddParameterFragment extends RootFragment implements PortListPop.IOnItenClickListener,
        ParameterListPop.IOnItenClickListener {


    /**
     * Box id supplied through the route's "lngboxId" argument; initData copies it into smartBoxId,
     * which is sent with the new parameter.
     */
    @Autowired(name = "lngboxId")
    String lngboxId;

    @BindView(R2.id.mng_lngbox_sensor_name_relative)
    RelativeLayout mRLSensor;

    @BindView(R2.id.mng_lngbox_tank_name_relative)
    RelativeLayout mRLTankName;

    /**
     * The range and signal-value rows are shown only for the sensor type matching ESensorType.AI;
     * isEmpty checks their edit fields only while both rows of a pair are visible.
     */
    @BindView(R2.id.mng_lngbox_min_range_relative)
    RelativeLayout mRLMinRange;

    @BindView(R2.id.mng_lngbox_max_range_html_relative)
    RelativeLayout mRLMaxRange;

    @BindView(R2.id.mng_lngbox_min_value_html_relative)
    RelativeLayout mRLMinValue;

    @BindView(R2.id.mng_lngbox_max_value_html_relative)
    RelativeLayout mRLMaxValue;

    @BindView(R2.id.mng_lngbox_min_range_html_tv)
    TextView mTvMinRangeHtml;

    @BindView(R2.id.mng_lngbox_max_range_html_tv)
    TextView mTvMaxRangeHtml;
    @BindView(R2.id.mng_lngbox_min_value_html_tv)
    TextView mTvMinValueHtml;
    @BindView(R2.id.mng_lngbox_max_value_html)
    TextView mTvMaxValueHtml;
    @BindView(R2.id.mng_lngbox_port_html_tv)
    TextView mTvPortHtml;
    @BindView(R2.id.mng_lngbox_data_unit_html_tv)
    TextView mTvDataUnitHtml;
    @BindView(R2.id.mng_lngbox_sensor_name_html)
    TextView mTvSensorNameHtml;
    @BindView(R2.id.mng_lngbox_install_area_html_tv)
    TextView mTvInstallHtml;

    @BindView(R2.id.mng_lngbox_sensor_name_tv)
    TextView mTvSensorName;

    @BindView(R2.id.mng_lngbox_install_area)
    TextView mTvInstall;

    @BindView(R2.id.mng_lngbox_port_tv)
    TextView mTvPort;

    @BindView(R2.id.mng_lngbox_tank_name)
    TextView mTvTankName;

    @BindView(R2.id.mng_lngbox_data_unit_tv)
    TextView mTvUnit;

    @BindView(R2.id.mng_lngbox_min_range_edt)
    EditText mEdtMinRange;

    @BindView(R2.id.mng_lngbox_max_range_edt)
    EditText mEdtMaxRange;

    @BindView(R2.id.mng_lngbox_max_value_edt)
    EditText mEdtMaxValue;

    @BindView(R2.id.mng_lngbox_min_value_edt)
    EditText mEdtMinValue;

    /**
     * All four list pop-ups share this field, and each open replaces it with a new instance.
     */
    private ParameterListPop mParameterListPop;
    /**
     * Kept so paraPortItemClick can dismiss the port pop-up after a port is picked.
     */
    private PortListPop mPortListPop;
    /**
     * Rebuilt from scratch on every save attempt that passes validation.
     */
    private ParameterDetail mParameterDetail;

    private String areaCode;
    private String collectionPortCode;
    private String sensorCode;
    private String smartBoxId;
    private String unitCode;
    /**
     * Type of the chosen sensor: showPort needs it, itemSensorClick uses it to show or hide the
     * limit rows, and addParameter sends it as the port type.
     */
    private String sensorType;
    /**
     * Null before any area pick, and set to an empty string when a non-tank area is chosen.
     */
    private String tankId;

    /**
     * initData sets these to empty lists, and a successful load replaces them with the server's
     * lists; each pop-up receives whichever list is current when it opens.
     */
    private List<ParaInstallArea> areaList;
    private List<Unit> unitList;
    private List<Sensor> sensorList;
    private List<ParaTank> tankList;

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_add_parameter;
    }

    @Override
    protected void initView() {
        super.initView();

        // The label strings hold HTML markup, so Html.fromHtml renders the markup instead of
        // showing the tags as text.
        mTvInstallHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_install_area_html)));
        mTvSensorNameHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_sensor_name_html)));
        mTvDataUnitHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_data_unit_html)));
        mTvPortHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_port_html)));
        mTvMaxValueHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_max_value_html)));
        mTvMinValueHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_min_value_html)));
        mTvMaxRangeHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_max_range_html)));
        mTvMinRangeHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_min_range_html)));

        // Each numeric field gets its own watcher instance, all built with the same arguments.
        mEdtMaxValue.addTextChangedListener(new MyTextWatcher(3, 6, 2));
        mEdtMinValue.addTextChangedListener(new MyTextWatcher(3, 6, 2));
        mEdtMaxRange.addTextChangedListener(new MyTextWatcher(3, 6, 2));
        mEdtMinRange.addTextChangedListener(new MyTextWatcher(3, 6, 2));
        // Runs after the views and watchers are set up, so the load starts with the form ready.
        initData();
    }


    private void initData() {
        // lngboxId must already be injected when initView runs, because it is read only here.
        smartBoxId = lngboxId;
        areaList = new ArrayList<>();
        unitList = new ArrayList<>();
        sensorList = new ArrayList<>();
        tankList = new ArrayList<>();
        getParameterList();
    }

    @Override
    protected void initTitle(TitleModel title) {
        super.initTitle(title);
        // Hides any existing first center view before adding a plain TextView with this screen's
        // title, so only the new title shows.
        if (title.getCenterView(0) != null) {
            title.getCenterView(0).setVisibility(View.GONE);
        }
        title.creatCenterView(TextView.class).setText(getString(R.string.mng_lngbox_add_parameter_title));
        title.submit();
    }

    /**
     * One handler serves every clickable row and the save button, and it dispatches on the clicked
     * view's id.
     */
    @OnClick({R2.id.mng_lngbox_install_area_html_relative, R2.id.mng_lngbox_sensor_name_relative, R2.id.mng_lngbox_tank_name_relative,
            R2.id.mng_lngbox_data_unit_relative, R2.id.mng_lngbox_port_relative, R2.id.mnt_lngbox_add_parameter_save_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.mng_lngbox_install_area_html_relative) {
            showAreaPop();
        } else if (view.getId() == R.id.mng_lngbox_sensor_name_relative) {
            showSensor();
        } else if (view.getId() == R.id.mng_lngbox_tank_name_relative) {
            showTankPop();
        } else if (view.getId() == R.id.mng_lngbox_data_unit_relative) {
            showUnit();
        } else if (view.getId() == R.id.mng_lngbox_port_relative) {
            showPort();
        } else if (view.getId() == R.id.mnt_lngbox_add_parameter_save_btn) {
            addParameter();
        }
    }

    /**
     * Stops on the first failed check. Otherwise it builds a ParameterDetail from the stored codes
     * and the four edit fields, serialises it with the app-wide Gson, and posts it as a UTF-8 JSON
     * body. The limit texts are sent even when their rows are hidden, so for a non-AI sensor the
     * values last written by itemSensorClick go along.
     */
    private void addParameter() {
        if (isEmpty()) {
            return;
        }
        mParameterDetail = new ParameterDetail();
        mParameterDetail.setAreaCode(areaCode);
        mParameterDetail.setCollectionPortCode(collectionPortCode);
        mParameterDetail.setSensorCode(sensorCode);
        mParameterDetail.setSmartBoxId(smartBoxId);
        mParameterDetail.setTankId(tankId);
        mParameterDetail.setUnitCode(unitCode);
        SmartBoxPortDetail portDetail = new SmartBoxPortDetail();
        // The range fields fill maxRange and minRange, while the value fields fill the signal
        // limits.
        portDetail.setMaxRange(mEdtMaxRange.getText().toString());
        portDetail.setMinRange(mEdtMinRange.getText().toString());
        portDetail.setMaxSignal(mEdtMaxValue.getText().toString());
        portDetail.setMinSignal(mEdtMinValue.getText().toString());
        mParameterDetail.setSmartBoxPortDetail(portDetail);
        SmartBoxPort smartBoxPort = new SmartBoxPort();
        // The sensor type travels on the port object rather than on the detail itself.
        smartBoxPort.setType(sensorType);
        mParameterDetail.setSmartBoxPort(smartBoxPort);
        Gson gson = BaseApplication.getAppComponent().getGson();
        String json = gson.toJson(mParameterDetail);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addRequsetParameter(body);
    }

    /**
     * Returns true and shows a toast for the first failing check, in this order: area, sensor,
     * unit, port, signal values, then ranges. A false result means the form can be sent.
     */
    private boolean isEmpty() {
        if (areaCode == null || areaCode.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_area_can_not_empty));
            return true;
        }
        if (sensorCode == null || sensorCode.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_senor_can_not_empty));
            return true;
        }
        if (unitCode == null || unitCode.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_unit_can_not_empty));
            return true;
        }
        if (collectionPortCode == null || collectionPortCode.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_port_can_not_empty));
            return true;
        }
        // The value pair is checked only when both rows are visible. Otherwise any text in those
        // fields is ignored here.
        if (mRLMaxValue.getVisibility() == View.VISIBLE && mRLMinValue.getVisibility() == View.VISIBLE){
            if (mEdtMaxValue.getText().toString().isEmpty()) {
                ToastUtils.showShortToast(getString(R.string.mng_lngbox_max_value_can_not_empty));
                return true;
            }
            if (mEdtMinValue.getText().toString().isEmpty()) {
                ToastUtils.showShortToast(getString(R.string.mng_lngbox_min_value_can_not_empty));
                return true;
            }
            double maxValue = Double.parseDouble(mEdtMaxValue.getText().toString());
            double minValue = Double.parseDouble(mEdtMinValue.getText().toString());
            // Min must be strictly below max. For example, max 20 and min 4 pass, but max 20 and
            // min 20 fail.
            if (minValue >= maxValue) {
                ToastUtils.showShortToast(R.string.mng_parameter_value_tips);
                return true;
            }
        }
        // Same rule for the range pair. The defaults of max 1.6 and min 0 pass.
        if (mRLMinRange.getVisibility() == View.VISIBLE && mRLMaxRange.getVisibility() == View.VISIBLE){
            if (mEdtMaxRange.getText().toString().isEmpty()) {
                ToastUtils.showShortToast(getString(R.string.mng_lngbox_max_range_can_not_empty));
                return true;
            }
            if (mEdtMinRange.getText().toString().isEmpty()) {
                ToastUtils.showShortToast(getString(R.string.mng_lngbox_min_range_can_not_empty));
                return true;
            }
            double maxRange = Double.parseDouble(mEdtMaxRange.getText().toString());
            double minRange = Double.parseDouble(mEdtMinRange.getText().toString());
            if (minRange >= maxRange) {
                ToastUtils.showShortToast(R.string.mng_parameter_range_tips);
                return true;
            }
        }
        return false;
    }

    /**
     * 安装区域弹框
     */
    public void showAreaPop() {
        // A new pop-up is built on each open so it takes the current areaList, which stays empty
        // until the startup load succeeds.
        mParameterListPop = new ParameterListPop(getContext(), areaList, ParameterListPop.PARA_AREA);
        mParameterListPop.setPopupWindowFullScreen(false);
        mParameterListPop.setIOnItenClickListener(this);
        mParameterListPop.showPopupWindow();
    }

    /**
     * 传感器名称弹框
     */
    public void showSensor() {
        // Lists sensorList; a pick comes back through itemSensorClick.
        mParameterListPop = new ParameterListPop(getContext(), sensorList, ParameterListPop.PARA_SENSOR);
        mParameterListPop.setPopupWindowFullScreen(false);
        mParameterListPop.setIOnItenClickListener(this);
        mParameterListPop.showPopupWindow();
    }


    /**
     * 罐区名称弹框
     */
    private void showTankPop() {
        // Lists tankList; a pick comes back through itemParaTankClick.
        mParameterListPop = new ParameterListPop(getContext(), tankList, ParameterListPop.PARA_TANK);
        mParameterListPop.setPopupWindowFullScreen(false);
        mParameterListPop.setIOnItenClickListener(this);
        mParameterListPop.showPopupWindow();
    }

    /**
     * 数据单位弹框
     */
    public void showUnit() {
        // Lists unitList; a pick comes back through itemUnitClick.
        mParameterListPop = new ParameterListPop(getContext(), unitList, ParameterListPop.PARA_UNIT);
        mParameterListPop.setPopupWindowFullScreen(false);
        mParameterListPop.setIOnItenClickListener(this);
        mParameterListPop.showPopupWindow();
    }


    /**
     * 端口点击事件
     */
    public void showPort() {
        // Ports are listed for a sensor type, so a sensor must be picked first; the toast reuses
        // the sensor-required message.
        if (sensorType == null || sensorType.isEmpty()) {
            ToastUtils.showShortToast(R.string.mng_lngbox_senor_can_not_empty);
            return;
        }
        // The port pop-up is built from sensorType, and its picks arrive through
        // paraPortItemClick.
        mPortListPop = new PortListPop(getContext(), sensorType);
        mPortListPop.setPopupWindowFullScreen(false);
        mPortListPop.setIOnItenClickListener(this);
        mPortListPop.showPopupWindow();
    }


    @Override
    public void itemParaPortClick(ParaPort port) {

    }

    @Override
    public void itemParaInstallAreaClick(ParaInstallArea paraInstall) {
        // The area's type string is compared with the TANK_AREA index as a string, so only a tank
        // area shows the tank row. Any other area clears the tank name and tankId so an earlier
        // tank is not sent.
        if (paraInstall.getType().equals(String.valueOf(EParaInsatllArea.TANK_AREA.getIndex()))) {
            mRLTankName.setVisibility(View.VISIBLE);
        } else {
            mRLTankName.setVisibility(View.GONE);
            mTvTankName.setText("");
            tankId = "";
        }
        mTvInstall.setText(paraInstall.getName());
        // areaCode is set for every area pick, so it always holds the last chosen area.
        areaCode = paraInstall.getCode();
    }

    @Override
    public void itemUnitClick(Unit unit) {
        mTvUnit.setText(unit.getName());
        // unitCode alone is what isEmpty checks and addParameter sends.
        unitCode = unit.getCode();
    }

    @Override
    public void itemSensorClick(Sensor sensor) {
        // Every sensor pick refills the limits with 20, 4, 1.6 and 0, replacing anything typed,
        // and shows the four limit rows only for the AI type. The port is cleared because ports
        // depend on the sensor type; the empty collectionPortCode then blocks saving until a new
        // port is picked.
        mTvSensorName.setText(sensor.getName());
        sensorType = sensor.getType();
        sensorCode = sensor.getCode();
        if (sensorType != null && sensorType.equals(String.valueOf(ESensorType.AI.getIndex()))) {
            mRLMaxRange.setVisibility(View.VISIBLE);
            mRLMinRange.setVisibility(View.VISIBLE);
            mRLMaxValue.setVisibility(View.VISIBLE);
            mRLMinValue.setVisibility(View.VISIBLE);
        } else {
            mRLMaxRange.setVisibility(View.GONE);
            mRLMinRange.setVisibility(View.GONE);
            mRLMaxValue.setVisibility(View.GONE);
            mRLMinValue.setVisibility(View.GONE);
        }
        mEdtMaxValue.setText("20");
        mEdtMinValue.setText("4");
        mEdtMaxRange.setText("1.6");
        mEdtMinRange.setText("0");
        mTvPort.setText("");
        collectionPortCode = "";
    }

    @Override
    public void itemParaTankClick(ParaTank paraTank) {
        mTvTankName.setText(paraTank.getName());
        // tankId is sent as picked, and isEmpty does not check it.
        tankId = paraTank.getId();
    }

    @Override
    public void paraPortItemClick(ParaPort port) {
        // Stores the port code and closes the pop-up that mPortListPop still holds from showPort.
        mTvPort.setText(port.getName());
        collectionPortCode = port.getCode();
        mPortListPop.dismiss();
    }

    /**
     * 增加参数
     */
    private void addRequsetParameter(RequestBody body) {
        // Posts the body, passes the HttpResult through ApiDataMapFunction, and handles the answer
        // on the main thread.
        BaseApplication.getAppComponent().getStationManagerService()
                .addParameter(body)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<String>>() {

                    @Override
                    public void onNext(HttpResult<String> result) {
                        // Code 1 means the parameter was added: show a toast, then finish the host
                        // activity. Code 0 toasts the server's data text, and any other code does
                        // nothing.
                        if (result.getCode() == 1) {
                            ToastUtils.showShortToast(getString(R.string.mng_lngbox_add_success));
                            getActivity().finish();
                        } else if (result.getCode() == 0) {
                            ToastUtils.showShortToast(result.getData());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Shows the error text the subscriber passes in; the form stays as it was,
                        // so the user can retry.
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    public void onComplete() {
                    }
                }, this.getClass()));
    }


    /**
     * The wait dialog stays up until onNext or onError closes it.
     */
    private void getParameterList() {
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService()
                .getParameterList()
                .map(new ApiDataMapFunction<HttpResult<ParameterList>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<ParameterList>>() {

                    @Override
                    public void onNext(HttpResult<ParameterList> result) {
                        hideWaitDialog();
                        // On code 1 all four lists are replaced together. Otherwise they keep
                        // their previous contents (empty at startup), and the server message is
                        // shown.
                        if (result.getCode() == 1) {
                            areaList = result.getData().getArea();
                            unitList = result.getData().getUnit();
                            sensorList = result.getData().getSensor();
                            tankList = result.getData().getTank();
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // Closing the dialog here as well keeps a failed load from leaving it on
                        // screen.
                        ToastUtils.showShortToast(message);
                        hideWaitDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                }, this.getClass()));
    }
}
