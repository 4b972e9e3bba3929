/*
 * Shows one box trigger and lets a permitted user edit and save it. initView builds the dialog and
 * contact list, then loads the full trigger using the id from the injected triggerDetail. The
 * response is kept in mTrigger and deep-copied into tempTrigger, which all pickers and popups
 * edit. Fields form a chain (box type, box user, box code, area, sensor, contacts), and changing
 * an earlier field clears the later ones. The title's edit button flips isEdit, which gates the
 * click handlers; save validates tempTrigger and sends it as JSON through the presenter, and
 * cancel restores everything from mTrigger.
 */
package com.c503.module.manager.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.bigkoo.pickerview.OptionsPickerView;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.BaseFragment;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.di.components.AppComponent;
import com.c503.module.common.utils.ScreenUtil;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.common.widget.MyTextWatcher;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.adapter.LngboxContactRclAdapter;
import com.c503.module.manager.bean.ELngBoxType;
import com.c503.module.manager.bean.ETriggerCondition;
import com.c503.module.manager.bean.ETriggerStatus;
import com.c503.module.manager.bean.EWarningType;
import com.c503.module.manager.bean.InsatllArea;
import com.c503.module.manager.bean.LngBox;
import com.c503.module.manager.bean.RecordsBean;
import com.c503.module.manager.bean.Sensor;
import com.c503.module.manager.bean.Trigger;
import com.c503.module.manager.bean.TriggerContactUser;
import com.c503.module.manager.components.DaggerAppFragmentCompoent;
import com.c503.module.manager.mvp.presenter.TriggerDetailPresenter;
import com.c503.module.manager.mvp.statistics.TriggerDetailContract;
import com.c503.module.manager.widget.AreaListPop;
import com.c503.module.manager.widget.ContactUserListPop;
import com.c503.module.manager.widget.SensorListPop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxBusMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 触发详情Fragment
 */
