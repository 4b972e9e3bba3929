/*
 * Multi-type list for the equipment records of one inspection. Type 2 rows show item, content and
 * a sequence number. Type 3 rows also show the attached photo or a text fallback, a status from
 * the record's isNormal flag and the entered result text. BaseMultiItemQuickAdapter reads the type
 * from each record, picks the layout registered in the constructor and passes the row to convert.
 * convert switches on the same type and leaves any other type unbound.
 */
package com.cyvovik.zhlng.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.c503.module.common.utils.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvovik.zhlng.R;
import com.cyvovik.zhlng.bean.EquipInspectRecord;
import com.cyvovik.zhlng.bean.InspectItem;
import com.cyvovik.zhlng.bean.SystemAccessoryBean;

import java.util.List;

public class InspectDetailWaitingAdapter extends BaseMultiItemQuickAdapter<EquipInspectRecord, BaseViewHolder> {


    public InspectDetailWaitingAdapter(@Nullable List<EquipInspectRecord> data) {
        super(data);
        // Each of the two handled types gets its own layout, and convert's switch uses the same
        // values 2 and 3.
        addItemType(2, R.layout.main_my_inspect_waitinng_rcl_item);
        addItemType(3, R.layout.main_my_inspect_alredy_rcl_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipInspectRecord item) {
        InspectItem inspectItem = item.getEquipInspectTerm();
        switch (helper.getItemViewType()) {
            case 2:
                if (inspectItem != null) {
                    helper.setText(R.id.main_inspect_item_tv, inspectItem.getItem() == null ? "" : inspectItem.getItem())
                            .setText(R.id.main_inspect_content_tv, inspectItem.getContent() == null ? "" : inspectItem.getContent());
                }
                // Numbering is the adapter position plus one, so position 0 shows 1.
                helper.setText(R.id.main_inspect_num_tv, String.valueOf(helper.getAdapterPosition() + 1));
                break;
            case 3:
                ImageView itemImg = (ImageView) helper.getView(R.id.main_inspect_file_img);
                TextView itemTv = (TextView) helper.getView(R.id.main_inspect_file_tv);
                if (inspectItem != null) {
                    helper.setText(R.id.main_inspect_item_tv, inspectItem.getItem() == null ? "" : inspectItem.getItem())
                            .setText(R.id.main_inspect_content_tv, inspectItem.getContent() == null ? "" : inspectItem.getContent());
                    SystemAccessoryBean file = item.getSystemAccessory();
                    // Only a non-null, non-empty path is loaded with Glide. Otherwise the text
                    // view replaces the image. Both visibilities are set each time because rows
                    // are recycled.
                    if (file != null && file.getPhysicspath() != null && !file.getPhysicspath().isEmpty()) {
                        Glide.with(mContext).load(file.getPhysicspath()).into(itemImg);
                        itemTv.setVisibility(View.GONE);
                        itemImg.setVisibility(View.VISIBLE);
                    } else {
                        itemImg.setVisibility(View.GONE);
                        itemTv.setVisibility(View.VISIBLE);
                    }
                }
                // An isNormal value of 0 shows the red label. Any other parsed value shows the
                // green one.
                if (StringUtils.toInt(item.getIsNormal()) == 0) {
                    helper.setText(R.id.main_inspect_status_tv, "异常")
                            .setTextColor(R.id.main_inspect_status_tv, ContextCompat.getColor(mContext, R.color.color_ff0000));
                } else {
                    helper.setText(R.id.main_inspect_status_tv, "正常")
                            .setTextColor(R.id.main_inspect_status_tv, ContextCompat.getColor(mContext, R.color.color_34b16c));
                }
                helper.setText(R.id.main_inspect_result_tv, item.getInpectResult() == null ? "" : item.getInpectResult());
                // Registers the photo for the adapter's child-click callback so the owning screen
                // can react to taps on it.
                helper.addOnClickListener(R.id.main_inspect_file_img);
                break;
            default:
                break;
        }
    }


}
