/*
 * Shows a driver's linked orders as rows, reusing existing rows instead of rebuilding them.
 * addRelationOrder grows or trims the child list to match the list size. New rows are taken from a
 * static pool shared by every instance before any inflating is done. Each row is then rebound, and
 * on every pass the order texts, the button's visibility, its background and its text colour are
 * set. When this layout is registered as a hierarchy listener, removed rows go back into that
 * pool, which holds up to 20 rows.
 */
package com.c503.distribute.widget;

import android.content.Context;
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

import com.c503.distribute.bean.DeliveryBusiness;
import com.c503.distribute.bean.ELogisticsBtnOrderStatus;
import com.c503.distribute.bean.ELogisticsOrderStatus;
import com.c503.distribute.bean.LogisticsList;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.distribute.R;

import java.util.List;

public class LinearContentLayout extends LinearLayout implements ViewGroup.OnHierarchyChangeListener{
    public LinearContentLayout(Context context) {
        super(context);
    }

    public LinearContentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearContentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Additions need no handling; only removals feed the pool.
     */
    @Override
    public void onChildViewAdded(View parent, View child) {

    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Only ConstraintLayout rows are pooled; when the pool is full, put returns false and the
        // row is dropped. The logged number comes from size(), which returns the capacity of 20.
        if(child instanceof ConstraintLayout){
            TLog.d("LinearContentLayout", "捕获到一个评论removed，缓存池+1，当前缓存量  >>>  " + COMMENT_TEXT_POOL.size());
            COMMENT_TEXT_POOL.put((ConstraintLayout)child);
        }
    }

    /**
     * A fixed-capacity stack of rows: put pushes onto the top and get pops from it, so the most
     * recently removed row is reused first.
     */
    static class CommentPool {
        private ConstraintLayout[] CommentPool;

        private int size;

        /**
         * -1 means the pool is empty; otherwise this indexes the top filled slot, which is at most
         * the capacity minus one.
         */
        private int curPointer = -1;    //池子中最后一个对象指针。

        public CommentPool(int size) {
            this.size = size;
            CommentPool = new ConstraintLayout[size];
        }

        //取出对象池中的对象，取完自动删掉
        public synchronized ConstraintLayout get() {
            ConstraintLayout object = null;
            // An empty pool returns null, which sends the caller to inflate a new row.
            if (curPointer != -1 && curPointer <= CommentPool.length) {
                object = CommentPool[curPointer];
                CommentPool[curPointer] = null;
                curPointer--;
            }
            return object;
        }

        //回收对象到缓存池中
        public synchronized boolean put(ConstraintLayout object) {
            // With a capacity of 20, put succeeds while curPointer is -1 through 18, moving it to
            // 0 through 19; at 19 the pool is full and put returns false.
            if (curPointer == -1 || curPointer < CommentPool.length - 1) {
                curPointer ++;
                CommentPool[curPointer] = object;
                return true;
            }
            return false;
        }

        //清空缓存池
        public void clearPool() {
            // Drops every held reference and marks the pool empty.
            for (int i = 0; i < CommentPool.length; i++) {
                CommentPool[i] = null;
            }
            curPointer = -1;
        }

        /**
         * Reports the capacity, not how many rows are held.
         */
        public int size() {
            return CommentPool == null ? 0 : CommentPool.length;
        }

    }
    /**
     * Being static, these 20 slots are shared by every LinearContentLayout.
     */
    private static final CommentPool COMMENT_TEXT_POOL = new CommentPool(20);

    /**
     * A null or empty list clears all rows; when this layout listens to its own hierarchy, those
     * rows go into the pool.
     */
    public void addRelationOrder(List<LogisticsList> list) {
        if (list == null || list.size() == 0) {
            removeAllViews();
            return;
        }
        final int childCount = getChildCount();
        // With 3 children and 5 entries, addSize is 2, so two rows are inserted at indexes 0 and 1
        // and the old three move to 2 through 4; every row is rebound below, so this ordering does
        // not matter.
        if(childCount < list.size()){
            final int addSize = list.size() - childCount;
            for (int i = 0; i < addSize; i++) {
                ConstraintLayout cl_view = COMMENT_TEXT_POOL.get();
                if(cl_view == null){
                    cl_view = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.driver_send_relation_rcl_item, null);
                }
                android.view.ViewGroup.LayoutParams p = cl_view.getLayoutParams();
                // Pooled rows keep the params they had, while freshly inflated ones have none and
                // take this layout's defaults.
                if (p == null) {
                    p = generateDefaultLayoutParams();
                }

                this.addViewInLayout(cl_view, i, p, true);
            }
        }else if(childCount > list.size()){
            // With 5 children and 2 entries, removeViewsInLayout(2, 3) drops children 2 through 4
            // and keeps the first two for rebinding.
            final int count = childCount - list.size();
            removeViewsInLayout(list.size(), count);
        }

