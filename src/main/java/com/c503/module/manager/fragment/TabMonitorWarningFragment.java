/*
 * Shows a station's live monitoring data as a tab and, for users with the alarm query permission,
 * its alarm list as another tab, each a routed child fragment given stationId and stationName. The
 * user's permission ids are read in initTitle and then consulted by initFragmentList, initView and
 * prepareTabView. These decide which tabs exist, which tab opens first and how the first label is
 * colored, so initTitle has to run before them. initView also subscribes to a keyed bus event that
 * updates the first tab's icon. The title may offer a valve control entry that opens another
 * screen with the station id.
 */
package com.c503.module.manager.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.R;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.BaseTabFragement;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.bean.FragementInfoBean;
import com.c503.module.common.widget.TitleModel;
import com.michaelflisar.rxbus2.RxBusBuilder;

import io.reactivex.functions.Consumer;

import java.util.Set;

@Route(path = "/lng_manager/fragment/TabMonitorWarningFragment")
public class TabMonitorWarningFragment extends BaseTabFragement {
    @Autowired(name = "stationId")
    String stationId;
    @Autowired(name = "stationName")
    String stationName;
    @Autowired(name = "selectItem")
    int selectItem;

    private FragementInfoBean monitorDataInfoBean;
    private FragementInfoBean warnDataInfoBean;

    /**
     * Filled in initTitle from the current user's info. The other methods call contains on it
     * directly.
     */
    private Set<Integer> permissionIds;

    @Override
    protected void initFragmentList() {
        monitorDataInfoBean = new FragementInfoBean();
        warnDataInfoBean = new FragementInfoBean();

        // Both child fragments are built regardless of permission; whether the alarm one becomes a
        // tab is decided below.
        monitorDataInfoBean.setFragment(((MonitorDataListFragment) ARouter.getInstance()
            .build("/lng_manager/fragment/MonitorDataListFragment")
            .withString("stationId", stationId).withString("stationName", stationName)
            .navigation(getContext())));
        monitorDataInfoBean.setTitle("\u76d1\u63a7\u6570\u636e");

        warnDataInfoBean.setFragment(((WarnDataFragment) ARouter.getInstance()
            .build("/lng_manager/fragment/WarnDataFragment")
            .withString("stationId", stationId).withString("stationName", stationName)
            .navigation(getContext())));
        warnDataInfoBean.setTitle("\u62a5\u8b66\u4fe1\u606f");

        // With the permission, the alarm tab is index 0 and monitoring data is index 1. Without
        // it, monitoring data is the only tab, at index 0.
        if (permissionIds.contains(PermissionGlobelConstant.MONITOR_WARNING_QUERY)) { //报警数据权限
            fragementInfoBeanList.add(warnDataInfoBean);
        }
        fragementInfoBeanList.add(monitorDataInfoBean);
    }

    @Override
    public void initView() {
        super.initView();
        mTablayout.setSelectedTabIndicatorColor(Color.BLUE);
        if (permissionIds.contains(PermissionGlobelConstant.MONITOR_WARNING_QUERY)) { //报警数据权限
            // selectItem is a tab index in the two-tab layout; for example, 1 opens monitoring
            // data. Without the permission this step is skipped and the single tab stays selected.
            mTablayout.getTabAt(selectItem).select();//跳转到指定的页面
            mViewPage.setCurrentItem(selectItem);
        }


        // withBound(this) binds the subscription to this fragment. Each Boolean published under
        // this key goes to setTabIcons for tab 0, which is the alarm tab when the permission is
        // held.
        RxBusBuilder.create(Boolean.class).withBound(this).withKey(new String[]{"Update_Manager_TabMonitorWarningFragment_Tab"}).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                setTabIcons(0, aBoolean);
            }
        });
    }

    @Override
    protected View prepareTabView(int position) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.viewpage_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_title);
        // For tab 0 the color depends on the permission: dark 333333 when the alarm tab leads,
        // 2d8cf0 when the monitoring tab stands alone. Other tabs keep the layout's color.
        tv.setText(fragementInfoBeanList.get(position).getTitle());
        //默认第一个tab选中，字体亮
        if (position == 0 && permissionIds.contains(PermissionGlobelConstant.MONITOR_WARNING_QUERY)) {
            tv.setTextColor(getResources().getColor(com.c503.module.manager.R.color.color_333333));
        } else if (position == 0) {
            tv.setTextColor(getResources().getColor(com.c503.module.manager.R.color.color_2d8cf0));
        }
        return view;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Recolors all labels: the selected one dark (333333) and the rest grey (999999). It
        // expects each tab's custom view to be a LinearLayout whose first child is the title.
        for (int i = 0; i < fragementInfoBeanList.size(); i++) {
            if (i != position) {
                TextView text = ((TextView) ((LinearLayout) mTablayout.getTabAt(i).getCustomView()).getChildAt(0));
                text.setTextColor(ContextCompat.getColor(mActivity, com.c503.module.manager.R.color.color_999999));
            } else {
                TextView text = ((TextView) ((LinearLayout) mTablayout.getTabAt(i).getCustomView()).getChildAt(0));
                text.setTextColor(ContextCompat.getColor(mActivity, com.c503.module.manager.R.color.color_333333));
            }
        }
    }

    @Override
    protected int getTitleId() {
        return com.c503.module.manager.R.string.mng_real_time_data_tab_title;
    }

    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);
        // This is where permissionIds is set.
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        if (permissionIds != null && permissionIds.contains(PermissionGlobelConstant.LNGBOX_VALVE_CONTROL)) { //阀门控制权限
            // The valve control entry appears only with the valve permission, and its clicks go to
            // mValveListener.
            TextView tvValveControl = titleModel.creatRightView(TextView.class);
            tvValveControl.setText(getString(com.c503.module.manager.R.string.mng_valve_control));
            tvValveControl.setOnClickListener(mValveListener);
        }
        // submit comes after the optional right view is created so that view is part of the
        // submitted title.
        titleModel.submit();
    }

    private View.OnClickListener mValveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only stationId is passed to the valve control screen, under the key stationId.
            Bundle bundle = new Bundle();
            bundle.putString("stationId", stationId);
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/ValveControlFragment", 0, true, bundle);
        }
    };
}
