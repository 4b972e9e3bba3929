/*
 * A form that builds one trigger for an LngBox and posts it as JSON through the injected
 * presenter. The choices form a chain. First the box type is picked. A box user then arrives on an
 * RxBus key, and getLngBoxList takes the first matching box's id and company. After that the
 * install area (needs the box id), the sensor (needs the area code) and the contacts (need the
 * company id) can be picked. Shared string fields hold each choice. Changing an earlier choice
 * clears everything after it through lngBoxCodeChange. save runs isEmpty first and sends only when
 * every required choice is set; the presenter answers through addSuccess or onError.
 */
package com.c503.module.manager.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.OptionsPickerView;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.BaseFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.di.components.AppComponent;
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
import com.c503.module.manager.mvp.presenter.AddTriggerPresenter;
import com.c503.module.manager.mvp.statistics.AddTriggerContract;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Opened by this ARouter path. The fragment is its own listener for the area, sensor and contact
 * popups and for child clicks in the contact list, so all selection results land back in this
 * class.
 */
@Route(path = "/lng_manager/fragment/AddTriggerFragment")
public class AddTriggerFragment extends BaseFragment<AddTriggerPresenter> implements AddTriggerContract.View,
        AreaListPop.IOnItenClickListener,
        SensorListPop.IOnItenClickListener,
        ContactUserListPop.IOnItenClickListener,
        BaseQuickAdapter.OnItemChildClickListener{

    /**
     * Label views ending in Html get their text from HTML string resources in initView; the
     * matching plain views show the value currently chosen.
     */
    @BindView(R2.id.mng_lngbox_user_html_tv)
    TextView mTvLngBoxUserHtml;

    @BindView(R2.id.mng_lngbox_type_tv)
    TextView mTvType;

    @BindView(R2.id.mng_lngbox_user_tv)
    TextView mTvBoxUser;

    @BindView(R2.id.mng_lngbox_type_html_tv)
    TextView mTvLngBoxTypeHtml;

    @BindView(R2.id.mng_lngbox_code_html_tv)
    TextView mTvLngBoxCodeHtml;

    @BindView(R2.id.mng_lngbox_sensor_name_html)
    TextView mTvLngBoxSensorNameHtml;

    @BindView(R2.id.mng_lngbox_trigger_condition_html_tv)
    TextView mTvLngBoxTrgConditionHtml;

    @BindView(R2.id.mng_lngbox_trigger_warning_way_html_tv)
    TextView mTvLngBoxWarnWayHtml;

    @BindView(R2.id.mng_lngbox_trigger_contact_html_tv)
    TextView mTvLngBoxContactHtml;

    @BindView(R2.id.mng_lngbox_trigger_contact_phone_html_tv)
    TextView mTvLngBoxPhoneHtml;

    @BindView(R2.id.mng_lngbox_install_area_html_tv)
    TextView mTvLngBoxAreaHtml;

    @BindView(R2.id.mng_lngbox_trigger_x_value_html_tv)
    TextView mTvLngBoxXHtml;

    @BindView(R2.id.mng_lngbox_trigger_y_value_html_tv)
    TextView mTvLngBoxYHtml;

    @BindView(R2.id.mng_lngbox_trigger_m_value_html_tv)
    TextView mTvLngBoxMHtml;

    @BindView(R2.id.mng_lngbox_trigger_running_status_html_tv)
    TextView mTvLngBoxStatusHtml;

    @BindView(R2.id.mng_lngbox_code_tv)
    TextView mTvLngBoxCode;

    @BindView(R2.id.mng_lngbox_sensor_name_tv)
    TextView mTvLngBoxSensorName;

    @BindView(R2.id.mng_lngbox_trigger_contact_tv)
    TextView mTvLngBoxContact;

    @BindView(R2.id.mng_lngbox_trigger_phone_tv)
    TextView mTvLngBoxPhone;

    @BindView(R2.id.mng_lngbox_trigger_condition_tv)
    TextView mTvLngBoxTrgCondition;

    @BindView(R2.id.mng_lngbox_trigger_warning_way_tv)
    TextView mTvLngBoxWarnWay;

    @BindView(R2.id.mng_lngbox_install_area_tv)
    TextView mTvLngBoxArea;

    @BindView(R2.id.mng_lngbox_trigger_running_status_tv)
    TextView mTvBoxStatus;


    /**
     * Lists the chosen trigger contacts, with a footer row that opens the contact popup; each row
     * can be deleted and have its interval and level edited.
     */
    @BindView(R2.id.recycleView)
    RecyclerView mLngBoxUserRecyclerView;


    /**
     * These three rows are shown or hidden by the trigger condition, and isEmpty reads their
     * visibility to decide which of X, Y and M must be filled.
     */
    @BindView(R2.id.mng_lngbox_trigger_x_value_relative)
    RelativeLayout mRLXValue;

    @BindView(R2.id.mng_lngbox_trigger_y_value_relative)
    RelativeLayout mRLYValue;

    @BindView(R2.id.mng_lngbox_trigger_m_value_relative)
    RelativeLayout mRLMValue;

    /**
     * Its text is sent as typeNickName on save without trimming and is not checked by isEmpty.
     */
    @BindView(R2.id.mng_lngbox_trigger_condition_nick_relative)
    RelativeLayout mRLConditionNick;

    @BindView(R2.id.mng_lngbox_trigger_condition_nick_edt)
    EditText mEdtConditionNick;

    //上限值
    @BindView(R2.id.mng_lngbox_trigger_x_value_edt)
    EditText mEdtXValue;

    //下限值
    @BindView(R2.id.mng_lngbox_trigger_y_value_edt)
    EditText mEdtYValue;

    //M值
    @BindView(R2.id.mng_lngbox_trigger_m_value_edt)
    EditText mEdtMValue;

    /**
     * Built once in initView and reused, getting the current company id before each show; the
     * sensor and area popups are instead rebuilt on every open so they carry the current box id
     * and area code.
     */
    private ContactUserListPop mUserListPop;

    private SensorListPop mSensorListPop;

    private AreaListPop mAreaListPop;


    private Bundle bundle = new Bundle();


    //关联罐箱id
    private String mSmartBoxId = "";
    //关联公司id
    private String mCompanyId = "";
    //关联监测点id
    private String mSensorId = "";
    //安装区域编号
    private String mAreaCode = "";
    //关联安装区域id
    private String mAreaId = "";
    //关联联系人id
    private String mUserId = "";
    //触发条件类型
    private String mType = "";
    //预警类型
    private String mAlarmType = "";
    //联系人手机
    private String mPhone = "";
    //触发器状态
    private String mStatus = "";


    public static final String SMARTBOX_ID = "smartbox_id";


    public static final int ADD_TRIGGER_REQUEST_CODE = 0x101;

    /**
     * Picker option lists loaded from string arrays; the picked text is mapped back with
     * getPageByValue to the enum index that is sent, so the array text and the enum values are
     * tied together.
     */
    private List<String> triggerConditionStrings;

    private List<String> triggerWarningWayStrings;

    private View mContactFootView;

    private List<String> triggerContactLevel;

    private List<String> triggerSpaceTime;

    /**
     * Same list object handed to the contact adapter; it is cleared, refilled and trimmed in place
     * and followed by notifyDataSetChanged, never reassigned.
     */
    private List<TriggerContactUser> mContactUserList;

    private LngboxContactRclAdapter mLngboxContactRclAdapter;

    private OptionsPickerView mTriggerContactLevelPicker;

    private OptionsPickerView mTriggerSpaceTimePicker;

    private List<String> mLngboxTypeStrings;

    /**
     * Starts at the gas station type index, so the box user screen can be opened before any type
     * is picked.
     */
    private String boxType = String.valueOf(ELngBoxType.GAS_STATION.getIndex());

    /**
     * Null until a box user arrives on the RxBus, and set back to null whenever the box type
     * changes, so isEmpty rejects a save until a user is chosen for the current type.
     */
    private String boxUserId;

    private List<String> triggerRunStatus;

    private OptionsPickerView mTriggerStatusPicker;


    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_add_trigger;
    }

    /**
     * Runs from initView before the adapter is built, because the adapter is created over
     * mContactUserList, which this method allocates.
     */
    public void initData() {
        triggerConditionStrings = Arrays.asList(getResources().getStringArray(R.array.trigger_condition));
        triggerWarningWayStrings = Arrays.asList(getResources().getStringArray(R.array.trigger_warning_ways));
        triggerContactLevel = Arrays.asList(getResources().getStringArray(R.array.mng_trigger_contact_level));
        triggerSpaceTime = Arrays.asList(getResources().getStringArray(R.array.mng_trigger_space_time));
        mLngboxTypeStrings = Arrays.asList(getResources().getStringArray(R.array.mng_lngbox_type));
        triggerRunStatus = Arrays.asList(getResources().getStringArray(R.array.mng_trigger_running_status));
        mContactUserList = new ArrayList<>();
        // Events published under the key rx_box_user carry the chosen box user; the subscription
        // is bound to this fragment and delivered on the main thread, since the handler touches
        // views.
        RxBusBuilder.create(RecordsBean.class).withKey("rx_box_user")
                .withBound(this).withMode(RxBusMode.Main)
                .subscribe(new Consumer<RecordsBean>() {
                    @Override
                    public void accept(@NonNull RecordsBean bean) throws Exception {
                        // A new box user invalidates the previous box, so the code view and the
                        // box and company ids are blanked and the dependent area, sensor and
                        // contact state is cleared before the new box list is requested.
                        mTvBoxUser.setText(bean.getValue());
                        boxUserId = bean.getId();
                        mTvLngBoxCode.setText("");

                        mSmartBoxId = "";
                        mCompanyId = "";

                        // lngBoxCodeChange uses the adapter created later in initView, so this
                        // handler depends on initView having completed before an event arrives.
                        lngBoxCodeChange();

                        // Refills mSmartBoxId and mCompanyId asynchronously; until it succeeds,
                        // the area and contact pickers refuse to open.
                        getLngBoxList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures in the event stream are only logged; the form keeps its
                        // previous state.
                        TLog.d(throwable.toString());
                    }
                });
    }


    //联系人级别与间隔时间选择器
    private void initPicker() {
        //联系人级别
        mTriggerContactLevelPicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        mTriggerContactLevelPicker.setPicker(triggerContactLevel);


        //间隔时间
        mTriggerSpaceTimePicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        mTriggerContactLevelPicker.setPicker(triggerSpaceTime);
    }

    /**
     * initData must run before the adapter line below, which needs the contact list to exist.
     */
    @Override
    protected void initView() {
        super.initView();
        initData();
        mEdtMValue.addTextChangedListener(new MyTextWatcher(2, 7, 0));
        mEdtXValue.addTextChangedListener(new MyTextWatcher(1, 10, 2));
        mEdtYValue.addTextChangedListener(new MyTextWatcher(1, 10, 2));

        // Inflated with no parent, then given to the adapter as its footer. mAddContactListener is
        // a field initializer and is already set by the time this runs.
        mContactFootView = View.inflate(getContext(), R.layout.mng_lngbox_contact_rcl_foot, null);

        mContactFootView.setOnClickListener(mAddContactListener);


        final DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST);
        decoration.setDivider(R.drawable.mng_mnt_item_divider);
        mLngBoxUserRecyclerView.addItemDecoration(decoration);
        mLngBoxUserRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mLngboxContactRclAdapter = new LngboxContactRclAdapter(mContactUserList);

        // Child clicks in each row (the delete icon, the interval and the level) are routed to
        // onItemChildClick.
        mLngboxContactRclAdapter.setOnItemChildClickListener(this);

        mLngboxContactRclAdapter.addFooterView(mContactFootView);

        mLngboxContactRclAdapter.setCanDelete(true);

        mLngBoxUserRecyclerView.setAdapter(mLngboxContactRclAdapter);


        // Built while mCompanyId is still empty; showContactListPop sets the real company id
        // before each show.
        mUserListPop = new ContactUserListPop(getContext(), mCompanyId);
        mUserListPop.setPopupWindowFullScreen(false);
        mUserListPop.setIOnItenClickListener(this);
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
    }


    /**
     * Hides any existing first centre view of the title bar and replaces it with a plain TextView
     * title; submit applies the change.
     */
    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);
        if (titleModel.getCenterView(0) != null) {
            titleModel.getCenterView(0).setVisibility(View.GONE);
        }
        TextView tv_title = titleModel.creatCenterView(TextView.class);
        tv_title.setText(getString(R.string.mng_lngbox_add_trigger_title));
        titleModel.submit();
    }

    /**
     * One handler for all bound rows and the save button. Each id is tested in its own if, and
     * only one can match a given view. The install area click is bound to the html_relative row
     * id.
     */
    @OnClick({R2.id.mng_lngbox_code_relative,
            R2.id.mng_lngbox_sensor_name_relative,
            R2.id.mng_lngbox_trigger_condition_relative,
            R2.id.mng_lngbox_trigger_warning_way_relative,
            R2.id.mng_lngbox_trigger_contact_relative,
            R2.id.mnt_lngbox_add_trigger_save_btn,
            R2.id.mng_lngbox_type_relative,
            R2.id.mng_lngbox_install_area_html_relative,
            R2.id.mng_lngbox_user_relative,
            R2.id.mng_lngbox_trigger_running_status_relative,
    })
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.mng_lngbox_sensor_name_relative) {
            showSensorListPop();
        }

        if (viewId == R.id.mng_lngbox_trigger_condition_relative) {
            showTriggerCondition();
        }

        if (viewId == R.id.mng_lngbox_trigger_warning_way_relative) {
            showWarningWay();
        }

        if (viewId == R.id.mng_lngbox_trigger_contact_relative) {
            showContactListPop();
        }
        if (viewId == R.id.mng_lngbox_install_area_html_relative) {
            toAreaFragmentList();
        }

        if (viewId == R.id.mnt_lngbox_add_trigger_save_btn) {
            save();
        }

        if (viewId == R.id.mng_lngbox_type_relative) {
            showLngBoxType();
        }

        if (viewId == R.id.mng_lngbox_user_relative) {
            if (boxType == null) {
                ToastUtils.showShortToast(R.string.mng_trigger_user_type_no_empty);
                return;
            }

            // The box user screen is opened with the current box type under the key boxType; its
            // choice comes back through the rx_box_user subscription in initData, not as a result.
            Bundle mBox = new Bundle();
            mBox.putString("boxType", boxType);
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/BoxUserFragment", 0, true, mBox);
        }

        // The status picker is rebuilt on each click. The picked text is shown and mapped to its
        // ETriggerStatus index in mStatus. isEmpty does not check mStatus, so saving without a
        // status sends an empty string.
        if (viewId == R.id.mng_lngbox_trigger_running_status_relative) {
            mTriggerStatusPicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {


                    mTvBoxStatus.setText(triggerRunStatus.get(options1));
                    mStatus = String.valueOf(ETriggerStatus.getPageByValue(triggerRunStatus.get(options1)).getIndex());


                }
            }).setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
            mTriggerStatusPicker.setPicker(triggerRunStatus);
            mTriggerStatusPicker.show();
        }
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Dagger injects the presenter used by save.
        DaggerAppFragmentCompoent
                .builder().build().inject(this);
    }

    /**
     * Presenter failures, including a failed addTrigger, surface only as a short toast.
     */
    @Override
    public void onError(String message) {
        ToastUtils.showShortToast(message);
    }

    /**
     * Closes the host activity once the trigger is stored, then shows the success toast.
     */
    @Override
    public void addSuccess() {
        getActivity().finish();
        ToastUtils.showShortToast(R.string.mng_lngbox_add_success);
    }


    @Override
    public void showSensorListPop() {
        if (mAreaCode.isEmpty()) {
            ToastUtils.showShortToast(R.string.mng_lngbox_please_choice_area);
            return;
        }
        mSensorListPop = new SensorListPop(getContext(), mSmartBoxId, mAreaCode);
        mSensorListPop.setPopupWindowFullScreen(false);
        mSensorListPop.setIOnItenClickListener(this);
        mSensorListPop.showPopupWindow();
    }


    /**
     * 点击选择罐箱类型
     */
    public void showLngBoxType() {
        OptionsPickerView typePicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvType.setText(mLngboxTypeStrings.get(options1));
                boxType = String.valueOf(ELngBoxType.getPageByValue(mLngboxTypeStrings.get(options1)).getIndex());


                mTvBoxUser.setText("");
                boxUserId = null;

                mTvLngBoxCode.setText("");

                mSmartBoxId = "";
                mCompanyId = "";

                lngBoxCodeChange();
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        typePicker.setPicker(mLngboxTypeStrings);
        typePicker.show();
    }

    @Override
    public void showContactListPop() {
        if (mCompanyId.isEmpty()) {
            ToastUtils.showShortToast(R.string.mng_lngbox_please_choice_lngbox_code);
            return;
        }
        if (mContactUserList != null && mContactUserList.size() > 0) {
            mUserListPop.setCheckData(mContactUserList);
        }
        mUserListPop.setCompanyId(mCompanyId);
        mUserListPop.showPopupWindow();
    }

    @Override
    public void showTriggerCondition() {
        // The picked text becomes mType through its ETriggerCondition index, and that index
        // chooses which value rows are visible. For example, X_TO_Y_GREATER_M shows X, Y and M;
        // GM_DISCONNECT shows only M; OPEN shows none.
        OptionsPickerView conditionPicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvLngBoxTrgCondition.setText(triggerConditionStrings.get(options1));
                mType = String.valueOf(ETriggerCondition.getPageByValue(triggerConditionStrings.get(options1)).getIndex());
                int index = ETriggerCondition.getPageByValue(triggerConditionStrings.get(options1)).getIndex();

                // Clears all three inputs before changing visibility, so a value typed for the
                // previous condition is not sent in a field that is now hidden.
                clearEdt();


                if (index == ETriggerCondition.GREATER_X.getIndex()) {
                    mRLXValue.setVisibility(View.VISIBLE);
                    mRLYValue.setVisibility(View.GONE);
                    mRLMValue.setVisibility(View.GONE);
                } else if (index == ETriggerCondition.LESS_Y.getIndex()) {
                    mRLXValue.setVisibility(View.GONE);
                    mRLYValue.setVisibility(View.VISIBLE);
                    mRLMValue.setVisibility(View.GONE);
                } else if (index == ETriggerCondition.X_TO_Y.getIndex()
                        || index == ETriggerCondition.GXW_LYR.getIndex()
                        || index == ETriggerCondition.XTOY.getIndex()
                        ) {
                    mRLXValue.setVisibility(View.VISIBLE);
                    mRLYValue.setVisibility(View.VISIBLE);
                    mRLMValue.setVisibility(View.GONE);
                } else if (index == ETriggerCondition.X_TO_Y_GREATER_M.getIndex()
                        ) {
                    mRLXValue.setVisibility(View.VISIBLE);
                    mRLYValue.setVisibility(View.VISIBLE);
                    mRLMValue.setVisibility(View.VISIBLE);

                } else if (index == ETriggerCondition.GM_GY.getIndex()
                        || index == ETriggerCondition.GM_LY.getIndex()) {
                    mRLXValue.setVisibility(View.GONE);
                    mRLYValue.setVisibility(View.VISIBLE);
                    mRLMValue.setVisibility(View.VISIBLE);

                } else if (index == ETriggerCondition.GM_DISCONNECT.getIndex()) {
                    mRLXValue.setVisibility(View.GONE);
                    mRLYValue.setVisibility(View.GONE);
                    mRLMValue.setVisibility(View.VISIBLE);
                } else if (index == ETriggerCondition.DISCONNECT.getIndex()
                        || index == ETriggerCondition.CLOSE.getIndex()
                        || index == ETriggerCondition.OPEN.getIndex()) {
                    mRLXValue.setVisibility(View.GONE);
                    mRLYValue.setVisibility(View.GONE);
                    mRLMValue.setVisibility(View.GONE);
                } else {
                    mRLXValue.setVisibility(View.GONE);
                    mRLYValue.setVisibility(View.GONE);
                    mRLMValue.setVisibility(View.GONE);
                }
            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        conditionPicker.setPicker(triggerConditionStrings);
        conditionPicker.show();
    }


    @Override
    public void showWarningWay() {
        OptionsPickerView warningWayPicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mTvLngBoxWarnWay.setText(triggerWarningWayStrings.get(options1));
                mAlarmType = String.valueOf(EWarningType.getPageByValue(triggerWarningWayStrings.get(options1)).getIndex());

            }
        }).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        warningWayPicker.setPicker(triggerWarningWayStrings);
        warningWayPicker.show();
    }

    /**
     * 清除EDT文本框
     */
    public void clearEdt() {

        mEdtXValue.setText("");
        mEdtYValue.setText("");
        mEdtMValue.setText("");
    }

    /**
     * 弹出罐箱安装区域列表
     */
    @Override
    public void toAreaFragmentList() {
        if (mSmartBoxId.isEmpty()) {
            ToastUtils.showShortToast(R.string.mng_lngbox_please_choice_lngbox_code);
            return;
        }
        mAreaListPop = new AreaListPop(getContext(), mSmartBoxId);
        mAreaListPop.setPopupWindowFullScreen(false);
        mAreaListPop.setIOnItenClickListener(this);
        mAreaListPop.showPopupWindow();
    }


    /**
     * 保存
     */
    public void save() {


        // isEmpty has already shown a toast for the first missing value, so save simply stops.
        if (isEmpty()) return;

        Trigger trigger = new Trigger();
        trigger.setSmartBoxId(mSmartBoxId);
        trigger.setSensorId(mSensorId);
        trigger.setAreaId(mAreaId);
        trigger.setUserId(mUserId);
        trigger.setType(mType);
        trigger.setAlarmType(mAlarmType);
        trigger.setPhone(mPhone);
        // Values are trimmed; fields hidden by the condition are empty here because clearEdt ran
        // when the condition was picked.
        trigger.setParameterX(mEdtXValue.getText().toString().trim());
        trigger.setParameterY(mEdtYValue.getText().toString().trim());
        trigger.setParameterM(mEdtMValue.getText().toString().trim());
        trigger.setStatus(mStatus);
        // Each contact carries the interval and level set through the row pickers in
        // onItemChildClick.
        trigger.setSmartBoxTriggerUserList(mContactUserList);
        trigger.setTypeNickName(mEdtConditionNick.getText().toString());


        // The application's shared Gson serialises the Trigger, and the JSON goes as a UTF-8 JSON
        // request body to the presenter's addTrigger.
        String json = BaseApplication.getAppComponent().getGson().toJson(trigger);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8")
                        , json);

        mPresenter.addTrigger(requestBody);


    }

    /**
     * 关联字段不为空判断
     *
     * @return 有字段为空时返回 true
     */
    public boolean isEmpty() {
        if (boxType == null || boxType.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_trigger_user_type_no_empty));
            return true;
        }
        if (boxUserId == null || boxUserId.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_user_can_not_empty));
            return true;
        }

        if (mSmartBoxId.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_code_can_not_empty));
            return true;
        }

        if (mAreaId.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_area_can_not_empty));
            return true;
        }

        if (mSensorId.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_senor_can_not_empty));
            return true;
        }

        if (mType.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_codition_type_can_not_empty));
            return true;
        }

        // Visibility, set by the condition picker, decides whether X, Y and M are required; hidden
        // rows are skipped.
        if (mRLXValue.getVisibility() == View.VISIBLE && mEdtXValue.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_xvalue_can_not_empty));
            return true;
        }


        if (mRLYValue.getVisibility() == View.VISIBLE && mEdtYValue.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_yvalue_can_not_empty));
            return true;
        }

        // Reached only after both visible values passed the empty checks. X must be strictly
        // greater than Y: X=10 and Y=5 passes, X=5 and Y=10 fails, and X=Y=7 also fails.
        if (mRLXValue.getVisibility() == View.VISIBLE
                && mRLYValue.getVisibility() == View.VISIBLE
                && Double.valueOf(mEdtXValue.getText().toString()) <= Double.valueOf(mEdtYValue.getText().toString())) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_xvalue_must_greater_yvalue));
            return true;
        }

        if (mRLMValue.getVisibility() == View.VISIBLE && mEdtMValue.getText().toString().trim().isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_mvalue_can_not_empty));
            return true;
        }


        if (mAlarmType.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_warning_type_can_not_empty));
            return true;
        }

        // At least one contact is required; interval and level per contact are not checked here.
        if (mContactUserList == null || mContactUserList.isEmpty()) {
            ToastUtils.showShortToast(getString(R.string.mng_lngbox_contact_can_not_empty));
            return true;
        }


        return false;
    }


    @Override
    public void areaItenClick(InsatllArea insatllArea) {
        mTvLngBoxArea.setText(insatllArea.getName());
        mAreaCode = insatllArea.getCode();
        mAreaId = insatllArea.getId();
        mSensorId = "";
        mTvLngBoxSensorName.setText("");

        mAreaListPop.dismiss();
    }

    @Override
    public void sensorItemClick(Sensor sensor) {
        mSensorId = sensor.getId();
        mTvLngBoxSensorName.setText(sensor.getName());
        mSensorListPop.dismiss();
    }

    @Override
    public void sureContact(List<TriggerContactUser> contactUsers) {
        mContactUserList.clear();
        if (contactUsers != null) {
            mContactUserList.addAll(contactUsers);
        }
        mLngboxContactRclAdapter.notifyDataSetChanged();
    }


    /**
     * 当罐箱编码改变时 将 区域、监测点 和 联系人 置空
     */
    private void lngBoxCodeChange() {
        mTvLngBoxArea.setText("");
        mTvLngBoxSensorName.setText("");
        mTvLngBoxContact.setText("");
        mTvLngBoxPhone.setText("");
        mAreaId = "";
        mAreaCode = "";
        mSensorId = "";
        mPhone = "";
        mUserId = "";
        mContactUserList.clear();
        mLngboxContactRclAdapter.notifyDataSetChanged();
    }

    /**
     * 获取罐箱列表
     */
    public void getLngBoxList() {
        showWaitDialog();

        BaseApplication.
                getAppComponent().getStationManagerService()
                .getBoxListByTypeAndBoxUserId(boxType, boxUserId)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<LngBox>>>() {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<ArrayList<LngBox>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<LngBox>> lngBoxHttpResult) {
                        // The dialog is hidden before any branch, so it closes on every onNext
                        // whatever the result code.
                        hideWaitDialog();
                        // Only code 1 is handled; any other code leaves the box fields blank with
                        // no message.
                        if (lngBoxHttpResult.getCode() == 1) {
                            ArrayList<LngBox> boxList = lngBoxHttpResult.getData();
                            if (boxList != null && boxList.size() > 0) {
                                // Only the first box is used. If two boxes come back, the first
                                // one's code, id and company are taken and the second is ignored.
                                mTvLngBoxCode.setText(boxList.get(0).getCode());
                                mSmartBoxId =  boxList.get(0).getId();
                                mCompanyId =  boxList.get(0).getCompanyId();
                            } else {
                                ToastUtils.showShortToast(R.string.mng_trigger_boxuser_no_relate_lngbox);
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtils.showShortToast(message);
                        hideWaitDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }


    /**
     * Defined as a field so it exists before initView attaches it to the footer.
     */
    private View.OnClickListener mAddContactListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showContactListPop();
        }
    };


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        int i = view.getId();
        if (i == R.id.mng_close_contact_img) {
            // Removing by position keeps the list and the adapter rows aligned, and the full
            // refresh renumbers the remaining rows.
            mContactUserList.remove(position);
            mLngboxContactRclAdapter.notifyDataSetChanged();
        } else if (i == R.id.mng_spacing_time_linear) {
            mTriggerSpaceTimePicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The visible row text and the model are both updated, so no adapter refresh
                    // is needed. The minutes suffix 分钟 is stripped: for example, 10分钟 is stored
                    // and shown as 10.
                    TextView textView = (TextView) mLngboxContactRclAdapter.getViewByPosition(mLngBoxUserRecyclerView, position, R.id.mng_contact_time_tv);
                    textView.setText(triggerSpaceTime.get(options1).replace("分钟", ""));
                    mContactUserList.get(position).setIntervalTime(triggerSpaceTime.get(options1).replace("分钟", ""));
                }
            }).setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();

            mTriggerSpaceTimePicker.setPicker(triggerSpaceTime);
            mTriggerSpaceTimePicker.show();
        } else if (i == R.id.mng_trigger_contact_level_linear) {
            mTriggerContactLevelPicker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Same as the interval picker, but the level suffix 级 is stripped from the
                    // picked text and stored with setUserType.
                    TextView textView = (TextView) mLngboxContactRclAdapter.getViewByPosition(mLngBoxUserRecyclerView, position, R.id.mng_contact_level_tv);
                    textView.setText(triggerContactLevel.get(options1).replace("级", ""));
                    mContactUserList.get(position).setUserType(triggerContactLevel.get(options1).replace("级", ""));
                }
            }).setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();

            mTriggerContactLevelPicker.setPicker(triggerContactLevel);
            mTriggerContactLevelPicker.show();
        }
    }
}
