/*
 * Shows the valves of one station as an expandable list grouped by area, and lets the user open or
 * close each valve with a toggle. initShow loads the station's IO sensors first, and that reply
 * triggers getIOPort. getIOPort loads the port list that handleData uses to turn a group and child
 * position into an ioPort string. A toggle tap goes straight to valveControl for privilege 90 and
 * above, or otherwise through a confirmation pop-up that adds a phone and a verification code.
 * After the server accepts a command, a Handler countdown keeps the wait dialog up for about a
 * minute so the device has time to act.
 */
package com.c503.module.manager.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;
import com.c503.module.manager.adapter.ValveAdapter;
import com.c503.module.manager.bean.IOPort;
import com.c503.module.manager.bean.IOSensor;
import com.c503.module.manager.bean.MonitoDataBean;
import com.c503.module.manager.bean.RealDataListBean;
import com.c503.module.manager.bean.RealResultBean;
import com.c503.module.manager.widget.ValveControlTipPop;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/lng_manager/fragment/ValveControlFragment")
public class ValveControlFragment extends RootFragment {

    @BindView(R2.id.mng_station_name_tv)
    TextView mTvStationName;
    @BindView(R2.id.mng_now_time_tv)
    TextView mTvTime;
    /**
     * Filled by the ARouter injector from the "stationId" argument, and sent with the sensor query
     * and with every valve command.
     */
    @Autowired(name = "stationId")
    String stationId;
    @BindView(R2.id.mng_empty_tv)
    TextView mTvEmpty;
    @BindView(R2.id.expand_listview)
    ExpandableListView mExpandableListView;

