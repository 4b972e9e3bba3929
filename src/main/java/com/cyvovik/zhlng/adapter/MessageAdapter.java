/*
 * Binds message rows in a list backed by BaseItemDraggableAdapter, showing message text, creation
 * time, a type label and icon, and an unread marker. The type string is parsed to an int, with -1
 * when not numeric, and looked up in EMessage. That lookup supplies both the label text and,
 * through the switch, the icon; SYSTEM and UnKnownStatus share the system icon. The delete button
 * and the content area are registered for child clicks so the owner handles both actions.
 */
package com.cyvovik.zhlng.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.common.utils.TLog;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.bean.EMessage;
import com.cyvovik.zhlng.bean.EMessageStatus;
import com.cyvovik.zhlng.bean.Message;

import java.util.List;

public class MessageAdapter extends BaseItemDraggableAdapter<Message, BaseViewHolder> {

    /**
     * Lets a caller supply another row layout. The other constructor uses main_message_rcl_item.
     */
    public MessageAdapter(@LayoutRes int layoutResId, @Nullable List<Message> data) {
        super(layoutResId, data);
    }

    public MessageAdapter(@Nullable List<Message> data) {
        super(R.layout.main_message_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        String time = "";
        // A failing time conversion is logged, and the row shows an empty time instead of aborting
        // the bind.
        try {
            time = DateUtils.transForDateYMDSHS(item.getCreateTime());
        } catch (Exception e) {
            e.printStackTrace();
            TLog.d(TAG, e.toString());
        }
        helper.setText(R.id.notice_content, item.getMessage())
                .setText(R.id.notice_time, time);
        helper.addOnClickListener(R.id.main_delete_message_tv)
                .addOnClickListener(R.id.content);
        ImageView typeImg = helper.getView(R.id.main_message_img);
        ImageView redImg = helper.getView(R.id.main_message_red);
        // The same EMessage lookup runs twice, once here for the label and once in the switch
        // below for the icon.
        helper.setText(R.id.notice_type, EMessage.getPageByValue(StringUtils.toInt(item.getType(), -1)).getAction());
        switch (EMessage.getPageByValue(StringUtils.toInt(item.getType(), -1))) {
            case ODER:
                typeImg.setImageResource(R.drawable.main_oder_message);
                break;
            case INSPECT:
                typeImg.setImageResource(R.drawable.main_inspect_message);
                break;
            case BREAKDOWN:
                typeImg.setImageResource(R.drawable.main_breakdown_message);
                break;
            case EQUIP:
                typeImg.setImageResource(R.drawable.main_replace_equip_message);
                break;
            case WARNING:
                typeImg.setImageResource(R.drawable.main_warning_message);
                break;
            case BALANCE:
                typeImg.setImageResource(R.drawable.main_balance_message);
                break;
            case VALVE:
                typeImg.setImageResource(R.drawable.main_valve_message);
                break;
            case SYSTEM:
                typeImg.setImageResource(R.drawable.main_system_message);
                break;
            case UnKnownStatus:
                typeImg.setImageResource(R.drawable.main_system_message);
                break;
        }

        // State is held as a string, so UNREAD's int index is turned into its decimal text before
        // comparing. A match shows the red dot and anything else hides it.
        if (item.getState().equals(String.valueOf(EMessageStatus.UNREAD.getIndex()))) {
            redImg.setVisibility(View.VISIBLE);
        } else {
            redImg.setVisibility(View.GONE);
        }
    }
}
