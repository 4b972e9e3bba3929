/*
 * Builds a vertical timeline of status steps, inflating one seller_car_order_status_rcl_item row
 * per OrderStatusMap entry. addRelationOrder clears the layout, inflates and adds every row, then
 * binds the day, hour, icon, status text and remark of each row by index. The first row is styled
 * as the current step: its icon is chosen from its parsed status code, its texts are recolored and
 * its hour text is resized. The last row hides its connecting line. No state other than the child
 * views is kept between calls.
 */
package com.c503.distribute.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c503.distribute.bean.ELogisticsOrderStatus;
import com.c503.distribute.bean.OrderStatusMap;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.distribute.R;

import java.util.List;

public class OrderStatusMapContentLayout extends LinearLayout {
    private static final float DEFAULT_MAX_RATIO = 0.6f;
    private float mMaxRatio = DEFAULT_MAX_RATIO;

    private static final float DEFAULT_MAX_HEIGHT = 0;
    private static final int MAX_HEIGHT = 500;
    private float mMaxHeight = DEFAULT_MAX_HEIGHT;


    public OrderStatusMapContentLayout(Context context) {
        super(context);
    }

    public OrderStatusMapContentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderStatusMapContentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds every row on each call, so rows never carry styling over from an earlier list.
     */
    public void addRelationOrder(List<OrderStatusMap> list) {
        // A null or empty list leaves the timeline with no rows.
        if (list == null || list.size() == 0) {
            removeAllViews();
            return;
        }

        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Inflated with no parent, so the default layout params of this layout are used below
            // when the row has none.
            ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.seller_car_order_status_rcl_item, null);
            // setPadding replaces all four sides, so a one-entry list ends with only the 15 px
            // bottom padding: the second call overwrites the top padding set here.
            if (i == 0) {
                constraintLayout.setPadding(0, 15, 0, 0);
            }
            if (i == list.size() - 1) {
                constraintLayout.setPadding(0, 0, 0, 15);
            }
            ViewGroup.LayoutParams vlp = constraintLayout.getLayoutParams();
            if (vlp == null) {
                vlp = generateDefaultLayoutParams();
            }
            // Layout requests are suppressed here and made once by requestLayout at the end.
            addViewInLayout(constraintLayout, i, vlp, true);
        }

        for (int i = 0; i < list.size(); i++) {
            OrderStatusMap orderStatusMap = list.get(i);
            // A null entry stops binding for the rest of the list: rows from index i on keep their
            // inflated content and the final requestLayout is not reached.
            if (orderStatusMap == null) {
                return;
            }
            ConstraintLayout constraintLayout = (ConstraintLayout) getChildAt(i);

            TextView sellerCarOrderStatusDayTV = constraintLayout.findViewById(R.id.seller_car_order_status_day_tv);
            TextView sellerCarOrderStatusHourTV = constraintLayout.findViewById(R.id.seller_car_order_status_hour_tv);
            ImageView sellerCarOrderStatusIMG = constraintLayout.findViewById(R.id.seller_car_order_status_img);
            TextView sellerCarOrderStatusTV = constraintLayout.findViewById(R.id.seller_car_order_status_tv);
            TextView sellerCarOrderStatusRemarkTV = constraintLayout.findViewById(R.id.seller_car_order_status_text_tv);

            View sellerCarOrderStatusLine = constraintLayout.findViewById(R.id.seller_car_order_status_line);

            sellerCarOrderStatusDayTV.setText(orderStatusMap.getDay());
            sellerCarOrderStatusHourTV.setText(orderStatusMap.getHour());
            // Every row starts with the entry's own drawable; only the first row may replace it
            // below.
            sellerCarOrderStatusIMG.setImageResource(orderStatusMap.getDrawableId());
            sellerCarOrderStatusTV.setText(orderStatusMap.getStatusTv());
            sellerCarOrderStatusRemarkTV.setText(orderStatusMap.getRemark());

            if (i == 0) {
                // Parsed with -1 as the fallback given to StringUtils.toInt. A code matching none
                // of the seven statuses below keeps the entry's drawable.
                int loadStatus = StringUtils.toInt(orderStatusMap.getStatus(), -1);
                if (loadStatus == ELogisticsOrderStatus.LOGISTICS_WAITING_LOAD.getIndex()) {
                    sellerCarOrderStatusIMG.setImageResource(R.drawable.distribute_waiting_load);
                } else if (loadStatus == ELogisticsOrderStatus.LOGISTICS_TRUCK_LOADING.getIndex()) {
                    sellerCarOrderStatusIMG.setImageResource(R.drawable.distribute_loading_car);
                } else if (loadStatus == ELogisticsOrderStatus.LOGISTICS_SENDING.getIndex()) {
                    sellerCarOrderStatusIMG.setImageResource(R.drawable.distribute_sending);
                } else if (loadStatus == ELogisticsOrderStatus.LOGISTICS_ALREADY_SEND.getIndex()) {
                    sellerCarOrderStatusIMG.setImageResource(R.drawable.distribute_already_sended);
                } else if (loadStatus == ELogisticsOrderStatus.LOGISTICS_ALREADY_CANCEL.getIndex()) {
                    sellerCarOrderStatusIMG.setImageResource(R.drawable.distribute_already_cancel);
                } else if (loadStatus == ELogisticsOrderStatus.LOGISTICS_ALREADY_UPLOAD.getIndex()) {
                    sellerCarOrderStatusIMG.setImageResource(R.drawable.distribute_already_uploaded);
                } else if (loadStatus == ELogisticsOrderStatus.LOGISTICS_ALREADY_SIGN.getIndex()) {
                    sellerCarOrderStatusIMG.setImageResource(R.drawable.distirbute_waiting_sign);
                }
                // Only the first row gets these colors and the size-12 hour text; setTextSize with
                // a float takes scaled pixels.
                sellerCarOrderStatusTV.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                sellerCarOrderStatusRemarkTV.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                sellerCarOrderStatusDayTV.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                sellerCarOrderStatusHourTV.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                sellerCarOrderStatusHourTV.setTextSize(12);
            }
            // The last row has no following step, so its connecting line is removed; with one
            // entry, that row also gets the first-row styling.
            if (i == list.size() - 1) {
                sellerCarOrderStatusLine.setVisibility(View.GONE);
            }
        }

        // Needed because the rows were added with layout requests suppressed.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