    /**
     * Area groups shown by the adapter; this same list object is given to ValveAdapter, so it is
     * filled with addAll and then followed by notifyDataSetChanged.
     */
    private List<RealResultBean> mDatas;
    private ValveAdapter mValveAdapter;
    /**
     * Sensor type sent to getValveBySensorType; nothing in the fragment changes it.
     */
    private String portType = "IO";
    /**
     * User privilege, read once in initShow; a value of 90 or more skips the confirmation pop-up.
     */
    private int privilege;
    /**
     * Port list from getIOPort; it stays null until that request succeeds, and until then
     * handleData returns an empty ioPort.
     */
    private ArrayList<IOPort> portArrayList;
    private ValveControlTipPop mValveControlTipPop;
    /**
     * Requested state of the latest tap, read by valveControl's callbacks to commit or restore
     * mToggleButton; a new tap before the reply overwrites both fields.
     */
    private boolean mIsChecked = false;
    /**
     * Station data from the first request; its box code is sent with every port query and valve
     * command.
     */
    private MonitoDataBean monitoDataBean;
    private ToggleButton mToggleButton;
    /**
     * Extra request parameters for valveControl, cleared before each command and then reused; it
     * is empty for privileged users and holds phone and verificationCode otherwise.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.mng_fragment_valve_control;
    }

    @Override
    protected int getTitleId() {
        return R.string.mng_valve_control_title;
    }

    @Override
    public void initShow() {
        mDatas = new ArrayList<>();
        privilege = BaseApplication.getIns().getUserInfoV2().getPrivilege();
        // The request starts before the adapter exists, but its onNext uses mValveAdapter, so this
        // relies on the reply being delivered on the main thread after initShow returns.
        getValveBySensorType();
        mValveAdapter = new ValveAdapter(mDatas, getContext(), R.layout.mng_valve_control_group, R.layout.mng_valve_control_child);
        // Returning true consumes group clicks, so the groups expanded after loading cannot be
        // collapsed by tapping them.
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });
        mValveAdapter.setmIValveControl(new ValveAdapter.IValveControl() {
            @Override
            public void control(int groupPosition, final int childPosition, final boolean isChecked, final ToggleButton toggleButton) {
                // Saved for valveControl's callbacks, which set the toggle to mIsChecked on
                // acceptance or to its opposite on rejection or error.
                mToggleButton=toggleButton;
                mIsChecked=isChecked;
                TLog.d(TAG, "click groupPosition==" + groupPosition + "  childPosition==" + childPosition+"isChecked "+isChecked);
                RealDataListBean realDataListBean = mDatas.get(groupPosition).getRealTimeDataList().get(childPosition);
                // Privilege 90 and above sends the command at once with an empty map; lower
                // privileges must confirm in ValveControlTipPop and supply a code.
                if(privilege >= 90){
                    String ioPort = handleData(groupPosition, childPosition);
                    map.clear();
                    if(isChecked){
                        valveControl(monitoDataBean.getBoxCode(), ioPort, "OPEN", stationId, map);
                    }else {
                        valveControl(monitoDataBean.getBoxCode(), ioPort, "CLOSE", stationId, map);
                    }
                }else{
                    mValveControlTipPop = new ValveControlTipPop(getContext(), realDataListBean.getSensorName(), isChecked, realDataListBean.getDescription());
                    mValveControlTipPop.setmISensorControl(new ValveControlTipPop.ISensorControl() {
                        @Override
                        public void sensorControl(boolean isConfirmed, boolean isOpen,String code) {
                            // The toggle is only set to the requested state after the server
                            // accepts the command. When the pop-up ends without a code, the toggle
                            // is restored to the opposite of isOpen.
                            if (isConfirmed) {
                                String ioPort = handleData(groupPosition, childPosition);
                                map.clear();
                                map.put("phone", BaseApplication.getIns().getUserInfoV2().getPhone());
                                map.put("verificationCode", code);
                                if(isOpen){
                                    valveControl(monitoDataBean.getBoxCode(), ioPort, "OPEN", stationId, map);
                                }else{
                                    valveControl(monitoDataBean.getBoxCode(), ioPort, "CLOSE", stationId, map);
                                }
                            } else {
                                if (toggleButton != null) {
                                    toggleButton.setChecked(!isOpen);
                                }
                            }
                        }
                    });

                    mValveControlTipPop.showPopupWindow();
                }

            }
        });
        mExpandableListView.setAdapter(mValveAdapter);

        // Hidden first and then registered as the empty view, so the list shows it only while the
        // adapter has no groups.
        mTvEmpty.setVisibility(View.GONE);
        mExpandableListView.setEmptyView(mTvEmpty);
    }

    /**
     *处理数据,查找阀门的ioPort
     */
    private String handleData(int groupPosition, int childPosition) {
        String areaCode = String.valueOf(mDatas.get(groupPosition).getAreaCode());
        String sensorCode = String.valueOf(mDatas.get(groupPosition).getRealTimeDataList().get(childPosition).getSensorCode());
        if(portArrayList == null){
            return "";
        }
        // The first match wins. For example, area 3 and sensor 12 become "3" and "12"; the first
        // IOPort whose area code equals "3" and whose sensors include code "12" supplies the
        // ioPort, and no match returns an empty string.
        for (IOPort ioPort : portArrayList) {
            String code = ioPort.getAreaCode();
            if(areaCode.equals(code)){
                List<IOSensor> sensorList = ioPort.getSensorList();
                // An area without a sensor list is skipped, so a later entry with the same area
                // code can still match.
                if(sensorList == null){
                    continue;
                }
                for (IOSensor ioSendor : sensorList) {
                    String sendorCode = String.valueOf(ioSendor.getSensorCode());
                    if(sensorCode.equals(sendorCode)){
                        return ioSendor.getIoPort();
                    }
                }
            }
        }
        return "";
    }

