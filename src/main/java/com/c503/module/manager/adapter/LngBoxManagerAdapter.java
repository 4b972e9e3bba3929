/*
 * Renders each box in a management list with its code, name, online status, type label and two
 * action buttons for parameter setting and parameter detail. Both buttons are registered as
 * child-click targets. Only the list-data constructor loads the user's permission IDs, and each
 * button is made visible only when those IDs include its matching permission. Status and type
 * arrive as strings and are matched against the decimal text of each enum's index.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.manager.R;
import com.c503.module.manager.bean.ELngBoxStatus;
import com.c503.module.manager.bean.ELngBoxType;
import com.c503.module.manager.bean.LngBox;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Set;

public class LngBoxManagerAdapter extends BaseQuickAdapter<LngBox, BaseViewHolder> {

    /**
     * Null unless the list-data constructor ran. When null, both button visibilities stay as the
     * layout sets them.
     */
    private Set<Integer> permissionIds;

    public LngBoxManagerAdapter(@LayoutRes int layoutResId, @Nullable List<LngBox> data) {
        super(layoutResId, data);

    }

    public LngBoxManagerAdapter(@Nullable List<LngBox> data) {
        super(R.layout.mng_lngbox_manager_rcl_item, data);
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
    }

    public LngBoxManagerAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LngBox item) {
        // The box code is inserted into the mng_lngbox_code_detail format string.
        helper.setText(R.id.mng_lngbox_code_decribe_tv,
                mContext.getResources().getString(R.string.mng_lngbox_code_detail, item.getCode()))
                .setText(R.id.mng_lngbox_user, item.getName());

        TextView lngBoxStatus = helper.getView(R.id.mng_lngbox_status_tv);
        TextView lngBoxType = helper.getView(R.id.mng_lngbox_type_tv);
        TextView lngBoxParamSet = helper.getView(R.id.mng_lngbox_parameter_set_tv);
        TextView lngBoxParamDetail = helper.getView(R.id.mng_lngbox_parameter_detail_tv);

        // A missing permission leaves that button's visibility unchanged here.
        if (null != permissionIds) {
            if (permissionIds.contains(PermissionGlobelConstant.LNGBOX_DETAIL)) {
                lngBoxParamDetail.setVisibility(View.VISIBLE);
            }
            if (permissionIds.contains(PermissionGlobelConstant.LNGBOX_PARAMETER_SET)) {
                lngBoxParamSet.setVisibility(View.VISIBLE);
            }
        }


        //box状态
        if (item.getStatus().equals(String.valueOf(ELngBoxStatus.ONLINE.getIndex()))) {
            lngBoxStatus.setText(ELngBoxStatus.ONLINE.getAction());
            lngBoxStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.mng_lngbox_online_status_rect_bg));
        } else if (item.getStatus().equals(String.valueOf(ELngBoxStatus.OFFLINE.getIndex()))) {
            lngBoxStatus.setText(ELngBoxStatus.OFFLINE.getAction());
            lngBoxStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.mng_lngbox_offline_status_rect_bg));
        }
        //box类型
        if (item.getType().equals(String.valueOf(ELngBoxType.CAR.getIndex()))) {
            lngBoxType.setText(ELngBoxType.CAR.getAction());
        } else if (item.getType().equals(String.valueOf(ELngBoxType.GAS_STATION.getIndex()))) {
            lngBoxType.setText(ELngBoxType.GAS_STATION.getAction());
        } else if (item.getType().equals(String.valueOf(ELngBoxType.BOAT.getIndex()))) {
            lngBoxType.setText(ELngBoxType.BOAT.getAction());
        }else if (item.getType().equals(String.valueOf(ELngBoxType.CHEMICAL.getIndex()))) {
            lngBoxType.setText(ELngBoxType.CHEMICAL.getAction());
        }else if (item.getType().equals(String.valueOf(ELngBoxType.PIP.getIndex()))) {
            lngBoxType.setText(ELngBoxType.PIP.getAction());
        }
        // Taps on the two buttons go to the host's child-click listener, not to the row click.
        helper.addOnClickListener(R.id.mng_lngbox_parameter_set_tv).
                addOnClickListener(R.id.mng_lngbox_parameter_detail_tv);

    }
}
