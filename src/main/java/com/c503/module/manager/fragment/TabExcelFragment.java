/*
 * Shows a station's reports as three tabs (day, month and year), each a child fragment obtained by
 * ARouter route and given the same stationId and stationName. initFragmentList fills the base
 * class's list in tab order, prepareTabView builds each tab's label from that list, and
 * onPageSelected recolors the labels so only the current one is dark. The two station fields must
 * already be injected when initFragmentList runs, since they are copied into each child's
 * arguments.
 */
package com.c503.module.manager.fragment;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.base.BaseTabFragement;
import com.c503.module.common.bean.FragementInfoBean;
import com.c503.module.manager.R;

@Route(path = "/lng_manager/fragment/TabExcelFragment")
public class TabExcelFragment extends BaseTabFragement {
    @Autowired(name = "stationId")
    String stationId;
    @Autowired(name = "stationName")
    String stationName;

    /**
     * Each bean pairs a page fragment with its tab title. The day bean ends up at index 0, month
     * at 1 and year at 2.
     */
    private FragementInfoBean mDayInfoBean;
    private FragementInfoBean mMonthInfoBean;
    private FragementInfoBean mYearInfoBean;

    @Override
    protected void initFragmentList() {
        mDayInfoBean = new FragementInfoBean();
        mMonthInfoBean = new FragementInfoBean();
        mYearInfoBean = new FragementInfoBean();

        // navigation(getContext()) returns the routed object untyped, so the cast must match the
        // class registered for that path or a ClassCastException follows.
        mDayInfoBean.setFragment(((DayExcelFragment) ARouter.getInstance()
            .build("/lng_manager/fragment/DayExcelFragment")
            .withString("stationId", stationId).withString("stationName", stationName)
            .navigation(getContext())));

        mMonthInfoBean.setFragment(((MonthExcelFragment) ARouter.getInstance()
            .build("/lng_manager/fragment/MonthExcelFragment")
            .withString("stationId", stationId).withString("stationName", stationName)
            .navigation(getContext())));

        mYearInfoBean.setFragment(((YearExcelFragment) ARouter.getInstance()
            .build("/lng_manager/fragment/YearExcelFragment")
            .withString("stationId", stationId).withString("stationName", stationName)
            .navigation(getContext())));

        mDayInfoBean.setTitle(getString(R.string.mng_excel_day_excel));
        mMonthInfoBean.setTitle(getString(R.string.mng_excel_month_excel));
        mYearInfoBean.setTitle(getString(R.string.mng_excel_year_excel));

        // The adding order fixes the tab positions that prepareTabView and onPageSelected index
        // by.
        fragementInfoBeanList.add(mDayInfoBean);
        fragementInfoBeanList.add(mMonthInfoBean);
        fragementInfoBeanList.add(mYearInfoBean);
    }

    @Override
    public void initView() {
        // Three matches the three pages added in initFragmentList.
        setPageLimit(3);
        super.initView();
        mTablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_2d8cf0));
    }

    @Override
    protected int getTitleId() {
        return R.string.mng_station_excel_title;
    }

    @Override
    protected View prepareTabView(int position) {
        View view = getActivity().getLayoutInflater().inflate(com.c503.module.common.R.layout.viewpage_layout, null);
        TextView tv = (TextView) view.findViewById(com.c503.module.common.R.id.tv_title);
        // The title comes from the bean at the same index, so position must lie within the list.
        tv.setText(fragementInfoBeanList.get(position).getTitle());
        //默认第一个tab选中，字体亮
        if (position == 0) {
            // Other positions keep the layout's own text color until a page change recolors them.
            tv.setTextColor(getResources().getColor(R.color.color_333333));
        }
        return view;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Walks every tab. For example, with three tabs and position 1, tabs 0 and 2 turn grey
        // (999999) and tab 1 turns dark (333333). It expects each tab's custom view to be a
        // LinearLayout whose first child is the title TextView.
        for (int i = 0; i < fragementInfoBeanList.size(); i++) {
            if (i != position) {
                TextView text = ((TextView) ((LinearLayout) mTablayout.getTabAt(i).getCustomView()).getChildAt(0));
                text.setTextColor(ContextCompat.getColor(mActivity, R.color.color_999999));
            } else {
                TextView text = ((TextView) ((LinearLayout) mTablayout.getTabAt(i).getCustomView()).getChildAt(0));
                text.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
            }
        }
    }
}