@Route(path = "/lng_manager/fragment/TriggerDetailFragment")
public class TriggerDetailFragment extends BaseFragment<TriggerDetailPresenter> implements TriggerDetailContract.View,
        AreaListPop.IOnItenClickListener, SensorListPop.IOnItenClickListener, BaseQuickAdapter.OnItemChildClickListener,
        ContactUserListPop.IOnItenClickListener {
    /**
     * Save button, shown only in edit mode; updateTitle and updateSuccess switch its visibility.
     */
    @BindView(R2.id.mnt_lngbox_trigger_save_btn)
    Button mBtnSave;

    /**
     * 触发条件名称
     */
    @BindView(R2.id.mng_lngbox_trigger_condition_nick_edt)
    EditText mEdtConditionNick;
    @BindView(R2.id.mng_lngbox_user_tv)
    TextView mTvBoxUser;
    @BindView(R2.id.mng_lngbox_trigger_running_status_tv)
    TextView mTvBoxStatus;
    @BindView(R2.id.mng_lngbox_code_tv)
    TextView mTvLngBoxCode;
    @BindView(R2.id.mng_lngbox_sensor_name_tv)
    TextView mTvSensorName;
    @BindView(R2.id.mng_lngbox_trigger_condition_tv)
    TextView mTvCondition;
    @BindView(R2.id.mng_lngbox_trigger_x_value_edt)
    EditText mEdtValueX;
    @BindView(R2.id.mng_lngbox_trigger_y_value_edt)
    EditText mEdtValueY;
    @BindView(R2.id.mng_lngbox_trigger_m_value_edt)
    EditText mEdtValueM;
    /**
     * Rows holding the X, Y and M inputs. shoEditTextRelative decides which of them are visible,
     * and isEmpty validates only the visible ones.
     */
    @BindView(R2.id.mng_lngbox_trigger_xvalue_relative)
    RelativeLayout mRLXValue;
    @BindView(R2.id.mng_lngbox_trigger_yvalue_relative)
    RelativeLayout mRLYValue;
    @BindView(R2.id.mng_lngbox_trigger_mvalue_relative)
    RelativeLayout mRLMValue;
    @BindView(R2.id.mng_lngbox_trigger_condition_nick_relative)
    RelativeLayout mRLConditionNick;
    @BindView(R2.id.mng_lngbox_trigger_warning_way_tv)
    TextView mTvWarningWay;
    @BindView(R2.id.mng_station_contact_tv)
    TextView mTvContact;
    @BindView(R2.id.mng_lngbox_type_tv)
    TextView mTvType;
    @BindView(R2.id.recycleView)
    RecyclerView mLngBoxUserRecyclerView;
    @BindView(R2.id.mng_lngbox_install_area_tv)
    TextView mTvLngBoxArea;
    @BindView(R2.id.mng_station_contact_phone_tv)
    TextView mTvPhone;
    /**
     * Icons on the selectable rows; setEdit shows them in edit mode and hides them otherwise.
     */
    @BindView(R2.id.mng_lngbox_trigger_running_status_img)
    ImageView mImgStatus;
    @BindView(R2.id.mng_lngbox_type_img)
    ImageView mImgType;
    @BindView(R2.id.mng_lngbox_code_img)
    ImageView mImgCode;
    @BindView(R2.id.mng_lngbox_sensor_name_img)
    ImageView mImgSensor;
    @BindView(R2.id.mng_lngbox_trigger_condition_img)
    ImageView mImgCondition;
    @BindView(R2.id.mng_lngbox_trigger_warning_way_img)
    ImageView mImgWarningWay;
    @BindView(R2.id.mng_station_contact_img)
    ImageView mImgContact;
    @BindView(R2.id.mng_lngbox_user_img)
    ImageView mImgUser;
    @BindView(R2.id.mng_lngbox_install_area_img)
    ImageView mImgArea;
    /**
     * Field labels that setEdit swaps between an HTML-formatted string in edit mode and a plain
     * string in view mode.
     */
    @BindView(R2.id.mng_lngbox_user_html_tv)
    TextView mTvLngBoxUserHtml;
    @BindView(R2.id.mng_lngbox_type_html_tv)
    TextView mTvLngBoxTypeHtml;
    @BindView(R2.id.mng_lngbox_code_html_tv)
    TextView mTvLngBoxCodeHtml;
    @BindView(R2.id.mng_lngbox_sensor_name_html)
    TextView mTvLngBoxSensorNameHtml;
    @BindView(R2.id.mng_lngbox_install_area_html_tv)
    TextView mTvLngBoxAreaHtml;
    @BindView(R2.id.mng_lngbox_trigger_condition_html_tv)
    TextView mTvLngBoxTrgConditionHtml;
    @BindView(R2.id.mng_lngbox_trigger_warning_way_html_tv)
    TextView mTvLngBoxWarnWayHtml;
    @BindView(R2.id.mng_lngbox_trigger_contact_html_tv)
    TextView mTvLngBoxContactHtml;
    @BindView(R2.id.mng_lngbox_trigger_x_value_html_tv)
    TextView mTvLngBoxXHtml;
    @BindView(R2.id.mng_lngbox_trigger_y_value_html_tv)
    TextView mTvLngBoxYHtml;
    @BindView(R2.id.mng_lngbox_trigger_contact_phone_html_tv)
    TextView mTvLngBoxPhoneHtml;
    @BindView(R2.id.mng_lngbox_trigger_running_status_html_tv)
    TextView mTvLngBoxStatusHtml;
    @BindView(R2.id.mng_lngbox_trigger_m_value_html_tv)
    TextView mTvLngBoxMHtml;
    /**
     * Non-cancelable dialog that recoverData shows when the loaded trigger's box is expired; its
     * only button finishes the host activity.
     */
    private AlertDialog mBoxExpiredDialog;
    /**
     * Created once in initView and reused; showContactListPop updates its company id and checked
     * contacts before each show.
     */
    private ContactUserListPop mContactUserListPop;
    /**
     * Picker options loaded from string arrays in initData. Each picker shows one of these lists
     * and maps the chosen entry back to an index with the matching enum's getPageByValue.
     */
    private List<String> triggerConditionStrings;
    private OptionsPickerView mTriggerSpaceTimePicker;
    private OptionsPickerView mTriggerContactLevelPicker;
    private OptionsPickerView mTriggerStatusPicker;
    private List<String> triggerWarningWayStrings;
    private List<String> mLngboxTypeStrings;
    private LngboxContactRclAdapter mLngboxContactRclAdapter;
    private List<String> triggerSpaceTime;
    private List<String> triggerContactLevel;
    private List<String> triggerRunStatus;
    /**
     * Contacts shown by the adapter. The list is changed in place (clear, addAll, remove) because
     * the adapter was built with this same object, and updateTrigger attaches it to tempTrigger
     * before saving.
     */
    private List<TriggerContactUser> smartBoxTriggerUserList;
    /**
     * Working copy that every picker and popup writes into; recoverData replaces it with a deep
     * copy of mTrigger, and updateTrigger serializes it.
     */
    private Trigger tempTrigger;
    private SensorListPop mSensorListPop;
    private AreaListPop mAreaListPop;
    /**
     * Last trigger loaded from or saved to the server. It is null until getTriggerDetailById
     * succeeds, and the edit button refuses to open while it is null.
     */
    private Trigger mTrigger;
    /**
     * Id of the box user received through the rx_box_user event and passed to getLngBoxList;
     * showLngBoxType resets it to null.
     */
    private String boxUserId;
    /**
     * Filled by the ARouter injector from the triggerDetail argument; only its boxTriggerId is
     * used here, to fetch the full record.
     */
    @Autowired(name = "triggerDetail")
    Trigger triggerDetail;
    private View mContactFootView;
    /**
     * False means view mode; onClick and onItemChildClick return at once unless it is true.
     */
    private boolean isEdit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_trigger_detail;
    }

    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);
        // Permission ids of the current user; when this is null, no edit button is added.
        Set<Integer> permissions = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        // Hides any existing first center view so that the title text created below takes its
        // place.
        if (titleModel.getCenterView(0) != null)
            titleModel.getCenterView(0).setVisibility(View.GONE);
        TextView tvTitle = titleModel.creatCenterView(TextView.class);
        tvTitle.setText(getString(R.string.mng_lngbox_trigger_detail_title));
        // 343: permission to edit a trigger
        if (permissions != null && permissions.contains(PermissionGlobelConstant.LNGBOX_TRIGGER_UPDATE)) {
            // This becomes right view 0, which updateTitle and updateSuccess look up; without the
            // permission it does not exist, so updateTitle changes nothing.
            TextView tvEdit = titleModel.creatRightView(TextView.class);
            tvEdit.setText(getString(R.string.mng_lngbox_edit));
            tvEdit.setOnClickListener(mEditClickListener);
        }
        titleModel.submit();
    }

    @Override
    protected void initView() {
        super.initView();
        // Order matters here. The dialog and smartBoxTriggerUserList must exist before the adapter
        // is built and before the fetch's recoverData can show the dialog or fill the list.
        createDialog();
        initData();
        // Footer row used to add contacts; setEdit attaches it only in edit mode.
        mContactFootView = View.inflate(getContext(), R.layout.mng_lngbox_contact_rcl_foot, null);
        mContactFootView.setOnClickListener(mAddContactListener);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST);
        dividerItemDecoration.setDivider(R.drawable.mng_mnt_item_divider);
        mLngBoxUserRecyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mLngBoxUserRecyclerView.setLayoutManager(linearLayoutManager);
        mLngboxContactRclAdapter = new LngboxContactRclAdapter(smartBoxTriggerUserList);
        mLngboxContactRclAdapter.setOnItemChildClickListener(this);
        mLngBoxUserRecyclerView.setAdapter(mLngboxContactRclAdapter);
        mLngBoxUserRecyclerView.setNestedScrollingEnabled(false);
        mContactUserListPop = new ContactUserListPop(getContext(), "");
        mContactUserListPop.setPopupWindowFullScreen(false);
        mContactUserListPop.setIOnItenClickListener(this);
        // Fetches the full trigger; recoverData fills the views once the response arrives.
        getTriggerDetailById(triggerDetail.getBoxTriggerId());
    }

    /**
     * Copies mTrigger into the views and into a fresh tempTrigger, and does nothing while mTrigger
     * is null. The Gson round trip (toJson then fromJson) gives an independent deep copy. Edits to
     * tempTrigger, including its contact list, therefore never touch mTrigger, and a later cancel
     * can restore from it. Called after loading and on cancel.
     */
    private void recoverData() {
        if (mTrigger != null) {
            String json = BaseApplication.getAppComponent().getGson().toJson(mTrigger);
            tempTrigger = BaseApplication.getAppComponent().getGson().fromJson(json,
                    Trigger.class);
            // Box type and status are strings; StringUtils.toInt is given -1 as the fallback
            // value, and getPageByValue maps the resulting index to an enum whose action is
            // displayed.
            int boxType = StringUtils.toInt(mTrigger.getBoxType(), -1);
            mTvType.setText(ELngBoxType.getPageByValue(boxType).getAction());
            mTvBoxUser.setText(mTrigger.getInstallUser());
            mTvLngBoxCode.setText(mTrigger.getSmartBoxCode());
            mTvLngBoxArea.setText(mTrigger.getAreaName());
            mTvSensorName.setText(mTrigger.getSensorName());
            // Condition and alarm type go through Integer.valueOf, so both must hold numeric
            // strings here.
            mTvCondition.setText(ETriggerCondition.getPageByValue(Integer.valueOf(mTrigger.getType())).getAction());
            // Shows only the X/Y/M rows this condition uses.
            shoEditTextRelative(StringUtils.toInt(mTrigger.getType()));
            mTvWarningWay.setText(EWarningType.getPageByValue(Integer.valueOf(mTrigger.getAlarmType())).getAction());
            mEdtConditionNick.setText(mTrigger.getTypeNickName());
            mEdtValueX.setText(mTrigger.getParameterX());
            mEdtValueY.setText(mTrigger.getParameterY());
            mEdtValueM.setText(mTrigger.getParameterM());
            mTvContact.setText(mTrigger.getUsername());
            mTvPhone.setText(mTrigger.getPhone());
            int runStatus = StringUtils.toInt(mTrigger.getStatus(), -1);
            mTvBoxStatus.setText(ETriggerStatus.getPageByValue(runStatus).getAction());
            // Contacts come from the copy, not from mTrigger, so interval or level edits on a row
            // change only the copy.
            if (tempTrigger.getSmartBoxTriggerUserList() != null) {
                smartBoxTriggerUserList.clear();
                smartBoxTriggerUserList.addAll(tempTrigger.getSmartBoxTriggerUserList());
                mLngboxContactRclAdapter.notifyDataSetChanged();
            }
            // For an expired box the blocking dialog is shown. Its window is then adjusted after
            // show(): transparent background, centered, 250dp wide converted through
            // ScreenUtil.Dp2Px.
            if (mTrigger.isBoxExpired() && mBoxExpiredDialog != null) {
                mBoxExpiredDialog.show();
                Window dialogWindow = mBoxExpiredDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                    dialogWindow.setGravity(Gravity.CENTER);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    lp.width = ScreenUtil.Dp2Px(getContext(), 250);
                    dialogWindow.setAttributes(lp);
                }
            }
        }
    }

    /**
     * Creates the working trigger and contact list, loads picker options from resources, attaches
     * MyTextWatcher to the X, Y and M inputs, and subscribes to box-user selections.
     */
    public void initData() {
        tempTrigger = new Trigger();
        smartBoxTriggerUserList = new ArrayList<>();
        triggerConditionStrings = Arrays.asList(getResources().getStringArray(R.array.trigger_condition));
        triggerWarningWayStrings = Arrays.asList(getResources().getStringArray(R.array.trigger_warning_ways));
        mLngboxTypeStrings = Arrays.asList(getResources().getStringArray(R.array.mng_lngbox_type));
        triggerContactLevel = Arrays.asList(getResources().getStringArray(R.array.mng_trigger_contact_level));
        triggerSpaceTime = Arrays.asList(getResources().getStringArray(R.array.mng_trigger_space_time));
        triggerRunStatus = Arrays.asList(getResources().getStringArray(R.array.mng_trigger_running_status));
        mEdtValueM.addTextChangedListener(new MyTextWatcher(2, 7, 0));
        mEdtValueY.addTextChangedListener(new MyTextWatcher(1, 10, 2));
        mEdtValueX.addTextChangedListener(new MyTextWatcher(1, 10, 2));
        // Bound to this fragment with withBound and delivered on the main thread. A picked box
        // user resets the chosen box (code, smart box id, company id). lngBoxCodeChange then
        // clears the area chain, and getLngBoxList looks up the box for the current type and the
        // new user.
        RxBusBuilder.create(RecordsBean.class).withKey(new String[]{"rx_box_user"}).withBound(this).withMode
                (RxBusMode.Main).subscribe(new Consumer<RecordsBean>() {
            @Override
            public void accept(@NonNull RecordsBean mRecordsBean) throws Exception {
                mTvBoxUser.setText(mRecordsBean.getValue());
                // Kept for getLngBoxList, which passes it with the box type.
                boxUserId = mRecordsBean.getId();
                tempTrigger.setInstallUser(mRecordsBean.getValue());
                mTvLngBoxCode.setText("");
                tempTrigger.setSmartBoxId(null);
                tempTrigger.setCompanyId("");
                lngBoxCodeChange();
                getLngBoxList();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Subscription errors are only logged.
                TLog.d(throwable.toString());
            }
        });
    }

    @OnClick({R2.id.mng_lngbox_code_relative, R2.id.mng_lngbox_sensor_name_relative, R2.id
            .mng_lngbox_trigger_condition_relative, R2.id.mng_lngbox_trigger_warning_way_relative, R2.id
            .mng_station_contact_relative, R2.id.mng_lngbox_install_area_html_relative, R2.id
            .mnt_lngbox_trigger_save_btn, R2.id.mng_lngbox_type_relative, R2.id.mng_lngbox_user_relative, R2.id
            .mng_lngbox_trigger_running_status_relative})
    public void onClick(View view) {
        // Every row is inert in view mode.
        if (!isEdit) {
            return;
        }
        // The checks are separate ifs, but each handled view id matches only one of them.
        int i = view.getId();
        if (i == R.id.mng_lngbox_sensor_name_relative)
            showSensorListPop();
        if (i == R.id.mng_lngbox_trigger_condition_relative)
            showTriggerCondition();
        if (i == R.id.mng_lngbox_trigger_warning_way_relative)
            showWarningWay();
        if (i == R.id.mng_station_contact_relative) {
            showContactListPop();
        }
        if (i == R.id.mng_lngbox_install_area_html_relative)
            showAreaListPop();
        if (i == R.id.mnt_lngbox_trigger_save_btn)
            updateTrigger();
        if (i == R.id.mng_lngbox_type_relative)
            showLngBoxType();
        if (i == R.id.mng_lngbox_user_relative) {
            // The box type goes to the box user page in the bundle, so a type must be chosen
            // first.
            if (tempTrigger.getBoxType() == null || tempTrigger.getBoxType().isEmpty()) {
                ToastUtils.showShortToast(R.string.mng_trigger_user_type_no_empty);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("boxType", tempTrigger.getBoxType());
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/BoxUserFragment", 0, true, bundle);
        }
        if (i == R.id.mng_lngbox_trigger_running_status_relative) {
            // Status picker: the chosen label is shown, and its ETriggerStatus index is stored as
            // a string in tempTrigger.
            mTriggerStatusPicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView
                    .OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mTvBoxStatus.setText(triggerRunStatus.get(options1));
                    tempTrigger.setStatus(String.valueOf(ETriggerStatus.getPageByValue(triggerRunStatus.get(options1)).getIndex()));
                }
            }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
            mTriggerStatusPicker.setPicker(triggerRunStatus);
            mTriggerStatusPicker.show();

        }
    }

    /**
     * Validates the form, then copies the free-text inputs and the contact list into tempTrigger.
     * It sets the id from mTrigger's boxTriggerId and posts tempTrigger as a UTF-8 JSON body
     * through the presenter. mTrigger itself is left unchanged here; updateSuccess replaces it.
     */
    private void updateTrigger() {
        if (isEmpty()) return;
        tempTrigger.setSmartBoxTriggerUserList(smartBoxTriggerUserList);
        tempTrigger.setId(mTrigger.getBoxTriggerId());
        tempTrigger.setTypeNickName(mEdtConditionNick.getText().toString());
        // Text from hidden rows is sent as well; clearEdt empties these fields whenever the
        // condition changes.
        tempTrigger.setParameterX(mEdtValueX.getText().toString());
        tempTrigger.setParameterY(mEdtValueY.getText().toString());
        tempTrigger.setParameterM(mEdtValueM.getText().toString());
        String json = BaseApplication.getAppComponent().getGson().toJson(tempTrigger);
        RequestBody triggerDetialBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mPresenter.updateTriggerDetail(triggerDetialBody);
    }

    /**
     * Returns true and toasts the first missing or invalid field, checked in form order. The order
     * is type, box, area, sensor, condition, X, Y, X greater than Y, M, alarm type, contacts. X, Y
     * and M are required only when their row is visible; empty strings count as missing, the same
     * as null.
     */
    private boolean isEmpty() {
        if (tempTrigger.getBoxType() == null || tempTrigger
                .getBoxType().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_trigger_user_type_no_empty));
            return true;
        } else if (tempTrigger.getSmartBoxId() == null || tempTrigger
                .getSmartBoxId().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_code_can_not_empty));
            return true;
        } else if (tempTrigger.getAreaId() == null || tempTrigger
                .getAreaId().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_area_can_not_empty));
            return true;
        } else if (tempTrigger.getSensorId() == null || tempTrigger
                .getSensorId().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_senor_can_not_empty));
            return true;
        } else if (tempTrigger.getType() == null || tempTrigger
                .getType().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_codition_type_can_not_empty));
            return true;
        } else if (mRLXValue.getVisibility() == View.VISIBLE && mEdtValueX.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_xvalue_can_not_empty));
            return true;
        } else if (mRLYValue.getVisibility() == View.VISIBLE && mEdtValueY.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_yvalue_can_not_empty));
            return true;
        } else if ((mRLXValue.getVisibility() == View.VISIBLE && mRLYValue.getVisibility() == View.VISIBLE) &&
                Double.valueOf(mEdtValueX.getText().toString()) <= Double.valueOf(mEdtValueY.getText().toString())) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_xvalue_must_greater_yvalue));
            return true;
        } else if (mRLMValue.getVisibility() == View.VISIBLE && mEdtValueM.getText().toString().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_mvalue_can_not_empty));
            return true;
        } else if (tempTrigger.getAlarmType() == null || tempTrigger
                .getAlarmType().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_warning_type_can_not_empty));
            return true;
        } else if (smartBoxTriggerUserList == null || smartBoxTriggerUserList.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_contact_can_not_empty));
            return true;
        }
        return false;
    }

    /**
     * Built once from initView. It cannot be dismissed by back or by an outside touch, so its
     * button, which finishes the host activity, is the only way out.
     */
    private void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View boxExpiredView = View.inflate(mActivity, R.layout.mng_box_expired_dialog, null);
        boxExpiredView.findViewById(R.id.com_box_expired_save_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.finish();
            }
        });
        builder.setView(boxExpiredView).setCancelable(false);
        mBoxExpiredDialog = builder.create();
        mBoxExpiredDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void updateTitle() {
        if (titleModel.getRightView(0) != null) {
            TextView editView = (TextView) titleModel.getRightView(0);
            if (isEdit) {
                editView.setText(getString(R.string.mng_lngbox_edit));
                mBtnSave.setVisibility(View.GONE);
                cancelUpdate();
            } else {
                editView.setText(getString(R.string.mng_lngbox_cancel));
                mBtnSave.setVisibility(View.VISIBLE);
            }
            // isEdit flips only after the cancel path has run recoverData; setEdit then applies
            // the new mode to inputs, icons and labels.
            isEdit = !isEdit;
            setEdit(isEdit);
        }
    }

    private void cancelUpdate() {
        recoverData();
    }

    @Override
    public void updateSuccess() {
        ToastUtils.showShortToast(getString(R.string.mng_lngbox_update_success));
        String json = BaseApplication.getAppComponent().getGson().toJson(tempTrigger);
        mTrigger = BaseApplication.getAppComponent().getGson().fromJson(json,
                Trigger.class);
        if (titleModel.getRightView(0) != null) {
            ((TextView) titleModel.getRightView(0)).setText(getString(R.string.mng_lngbox_edit));
            mBtnSave.setVisibility(View.GONE);
            // Save is reachable only while isEdit is true, so this flip returns to view mode.
            isEdit = !isEdit;
            setEdit(isEdit);
        }
    }

    /**
     * Changing the box type invalidates everything below it: box user, boxUserId, box code, smart
     * box id, company id and contacts. lngBoxCodeChange then clears the area, sensor and contact
     * fields.
     */
    public void showLngBoxType() {
        //条件选择器
        OptionsPickerView mLngBoxTypePicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvType.setText(mLngboxTypeStrings.get(options1));
                // The chosen label is converted to its ELngBoxType index, which is stored as a
                // string.
                tempTrigger.setBoxType(String.valueOf(ELngBoxType.getPageByValue(mLngboxTypeStrings.get(options1)).getIndex()));
                mTvBoxUser.setText("");
                boxUserId = null;
                mTvLngBoxCode.setText("");
                tempTrigger.setSmartBoxId(null);
                tempTrigger.setCompanyId("");
                smartBoxTriggerUserList.clear();
                mLngboxContactRclAdapter.notifyDataSetChanged();
                lngBoxCodeChange();
            }
        }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        mLngBoxTypePicker.setPicker(mLngboxTypeStrings);//添加数据源
        mLngBoxTypePicker.show();
    }

    @Override
    public void showAreaListPop() {
        if (tempTrigger.getSmartBoxId() == null || tempTrigger.getSmartBoxId().isEmpty()) {
            ToastUtils.showShortToast(R.string.mng_lngbox_please_choice_lngbox_code);
            return;
        }
        mAreaListPop = new AreaListPop(getContext(), tempTrigger.getSmartBoxId());
        mAreaListPop.setPopupWindowFullScreen(false);
        mAreaListPop.setIOnItenClickListener(this);
        mAreaListPop.showPopupWindow();
    }

    @Override
    public void showSensorListPop() {
        if (tempTrigger.getAreaCode() == null || tempTrigger.getAreaCode().isEmpty()) {
            ToastUtils.showShortToast(R.string.mng_lngbox_please_choice_area);
            return;
        }
        mSensorListPop = new SensorListPop(getContext(), tempTrigger.getSmartBoxId(), tempTrigger.getAreaCode());
        mSensorListPop.setPopupWindowFullScreen(false);
        mSensorListPop.setIOnItenClickListener(this);
        mSensorListPop.showPopupWindow();
    }

    @Override
    public void showContactListPop() {
        if (tempTrigger.getCompanyId() == null || tempTrigger.getCompanyId().isEmpty()) {
            ToastUtils.showShortToast(R.string.mng_lngbox_please_choice_lngbox_code);
            return;
        }
        if (smartBoxTriggerUserList != null && !smartBoxTriggerUserList.isEmpty())
            mContactUserListPop.setCheckData(smartBoxTriggerUserList);
        mContactUserListPop.setCompanyId(tempTrigger.getCompanyId());
        mContactUserListPop.showPopupWindow();
    }

    @Override
    public void showTriggerCondition() {
        //条件选择器
        OptionsPickerView mTriggerConditionPicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvCondition.setText(triggerConditionStrings.get(options1));
                tempTrigger.setType(String.valueOf(ETriggerCondition.getPageByValue(triggerConditionStrings.get
                        (options1)).getIndex()));
                int conditon = ETriggerCondition.getPageByValue(triggerConditionStrings.get(options1)).getIndex();
                clearEdt();
                shoEditTextRelative(conditon);
            }
        }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        mTriggerConditionPicker.setPicker(triggerConditionStrings);//添加数据源
        mTriggerConditionPicker.show();
    }

    @Override
    public void showWarningWay() {
        //条件选择器
        OptionsPickerView mTriggerWarningWayPicker = new OptionsPickerView.Builder(getContext(), new
                OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        mTvWarningWay.setText(triggerWarningWayStrings.get(options1));
                        tempTrigger.setAlarmType(String.valueOf(EWarningType.getPageByValue(triggerWarningWayStrings.get(options1)).getIndex()));
                    }
                }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        mTriggerWarningWayPicker.setPicker(triggerWarningWayStrings);//添加数据源
        mTriggerWarningWayPicker.show();
    }

    /**
     * Empties all three value inputs; called when the condition changes.
     */
    public void clearEdt() {
        mEdtValueX.setText("");
        mEdtValueY.setText("");
        mEdtValueM.setText("");
    }

    /**
     * Maps a condition index to the X, Y and M rows it needs. For example, GREATER_X shows only X,
     * X_TO_Y_GREATER_M shows all three, and GM_DISCONNECT shows only M. DISCONNECT, CLOSE, OPEN
     * and any unmatched index hide all three.
     */
    public void shoEditTextRelative(int conditon) {
        if (conditon == ETriggerCondition.GREATER_X.getIndex()) {
            setRvVisibility(View.VISIBLE, View.GONE, View.GONE);
        } else if (conditon == ETriggerCondition.LESS_Y.getIndex()) {
            setRvVisibility(View.GONE, View.VISIBLE, View.GONE);
        } else if (conditon == ETriggerCondition.X_TO_Y.getIndex() || conditon == ETriggerCondition.GXW_LYR
                .getIndex() || conditon == ETriggerCondition.XTOY.getIndex()) {
            setRvVisibility(View.VISIBLE, View.VISIBLE, View.GONE);
        } else if (conditon == ETriggerCondition.X_TO_Y_GREATER_M.getIndex()) {
            setRvVisibility(View.VISIBLE, View.VISIBLE, View.VISIBLE);
        } else if (conditon == ETriggerCondition.GM_GY.getIndex() || conditon == ETriggerCondition
                .GM_LY.getIndex()) {
            setRvVisibility(View.GONE, View.VISIBLE, View.VISIBLE);
        } else if (conditon == ETriggerCondition.GM_DISCONNECT.getIndex()) {
            setRvVisibility(View.GONE, View.GONE, View.VISIBLE);
        } else if (conditon == ETriggerCondition.DISCONNECT.getIndex() || conditon == ETriggerCondition
                .CLOSE.getIndex() || conditon == ETriggerCondition.OPEN.getIndex()) {
            setRvVisibility(View.GONE, View.GONE, View.GONE);
        } else {
            setRvVisibility(View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * Arguments are View visibility constants for the X, Y and M rows, in that order.
     */
    private void setRvVisibility(int x, int y, int m) {
        mRLXValue.setVisibility(x);
        mRLYValue.setVisibility(y);
        mRLMValue.setVisibility(m);
    }

    /**
     * Applies edit mode (true) or view mode (false). It sets focus and enabled on the four text
     * inputs and tells the adapter whether rows can be deleted. It also adds or removes the
     * add-contact footer, shows or hides the row icons, and swaps labels between HTML and plain
     * strings.
     */
    public void setEdit(boolean b) {
        mEdtValueX.setFocusable(b);
        mEdtValueX.setFocusableInTouchMode(b);
        mEdtValueX.setEnabled(b);
        mEdtValueY.setFocusable(b);
        mEdtValueY.setFocusableInTouchMode(b);
        mEdtValueY.setEnabled(b);
        mEdtConditionNick.setFocusable(b);
        mEdtConditionNick.setFocusableInTouchMode(b);
        mEdtConditionNick.setEnabled(b);
        mEdtValueM.setFocusable(b);
        mEdtValueM.setFocusableInTouchMode(b);
        mEdtValueM.setEnabled(b);
        mLngboxContactRclAdapter.setCanDelete(b);
        // Notified after setCanDelete so that existing rows rebind with the new setting.
        mLngboxContactRclAdapter.notifyDataSetChanged();
        if (b) {
            mLngboxContactRclAdapter.addFooterView(mContactFootView);
            mImgArea.setVisibility(View.VISIBLE);
            mImgSensor.setVisibility(View.VISIBLE);
            mImgCondition.setVisibility(View.VISIBLE);
            mImgWarningWay.setVisibility(View.VISIBLE);
            mImgContact.setVisibility(View.VISIBLE);
            mImgType.setVisibility(View.VISIBLE);
            mImgUser.setVisibility(View.VISIBLE);
            mImgStatus.setVisibility(View.VISIBLE);
            mTvLngBoxTypeHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_station_type_html)));
            mTvLngBoxUserHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_user_html)));
            mTvLngBoxCodeHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_code_html)));
            mTvLngBoxSensorNameHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_trigger_sensor_name_html)));
            mTvLngBoxTrgConditionHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_trigger_condition_html)));
            mTvLngBoxWarnWayHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_trigger_warning_way_html)));
            mTvLngBoxContactHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_trigger_contact_html)));
            mTvLngBoxPhoneHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_trigger_contact_phone_html)));
            mTvLngBoxAreaHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_install_area_html)));
            mTvLngBoxXHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_trigger_x_value_html)));
            mTvLngBoxYHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_trigger_y_value_html)));
            mTvLngBoxMHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_trigger_m_value_html)));
            mTvLngBoxStatusHtml.setText(Html.fromHtml(getString(R.string.mng_lngbox_trigger_run_status_html)));
        } else {
            mLngboxContactRclAdapter.removeAllFooterView();
            mImgCode.setVisibility(View.GONE);
            mImgArea.setVisibility(View.GONE);
            mImgSensor.setVisibility(View.GONE);
            mImgCondition.setVisibility(View.GONE);
            mImgWarningWay.setVisibility(View.GONE);
            mImgContact.setVisibility(View.GONE);
            mImgType.setVisibility(View.GONE);
            mImgUser.setVisibility(View.GONE);
            mImgStatus.setVisibility(View.GONE);
            mTvLngBoxTypeHtml.setText(getString(R.string.mng_lngbox_type));
            mTvLngBoxUserHtml.setText(getString(R.string.mng_lngbox_detail_user));
            mTvLngBoxCodeHtml.setText(getString(R.string.mng_lngbox_code));
            mTvLngBoxSensorNameHtml.setText(getString(R.string.mng_lngbox_sensor_name));
            mTvLngBoxTrgConditionHtml.setText(getString(R.string.mng_lngbox_trigger_condition));
            mTvLngBoxWarnWayHtml.setText(getString(R.string.mng_lngbox_trigger_warning_way));
            mTvLngBoxContactHtml.setText(getString(R.string.mng_station_contact));
            mTvLngBoxPhoneHtml.setText(getString(R.string.mng_station_contact_phone));
            mTvLngBoxAreaHtml.setText(getString(R.string.mng_lngbox_area));
            mTvLngBoxXHtml.setText(getString(R.string.mng_lngbox_trigger_xvalue));
            mTvLngBoxYHtml.setText(getString(R.string.mng_lngbox_trigger_yvalue));
            mTvLngBoxMHtml.setText(getString(R.string.mng_lngbox_trigger_mvalue));
            mTvLngBoxStatusHtml.setText(getString(R.string.mng_run_status));
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injects this fragment through the module's generated Dagger component.
        DaggerAppFragmentCompoent
                .builder()
                .build()
                .inject(this);
    }

    /**
     * After a box change, clears the area name, id and code, then areaChange clears what depends
     * on the area. The ids become empty strings, which isEmpty treats as missing.
     */
    private void lngBoxCodeChange() {
        mTvLngBoxArea.setText("");
        tempTrigger.setAreaId("");
        tempTrigger.setAreaCode("");
        areaChange();
    }

    @Override
    public void areaItenClick(InsatllArea mInsatllArea) {
        if (tempTrigger.getAreaId() == null) {
            mTvLngBoxArea.setText(mInsatllArea.getName());
            tempTrigger.setAreaCode(mInsatllArea.getCode());
            tempTrigger.setAreaId(mInsatllArea.getId());
            areaChange();
            mAreaListPop.dismiss();
        }
        if (tempTrigger.getAreaId().equals(mInsatllArea.getId())) {
            mAreaListPop.dismiss();
            return;
        }
        mTvLngBoxArea.setText(mInsatllArea.getName());
        tempTrigger.setAreaCode(mInsatllArea.getCode());
        tempTrigger.setAreaId(mInsatllArea.getId());
        areaChange();
        mAreaListPop.dismiss();
    }

    /**
     * Clears the sensor, contact name and phone, and the matching tempTrigger fields; the contact
     * list is left as it is.
     */
    private void areaChange() {
        mTvSensorName.setText("");
        mTvContact.setText("");
        mTvPhone.setText("");
        tempTrigger.setSensorId("");
        tempTrigger.setUserId("");
        tempTrigger.setPhone("");
    }

    @Override
    public void sensorItemClick(Sensor mSensor) {
        tempTrigger.setSensorId(mSensor.getId());
        mTvSensorName.setText(mSensor.getName());
        mSensorListPop.dismiss();
    }

    @Override
    public void sureContact(List<TriggerContactUser> mTriggerContactUserList) {
        if (mTriggerContactUserList == null) return;
        smartBoxTriggerUserList.clear();
        smartBoxTriggerUserList.addAll(mTriggerContactUserList);
        mLngboxContactRclAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the trigger and handles the result on the main thread. A response code other than 1
     * shows the server message. A null payload shows a not-exist toast and leaves mTrigger null,
     * which keeps edit mode closed. The wait dialog is hidden on error or on completion.
     */
    private void getTriggerDetailById(String id) {
        showWaitDialog();
        BaseApplication
                .getAppComponent()
                .getStationManagerService()
                .getTriggerDetailById(id)
                .map(new ApiDataMapFunction<HttpResult<Trigger>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<Trigger>>() {
                    @Override
                    public void onNext(HttpResult<Trigger> data) {
                        if (data.getCode() != 1) {
                            ToastUtils.showShortToast(data.getMessage());
                            return;
                        }
                        if (data.getData() == null) {
                            ToastUtils.showShortToast(R.string.mng_trigger_none_exist);
                            return;
                        }
                        mTrigger = data.getData();
                        recoverData();
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShortToast(msg);
                        hideWaitDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideWaitDialog();
                    }
                }, getClass()));
    }

    /**
     * Edit mode needs a loaded trigger, because both cancel and save read mTrigger.
     */
    private View.OnClickListener mEditClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mTrigger == null) {
                ToastUtils.showShortToast(R.string.mng_trigger_none_exist);
                return;
            }
            updateTitle();
        }
    };

    /**
     * Looks up the boxes for the current box type and boxUserId and takes the first one. Its code
     * is shown, and its id and company id go into tempTrigger, which enables the area and contact
     * pickers. An empty list shows a toast that the user has no box; a response code other than 1
     * changes nothing.
     */
    public void getLngBoxList() {
        showWaitDialog();
        BaseApplication
                .getAppComponent()
                .getStationManagerService()
                .getBoxListByTypeAndBoxUserId(tempTrigger.getBoxType(), boxUserId)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<LngBox>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber(new CustomDataCallback<HttpResult<ArrayList<LngBox>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<LngBox>> data) {
                        if (data.getCode() == 1) {
                            ArrayList<LngBox> mLngBoxList = data.getData();
                            if (mLngBoxList != null && !mLngBoxList.isEmpty()) {
                                LngBox mLngBox = mLngBoxList.get(0);
                                mTvLngBoxCode.setText(mLngBox.getCode());
                                tempTrigger.setSmartBoxId(mLngBox.getId());
                                tempTrigger.setCompanyId(mLngBox.getCompanyId());
                            } else {
                                ToastUtils.showShortToast(R.string.mng_trigger_boxuser_no_relate_lngbox);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShortToast(msg);
                        hideWaitDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideWaitDialog();
                    }
                }, getClass()));
    }

    /**
     * Click handler for the list footer, which exists only in edit mode, so no isEdit check is
     * made here.
     */
    private View.OnClickListener mAddContactListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (smartBoxTriggerUserList != null && !smartBoxTriggerUserList.isEmpty()) {
                mContactUserListPop.setCheckData(smartBoxTriggerUserList);
            }
            showContactListPop();
        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        if (!isEdit) {
            return;
        }
        int i = view.getId();
        if (i == R.id.mng_close_contact_img) {
            // Removing a row shifts the later rows, so the whole list is rebound.
            smartBoxTriggerUserList.remove(position);
            mLngboxContactRclAdapter.notifyDataSetChanged();
        } else if (i == R.id.mng_spacing_time_linear) {
            mTriggerSpaceTimePicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView
                    .OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View
                        v) {
                    ((TextView) mLngboxContactRclAdapter.getViewByPosition(mLngBoxUserRecyclerView, position, R.id.mng_contact_time_tv)).setText(triggerSpaceTime.get
                            (options1).replace("分钟", ""));
                    // The row's text view is updated directly and the value is stored on the
                    // contact. The 分钟 (minutes) suffix is stripped, so an entry such as 5分钟 is
                    // saved as 5.
                    smartBoxTriggerUserList.get(position).setIntervalTime(triggerSpaceTime.get
                            (options1).replace("分钟", ""));
                }
            }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
            mTriggerSpaceTimePicker.setPicker(triggerSpaceTime);
            mTriggerSpaceTimePicker.show();
        } else if (i == R.id.mng_trigger_contact_level_linear) {
            mTriggerContactLevelPicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView
                    .OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View
                        v) {
                    ((TextView) mLngboxContactRclAdapter.getViewByPosition(mLngBoxUserRecyclerView, position, R.id.mng_contact_level_tv)).setText(triggerContactLevel.get
                            (options1).replace("级", ""));
                    // Same pattern for the level: the 级 suffix is removed before storing userType,
                    // so 1级 becomes 1.
                    smartBoxTriggerUserList.get(position).setUserType(triggerContactLevel.get
                            (options1).replace("级", ""));
                }
            }).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
            mTriggerContactLevelPicker.setPicker(triggerContactLevel);
            mTriggerContactLevelPicker.show();
        }
    }


}
