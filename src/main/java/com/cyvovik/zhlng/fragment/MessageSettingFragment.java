/*
 * Shows one on/off toggle for each of eight message types and keeps them in step with the server.
 * When the screen is shown it fetches the saved settings into messageSettings and sets each toggle
 * from them. Clicking any toggle first turns the current state of every toggle into a JSON array
 * (messageSets, then body) and then posts that body. If the fetch has not filled messageSettings,
 * the posted entries are built from the eight types alone and carry no ids. The only link between
 * the read path and the write path is the shared lists.
 */
package com.cyvovik.zhlng.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.common.widget.TitleModel;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.bean.EMessage;
import com.cyvovik.zhlng.bean.EReceive;
import com.cyvovik.zhlng.bean.MessageSet;
import com.cyvovik.zhlng.bean.MessageSetting;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Registers the fragment with ARouter under this path so other code can look it up by the string.
 */
@Route(path = "/lng_main/fragment/MessageSettingFragment")
public class MessageSettingFragment extends RootFragment {
    /**
     * One toggle per message type; the checked state of each one becomes that type's receive flag
     * in the request.
     */
    @BindView(R.id.main_warn_tb)
    ToggleButton mTBWarn;
    @BindView(R.id.main_inspect_tb)
    ToggleButton mTBInspect;
    @BindView(R.id.mian_breakdown_tb)
    ToggleButton mTBBreakdown;
    @BindView(R.id.main_equip_tb)
    ToggleButton mTBEquip;
    @BindView(R.id.main_oder_tb)
    ToggleButton mTBOder;
    @BindView(R.id.main_balance_tb)
    ToggleButton mTBBalance;
    @BindView(R.id.main_valve_tb)
    ToggleButton mTBValve;
    @BindView(R.id.main_system_tb)
    ToggleButton mTBSystem;


    /**
     * Request payload; initJsonData writes it and setMessage reads it, so it stays null until the
     * first click.
     */
    private RequestBody body;

    /**
     * Outgoing entries, cleared and refilled on every click before they are serialized.
     */
    private List<MessageSet> messageSets;

    /**
     * Records from the last successful fetch; it stays empty if the fetch failed or returned no
     * records, and that choice decides whether outgoing entries carry server ids.
     */
    private ArrayList<MessageSetting> messageSettings;




