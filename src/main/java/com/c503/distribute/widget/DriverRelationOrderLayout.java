/*
 * Shows a driver's linked delivery orders as a stack of rows, one inflated row per LogisticsList
 * entry. addRelationOrder first inflates and attaches every row without triggering layout. It then
 * walks the children again to fill the texts, choose the action button's look from the parsed
 * numeric status, and wire the clicks, and it finishes with one requestLayout. Every clickable
 * part of a row reports to the single IOrderItemClickListener with the row's index, so that
 * listener has to be set before the user taps a row. viewType is stored and returned, but none of
 * the shown methods read it.
 */
package com.c503.distribute.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.c503.distribute.bean.DeliveryBusiness;
import com.c503.distribute.bean.ELogisticsBtnOrderStatus;
import com.c503.distribute.bean.ELogisticsOrderStatus;
import com.c503.distribute.bean.LogisticsList;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.distribute.R;

import java.util.List;

/**
 * 司机—我的订单  关联订单 layout
 */
public class DriverRelationOrderLayout extends LinearLayout {
    /**
     * Defaults to 1 and is only read back through getViewType; it has no effect on how rows are
     * built here.
     */
    private int viewType = 1;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public DriverRelationOrderLayout(Context context) {
        super(context);
    }

    public DriverRelationOrderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DriverRelationOrderLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null or empty list only clears every child; otherwise one row is added per entry and child
     * i is bound to list.get(i).
     */
    public void addRelationOrder(List<LogisticsList> list) {
        if (list == null || list.size() == 0) {
            removeAllViews();
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // The row is inflated with no parent, so it carries no layout params of its own and
            // this layout's defaults fill in below.
            ConstraintLayout cl_view = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.driver_send_relation_rcl_item, null);
            android.view.ViewGroup.LayoutParams p = cl_view.getLayoutParams();
            if (p == null) {
                p = generateDefaultLayoutParams();
            }

            // Only the last row gets 15 px of bottom padding and a wrap-content height.
            if (i == list.size() - 1) {
                cl_view.setPadding(0, 0, 0, 15);
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            // Adding with layout requests suppressed keeps the whole batch down to the single
            // requestLayout at the end.
            this.addViewInLayout(cl_view, i, p, true);
        }

        // Rows are read back by index, so the first loop must have placed row i at child i.
        for (int i = 0; i < list.size(); i++) {
            LogisticsList logisticsList = list.get(i);
            ConstraintLayout cl_view = (ConstraintLayout) getChildAt(i);
            TextView order_code_tv = cl_view.findViewById(R.id.distribute_relation_order_code_tv);
            TextView order_number_tv = cl_view.findViewById(R.id.distribute_relation_order_number_tv);
            TextView station_name_tv = cl_view.findViewById(R.id.distribute_relation_station_name_tv);
            TextView station_address_tv = cl_view.findViewById(R.id.distribute_relation_station_address_tv);
            TextView contact_tv = cl_view.findViewById(R.id.distribute_relation_contact_tv);
            TextView phone_number_tv = cl_view.findViewById(R.id.distribute_relation_phone_number_tv);
            ImageView call_phone_img = cl_view.findViewById(R.id.distribute_relation_call_phone_img);
            TextView require_demanded_tv = cl_view.findViewById(R.id.distribute_relation_require_demanded_tv);
            TextView require_time_tv = cl_view.findViewById(R.id.distribute_relation_require_time_tv);
            TextView upload_quality_tv = cl_view.findViewById(R.id.distribute_relation_upload_quality_tv);
            TextView upload_time_tv = cl_view.findViewById(R.id.distribute_relation_upload_time_tv);
            TextView pound_list_tv = cl_view.findViewById(R.id.distribute_relation_pound_list_tv);
            ImageView pound_list_img = cl_view.findViewById(R.id.distribute_relation_pound_list_img);
            Button sure_unloading_btn = cl_view.findViewById(R.id.distribute_relation_sure_unloading_btn);
            View send_relation_line_view = cl_view.findViewById(R.id.send_relation_line_view);

            // The divider is hidden under the last row only; with three entries, rows 0 and 1 keep
            // it.
            if (i == list.size() - 1) {
                send_relation_line_view.setVisibility(View.GONE);
            }

            final int pos = i;
            // i+1 is added before the string join, so index 0 shows 1.
            order_number_tv.setText(i+1 + "");
            // Without a delivery business, the code, station, phone and requirement texts keep
            // whatever the inflated layout holds.
            if(logisticsList.getDeliveryBusiness() != null){
                DeliveryBusiness deliveryBusiness = logisticsList.getDeliveryBusiness();
                order_code_tv.setText(getResources().getString(R.string.distribute_relation_order, deliveryBusiness.getCode()));
                station_name_tv.setText(getResources().getString(R.string.distribute_station_name, deliveryBusiness.getStationAliasName()));
                station_address_tv.setText(getResources().getString(R.string.distribute_station_address, deliveryBusiness.getStationAddress()));
                phone_number_tv.setText( logisticsList.getDeliveryBusiness().getStationLeaderPhone());
                require_demanded_tv.setText(getResources().getString(R.string.distribute_require_demanded, deliveryBusiness.getRequireQuantity()));
                require_time_tv.setText(getResources().getString(R.string.distribute_require_time, DateUtils.transForDateYMDSHS(deliveryBusiness.getRequireTime(), "yyyy-MM-dd HH:mm")));
            }
            // The value stays -1 when the status string is not a number; Integer.parseInt also
            // throws NumberFormatException on null, so a missing status ends up here too.
            int status = -1;
            try {
                status = Integer.parseInt(logisticsList.getStatus());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The button label comes from the status mapping before any of the visibility or
            // colour rules below are applied.
            sure_unloading_btn.setText(ELogisticsBtnOrderStatus.getPageByValue(status).getAction());

            // Rows that are waiting to load or are loading hide the action button.
            if (status == ELogisticsOrderStatus.LOGISTICS_WAITING_LOAD.getIndex()
                    || status == ELogisticsOrderStatus.LOGISTICS_TRUCK_LOADING.getIndex()) {
                sure_unloading_btn.setVisibility(View.GONE);
            }

            // Uploaded and signed rows switch to an outlined blue button and reveal the contact,
            // the unloaded quantity and time, and the slip image, which is loaded through Glide
            // only when an attachment exists.
            if (status == ELogisticsOrderStatus.LOGISTICS_ALREADY_UPLOAD.getIndex()
                    || status == ELogisticsOrderStatus.LOGISTICS_ALREADY_SIGN.getIndex()) {
                sure_unloading_btn.setBackground(getResources().getDrawable(R.drawable.distribute_circle6_white_bg_2d8cf0_line));
                sure_unloading_btn.setTextColor(getResources().getColor(R.color.color_2d8cf0));
                contact_tv.setVisibility(View.VISIBLE);
                upload_quality_tv.setVisibility(View.VISIBLE);
                upload_time_tv.setVisibility(View.VISIBLE);
                pound_list_tv.setVisibility(View.VISIBLE);
                pound_list_img.setVisibility(View.VISIBLE);
                contact_tv.setText(getResources().getString(R.string.distribute_contact, logisticsList.getDeliveryBusiness() == null ? "" : logisticsList.getDeliveryBusiness().getStationLeaderName()));
                // A null quantity gives an empty argument; otherwise the value gets the tonne
                // suffix, so 30 becomes 30吨.
                upload_quality_tv.setText(getResources().getString(R.string.distribute_uploading_quality
                                , logisticsList.getActualArriveQuantity()==null?"":(logisticsList.getActualArriveQuantity()) + "吨"));
                upload_time_tv.setText(getResources().getString(R.string.distribute_uploading_time
                        , DateUtils.transForDateYMDSHS(logisticsList.getActualArriveTime(), "yyyy-MM-dd HH:mm")));

                if (logisticsList.getSystemAccessory() != null) {
                    Glide.with(getContext()).load(logisticsList.getSystemAccessory().getPhysicspath()).into(pound_list_img);
                }
            }

            // Refused rows get a red fill and cancelled rows a grey fill; neither check changes
            // the text colour.
            if (status == ELogisticsOrderStatus.LOGISTICS_ALREADY_REFUSE.getIndex()) {
                sure_unloading_btn.setBackground(getResources().getDrawable(R.drawable.distribute_circle6_ff0000_btn_bg));
            }

            if (status == ELogisticsOrderStatus.LOGISTICS_ALREADY_CANCEL.getIndex()) {
                sure_unloading_btn.setBackground(getResources().getDrawable(R.drawable.distribute_circle6_eeeeee_btn_bg));
            }
            // Each of the four clickable views passes itself and the captured row index pos, so
            // the listener tells them apart by view id.
            phone_number_tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    iOrderItemClickListener.onOrderStatusContentClick(v, pos);
                }
            });

            call_phone_img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    iOrderItemClickListener.onOrderStatusContentClick(v, pos);
                }
            });

            pound_list_img.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    iOrderItemClickListener.onOrderStatusContentClick(v, pos);
                }
            });

            sure_unloading_btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    iOrderItemClickListener.onOrderStatusContentClick(v, pos);
                }
            });
        }
        // One layout pass covers all the rows that were added with layout requests held back
        // above.
        requestLayout();
    }

    /**
     * A single receiver for every row's clicks; it is read when a click happens, not when the rows
     * are built.
     */
    private IOrderItemClickListener iOrderItemClickListener;

    public void setiOrderItemClickListener(IOrderItemClickListener iOrderItemClickListener) {
        this.iOrderItemClickListener = iOrderItemClickListener;
    }

    /**
     * position is the zero-based row index, matching the order of the list passed to
     * addRelationOrder.
     */
    public interface IOrderItemClickListener {
        void onOrderStatusContentClick(@NonNull View view, int position);
    }
}
