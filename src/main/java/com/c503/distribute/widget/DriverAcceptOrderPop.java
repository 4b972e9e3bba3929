/*
 * A bottom popup that shows one logistics entry of a DeliverySendBase, selected by subPosition
 * within the delivery send's logistics list. It fills station and liquid factory texts from that
 * entry. Cancel and sure report false or true, with position and subPosition, to an
 * IDriverClickListener and then dismiss. It slides up from its own height on show and back down on
 * exit, each over 500 ms.
 */
package com.c503.distribute.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c503.distribute.bean.DeliveryBusiness;
import com.c503.distribute.bean.DeliverySend;
import com.c503.distribute.bean.DeliverySendBase;
import com.c503.distribute.bean.LiquidFactory;
import com.c503.distribute.bean.LogisticsList;
import com.c503.module.common.utils.DateUtils;
import com.c503.module.common.utils.TLog;
import com.c503.module.distribute.R;
import com.c503.module.distribute.R2;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 司机接单 确认confirm pop
 */
public class DriverAcceptOrderPop extends BasePopupWindow {
    @BindView(R2.id.distribute_require_demanded_tv)
    TextView mRequireDemanded;
    @BindView(R2.id.distribute_station_address_tv)
    TextView mStationAddress;
    @BindView(R2.id.distribute_station_name_tv)
    TextView mStationName;
    @BindView(R2.id.distribute_require_time_tv)
    TextView mRequireTime;
    @BindView(R2.id.distribute_liquid_address_tv)
    TextView mLiquidAddress;
    @BindView(R2.id.distribute_liquid_name_tv)
    TextView mLiquidName;
    /**
     * The inflated root, kept so the dismiss and animation hooks can look up their child views.
     */
    private View popView;

    private IDriverClickListener iDriverClickListener;
    //所有数据的对象
    private DeliverySendBase mDeliverySendBase;

    private int position;
    private int subPosition;

    /**
     * bindEvent writes to the bound text views, so it relies on onCreatePopupView having bound
     * them by the time super(context) returns.
     */
    public DriverAcceptOrderPop(Context context, DeliverySendBase deliverySendBase, int position, int subPosition) {
        super(context);
        this.mDeliverySendBase = deliverySendBase;
        this.position = position;
        this.subPosition = subPosition;
        bindEvent();
    }

    @Override
    protected Animation initShowAnimation() {
        // The Y offset goes from 1.0, one full height below its resting place, to 0; the exit
        // animation runs the reverse.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    protected Animation initExitAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
        );
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    public View getClickToDismissView() {
        // Tells the popup library which view dismisses the popup when tapped.
        return popView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView() {
        popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_driver_accept, null);
        // Binding fills the @BindView fields and wires both buttons to onClick.
        ButterKnife.bind(this, popView);
        return popView;
    }

    @Override
    public View initAnimaView() {
        return popView.findViewById(R.id.linear_pop_bottom_view);
    }

    @OnClick({R2.id.distribute_cancel_tv, R2.id.distribute_sure_tv})
    public void onClick(View view) {
        int i = view.getId();
        // With no data, neither button does anything and the popup stays open.
        if (mDeliverySendBase == null) {
            //数据为空
            return;
        }
        if (i == R.id.distribute_cancel_tv) {
            // The listener must be set before either button is tapped, since it is called without
            // a null check. It is notified before dismiss runs.
            iDriverClickListener.clickStatus(false, position, subPosition);
            dismiss();

        } else if (i == R.id.distribute_sure_tv) {
            iDriverClickListener.clickStatus(true, position, subPosition);
            dismiss();
            TLog.d("确定");

        }
    }

    /**
     * 死个Interface方便Activiy的数据回调
     */
    public interface IDriverClickListener {
        /**
         * isSure is true only for the sure button; position and subPosition are the values held by
         * the popup at click time.
         */
        void clickStatus(boolean isSure, int position, int subPositon);
    }

    public IDriverClickListener getiDriverClickListener() {
        return iDriverClickListener;
    }

    //设置回调
    public void setiDriverClickListener(IDriverClickListener iDriverClickListener) {
        this.iDriverClickListener = iDriverClickListener;
    }

    //绑定数据
    private void bindEvent() {
        // Returns early and leaves the texts unchanged when the data, its delivery send, or the
        // selected entry is missing. A null or empty logistics list leaves listsData empty. For
        // example, with two entries, a subPosition of 2 selects nothing and nothing is bound.
        List<LogisticsList> listsData = new ArrayList<>();
        if (mDeliverySendBase == null) {
            return;
        }
        if (mDeliverySendBase.getDeliverySend() == null) {
            return;
        }
        DeliverySend mDeliverySend = mDeliverySendBase.getDeliverySend();
        if (mDeliverySend.getLogisticsList() != null && mDeliverySend.getLogisticsList().size() > 0) {
            listsData.addAll(mDeliverySend.getLogisticsList());
        }
        LogisticsList mLogisticsList = null;
        if (subPosition < listsData.size()) {
            mLogisticsList = listsData.get(subPosition);
        }
        if (mLogisticsList == null) {
            return;
        }
        //绑定数据
        DeliveryBusiness mDeliveryBusiness = mLogisticsList.getDeliveryBusiness();
        if (mDeliveryBusiness != null) {
            // Null station name, address and quantity are shown as empty strings inside the
            // formatted resource strings.
            mStationName.setText(getContext().getString(R.string.distribute_station_name, mDeliveryBusiness.getStationAliasName() == null ? "" : mDeliveryBusiness.getStationAliasName()));
            mStationAddress.setText(getContext().getString(R.string.distribute_station_address, mDeliveryBusiness.getStationAddress() == null ? "" : mDeliveryBusiness.getStationAddress()));
            mRequireDemanded.setText(getContext().getString(R.string.distribute_require_demanded, mDeliveryBusiness.getRequireQuantity() == null ? "" : mDeliveryBusiness.getRequireQuantity()));
            mRequireTime.setText(getContext().getString(R.string.distribute_require_time, DateUtils.transForDateYMDHM(mDeliveryBusiness.getRequireTime())));
        }
        LiquidFactory mLiquidFactory = mLogisticsList.getLiquidFactory();
        if (mLiquidFactory != null) {
            // The short name is preferred when it is non-null and non-empty; otherwise the full
            // name is shown as it is.
            if (mLiquidFactory.getShortName() != null && !mLiquidFactory.getShortName().isEmpty()) {
                mLiquidName.setText(getContext().getString(R.string.distribute_liquid_name, mLiquidFactory.getShortName()));
            } else {
                mLiquidName.setText(getContext().getString(R.string.distribute_liquid_name, mLiquidFactory.getName()));
            }
            mLiquidAddress.setText(getContext().getString(R.string.distribute_liquid_address, mLiquidFactory.getAddress()));
        }
    }

    // ** getter setter*/
    public DeliverySendBase getmDeliverySendBase() {
        return mDeliverySendBase;
    }

    public void setmDeliverySendBase(DeliverySendBase mDeliverySendBase) {
        this.mDeliverySendBase = mDeliverySendBase;
        // Setting data or subPosition rebinds at once, so the text follows the last call.
        bindEvent();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // Unlike the data and subPosition setters, this one does not rebind, because position is
        // only echoed back in the callback.
        this.position = position;
    }

    public int getSubPosition() {
        return subPosition;
    }

    public void setSubPosition(int subPosition) {
        this.subPosition = subPosition;
        bindEvent();
    }
}