    @Override
    protected int getLayoutId() {
        return R.layout.mian_message_setting_fragment;
    }

    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);
        // The default centre view is hidden only when one exists, and a plain text title takes its
        // place; submit applies the changes.
        if (titleModel.getCenterView(0) != null) {
            titleModel.getCenterView(0).setVisibility(View.GONE);
        }
        TextView tv_title = titleModel.creatCenterView(TextView.class);
        tv_title.setText(getString(R.string.main_message_setting_title));
        titleModel.submit();
    }

    /**
     * All eight toggles share this handler, and each click rebuilds and sends the whole settings
     * list, not only the clicked type.
     */
    @OnClick({R.id.main_warn_tb, R.id.main_inspect_tb, R.id.mian_breakdown_tb, R.id.main_equip_tb,
            R.id.main_oder_tb,R.id.main_balance_tb,R.id.main_valve_tb,R.id.main_system_tb})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_warn_tb:
            case R.id.main_inspect_tb:
            case R.id.mian_breakdown_tb:
            case R.id.main_equip_tb:
            case R.id.main_oder_tb:
            case R.id.main_balance_tb:
            case R.id.main_valve_tb:
            case R.id.main_system_tb:
                // The order matters because setMessage sends whatever body holds, and body is
                // built here from the toggles' new state.
                initJsonData();
                setMessage();
                break;
        }
    }

    /**
     * 需要两个步骤先 getMessageSet() 获取服务器的信息再将Json 更新至服务器
     */
    @Override
    public void initShow() {
        // Both lists must exist before any click, because initJsonData reads and clears them
        // without a null check.
        messageSettings = new ArrayList<>();
        messageSets = new ArrayList<>();
        getMessageSet();
    }

    /**
     * Builds the request in one of two ways: it mirrors each fetched record (keeping its id and
     * type) or, when there are none, it makes fresh entries for all eight types.
     */
    private void initJsonData() {
        messageSets.clear();
        if (!messageSettings.isEmpty()) {
            for (MessageSetting messageSetting : messageSettings) {
                MessageSet messageSet = null;
                // The type string is parsed with -1 as the fallback; a record whose type matches
                // none of the eight cases leaves messageSet null and is left out of the request.
                switch (EMessage.getPageByValue(StringUtils.toInt(messageSetting.getMessageType(), -1))) {
                    case WARNING:
                       messageSet = createMessageSet(messageSetting,mTBWarn);
                        break;
                    case INSPECT:
                        messageSet = createMessageSet(messageSetting, mTBInspect);
                        break;
                    case BREAKDOWN:
                        messageSet = createMessageSet(messageSetting, mTBBreakdown);
                        break;
                    case EQUIP:
                        messageSet = createMessageSet(messageSetting, mTBEquip);
                        break;
                    case ODER:
                        messageSet = createMessageSet(messageSetting, mTBOder);
                        break;
                    case BALANCE:
                        messageSet = createMessageSet(messageSetting, mTBBalance);
                        break;
                    case VALVE:
                        messageSet = createMessageSet(messageSetting, mTBValve);
                        break;
                    case SYSTEM:
                        messageSet = createMessageSet(messageSetting, mTBSystem);
                        break;

                }
                if (messageSet != null) {
                    messageSets.add(messageSet);
                }
            }
        } else {
            // Fills the list that was just cleared and returns that same list, so the field still
            // points to the same object.
            messageSets = setMessageSettingList(messageSets);
        }
        // Gson turns the list into a JSON array, and the body is marked as UTF-8 JSON.
        String json = BaseApplication.getAppComponent().getGson().toJson(messageSets);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }


    /**
     * The id and type are copied as they are from the server record; only the receive flag comes
     * from the toggle, written as the string form of an EReceive index.
     */
    private MessageSet createMessageSet(MessageSetting messageSetting, ToggleButton mTB) {
        MessageSet messageSet = new MessageSet();
        messageSet.setId(messageSetting.getId());
        messageSet.setMessageType(messageSetting.getMessageType());
        if (mTB.isChecked()) {
            messageSet.setReceive(String.valueOf(EReceive.YES.getIndex()));
        } else {
            messageSet.setReceive(String.valueOf(EReceive.NO.getIndex()));
        }

        return messageSet;
    }

    //获取服务器上的消息设置信息
    private void getMessageSet() {
        // The wait dialog is hidden in onNext and in onError, so it closes on both success and
        // failure.
        showWaitDialog();
        BaseApplication.getAppComponent().getStationManagerService().getMessageSet()
                .map(new ApiDataMapFunction<HttpResult<ArrayList<MessageSetting>>>(){})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<ArrayList<MessageSetting>>>(new CustomDataCallback<HttpResult<ArrayList<MessageSetting>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<MessageSetting>> result) {
                        hideWaitDialog();
                        // Code 1 means success; any other code only shows the server's message and
                        // leaves the toggles and the stored records unchanged.
                        if (result.getCode() == 1) {
                            // Clearing before addAll keeps a repeated fetch from adding the
                            // records twice.
                            messageSettings.clear();
                            messageSettings.addAll(result.getData());
                            //处理数据
                            initMessageSet(messageSettings);
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        hideWaitDialog();
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                },getClass()));
    }


    //将服务器上的数据同步至 UI 界面上
    private void initMessageSet(ArrayList<MessageSetting> messageSettings) {
        // Skips any record with a null type; the other records still set their toggles.
        for (MessageSetting messageSetting : messageSettings) {
            if (messageSetting.getMessageType() == null) {
                continue;
            }
            setMessageTB(messageSetting);
        }
    }

    /**
     * Sets the toggle that matches the record's type, checked only when receive parses to
     * EReceive.YES's index; any other value, including text that does not parse and becomes -1
     * first, unchecks it.
     */
    private void setMessageTB(MessageSetting messageSetting) {
        boolean checked;
        if (StringUtils.toInt(messageSetting.getReceive(), -1) == EReceive.YES.getIndex()) {
            checked = true;
        } else {
            checked = false;
        }

        // A type with no matching case leaves every toggle as it was.
        switch (EMessage.getPageByValue(StringUtils.toInt(messageSetting.getMessageType(), -1))) {
            case WARNING:
                mTBWarn.setChecked(checked);
                break;
            case INSPECT:
                mTBInspect.setChecked(checked);
                break;
            case BREAKDOWN:
                mTBBreakdown.setChecked(checked);
                break;
            case EQUIP:
                mTBEquip.setChecked(checked);
                break;
            case ODER:
                mTBOder.setChecked(checked);
                break;
            case BALANCE:
                mTBBalance.setChecked(checked);
                break;
            case VALVE:
                mTBValve.setChecked(checked);
                break;
            case SYSTEM:
                mTBSystem.setChecked(checked);
                break;

        }

    }


    //真正执行消息设置
    private void setMessage() {
        // No wait dialog is shown here, and a failure only shows a toast: the toggle keeps its new
        // state and is not set back.
        BaseApplication.getAppComponent().getStationManagerService().
                setMessage(body)
                .map(new ApiDataMapFunction<HttpResult<String>>(){})
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<HttpResult<String>>(new CustomDataCallback<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        // Success shows nothing; only a code other than 1 shows the server
                        // message.
                        if (result.getCode() != 1) {
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                },getClass()));
    }



    /**
     * Adds exactly eight entries in a fixed order, one per toggle, to the given list and returns
     * that same list.
     */
    private List<MessageSet> setMessageSettingList(List<MessageSet> messageSets) {
        messageSets.add(createNewMessageSet(mTBWarn,EMessage.WARNING));
        messageSets.add(createNewMessageSet(mTBInspect,EMessage.INSPECT));
        messageSets.add(createNewMessageSet(mTBBreakdown,EMessage.BREAKDOWN));
        messageSets.add(createNewMessageSet(mTBEquip,EMessage.EQUIP));
        messageSets.add(createNewMessageSet(mTBOder,EMessage.ODER));
        messageSets.add(createNewMessageSet(mTBBalance,EMessage.BALANCE));
        messageSets.add(createNewMessageSet(mTBValve,EMessage.VALVE));
        messageSets.add(createNewMessageSet(mTBSystem,EMessage.SYSTEM));
        return messageSets;
    }

    /**
     * Used for every type. The entry gets a type and a receive flag but no id.
     */
    private MessageSet createNewMessageSet(ToggleButton toggle, EMessage type) {
        MessageSet messageSet = new MessageSet();
        if (toggle.isChecked()) {
            messageSet.setReceive(String.valueOf(EReceive.YES.getIndex()));
        } else {
            messageSet.setReceive(String.valueOf(EReceive.NO.getIndex()));
        }
        // The type is stored as the decimal string of the enum's index.
        messageSet.setMessageType(String.valueOf(type.getIndex()));
        return messageSet;
    }
}
