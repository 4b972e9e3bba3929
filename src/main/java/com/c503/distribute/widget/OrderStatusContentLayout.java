/*
 * Renders one order card per LogisticsList record, inflating car_order_status_rcl_item for each
 * and stacking the cards in this LinearLayout. addRelationOrder first clears the layout and adds
 * every card, then walks the list again and binds each card by index: vehicle, driver, escort,
 * upload, sign and factory fields. The status code parsed from each record picks the status label,
 * background and text, and viewType, read at bind time, picks which extra sections are made
 * visible. Taps on the phone fields, the pound-list image and the card body are forwarded with the
 * card's index to the listener set through setiOrderItemClickListener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.c503.distribute.bean.DeliveryVehicle;
import com.c503.distribute.bean.Driver;
import com.c503.distribute.bean.ELogisticsOrderStatus;
import com.c503.distribute.bean.EQualityCode;
import com.c503.distribute.bean.LiquidFactory;
import com.c503.distribute.bean.LogisticsList;
import com.c503.distribute.bean.Supercargo;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.distribute.R;

import java.util.List;

public class OrderStatusContentLayout extends LinearLayout {
    /**
     * Values for viewType, matched by the switch at the end of addRelationOrder; ALREADY_SEND_CAR
     * makes no extra section visible.
     */
    public static final int ALREADY_SEND_CAR = 1;
    public static final int WAITING_SIGN = 2;
    public static final int ALREADY_OVER = 3;
    /**
     * Called directly by every click handler bound in addRelationOrder, so it must be set before
     * the user can tap a card.
     */
    private IOrderItemClickListener iOrderItemClickListener;
    /**
     * Read only while addRelationOrder binds, so changing it has no effect on cards already shown
     * until addRelationOrder is called again.
     */
    private int viewType = ALREADY_SEND_CAR;

    public OrderStatusContentLayout(Context context) {
        super(context);
    }

    public OrderStatusContentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderStatusContentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Any value other than the three constants matches no case in the switch and so behaves like
     * ALREADY_SEND_CAR.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Rebuilds all cards from scratch on every call, so each card starts from its inflated layout
     * state and no branch below has to undo an earlier binding.
     */
    public void addRelationOrder(List<LogisticsList> list) {
        // A null or empty list leaves the layout with no cards.
        if (list == null || list.size() == 0) {
            removeAllViews();
            return;
        }
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Inflated with no parent, so the root usually carries no layout params and the
            // default params of this layout are used instead.
            ConstraintLayout constraintLayout = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.car_order_status_rcl_item, null);
            ViewGroup.LayoutParams vlp = constraintLayout.getLayoutParams();
            if (vlp == null) {
                vlp = generateDefaultLayoutParams();
            }
            // Passing true to addViewInLayout suppresses the layout request, so one requestLayout
            // at the end covers every added card.
            addViewInLayout(constraintLayout, i, vlp, true);
        }
        // Relies on child i being the card inflated for list entry i in the loop above.
        for (int i = 0; i < list.size(); i++) {
            LogisticsList logisticsList = list.get(i);
            DeliveryVehicle vehicleInfo = null;
            Driver driverInfo = null;
            Supercargo supercargoInfo = null;
            // The three nested records may each be null and are checked before use below.
            if (logisticsList != null) {
                vehicleInfo = logisticsList.getDeliveryVehicle();
                driverInfo = logisticsList.getDriver();
                supercargoInfo = logisticsList.getSupercargo();
            }
            final int position = i;
            ConstraintLayout constraintLayout = (ConstraintLayout) getChildAt(i);
            ConstraintLayout orderConstraint = constraintLayout.findViewById(R.id.car_order_constraint);
            TextView distributeCarOrderNumberTV = constraintLayout.findViewById(R.id.distribute_car_order_number_tv);
            TextView distributeCarCodeTV = constraintLayout.findViewById(R.id.distribute_car_code_tv);
            TextView carOrderStatusTV = constraintLayout.findViewById(R.id.car_order_status_tv);
            TextView carOrderStatusTextTV = constraintLayout.findViewById(R.id.car_order_status_text_tv);
            TextView carOrderTimeTV = constraintLayout.findViewById(R.id.car_order_time_tv);
            TextView distributeTankerCapacityTV = constraintLayout.findViewById(R.id.distribute_tanker_capacity_tv);

            TextView distributeExpectTimeTV = constraintLayout.findViewById(R.id.distribute_expect_time_tv);
            TextView distributeTankerDriverTV = constraintLayout.findViewById(R.id.distribute_tanker_driver_tv);
            TextView distributeTankerDriverPhoneTV = constraintLayout.findViewById(R.id.distribute_tanker_driver_phone_tv);
            ImageView distributeTankerDriverPhoneIMG = constraintLayout.findViewById(R.id.distribute_tanker_driver_phone_img);
            TextView distributeTankerEscortTV = constraintLayout.findViewById(R.id.distribute_tanker_escort_tv);
            TextView distributeTankerEscortPhoneTV = constraintLayout.findViewById(R.id.distribute_tanker_escort_phone_tv);
            ImageView distributeTankerEscortPhoneIMG = constraintLayout.findViewById(R.id.distribute_tanker_escort_phone_img);

            ImageView distributeCarOrderRightComeIMG = constraintLayout.findViewById(R.id.distribute_car_order_right_come_img);

            TextView distributeUploadingQualityTV = constraintLayout.findViewById(R.id.distribute_uploading_quality_tv);
            TextView distributeUploadingTimeTV = constraintLayout.findViewById(R.id.distribute_uploading_time_tv);
            TextView distributePoundListTV = constraintLayout.findViewById(R.id.distribute_pound_list_tv);
            ImageView distributePoundListIMG = constraintLayout.findViewById(R.id.distribute_pound_list_img);

            TextView distributeSignTimeTV = constraintLayout.findViewById(R.id.distribute_sign_time_tv);
            TextView distributeSignNoteTV = constraintLayout.findViewById(R.id.distribute_sign_note_tv);

            TextView distributeLiquidNameTV = constraintLayout.findViewById(R.id.distribute_liquid_name_tv);
            TextView distributeLiquidCompanyTV = constraintLayout.findViewById(R.id.distribute_liquid_company_tv);
            TextView distributeLiquidContactTV = constraintLayout.findViewById(R.id.distribute_liquid_contact_tv);
            TextView distributeLiquidContactPhoneTV = constraintLayout.findViewById(R.id.distribute_liquid_contact_phone_tv);
            ImageView distributeLiquidPhoneIMG = constraintLayout.findViewById(R.id.distribute_liquid_phone_img);
            TextView distributeLiquidAddressTV = constraintLayout.findViewById(R.id.distribute_liquid_address_tv);
            TextView distributeLiquidQualityTV = constraintLayout.findViewById(R.id.distribute_liquid_quality_tv);
            TextView distributeLiquidGasRateTV = constraintLayout.findViewById(R.id.distribute_liquid_gas_rate_tv);

            // A missing capacity, or a missing vehicle, still fills the capacity format string,
            // with an empty value; without a vehicle the plate text keeps its inflated value.
            if (vehicleInfo != null) {
                distributeCarCodeTV.setText(vehicleInfo.getVehicleNumber());
                distributeTankerCapacityTV.setText(getResources().getString(R.string.distribute_tanker_capacity, vehicleInfo.getCapacity() == null ? "" : vehicleInfo.getCapacity()));
            } else {
                distributeTankerCapacityTV.setText(getResources().getString(R.string.distribute_tanker_capacity, ""));
            }
            // Stays -1 when the status string is null or not an integer, since Integer.parseInt
            // throws NumberFormatException in both cases.
            int logisticsStatusCode = -1;
            try {
                logisticsStatusCode = Integer.parseInt(logisticsList.getStatus());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The status badge shows the label that ELogisticsOrderStatus maps the code to.
            carOrderStatusTV.setText(ELogisticsOrderStatus.getPageByValue(logisticsStatusCode).getAction());
            // Refused orders get the red background and refusal text and hide the right arrow;
            // cancelled ones get the grey background but keep the arrow.
            if (logisticsStatusCode == ELogisticsOrderStatus.LOGISTICS_ALREADY_REFUSE.getIndex()) {
                carOrderStatusTV.setBackground(getResources().getDrawable(R.drawable.distribute_circle_ff0000_bg));
                carOrderStatusTextTV.setText(getResources().getString(R.string.distribute_driver_refuse));
                distributeCarOrderRightComeIMG.setVisibility(View.GONE);
            } else if (logisticsStatusCode == ELogisticsOrderStatus.LOGISTICS_ALREADY_CANCEL.getIndex()) {
                carOrderStatusTV.setBackground(getResources().getDrawable(R.drawable.distribute_circle_747474_bg));
                carOrderStatusTextTV.setText(getResources().getString(R.string.distribute_maijia_cancel));
            } else if (logisticsStatusCode == ELogisticsOrderStatus.LOGISTICS_UN_CONFIRM.getIndex()) {
                distributeCarOrderRightComeIMG.setVisibility(View.GONE);
                carOrderStatusTextTV.setText(getResources().getString(R.string.distribute_accept_task
                        , ELogisticsOrderStatus.getPageByValue(logisticsStatusCode).getAction()));
            } else if (logisticsStatusCode == ELogisticsOrderStatus.LOGISTICS_ALREADY_SIGN.getIndex()) {
                carOrderStatusTextTV.setText(getResources().getString(R.string.distribute_maijia_sigin));
            } else {
                carOrderStatusTextTV.setText(getResources().getString(R.string.distribute_accept_task
                        , ELogisticsOrderStatus.getPageByValue(logisticsStatusCode).getAction()));
            }

            // The card time and the sign time further down are both taken from updateTime.
            carOrderTimeTV.setText(DateUtils.transForDateYMDSHS(logisticsList.getUpdateTime()));
            distributeExpectTimeTV.setText(getResources().getString(R.string.distribute_expect_time, DateUtils.transForDateYMDSHS(logisticsList.getPredictTime())));

            // Without a driver the label is filled with an empty name and the phone text keeps its
            // inflated value.
            if (driverInfo != null) {
                distributeTankerDriverTV.setText(getResources().getString(R.string.distribute_tanker_driver, driverInfo.getRealname() == null ? "" : driverInfo.getRealname()));
                distributeTankerDriverPhoneTV.setText(driverInfo.getPhone());
            } else {
                distributeTankerDriverTV.setText(getResources().getString(R.string.distribute_tanker_driver, ""));
            }
            if (supercargoInfo != null) {
                distributeTankerEscortTV.setText(getResources().getString(R.string.distribute_tanker_escort, supercargoInfo.getRealname() == null ? "" : supercargoInfo.getRealname()));
                distributeTankerEscortPhoneTV.setText(supercargoInfo.getPhone());
            } else {
                distributeTankerEscortTV.setText(getResources().getString(R.string.distribute_tanker_escort, ""));
            }

            // Quantity and time of the actual arrival; a null quantity is shown as an empty value.
            distributeUploadingQualityTV.setText(getResources().getString(R.string.distribute_uploading_quality
                    , logisticsList.getActualArriveQuantity() == null ? "" : logisticsList.getActualArriveQuantity()));
            distributeUploadingTimeTV.setText(getResources().getString(R.string.distribute_uploading_time
                    , DateUtils.transForDateYMDSHS(logisticsList.getActualArriveTime())));
            // The pound-list image is loaded from the accessory's physicspath and hidden when
            // there is no accessory, though the viewType switch below can make it visible again.
            if (logisticsList.getSystemAccessory() != null) {
                Glide.with(getContext()).load(logisticsList.getSystemAccessory().getPhysicspath()).into(distributePoundListIMG);
                distributePoundListIMG.setVisibility(View.VISIBLE);
            } else {
                distributePoundListIMG.setVisibility(View.GONE);
            }

            distributeSignTimeTV.setText(getResources().getString(R.string.distribute_sign_time, DateUtils.transForDateYMDSHS(logisticsList.getUpdateTime())));
            distributeSignNoteTV.setText(getResources().getString(R.string.distribute_note, logisticsList.getRemark() == null ? "" : logisticsList.getRemark()));

            // Without a factory the whole factory section keeps its inflated text.
            if (logisticsList.getLiquidFactory() != null) {
                LiquidFactory liquidFactory = logisticsList.getLiquidFactory();
                distributeLiquidNameTV.setText(getResources().getString(R.string.distribute_liquid_name, liquidFactory.getShortName() == null ? "" : liquidFactory.getShortName()));
                if (liquidFactory.getUpmsLngcompanyExtend() != null) {
                    distributeLiquidCompanyTV.setText(getResources().getString(R.string.distribute_company,
                            liquidFactory.getUpmsLngcompanyExtend().getName() == null ? "" : liquidFactory.getUpmsLngcompanyExtend().getName()));
                } else {
                    distributeLiquidCompanyTV.setText(getResources().getString(R.string.distribute_company, ""));
                }
                if (liquidFactory.getUpmsUser() != null) {
                    distributeLiquidContactTV.setText(getResources().getString(R.string.distribute_contact,
                            liquidFactory.getUpmsUser().getRealname() == null ? "" : liquidFactory.getUpmsUser().getRealname()));
                    distributeLiquidContactPhoneTV.setText(liquidFactory.getUpmsUser().getPhone() == null ? "" : liquidFactory.getUpmsUser().getPhone());
                } else {
                    distributeLiquidContactTV.setText(getResources().getString(R.string.distribute_contact, ""));
                }
                distributeLiquidAddressTV.setText(getResources().getString(R.string.distribute_liquid_address, liquidFactory.getAddress() == null ? "" : liquidFactory.getAddress()));
                // The quality code is converted to an int and mapped through EQualityCode to its
                // label.
                distributeLiquidQualityTV.setText(getResources().getString(R.string.distribute_liquid_quality, EQualityCode.getPageByValue(Integer.valueOf(liquidFactory.getQualityCode()).intValue()).getAction()));
                // The gasification rate goes into the format string as returned, with no null
                // substitution.
                distributeLiquidGasRateTV.setText(getResources().getString(R.string.distribute_liquid_gas_rate, liquidFactory.getGasificationRate()));
            }

            // Every handler captures position, so the listener receives the index of the card's
            // entry in the list, with the tapped view to tell the fields apart.
            distributeTankerDriverPhoneTV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    iOrderItemClickListener.onOrderStatusContentClick(view, position);
                }
            });
            distributeTankerDriverPhoneIMG.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    iOrderItemClickListener.onOrderStatusContentClick(view, position);
                }
            });
            distributeTankerEscortPhoneTV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    iOrderItemClickListener.onOrderStatusContentClick(view, position);
                }
            });
            distributeTankerEscortPhoneIMG.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    iOrderItemClickListener.onOrderStatusContentClick(view, position);
                }
            });
            // Taps on the card body are forwarded the same way.
            orderConstraint.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    iOrderItemClickListener.onOrderStatusContentClick(view, position);
                }
            });
            // The factory contact's phone text and icon forward taps as well.
            distributeLiquidContactPhoneTV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    iOrderItemClickListener.onOrderStatusContentClick(view, position);
                }
            });
            distributeLiquidPhoneIMG.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    iOrderItemClickListener.onOrderStatusContentClick(view, position);
                }
            });
            // Taps on the pound-list image are forwarded even when it was shown by the switch
            // below without a loaded picture.
            distributePoundListIMG.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    iOrderItemClickListener.onOrderStatusContentClick(view, position);
                }
            });
            if (constraintLayout != null) {
                // With WAITING_SIGN and the status equal to the LOGISTICS_ALREADY_UPLOAD or
                // LOGISTICS_ALREADY_SIGN index, the upload quantity, time and pound list become
                // visible. With ALREADY_OVER those plus the sign time and note become visible for
                // every status.
                switch (viewType) {
                    case ALREADY_SEND_CAR:
                        break;
                    case WAITING_SIGN:
                        if (logisticsStatusCode == ELogisticsOrderStatus.LOGISTICS_ALREADY_UPLOAD.getIndex()
                                || logisticsStatusCode == ELogisticsOrderStatus.LOGISTICS_ALREADY_SIGN.getIndex()) {
                            distributeUploadingQualityTV.setVisibility(View.VISIBLE);
                            distributeUploadingTimeTV.setVisibility(View.VISIBLE);
                            distributePoundListTV.setVisibility(View.VISIBLE);
                            distributePoundListIMG.setVisibility(View.VISIBLE);
                        }
                        break;
                    case ALREADY_OVER:
                        distributeUploadingQualityTV.setVisibility(View.VISIBLE);
                        distributeUploadingTimeTV.setVisibility(View.VISIBLE);
                        distributePoundListTV.setVisibility(View.VISIBLE);
                        distributePoundListIMG.setVisibility(View.VISIBLE);
                        distributeSignTimeTV.setVisibility(View.VISIBLE);
                        distributeSignNoteTV.setVisibility(View.VISIBLE);
                        break;
                }
                // The number is one-based, so entry 0 is shown as "1".
                distributeCarOrderNumberTV.setText(position + 1 + "");
            }
        }
        // Needed because the cards were added with layout requests suppressed.
        requestLayout();

    }


    /**
     * Replaces any earlier listener. Cards already bound pick up the new one, since their handlers
     * read the field at tap time.
     */
    public void setiOrderItemClickListener(IOrderItemClickListener iOrderItemClickListener) {
        this.iOrderItemClickListener = iOrderItemClickListener;
    }

    /**
     * Receives the tapped view and the index of its card's entry, so one callback can tell a phone
     * tap from a card or image tap by the view.
     */
    public interface IOrderItemClickListener {
        void onOrderStatusContentClick(@NonNull View view, int position);
    }

}
