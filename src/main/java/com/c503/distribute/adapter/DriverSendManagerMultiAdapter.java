/*
 * Binds a delivery send list with two row types: each DeliverySendBase supplies its view type, and
 * the constructor maps that type to a layout. For relation rows, convert fills vehicle, liquid
 * factory, status, quantity, address and loading time from the item's DeliverySend. It shows an
 * action button in only two statuses, then fills a nested LinearContentLayout with one child per
 * logistics entry. Taps on the row's own views go to the base adapter's child click callback. Taps
 * inside the nested children go to IDefinedChildClickListener with the row position and child
 * index, so that listener must be set before such taps happen.
 */
package com.c503.distribute.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.c503.distribute.bean.DeliverySend;
import com.c503.distribute.bean.DeliverySendBase;
import com.c503.distribute.bean.ESendOrderBtnStatus;
import com.c503.distribute.bean.ESendOrderStatus;
import com.c503.distribute.bean.LiquidFactory;
import com.c503.distribute.bean.LogisticsList;
import com.c503.distribute.widget.LinearContentLayout;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.distribute.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DriverSendManagerMultiAdapter extends BaseMultiItemQuickAdapter<DeliverySendBase, BaseViewHolder> {

    /**
     * View type for detail rows; convert binds nothing for them.
     */
    public static final int CAR_SEND_TYPE_DETAIL = 1;
    /**
     * View type for relation rows, which receive all of the binding in convert.
     */
    public static final int CAR_SEND_TYPE_RELATION = 2;

    /**
     * Holds the nested layout of the most recently bound relation row; each relation bind
     * overwrites it.
     */
    private LinearContentLayout relationLayout;


    /**
     * Callback for the phone, call and unload views inside each nested relation child. It receives
     * the clicked view, the outer row's adapter position and the child's index within the nested
     * layout.
     */
    public interface IDefinedChildClickListener {
        void definedChildClick(View view, int position, int childPostion);
    }

    /**
     * The nested click listeners call this directly, so it must be non-null before any nested view
     * is clicked.
     */
    private IDefinedChildClickListener iDefinedChildClickListener;

    public DriverSendManagerMultiAdapter(List<DeliverySendBase> data) {
        super(data);
        // Registers the layout inflated for each view type: type 1 uses the detail item layout and
        // type 2 the relation layout.
        addItemType(CAR_SEND_TYPE_DETAIL, R.layout.fragment_driver_send_detail_rcl_item);
        addItemType(CAR_SEND_TYPE_RELATION, R.layout.fragment_driver_send_relation);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliverySendBase item) {
        // Read once per bind and captured by the nested click listeners, so they report the row
        // position as it was when the row was bound.
        int position = helper.getAdapterPosition();
        DeliverySend deliverySend = item.getDeliverySend();
        // Rows without a DeliverySend stay as inflated, with no text set and no clicks registered.
        if (deliverySend == null) {
            return;
        }

        switch (helper.getItemViewType()) {
            case CAR_SEND_TYPE_DETAIL:

                break;
            case CAR_SEND_TYPE_RELATION:

                helper.addOnClickListener(R.id.distribute_query_detail_layout)
                        .addOnClickListener(R.id.distribute_oder_driver_liquid_phone_tv)
                        .addOnClickListener(R.id.distribute_oder_driver_liquid_phone_img)
                        .addOnClickListener(R.id.distribute_sure_order_taking_btn);

                if (deliverySend != null) {
                    // Only the first logistics entry supplies the vehicle number and the factory
                    // name and phone. A null or empty list leaves those views untouched.
                    if (deliverySend.getLogisticsList() != null
                            && deliverySend.getLogisticsList().size() > 0) {
                        LogisticsList logisticsList = deliverySend.getLogisticsList().get(0);
                        if (logisticsList != null) {
                            if (logisticsList.getDeliveryVehicle() != null) {
                                helper.setText(R.id.distribute_oder_diver_car_number_tv, logisticsList.getDeliveryVehicle().getVehicleNumber());
                            }

                            if (logisticsList.getLiquidFactory() != null) {
                                LiquidFactory liquidFactory = logisticsList.getLiquidFactory();
                                helper.setText(R.id.distribute_oder_driver_liquid_name_tv, mContext.getString(R.string.distribute_liquid_name, liquidFactory.getShortName()));
                                if(liquidFactory.getUpmsUser()!=null){
                                    helper.setText(R.id.distribute_oder_driver_liquid_phone_tv, liquidFactory.getUpmsUser().getPhone());
                                }
                            }

                        }
                    }

                    // Stays -1 when the status string does not parse: "3" gives 3, while "abc" or
                    // null makes parseInt throw NumberFormatException, which is caught here.
                    int status = -1;
                    try {
                        status = Integer.parseInt(deliverySend.getStatus());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Status text comes from ESendOrderStatus for the parsed code. Quantity shows
                    // empty when actualLoadingQuantity is null; otherwise it is the value followed
                    // by 吨, so 15 becomes 15吨.
                    helper.setText(R.id.distribute_oder_diver_status_tv, ESendOrderStatus.getPageByValue(status).getAction())
                            .setText(R.id.distribute_oder_diver_quality_tv, mContext.getString(R.string.distribute_car_quality, deliverySend.getActualLoadingQuantity() == null ? "" : deliverySend.getActualLoadingQuantity() + "吨"));

                    // Only the first liquid place is shown; an empty list gives an empty address
                    // inside the format resource.
                    if (deliverySend.getLiquidPlace() != null) {
                        List<String> liquidPlaces = deliverySend.getLiquidPlace();
                        helper.setText(R.id.distribute_oder_driver_liquid_address_tv, mContext.getString(R.string.distribute_liquid_address, liquidPlaces.size() > 0 ? liquidPlaces.get(0) : ""));
                    }

                    // The predicted load-up time is formatted with the pattern yyyy-MM-dd HH:mm.
                    helper.setText(R.id.distribute_load_up_time_tv, mContext.getString(R.string.distribute_load_up_time, DateUtils.transForDateYMDSHS(deliverySend.getPredictTime(), "yyyy-MM-dd HH:mm")));

                    Button button = helper.getView(R.id.distribute_sure_order_taking_btn);
                    // Visibility is set in both branches because row views are recycled. A button
                    // shown for one order would otherwise stay visible on a later row in a
                    // different status.
                    if (status == ESendOrderBtnStatus.BTN_SEND_WAITING_LOAD.getIndex() || status == ESendOrderBtnStatus.BTN_SEND_TRUCK_LOADING.getIndex()) {
                        button.setVisibility(View.VISIBLE);
                        // The button label comes from ESendOrderBtnStatus for the same status
                        // code.
                        button.setText(ESendOrderBtnStatus.getPageByValue(status).getAction());
                    } else {
                        button.setVisibility(View.GONE);
                    }
                    // addRelationOrder builds the nested children from the logistics list. The
                    // loop below relies on each child being a ConstraintLayout that holds the
                    // phone, call and unload views.
                    relationLayout = helper.getView(R.id.distribute_relation_order_linear);
                    relationLayout.addRelationOrder(deliverySend.getLogisticsList());
                    int count = relationLayout.getChildCount();

                    for (int i = 0; i < count; i++) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) relationLayout.getChildAt(i);

                        TextView phone = constraintLayout.findViewById(R.id.distribute_relation_phone_number_tv);
                        ImageView call = constraintLayout.findViewById(R.id.distribute_relation_call_phone_img);
                        Button unload = constraintLayout.findViewById(R.id.distribute_relation_sure_unloading_btn);
                        // Anonymous listeners can capture only effectively final locals, so the
                        // loop index is copied. Each child's three views then report their own
                        // index; for example, the second child's unload button reports
                        // childPostion 1.
                        final int finalI = i;
                        phone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iDefinedChildClickListener.definedChildClick(v, position, finalI);
                            }
                        });
                        call.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iDefinedChildClickListener.definedChildClick(v, position, finalI);
                            }
                        });
                        unload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iDefinedChildClickListener.definedChildClick(v, position, finalI);
                            }
                        });
                    }

                }

                break;

            default:
                break;
        }
    }

    public IDefinedChildClickListener getiDefinedChildClickListener() {
        return iDefinedChildClickListener;
    }

    /**
     * Replaces any earlier listener. Rows already bound use the new one too, because their
     * callbacks read this field at click time.
     */
    public void setiDefinedChildClickListener(IDefinedChildClickListener iDefinedChildClickListener) {
        this.iDefinedChildClickListener = iDefinedChildClickListener;
    }
}