        // Child i is bound to list.get(i); the branches above leave exactly list.size() children.
        for (int i = 0; i < list.size(); i++) {
            LogisticsList logisticsList = list.get(i);
            ConstraintLayout cl_view = (ConstraintLayout) getChildAt(i);
            TextView order_code_tv = cl_view.findViewById(R.id.distribute_relation_order_code_tv);
            TextView order_number_tv = cl_view.findViewById(R.id.distribute_relation_order_number_tv);
            TextView station_name_tv = cl_view.findViewById(R.id.distribute_relation_station_name_tv);
            TextView station_address_tv = cl_view.findViewById(R.id.distribute_relation_station_address_tv);
            TextView phone_number_tv = cl_view.findViewById(R.id.distribute_relation_phone_number_tv);
            ImageView call_phone_img = cl_view.findViewById(R.id.distribute_relation_call_phone_img);
            TextView require_demanded_tv = cl_view.findViewById(R.id.distribute_relation_require_demanded_tv);
            TextView require_time_tv = cl_view.findViewById(R.id.distribute_relation_require_time_tv);
            Button sure_unloading_btn = cl_view.findViewById(R.id.distribute_relation_sure_unloading_btn);
            View send_relation_line_view = cl_view.findViewById(R.id.send_relation_line_view);

            // The last row's divider is hidden; with four entries, row 3 loses it.
            if (i == list.size() - 1) {
                send_relation_line_view.setVisibility(View.GONE);
            }

            // i+1 is evaluated before joining the empty string, so index 0 shows 1.
            order_number_tv.setText(i+1 + "");
            // Without a delivery business, these texts are emptied as in a new row, so a reused
            // row does not keep another order's values.
            if(logisticsList.getDeliveryBusiness() != null){
                DeliveryBusiness deliveryBusiness = logisticsList.getDeliveryBusiness();
                order_code_tv.setText(getResources().getString(R.string.distribute_relation_order, deliveryBusiness.getCode()));
                station_name_tv.setText(getResources().getString(R.string.distribute_station_name, deliveryBusiness.getStationAliasName()));
                station_address_tv.setText(getResources().getString(R.string.distribute_station_address, deliveryBusiness.getStationAddress()));
                phone_number_tv.setText( logisticsList.getDeliveryBusiness().getStationLeaderPhone());
                // A null requirement gives an empty argument; otherwise 30 becomes 30吨.
                require_demanded_tv.setText(getResources().getString(R.string.distribute_require_demanded
                        , deliveryBusiness.getRequireQuantity()==null?"":(deliveryBusiness.getRequireQuantity() + "吨")));
                require_time_tv.setText(getResources().getString(R.string.distribute_require_time, DateUtils.transForDateYMDSHS(deliveryBusiness.getRequireTime(), "yyyy-MM-dd HH:mm")));
            } else {
                order_code_tv.setText("");
                station_name_tv.setText("");
                station_address_tv.setText("");
                phone_number_tv.setText("");
                require_demanded_tv.setText("");
                require_time_tv.setText("");
            }
            // A non-numeric or null status leaves -1, since parseInt throws NumberFormatException
            // in both cases.
            int status = -1;
            try {
                status = Integer.parseInt(logisticsList.getStatus());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            sure_unloading_btn.setText(ELogisticsBtnOrderStatus.getPageByValue(status).getAction());
            // Visibility is set in both branches because a reused row may still carry the previous
            // order's state.
            if (status == ELogisticsOrderStatus.LOGISTICS_WAITING_LOAD.getIndex()
                    || status == ELogisticsOrderStatus.LOGISTICS_TRUCK_LOADING.getIndex()) {
                sure_unloading_btn.setVisibility(View.GONE);
            }else{
                sure_unloading_btn.setVisibility(View.VISIBLE);
            }

            // Every status path sets both the background and the text colour: outlined blue for
            // uploaded or signed, a red or grey fill with blue text for refused or cancelled, and
            // a blue fill with white text otherwise.
            if (status == ELogisticsOrderStatus.LOGISTICS_ALREADY_UPLOAD.getIndex()
                    || status == ELogisticsOrderStatus.LOGISTICS_ALREADY_SIGN.getIndex()) {
                sure_unloading_btn.setBackground(getResources().getDrawable(R.drawable.distribute_circle6_white_bg_2d8cf0_line));
                sure_unloading_btn.setTextColor(getResources().getColor(R.color.color_2d8cf0));
            } else {
                if (status == ELogisticsOrderStatus.LOGISTICS_ALREADY_REFUSE.getIndex()) {
                    sure_unloading_btn.setBackground(getResources().getDrawable(R.drawable.distribute_circle6_ff0000_btn_bg));
                    sure_unloading_btn.setTextColor(getResources().getColor(R.color.color_2d8cf0));
                } else if (status == ELogisticsOrderStatus.LOGISTICS_ALREADY_CANCEL.getIndex()) {
                    sure_unloading_btn.setBackground(getResources().getDrawable(R.drawable.distribute_circle6_eeeeee_btn_bg));
                    sure_unloading_btn.setTextColor(getResources().getColor(R.color.color_2d8cf0));
                }else{
                    sure_unloading_btn.setBackground(getResources().getDrawable(R.drawable.distribute_circle6_2d8cf0_btn_bg));
                    sure_unloading_btn.setTextColor(getResources().getColor(R.color.color_ffffff));
                }
            }
        }
        // Rows were added and removed with layout requests held back, so this single pass covers
        // them all.
        requestLayout();
    }
}