    /**
     * 根据传感器类型查询端口
     */
    private void getValveBySensorType() {
        // On success this dialog is not closed here but stays open until getIOPort completes or
        // fails; it is closed directly only on the failure paths below.
        showWaitDialog();
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .getValveBySensorType(stationId, portType)
                .map(new ApiDataMapFunction<HttpResult<MonitoDataBean>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<MonitoDataBean>>() {
                    @Override
                    public void onNext(HttpResult<MonitoDataBean> monitoDataBeanHttpResult) {
                        // Code 1 marks success; any other code only shows the server message.
                        if (monitoDataBeanHttpResult.getCode() == 1) {
                            monitoDataBean = monitoDataBeanHttpResult.getData();
                            if(monitoDataBean == null){
                                hideWaitDialog();
                                ToastUtils.showShortToast(monitoDataBeanHttpResult.getMessage());
                                return;
                            }
                            // Ports are requested before the list is filled, so a tap made before
                            // that reply gets an empty ioPort from handleData.
                            getIOPort(monitoDataBean.getBoxCode());
                            mTvStationName.setText(monitoDataBean.getStationName());
                            mTvTime.setText(DateUtils.transForDateYMDSHS(monitoDataBean.getTime()));
                            mDatas.addAll(monitoDataBean.getAreaResult());
                            mValveAdapter.notifyDataSetChanged();
                            // Every group is expanded here because group clicks are consumed and
                            // could not open them.
                            for (int i = 0; i < mValveAdapter.getGroupCount(); i++) {
                                mExpandableListView.expandGroup(i);
                            }
                        } else {
                            hideWaitDialog();
                            ToastUtils.showShortToast(monitoDataBeanHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(String s) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(s);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

    private void getIOPort(String boxCode){
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .getIOPortList(boxCode)
                .map(new ApiDataMapFunction<HttpResult<ArrayList<IOPort>>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<ArrayList<IOPort>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<IOPort>> entry) {
                        if (entry.getCode() == 1) {
                            // Only stored, with no list refresh, because handleData reads it at
                            // tap time.
                            portArrayList = entry.getData();
                        } else {
                            ToastUtils.showShortToast(entry.getMessage());
                        }
                    }

                    @Override
                    public void onError(String s) {
                        ToastUtils.showShortToast(s);
                        hideWaitDialog();
                    }

                    @Override
                    public void onComplete() {
                        // Closes the wait dialog that getValveBySensorType opened.
                        hideWaitDialog();
                    }
                }, getClass()));
    }

    /**
     * Seconds left in the device wait countdown; it is reset to 60 when the countdown ends or the
     * view is destroyed.
     */
    private int second = 60;

    public static final int WAITING_DEVICE = 1;
    public static final int WAITED_DEVICE = 2;

    /**
     * Countdown started by valveControl: each WAITING_DEVICE message lowers second and posts the
     * next one a second later, and at zero a WAITED_DEVICE message resets it and closes the
     * dialog. From 60, the message at 1 s gives 59 and the one at 60 s gives 0. The one at 61 s
     * schedules the end, so the dialog closes about 62 s after acceptance.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WAITING_DEVICE:
                    if (second == 0) {
                        handler.sendEmptyMessageDelayed(WAITED_DEVICE, 1000);
                    } else {
                        second--;
                        handler.sendEmptyMessageDelayed(WAITING_DEVICE, 1000);
                    }
                    break;
                case WAITED_DEVICE:
                    second = 60;
                    hideWaitDialog();
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Drops queued countdown messages so that no hideWaitDialog runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
        second = 60;
        super.onDestroyView();
    }

    /**
     *
     * 阀门开启和关闭
     *
     */
    private void valveControl(String boxCode, String ioPort, String action,String stationId,Map<String, String> map){

        // action is "OPEN" or "CLOSE", as chosen by the tap callback from the requested toggle
        // state.
        BaseApplication.getAppComponent()
                .getStationManagerService()
                .valveControl(boxCode,ioPort,action,stationId,map)
                .map(new ApiDataMapFunction<HttpResult<String>>() {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> entry) {
                        if (entry.getCode() == 1) {
                            // Acceptance shows the device wait tip, commits the toggle to the
                            // requested state and starts the countdown that later hides the tip.
                            showWaitDialog(R.string.mng_show_wait_valve_control_tip);
                            if(mToggleButton != null){
                                mToggleButton.setChecked(mIsChecked);
                            }
                            handler.sendEmptyMessageDelayed(WAITING_DEVICE, 1000);
                        } else {
                            // Rejection closes the dialog, restores the toggle to its state before
                            // the tap and shows the server message.
                            hideWaitDialog();
                            if(mToggleButton != null){
                                mToggleButton.setChecked(!mIsChecked);
                            }
                            ToastUtils.showShortToast(entry.getMessage());
                        }
                    }

                    @Override
                    public void onError(String s) {
                        hideWaitDialog();
                        // 指令未被接受，开关恢复原状态
                        if(mToggleButton != null){
                            mToggleButton.setChecked(!mIsChecked);
                        }
                        ToastUtils.showShortToast(s);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }

}
