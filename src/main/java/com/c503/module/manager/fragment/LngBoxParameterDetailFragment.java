/*
 * Shows one LNG box parameter record, and lets a user with update permission edit it and save it.
 * initData copies the routed lngboxId and parameter into fields and starts loading the option
 * lists: areas, units, ports, sensors and tanks. recoverData then fills the views and the working
 * fields from mParameter. The title's edit button toggles isEdit through updateTitle, and only
 * while editing do row clicks open selection popups, whose callbacks update labels and working
 * codes. Saving validates those fields in isEmpty, posts a ParameterDetail as JSON, and on success
 * writes the working fields back into mParameter, so a later cancel restores the saved values.
 */
package com.c503.module.manager.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.c503.module.common.base.PermissionGlobelConstant;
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
import com.c503.module.manager.bean.Parameter;
import com.c503.module.manager.bean.ParameterDetail;
import com.c503.module.manager.bean.ParameterList;
import com.c503.module.manager.bean.Sensor;
import com.c503.module.manager.bean.SmartBoxPort;
import com.c503.module.manager.bean.SmartBoxPortDetail;
import com.c503.module.manager.bean.Unit;
import com.c503.module.manager.widget.ParameterAreaListPop;
import com.c503.module.manager.widget.ParameterListPop;
import com.c503.module.manager.widget.PortListPop;
import com.c503.module.manager.widget.SensorListPop;
import com.c503.module.manager.widget.UnitListPop;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/lng_manager/fragment/LngBoxParameterDetailFragment")
public class LngBoxParameterDetailFragment extends RootFragment implements PortListPop.IOnItenClickListener
        , ParameterListPop.IOnItenClickListener {

    @BindView(R2.id.mng_lngbox_data_unit_html_tv)
    TextView mTvUnitHtml;
    @BindView(R2.id.mng_lngbox_data_unit_tv)
    TextView mTvUnit;
    @BindView(R2.id.mng_lngbox_data_unit_img)
    ImageView mImgUnit;
    @BindView(R2.id.mng_lngbox_install_area_tv)
    TextView mTvArea;
    @BindView(R2.id.mng_lngbox_install_area_img)
    ImageView mImgArea;
    @BindView(R2.id.mng_lngbox_port_tv)
    TextView mTvPort;
    @BindView(R2.id.mng_lngbox_port_img)
    ImageView mImgPort;
    @BindView(R2.id.mng_lngbox_tank_name_img)
    ImageView mImgTank;
    @BindView(R2.id.mng_lngbox_sensor_name_tv)
    TextView mTvSensorName;
    @BindView(R2.id.mng_lngbox_sensor_name_img)
    ImageView mImgSensor;
    @BindView(R2.id.mng_lngbox_min_value_edt)
    EditText mEdtMinValue;
    @BindView(R2.id.mng_lngbox_max_value_edt)
    EditText mEdtMaxValue;
    @BindView(R2.id.mng_lngbox_max_range_edt)
    EditText mEdtMaxRange;
    @BindView(R2.id.mng_lngbox_min_range_edt)
    EditText mEdtMinRange;
    @BindView(R2.id.mng_lngbox_install_html_tv)
    TextView mTvInstallHtml;
    @BindView(R2.id.mng_lngbox_sensor_name_html_tv)
    TextView mTvSensorHtml;
    @BindView(R2.id.mng_lngbox_port_html_tv)
    TextView mTvPortHtml;
    @BindView(R2.id.mng_lngbox_max_value_html_tv)
    TextView mTvMaxValueHtml;
    @BindView(R2.id.mng_lngbox_min_value_html_tv)
    TextView mTvMinValueHtml;
    @BindView(R2.id.mng_lngbox_max_range_html_tv)
    TextView mTvMaxRangeHtml;
    @BindView(R2.id.mng_lngbox_min_range_html_tv)
    TextView mTvMinRangeHtml;
    @BindView(R2.id.mnt_lngbox_sure_btn)
    Button mBtnSave;
    @BindView(R2.id.mng_lngbox_max_range_relative)
    RelativeLayout mRLMaxRange;
    @BindView(R2.id.mng_lngbox_min_range_relative)
    RelativeLayout mRLMinRange;
    @BindView(R2.id.mng_lngbox_max_value_relative)
    RelativeLayout mRLMaxValue;
    @BindView(R2.id.mng_lngbox_min_value_relative)
    RelativeLayout mRLMinValue;
    @BindView(R2.id.mng_lngbox_tank_name)
    TextView mTvTankName;
    @BindView(R2.id.mng_lngbox_tank_name_html_tv)
    TextView mTvTankHtml;
    @BindView(R2.id.mng_lngbox_tank_name_relative)
    RelativeLayout mRLTankName;

    /**
     * Set by the generated injector from the "lngboxId" argument, and copied by initData into
     * smartBoxId, which is the id that gets sent on save.
     */
    @Autowired(name = "lngboxId")
    String lngboxId;

    /**
     * Deserialized from the "parameter" argument. initData assigns this same object to mParameter,
     * so updateSuccess changes this object too.
     */
    @Autowired(name = "parameter")
    Parameter parameter;

    /**
     * Permission ids of the current user, read in initTitle. A null set means the edit action is
     * never added.
     */
    private Set<Integer> permissionIds;
    private UnitListPop mUnitListPop;
    /**
     * The option lists stay null until getParameterList gets a response with code 1. A popup
     * opened earlier receives the null list as it stands.
     */
    private List<Unit> unitList;
    private ParameterAreaListPop mAreaListPop;
    private List<ParaInstallArea> areaList;
    private PortListPop mPortListPop;
    private List<ParaPort> portList;
    private SensorListPop mSensorListPop;
    private List<Sensor> sensorList;
    private List<ParaTank> tankList;
    /**
     * Rebuilt on every save and serialized straight into the request body.
     */
    private ParameterDetail mParameterDetail;
    private String smartBoxId;
    private ParameterListPop mParameterListPop;
    /**
     * Id of the port detail record, taken from mParameter in recoverData and sent as the
     * SmartBoxPortDetail id. updateSuccess does not write it back.
     */
    private String smartBoxPortDetailId;
    /**
     * The last saved state. recoverData reads it on first display and on cancel, and only
     * updateSuccess changes it.
     */
    private Parameter mParameter;
    /**
     * Working fields edited by the popups. They start empty and are overwritten in recoverData
     * from mParameter. update sends these values rather than mParameter's.
     */
    private String mId = "";
    private String areaCode = "";
    private String areaType = "";
    private String areaName = "";
    private String collectionPortCode = "";
    private String sensorCode = "";
    private String sensorType = "";
    private String sensorName = "";
    private String tankId = "";
    private String tankName = "";
    private String maxRange = "";
    private String maxSignal = "";
    private String minRange = "";
    private String minSignal = "";
    private String type = "";
    private String unitCode = "";
    private String unitName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden on entry, and the window resizes when the keyboard opens, so
        // the edit texts below can stay in view.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mng_lngbox_parameter_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // initData must run before recoverData, because recoverData dereferences mParameter and
        // initData is what assigns it.
        initData();
        // The four numeric fields each get their own watcher with the same configuration. The
        // limits it applies are defined in MyTextWatcher.
        mEdtMaxValue.addTextChangedListener(new MyTextWatcher(3, 6, 2));
        mEdtMinValue.addTextChangedListener(new MyTextWatcher(3, 6, 2));
        mEdtMaxRange.addTextChangedListener(new MyTextWatcher(3, 6, 2));
        mEdtMinRange.addTextChangedListener(new MyTextWatcher(3, 6, 2));
        // The watchers are attached before recoverData calls setText, so they also see the
        // restored values.
        recoverData();
    }

    private void initData() {
        // getParameterList is asynchronous, so the option lists may still be null when the user
        // first opens a popup.
        smartBoxId = lngboxId;
        mParameter = parameter;
        getParameterList();
    }

    public void recoverData() {
        mTvArea.setText(mParameter.getAreaName());
        mTvSensorName.setText(mParameter.getSensorName());
        // The type is compared as text, so areaType must equal the decimal form of the tank area
        // index produced by String.valueOf. A null type hides the tank row.
        if (mParameter.getAreaType() != null
                && mParameter.getAreaType().equals(String.valueOf(EParaInsatllArea.TANK_AREA.getIndex()))) {
            mRLTankName.setVisibility(View.VISIBLE);
            mTvTankName.setText(mParameter.getTankName());
        } else {
            mRLTankName.setVisibility(View.GONE);
            mTvTankName.setText("");
        }
        mTvPort.setText(mParameter.getPortName());
        mTvUnit.setText(mParameter.getUnitName());
        // Only the AI sensor type shows the four range and signal rows. Rows hidden here are
        // skipped by the checks in isEmpty.
        if (mParameter.getSensorType() != null
                && mParameter.getSensorType().equals(String.valueOf(ESensorType.AI.getIndex()))) {
            mRLMaxRange.setVisibility(View.VISIBLE);
            mRLMinRange.setVisibility(View.VISIBLE);
            mRLMaxValue.setVisibility(View.VISIBLE);
            mRLMinValue.setVisibility(View.VISIBLE);
        } else {
            mRLMaxRange.setVisibility(View.GONE);
            mRLMinRange.setVisibility(View.GONE);
            mRLMaxValue.setVisibility(View.GONE);
            mRLMinValue.setVisibility(View.GONE);
            mEdtMaxValue.setText("");
            mEdtMinValue.setText("");
            mEdtMaxRange.setText("");
            mEdtMinRange.setText("");
        }
        // These run in both branches, so for a non-AI sensor the hidden edit texts end up holding
        // mParameter's values again rather than staying blank.
        mEdtMaxValue.setText(mParameter.getMaxSignal());
        mEdtMinValue.setText(mParameter.getMinSignal());
        mEdtMaxRange.setText(mParameter.getMaxRange());
        mEdtMinRange.setText(mParameter.getMinRange());
        // The working copies are reloaded last, so a cancel also throws away codes picked in
        // popups but not yet saved.
        mId = mParameter.getId();
        areaCode = mParameter.getAreaCode();
        areaType = mParameter.getAreaType();
        areaName = mParameter.getAreaName();
        collectionPortCode = mParameter.getCollectionPortCode();
        sensorCode = mParameter.getSensorCode();
        sensorType = mParameter.getSensorType();
        sensorName = mParameter.getSensorName();
        smartBoxPortDetailId = mParameter.getPortDetailId();
        maxRange = mParameter.getMaxRange();
        maxSignal = mParameter.getMaxSignal();
        minRange = mParameter.getMinRange();
        minSignal = mParameter.getMinSignal();
        tankId = mParameter.getTankId();
        tankName = mParameter.getTankName();
        unitCode = mParameter.getUnitCode();
        unitName = mParameter.getUnitName();
    }

    @Override
    protected void initTitle(TitleModel model) {
        super.initTitle(model);
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        // Hides any center view the base class created, then adds a text title in its place.
        if (model.getCenterView(0) != null) {
            model.getCenterView(0).setVisibility(View.GONE);
        }
        model.creatCenterView(TextView.class).setText(getString(R.string.mng_lngbox_parameter_detail));
        // 编辑页面
        if (permissionIds != null) {
            // The edit action exists only with update permission. Without it updateTitle finds no
            // right view and does nothing, so the page stays read-only.
            if (permissionIds.contains(PermissionGlobelConstant.LNGBOX_PARAMETER_UPDATE)) {
                TextView mRightTextView = model.creatRightView(TextView.class);
                mRightTextView.setText(getString(R.string.mng_lngbox_edit));
                mRightTextView.setOnClickListener(mEditClickListener);
            }
        }
        // The title changes take effect only after submit, so any view added after this point
        // would not be shown.
        model.submit();
    }

    /**
     * 切换编辑状态
     */
    private View.OnClickListener mEditClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            updateTitle();
        }
    };

    /**
     * False means read-only. updateTitle and updateSuccess flip it, and Onclick ignores every row
     * and button click while it is false.
     */
    private boolean isEdit = false;

    @OnClick({R2.id.mng_lngbox_install_area_relative, R2.id.mng_lngbox_sensor_name_relative,
            R2.id.mng_lngbox_tank_name_relative, R2.id.mng_lngbox_data_unit_relative, R2.id.mng_lngbox_port_relative,
            R2.id.mnt_lngbox_sure_btn})
    public void Onclick(View v) {
        // 非编辑页面，不做操作
        if (!isEdit) {
            return;
        }
        // The ids are distinct, so at most one of these independent checks matches a given click.
        int vId = v.getId();
        if (vId == R.id.mng_lngbox_install_area_relative) {
            showAreaPop();
        }
        if (vId == R.id.mng_lngbox_sensor_name_relative) {
            showSensor();
        }
        if (vId == R.id.mng_lngbox_tank_name_relative) {
            showTankPop();
        }
        if (vId == R.id.mng_lngbox_data_unit_relative) {
            showUnit();
        }
        if (vId == R.id.mng_lngbox_port_relative) {
            showPort();
        }
        if (vId == R.id.mnt_lngbox_sure_btn) {
            update();
        }
    }

    /**
     * 显示安装区域PopWindow
     */
    public void showAreaPop() {
        // A new popup is built on each click from the current list. This class handles its item
        // callbacks, and mParameterListPop only keeps the most recent popup.
        mParameterListPop = new ParameterListPop<ParaInstallArea>(getContext(), areaList, ParameterListPop.PARA_AREA);
        mParameterListPop.setPopupWindowFullScreen(false);
        mParameterListPop.setIOnItenClickListener(this);
        mParameterListPop.showPopupWindow();
    }

    /**
     * 显示传感器名称PopWindow
     */
    public void showSensor() {
        mParameterListPop = new ParameterListPop<Sensor>(getContext(), sensorList, ParameterListPop.PARA_SENSOR);
        mParameterListPop.setPopupWindowFullScreen(false);
        mParameterListPop.setIOnItenClickListener(this);
        mParameterListPop.showPopupWindow();
    }

    private void showTankPop() {
        mParameterListPop = new ParameterListPop<ParaTank>(getContext(), tankList, ParameterListPop.PARA_TANK);
        mParameterListPop.setPopupWindowFullScreen(false);
        mParameterListPop.setIOnItenClickListener(this);
        mParameterListPop.showPopupWindow();
    }

    /**
     * 显示数据单位PopWindow
     */
    public void showUnit() {
        mParameterListPop = new ParameterListPop<Unit>(getContext(), unitList, ParameterListPop.PARA_UNIT);
        mParameterListPop.setPopupWindowFullScreen(false);
        mParameterListPop.setIOnItenClickListener(this);
        mParameterListPop.showPopupWindow();
    }

    /**
     * 显示端口名称
     */
    public void showPort() {
        // Ports depend on the sensor type, so a sensor must be chosen first. For example, after
        // itemSensorClick sets type "X", PortListPop is built for "X", and its choice arrives in
        // paraPortItemClick.
        if (sensorType == null || sensorType.isEmpty()) {
            ToastUtils.showShortToast(R.string.mng_lngbox_senor_can_not_empty);
            return;
        }
        mPortListPop = new PortListPop(getContext(), sensorType);
        mPortListPop.setPopupWindowFullScreen(false);
        mPortListPop.setIOnItenClickListener(this);
        mPortListPop.showPopupWindow();
    }

    /**
     * 刷新Title
     */
    public void updateTitle(){
        // The branch tests the old state, because isEdit flips only afterward. Leaving edit mode
        // runs cancelUpate, which discards unsaved changes; entering it shows the save button.
        if (titleModel.getRightView(0) != null) {
            TextView rightTextView = (TextView) titleModel.getRightView(0);
            if (isEdit) {
                rightTextView.setText(getString(R.string.mng_lngbox_edit));
                mBtnSave.setVisibility(View.GONE);
                cancelUpate();
            } else {
                rightTextView.setText(getString(R.string.mng_lngbox_cancel));
                mBtnSave.setVisibility(View.VISIBLE);
            }
            // setEdit must receive the new state, so the toggle has to come before it.
            isEdit = !isEdit;
            setEdit(isEdit);
            // The arrow icons mark the selectable rows and follow the new state.
            if (isEdit) {
                mImgArea.setVisibility(View.VISIBLE);
                mImgSensor.setVisibility(View.VISIBLE);
                mImgUnit.setVisibility(View.VISIBLE);
                mImgPort.setVisibility(View.VISIBLE);
                mImgTank.setVisibility(View.VISIBLE);
            } else {
                mImgArea.setVisibility(View.GONE);
                mImgSensor.setVisibility(View.GONE);
                mImgUnit.setVisibility(View.GONE);
                mImgPort.setVisibility(View.GONE);
                mImgTank.setVisibility(View.GONE);
            }
        }
    }

    private void cancelUpate() {
        // Rolling back is just reloading from mParameter, which changes only on a successful save.
        recoverData();
    }

    /**
     * 更新成功
     */
    private void updateSuccess() {
        // Only reached by a successful save, which requires isEdit to be true, so the toggle below
        // brings the page back to read-only.
        mParameter.setAreaCode(areaCode);
        mParameter.setAreaName(areaName);
        mParameter.setAreaType(areaType);
        // The return to read-only happens only inside this check on the right view. The data copy
        // below runs in every case.
        if (titleModel.getRightView(0) != null) {
            TextView rightTextView = (TextView) titleModel.getRightView(0);
            rightTextView.setText(getString(R.string.mng_lngbox_edit));
            mBtnSave.setVisibility(View.GONE);
            isEdit = !isEdit;
            setEdit(isEdit);
            mImgArea.setVisibility(View.GONE);
            mImgSensor.setVisibility(View.GONE);
            mImgUnit.setVisibility(View.GONE);
            mImgPort.setVisibility(View.GONE);
            mImgTank.setVisibility(View.GONE);
        }
        mParameter.setCollectionPortCode(collectionPortCode);
        // The port name is read back from its label, because the port callbacks store only the
        // code in a working field.
        mParameter.setPortName(mTvPort.getText().toString());
        // The range and signal values are trimmed from the edit texts, the same way update sent
        // them, so mParameter matches the saved request.
        mParameter.setMaxRange(mEdtMaxRange.getText().toString().trim());
        mParameter.setMinRange(mEdtMinRange.getText().toString().trim());
        mParameter.setMaxSignal(mEdtMaxValue.getText().toString().trim());
        mParameter.setMinSignal(mEdtMinValue.getText().toString().trim());
        mParameter.setSensorCode(sensorCode);
        mParameter.setSensorName(sensorName);
        mParameter.setSensorType(sensorType);
        mParameter.setTankId(tankId);
        mParameter.setTankName(tankName);
        mParameter.setUnitCode(unitCode);
        mParameter.setUnitName(unitName);
    }

    /**
     * 设置是否是编辑页面
     *
     * @param edit
     */
    private void setEdit(boolean edit) {
        // Focusable, focusable-in-touch-mode and enabled are switched together, so in read mode
        // the fields neither take focus nor react to touch.
        mEdtMaxValue.setFocusable(edit);
        mEdtMaxValue.setFocusableInTouchMode(edit);
        mEdtMaxValue.setEnabled(edit);
        mEdtMinValue.setFocusable(edit);
        mEdtMinValue.setFocusableInTouchMode(edit);
        mEdtMinValue.setEnabled(edit);
        mEdtMaxRange.setFocusable(edit);
        mEdtMaxRange.setFocusableInTouchMode(edit);
        mEdtMaxRange.setEnabled(edit);
        mEdtMinRange.setFocusable(edit);
        mEdtMinRange.setFocusableInTouchMode(edit);
        mEdtMinRange.setEnabled(edit);
        // Edit mode swaps the labels to their HTML string resources. mTvTankHtml is set only in
        // the read-only branch.
        if (edit) {
            mTvInstallHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_install_area_html)));
            mTvSensorHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_sensor_name_html)));
            mTvUnitHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_data_unit_html)));
            mTvPortHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_port_html)));
            mTvMaxValueHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_max_value_html)));
            mTvMinValueHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_min_value_html)));
            mTvMaxRangeHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_max_range_html)));
            mTvMinRangeHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_min_range_html)));
        } else {
            mTvInstallHtml.setText(getString(R.string.mng_lngbox_install_area));
            mTvSensorHtml.setText(getString(R.string.mng_lngbox_sensor_name));
            mTvTankHtml.setText(getString(R.string.mng_lngbox_tank_name));
            mTvUnitHtml.setText(getString(R.string.mng_lngbox_data_unit));
            mTvPortHtml.setText(getString(R.string.mng_lngbox_port));
            mTvMaxValueHtml.setText(getString(R.string.mng_lngbox_max_value));
            mTvMinValueHtml.setText(getString(R.string.mng_lngbox_min_value));
            mTvMaxRangeHtml.setText(getString(R.string.mng_lngbox_max_range));
            mTvMinRangeHtml.setText(getString(R.string.mng_lngbox_min_range));
        }
    }

    @Override
    public void paraPortItemClick(ParaPort port) {
        mTvPort.setText(port.getName());
        collectionPortCode = port.getCode();
        mPortListPop.dismiss();
    }

    /**
     * 保存
     */
    public void update() {
        // Nothing is built or sent when validation fails; isEmpty has already shown the reason.
        if (isEmpty()) {
            return;
        }
        // ParameterDetail carries the chosen codes and the box id. The nested SmartBoxPortDetail
        // carries the port detail id plus the trimmed range and signal text, and SmartBoxPort
        // carries only the sensor type.
        mParameterDetail = new ParameterDetail();
        mParameterDetail.setId(mId);
        mParameterDetail.setAreaCode(areaCode);
        mParameterDetail.setCollectionPortCode(collectionPortCode);
        mParameterDetail.setSensorCode(sensorCode);
        mParameterDetail.setSmartBoxId(smartBoxId);
        mParameterDetail.setTankId(tankId);
        mParameterDetail.setUnitCode(unitCode);
        SmartBoxPortDetail mSmartBoxPortDetail = new SmartBoxPortDetail();
        mSmartBoxPortDetail.setId(smartBoxPortDetailId);
        mSmartBoxPortDetail.setMaxRange(mEdtMaxRange.getText().toString().trim());
        mSmartBoxPortDetail.setMinRange(mEdtMinRange.getText().toString().trim());
        mSmartBoxPortDetail.setMaxSignal(mEdtMaxValue.getText().toString().trim());
        mSmartBoxPortDetail.setMinSignal(mEdtMinValue.getText().toString().trim());
        mParameterDetail.setSmartBoxPortDetail(mSmartBoxPortDetail);
        SmartBoxPort mSmartBoxPort = new SmartBoxPort();
        mSmartBoxPort.setType(sensorType);
        mParameterDetail.setSmartBoxPort(mSmartBoxPort);

        // The body is serialized with the app-wide Gson and sent with an application/json UTF-8
        // media type.
        String json = BaseApplication.getAppComponent().getGson().toJson(mParameterDetail);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        parameterUpdate(requestBody);
    }

    /**
     * 保存要验证的信息
     *
     * @return
     */
    private boolean isEmpty() {
        // Returns true when saving must stop, after a toast for the first problem found. Checks
        // run in order: area, sensor, port, value pair, range pair. The tank is not checked.
        if (areaCode == null || areaCode.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_area_can_not_empty));
            return true;
        } else if (sensorCode == null || sensorCode.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_senor_can_not_empty));
            return true;
        } else if (collectionPortCode == null || collectionPortCode.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_port_can_not_empty));
            return true;
        } else {
            // The pair is checked only when both rows are visible, which happens only for the AI
            // sensor type.
            if (mRLMaxValue.getVisibility() == View.VISIBLE && mRLMinValue.getVisibility() == View.VISIBLE) {
                if (mEdtMaxValue.getText().toString().isEmpty()) {
                    ToastUtils.showShortToast(getString(R.string.mng_lngbox_max_value_can_not_empty));
                    return true;
                } else if (mEdtMinValue.getText().toString().isEmpty()) {
                    ToastUtils.showShortToast(getString(R.string.mng_lngbox_min_value_can_not_empty));
                    return true;
                } else {
                    // The text is parsed untrimmed. Text that Double.parseDouble cannot read
                    // throws NumberFormatException here.
                    double maxValue = Double.parseDouble(mEdtMaxValue.getText().toString());
                    double minValue = Double.parseDouble(mEdtMinValue.getText().toString());
                    // The pair must be strictly increasing. For example, min 5 with max 5 is
                    // rejected, while min 2.5 with max 10 passes.
                    if (minValue >= maxValue) {
                        ToastUtils.showShortToast(R.string.mng_parameter_value_tips);
                        return true;
                    }
                }
            }
            if (mRLMinRange.getVisibility() == View.VISIBLE && mRLMaxRange.getVisibility() == View.VISIBLE) {
                if (mEdtMaxRange.getText().toString().isEmpty()) {
                    ToastUtils.showShortToast(getString(R.string.mng_lngbox_max_range_can_not_empty));
                    return true;
                } else if (mEdtMinRange.getText().toString().isEmpty()) {
                    ToastUtils.showShortToast(getString(R.string.mng_lngbox_min_range_can_not_empty));
                    return true;
                } else {
                    double maxRang = Double.parseDouble(mEdtMaxRange.getText().toString());
                    double minRang = Double.parseDouble(mEdtMinRange.getText().toString());
                    // The same strict rule applies to range: min 0 with max 0 is rejected.
                    if (minRang >= maxRang) {
                        ToastUtils.showShortToast(R.string.mng_parameter_range_tips);
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * 调用接口保存信息
     */
    public void parameterUpdate(RequestBody requestBody) {
        // Results are observed on the main thread, because the callbacks update views and show
        // toasts.
        BaseApplication.getAppComponent().getStationManagerService().parameterUpdate(requestBody)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<String>>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> stringHttpResult) {
                        // Code 1 counts as success. Any other code leaves the page in edit mode
                        // and shows the server's message.
                        if (stringHttpResult.getCode() == 1) {
                            updateSuccess();
                            ToastUtils.showShortToast(R.string.mng_lngbox_update_success);
                        } else {
                            ToastUtils.showShortToast(stringHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // On error the local state stays unchanged, so the user can retry the
                        // save.
                        ToastUtils.showShortToast(errorMsg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }


    /**
     * 获取参数列表
     */
    private void getParameterList() {
        // The wait dialog is hidden in both onNext and onError; onComplete does nothing.
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().getParameterList()
                .map(new ApiDataMapFunction<HttpResult<ParameterList>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<ParameterList>>(new CustomDataCallback<HttpResult<ParameterList>>() {
                    @Override
                    public void onNext(HttpResult<ParameterList> parameterDetailHttpResult) {
                        hideWaitDialog();
                        // On code 1 all five lists are replaced together from the same response.
                        // On any other code they keep their previous values, which is null on
                        // first load.
                        if (parameterDetailHttpResult.getCode() == 1) {
                            areaList = parameterDetailHttpResult.getData().getArea();
                            unitList = parameterDetailHttpResult.getData().getUnit();
                            portList = parameterDetailHttpResult.getData().getPort();
                            sensorList = parameterDetailHttpResult.getData().getSensor();
                            tankList = parameterDetailHttpResult.getData().getTank();
                        } else {
                            ToastUtils.showShortToast(parameterDetailHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils.showShortToast(errorMsg);
                        hideWaitDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

    @Override
    public void itemParaInstallAreaClick(ParaInstallArea area) {
        // The type is compared as text against the tank area index. Leaving the tank area hides
        // the tank row and clears the tank label and tankId; tankName is not cleared.
        if (area.getType().equals(String.valueOf(EParaInsatllArea.TANK_AREA.getIndex()))) {
            mRLTankName.setVisibility(View.VISIBLE);
        } else {
            mRLTankName.setVisibility(View.GONE);
            mTvTankName.setText("");
            tankId = "";
        }
        mTvArea.setText(area.getName());
        // The code, type and name are stored together so that update and updateSuccess see the
        // same area.
        areaCode = area.getCode();
        areaType = area.getType();
        areaName = area.getName();
    }

    @Override
    public void itemUnitClick(Unit unit) {
        // The name and code are kept separately; the name is used only to update mParameter after
        // a save.
        mTvUnit.setText(unit.getName());
        unitCode = unit.getCode();
        unitName = unit.getName();
    }

    @Override
    public void itemParaPortClick(ParaPort port) {
        // Sets the same code as paraPortItemClick, but does not dismiss any popup.
        mTvPort.setText(port.getName());
        collectionPortCode = port.getCode();
    }

    @Override
    public void itemSensorClick(Sensor sensor) {
        mTvSensorName.setText(sensor.getName());
        sensorCode = sensor.getCode();
        sensorType = sensor.getType();
        sensorName = sensor.getName();
        // Choosing an AI sensor shows the range and signal rows, and any other type hides them,
        // which also drops their checks from isEmpty.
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
        // The port choice and the numeric fields are cleared on every sensor change, because ports
        // depend on the sensor type. The user must pick a port again before isEmpty lets a save
        // through.
        mTvPort.setText("");
        collectionPortCode = "";
        mEdtMaxRange.setText("");
        mEdtMinRange.setText("");
        mEdtMaxValue.setText("");
        mEdtMinValue.setText("");
    }

    @Override
    public void itemParaTankClick(ParaTank tank) {
        mTvTankName.setText(tank.getName());
        // Only the id is sent on save; tankName is kept for updateSuccess.
        tankId = tank.getId();
        tankName = tank.getName();
    }
}
