/*
 * Binds each StationRequireOrder to a purchase-warning row: an underlined station name, a
 * handle-status icon, and either an expired notice or the normal body. The normal body shows
 * remaining days, average use, tank stock, card balance and a purchase button. convert first sets
 * the parts every row shares, then returns early for expired boxes. Otherwise it derives a warning
 * level from the expected days, which colors the days, stock and button, and reads the order
 * status, which picks the button text, click handling and visibility. The user's permission ids
 * are read once in the constructor and checked on every bind.
 */
package com.c503.module.monitor.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.utils.SpannableStringUtils;
import com.c503.module.common.utils.StringToDigit;
import com.c503.module.common.utils.StringUtils;
import com.c503.module.monitor.R;
import com.c503.module.monitor.bean.EHandle;
import com.c503.module.monitor.bean.StationRequireOrder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PurchaseWarningAdapter extends BaseQuickAdapter<StationRequireOrder, BaseViewHolder> {

    /**
     * Threshold in days: an expected-day count at or below it turns the row red (warnLevel 1).
     */
    private int maxDay = 3;
    /**
     * Order-status values compared with the parsed getOrderStatus; any other value is handled the
     * same way as UnPurchased.
     */
    public static final int UnPurchased = 0;
    public static final int Purchasing = 1;
    /**
     * Replaced in the constructor by the current user's permission ids, so permissions granted
     * after the adapter is built are not seen.
     */
    private Set<Integer> permissionIds = new HashSet<>();

    public PurchaseWarningAdapter(@Nullable List<StationRequireOrder> data) {
        super(R.layout.mnt_purchase_rcl_item, data);
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
    }

    @Override
    protected void convert(BaseViewHolder helper, StationRequireOrder item) {

        ImageView handleImg = helper.getView(R.id.mnt_purchase_tank_status_img);//报警状态

        //购气按钮
        TextView purchaseTv = helper.getView(R.id.mnt_purchase_status_tv);

        //过期显示
        TextView expiredTv = helper.getView(R.id.mng_purchase_box_expired_tv);
        LinearLayout normalItemLy = helper.getView(R.id.mng_purchase_linear);
        RelativeLayout normalItemRl = helper.getView(R.id.mng_purchase_relative);

        String stationName = item.getStationName();
        // The name is wrapped in a u tag so it shows underlined, matching the click target
        // registered at the end of convert.
        helper.setText(R.id.mnt_station_name_tv, Html.fromHtml("<u color=\"#2d8cf0\" >" + stationName + "</u>"));

        // isHandle is a string holding an EHandle index; null, or a value matching none of the
        // three, leaves the icon as the recycled view had it.
        if (item.getIsHandle() != null) {
            if (item.getIsHandle().equals(String.valueOf(EHandle.HANDLED.getIndex()))) {
                handleImg.setImageResource(R.drawable.mnt_purchase_warn_normal);
            } else if (item.getIsHandle().equals(String.valueOf(EHandle.HANDLEING.getIndex()))) {
                handleImg.setImageResource(R.drawable.mnt_purchase_warn_deal);
            } else if (item.getIsHandle().equals(String.valueOf(EHandle.UNHANDLE.getIndex()))) {
                handleImg.setImageResource(R.drawable.mnt_purchase_warn_undeal);
            }
        }

        // Expired boxes show only the expired notice; returning here skips the day, stock and
        // balance text and the station-name click listener.
        if (item.isBoxExpired()) {
            normalItemLy.setVisibility(View.GONE);
            normalItemRl.setVisibility(View.GONE);
            expiredTv.setVisibility(View.VISIBLE);
            return;
        }

        // Rows are recycled, so visibility must be restored here after an expired item may have
        // hidden these views.
        normalItemLy.setVisibility(View.VISIBLE);
        normalItemRl.setVisibility(View.VISIBLE);
        expiredTv.setVisibility(View.GONE);

        int warnLevel;
        int day = 0;
        // Null or empty expected days stay at 0, which is at or below maxDay and so is shown as a
        // warning.
        if (item.getExpectDay() != null && !item.getExpectDay().isEmpty()) {
            day = StringUtils.toInt(item.getExpectDay(), 0);
        }

        // Example: "5" parses to 5, above 3, giving level 0 (green); "3" or "0" gives level 1
        // (red).
        if (day <= maxDay) {
            warnLevel = 1;
        } else {
            warnLevel = 0;
        }

        //购气状态
        int orderType = StringUtils.toInt(item.getOrderStatus(), 0);

        // The status is parsed with 0 as the fallback argument. UnPurchased and any unlisted
        // status both get a click listener and the purchase text, and the button is hidden when
        // the user lacks the purchase-demand permission.
        switch (orderType) {
            case UnPurchased:
                helper.addOnClickListener(R.id.mnt_purchase_status_tv);
                purchaseTv.setText(R.string.mnt_purchase);
                if (!permissionIds.contains(PermissionGlobelConstant.PURCHASE_ADD_DEEMAND)) {
                    purchaseTv.setVisibility(View.GONE);
                }
                break;
            case Purchasing:
                // An order in progress shows the in-progress text with no click listener and is
                // made visible whatever the permissions.
                purchaseTv.setText(R.string.mnt_purchasing);
                purchaseTv.setVisibility(View.VISIBLE);
                break;
            default:
                helper.addOnClickListener(R.id.mnt_purchase_status_tv);
                purchaseTv.setText(R.string.mnt_purchase);
                if (!permissionIds.contains(PermissionGlobelConstant.PURCHASE_ADD_DEEMAND)) {
                    purchaseTv.setVisibility(View.GONE);
                }
                break;
        }

        // Only the unpurchased state gets a filled background; other states show colored text
        // alone. Level 0 and the default use green, level 1 uses red.
        switch (warnLevel) {
            case 0:
                if (orderType == UnPurchased) {
                    purchaseTv.setBackground(mContext.getResources().getDrawable(R.drawable.mnt_5cb85c_tv_bg));
                } else {
                    purchaseTv.setBackground(null);
                }
                purchaseTv.setTextColor(mContext.getResources().getColor(R.color.color_5cb85c));
                break;
            case 1:
                if (orderType == UnPurchased) {
                    purchaseTv.setBackground(mContext.getResources().getDrawable(R.drawable.mnt_ff0000_tv_bg));
                } else {
                    purchaseTv.setBackground(null);
                }
                purchaseTv.setTextColor(mContext.getResources().getColor(R.color.color_ff0000));
                break;
            default:
                if (orderType == UnPurchased) {
                    purchaseTv.setBackground(mContext.getResources().getDrawable(R.drawable.mnt_5cb85c_tv_bg));
                } else {
                    purchaseTv.setBackground(null);
                }
                purchaseTv.setTextColor(mContext.getResources().getColor(R.color.color_5cb85c));
                break;
        }

        // A null value shows "-". Otherwise it shows the number plus a trailing space, colored by
        // warning level, followed by "天" at half size. An empty string shows just the space, in
        // red.
        SpannableStringBuilder residueDayBuilder = SpannableStringUtils.getBuilder(item.getExpectDay() == null ? "-" : item.getExpectDay() + " ").setForegroundColor(warnLevel == 0 ? mContext.getResources().getColor(R.color.color_5cb85c) : mContext.getResources().getColor(R.color.color_ff0000))
                .append("天").setProportion((float) 0.5)
                .create();

        // Each numeric field goes through dataTrans and then handlleString twice: the call with 1
        // is the bold segment, and the call with 2 is the plain segment carrying the unit.
        SpannableStringBuilder avgConsumeBuilder = SpannableStringUtils.getBuilder(mContext.getString(R.string.mnt_purchase_average_consume) + "  ")
                .append(StringToDigit.handlleString(StringToDigit.dataTrans(item.getAvgQuality()), 1)).setBold().setForegroundColor(mContext.getResources().getColor(R.color.color_333333))
                .append(StringToDigit.handlleString(StringToDigit.dataTrans(item.getAvgQuality()), 2) + "方/日").create();

        // Both the tonnage and the volume segments use the warning color, so stock turns red
        // together with the remaining days.
        SpannableStringBuilder allowanceBuilder = SpannableStringUtils.getBuilder(mContext.getString(R.string.mnt_purchase_tank_allowance) + "  ")
                .append(StringToDigit.handlleString(StringToDigit.dataTrans(item.getTankQuality()), 1)).setBold().setForegroundColor(warnLevel == 0 ? mContext.getResources().getColor(R.color.color_5cb85c) : mContext.getResources().getColor(R.color.color_ff0000))
                .append(StringToDigit.handlleString(StringToDigit.dataTrans(item.getTankQuality()), 2) + "吨(")
                .append(StringToDigit.handlleString(StringToDigit.dataTrans(item.getTankVolume()), 1)).setBold().setForegroundColor(warnLevel == 0 ? mContext.getResources().getColor(R.color.color_5cb85c) : mContext.getResources().getColor(R.color.color_ff0000))
                .append(StringToDigit.handlleString(StringToDigit.dataTrans(item.getTankVolume()), 2) + ")方").create();

        // Balance, usable gas and its days are drawn in dark gray regardless of warning level.
        SpannableStringBuilder balanceBuilder = SpannableStringUtils.getBuilder(mContext.getString(R.string.mnt_purchase_ic_balance) + "  ")
                .append(StringToDigit.handlleString(StringToDigit.dataTrans(item.getBalance()), 1)).setBold().setForegroundColor(mContext.getResources().getColor(R.color.color_333333))
                .append(StringToDigit.handlleString(StringToDigit.dataTrans(item.getBalance()), 2) + "元(")
                .append(StringToDigit.handlleString(StringToDigit.dataTrans(item.getUserGas()), 1)).setBold().setForegroundColor(mContext.getResources().getColor(R.color.color_333333))
                .append(StringToDigit.handlleString(StringToDigit.dataTrans(item.getUserGas()), 2) + "方 (可用")
                .append(StringToDigit.handlleString(StringToDigit.dataTrans(item.getUserGasExpectDay()), 1)).setBold().setForegroundColor(mContext.getResources().getColor(R.color.color_333333))
                .append(StringToDigit.handlleString(StringToDigit.dataTrans(item.getUserGasExpectDay()), 2) + "天)")
                .create();

        helper.setText(R.id.mnt_purchase_average_consume_tv, avgConsumeBuilder)
                .setText(R.id.mnt_purchase_tank_allowance_tv, allowanceBuilder)
                .setText(R.id.mnt_purchase_ic_balance_tv, balanceBuilder)
                .setText(R.id.mnt_purchase_residue_day_tv, residueDayBuilder);

        // Reached only for non-expired rows because of the earlier return.
        helper.addOnClickListener(R.id.mnt_station_name_tv);
    }
}
