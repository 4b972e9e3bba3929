/*
 * Shows one row per TriggerContactUser with name, phone, interval time and trigger level. It
 * registers the delete icon and the two editable sections as child-click targets, so the screen's
 * item-child-click listener can act on them. One adapter-wide flag, read at bind time, decides
 * whether the delete icon shows.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.TriggerContactUser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LngboxContactRclAdapter extends BaseQuickAdapter<TriggerContactUser, BaseViewHolder> {

    /**
     * Shared by every row; false hides all delete icons.
     */
    private boolean canDelete = false;


    public LngboxContactRclAdapter(@Nullable List<TriggerContactUser> data) {
        super(R.layout.mng_lngbox_contact_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TriggerContactUser item) {
        ImageView iv = helper.getView(R.id.mng_close_contact_img);
        // Both branches set visibility because rows are recycled; setting only VISIBLE would leave
        // icons on reused rows after delete mode is turned off.
        if (canDelete) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.GONE);
        }
        helper.setText(R.id.mng_contact_name_tv, item.getRealname())
                //手机号
                .setText(R.id.mng_contact_phone_tv, item.getPhone())

                //时间间隔
                .setText(R.id.mng_contact_time_tv, item.getIntervalTime())
                //触发等级
                .setText(R.id.mng_contact_level_tv, item.getUserType());

        //删除图片
        helper.addOnClickListener(R.id.mng_close_contact_img);
        //时间间隔
        helper.addOnClickListener(R.id.mng_spacing_time_linear);
        //触发等级
        helper.addOnClickListener(R.id.mng_trigger_contact_level_linear);
    }

    /**
     * Only stores the flag; rows already on screen keep their icon until they are bound again, so
     * the caller has to refresh the list after toggling.
     */
    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
