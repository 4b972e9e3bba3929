/*
 * Builds a title bar in code as a RelativeLayout holding three horizontal LinearLayout areas,
 * pinned left, centered and right. Each created view is built through its (Context) constructor,
 * styled by type, appended to its area and recorded in that area's list, so the getXxxView methods
 * fetch it by creation index. attachFragment puts the bar at the top of a RelativeLayout root.
 * submit should run once the side views are final, so the center area gets margins matching the
 * wider side.
 */
package com.c503.module.common.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c503.module.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 简述 ：标题栏，分左、中、右三个区域
 * <p>
 * creatLeftView / creatCenterView / creatRightView 按类创建控件并放入对应区域，
 * getXxxView(i) 取该区域第 i 个创建的控件，submit() 在控件设置完成后重新排版。
 */
public class TitleModel {

    private static final int TITLE_HEIGHT_DP = 48;

    private final Context mContext;
    private final RelativeLayout mTitleView;
    private final LinearLayout mLeftLayout;
    private final LinearLayout mCenterLayout;
    private final LinearLayout mRightLayout;
    /**
     * Views in creation order per area; indexes into these lists are what the getXxxView methods
     * accept.
     */
    private final List<View> mLeftViews = new ArrayList<>();
    private final List<View> mCenterViews = new ArrayList<>();
    private final List<View> mRightViews = new ArrayList<>();

    public TitleModel(Context context) {
        mContext = context;
        mTitleView = new RelativeLayout(context);
        // A generated id is needed so that attachFragment can place existing children BELOW the
        // bar.
        mTitleView.setId(View.generateViewId());
        mTitleView.setBackgroundColor(ContextCompat.getColor(context, R.color.systembar_color));
        mLeftLayout = creatArea(RelativeLayout.ALIGN_PARENT_LEFT);
        mCenterLayout = creatArea(RelativeLayout.CENTER_IN_PARENT);
        mRightLayout = creatArea(RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    private LinearLayout creatArea(int rule) {
        LinearLayout area = new LinearLayout(mContext);
        area.setOrientation(LinearLayout.HORIZONTAL);
        area.setGravity(Gravity.CENTER_VERTICAL);
        // MATCH_PARENT height makes each area fill the bar, so its CENTER_VERTICAL gravity centers
        // the children vertically.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(rule);
        mTitleView.addView(area, params);
        return area;
    }

    /**
     * 把标题栏放到页面顶部，已有的内容排在标题栏下方
     */
    public void attachFragment(RelativeLayout rootLayout) {
        // Only children that already use RelativeLayout.LayoutParams get the BELOW rule; any other
        // child is left where it was.
        for (int i = 0; i < rootLayout.getChildCount(); i++) {
            ViewGroup.LayoutParams params = rootLayout.getChildAt(i).getLayoutParams();
            if (params instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.BELOW, mTitleView.getId());
            }
        }
        // The bar is added after the rules are set, so it does not receive a BELOW rule pointing
        // at its own id.
        rootLayout.addView(mTitleView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp2px(TITLE_HEIGHT_DP)));
    }

    public <T extends View> T creatLeftView(Class<T> clazz) {
        T view = creatView(clazz, mLeftLayout, mLeftViews);
        // Any ImageView subclass placed on the left gets the back icon; set another image
        // afterwards to replace it.
        if (view instanceof ImageView) {
            // 左侧图片默认是返回键
            ((ImageView) view).setImageResource(R.drawable.common_title_back);
        }
        return view;
    }

    public <T extends View> T creatCenterView(Class<T> clazz) {
        T view = creatView(clazz, mCenterLayout, mCenterViews);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Overrides the 15sp that creatView sets, so center titles end up at 17sp on one
            // ellipsized line.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        return view;
    }

    public <T extends View> T creatRightView(Class<T> clazz) {
        return creatView(clazz, mRightLayout, mRightViews);
    }

    private <T extends View> T creatView(Class<T> clazz, LinearLayout area, List<View> views) {
        T view;
        try {
            // Reflection needs a public constructor taking exactly Context; a class without one
            // fails here with IllegalArgumentException.
            view = clazz.getConstructor(Context.class).newInstance(mContext);
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz.getName() + " has no (Context) constructor", e);
        }
        int padding = dp2px(10);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, 0, padding, 0);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view.setPadding(padding, 0, padding, 0);
        }
        area.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        views.add(view);
        return view;
    }

    public View getLeftView(int index) {
        return getView(mLeftViews, index);
    }

    public View getCenterView(int index) {
        return getView(mCenterViews, index);
    }

    public View getRightView(int index) {
        return getView(mRightViews, index);
    }

    private View getView(List<View> views, int index) {
        // Out-of-range indexes, including negative ones, return null rather than throwing.
        return index >= 0 && index < views.size() ? views.get(index) : null;
    }

    public View getTitleView() {
        return mTitleView;
    }

    /**
     * 左右两侧的控件设置完成后调用：中间区域左右各让出两侧中较宽的一边，
     * 保持居中且长标题不会盖住两侧的按钮（隐藏的控件不占宽度）。
     */
    public void submit() {
        // UNSPECIFIED lets each side area report its natural content width; GONE children add no
        // width.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mLeftLayout.measure(unspecified, unspecified);
        mRightLayout.measure(unspecified, unspecified);
        // Example: left is 56px wide and right is 120px, so both center margins become 120px and
        // the title stays centered between equal gaps.
        int margin = Math.max(mLeftLayout.getMeasuredWidth(), mRightLayout.getMeasuredWidth());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCenterLayout.getLayoutParams();
        params.leftMargin = margin;
        params.rightMargin = margin;
        mCenterLayout.setLayoutParams(params);
        mTitleView.requestLayout();
    }

    private int dp2px(int dp) {
        // Rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 + 0.5 = 28px.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
