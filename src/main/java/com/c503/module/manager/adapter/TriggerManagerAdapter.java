/*
 * Binds each Trigger to a row showing the box code, sensor, contact, phone, installer and area. It
 * also shows a trigger-condition label and an alarm-way label taken from enum lookups. The call
 * icon and the phone text are registered as child-click targets, so the hosting screen handles
 * taps on them through the adapter's item-child-click listener.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.c503.module.common.utils.StringUtils;
import com.c503.module.manager.R;
import com.c503.module.manager.bean.ETriggerCondition;
import com.c503.module.manager.bean.EWarningType;
import com.c503.module.manager.bean.Trigger;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *  ClassName: TriggerManagerAdapter
 *  Function: 联系人管理adapter
 */
public class TriggerManagerAdapter extends BaseQuickAdapter<Trigger, BaseViewHolder>{

    public TriggerManagerAdapter(@LayoutRes int layoutResId, @Nullable List<Trigger> data) {
        super(layoutResId, data);
    }

    public TriggerManagerAdapter(@Nullable List<Trigger> data) {
        super(R.layout.mng_trigger_rcl_item, data);
    }

    public TriggerManagerAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Trigger item) {
        // The box code is inserted into the mng_lngbox_code_trigger format string instead of being
        // shown bare.
        helper.setText(R.id.mng_lngbox_code_tv, mContext.getString(R.string.mng_lngbox_code_trigger, item.getSmartBoxCode()))
                .setText(R.id.mng_lngbox_sensor_name_tv, item.getSensorName())
                .setText(R.id.mng_trigger_contact_tv, item.getUsername())
                .setText(R.id.mng_trigger_phone_tv, item.getPhone())
                .setText(R.id.mng_trigger_user_tv, item.getInstallUser())
                .setText(R.id.mng_trigger_area_name_tv, item.getAreaName())
        ;

        // The type is parsed with -1 as the fallback, even when the nickname branch below ends up
        // not using it.
        int type = StringUtils.toInt(item.getType(), -1);
        //触发类型
        if(item.getTypeNickName() == null || item.getTypeNickName().isEmpty()) {
            helper.setText(R.id.mng_trigger_condition_tv, ETriggerCondition.getPageByValue(type).getAction());
        } else {
            helper.setText(R.id.mng_trigger_condition_tv, item.getTypeNickName());
        }

        //触发方式
        int alarmType = StringUtils.toInt(item.getAlarmType(), -1);
        // The alarm type is parsed the same way, with -1 for unparseable text, then mapped to its
        // EWarningType label.
        helper.setText(R.id.mng_warning_way_tv, EWarningType.getPageByValue(alarmType).getAction());

        // Registering these ids makes taps on the icon and on the phone number reach the
        // child-click listener rather than the row click.
        helper.addOnClickListener(R.id.mng_trigger_call_img);
        helper.addOnClickListener(R.id.mng_trigger_phone_tv);

    }
}
