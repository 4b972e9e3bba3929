/*
 * Builds a tabbed warning screen of safety and purchase warning pages, each obtained through an
 * ARouter route. initFragmentList reads the user's permission ids and fills fragementInfoBeanList,
 * adding the safety page only when MONITOR_WARNING_QUERY is granted. getAdapter, prepareTabView
 * and onPageSelected all index that list, so tab 0 is the safety page with the permission and the
 * purchase page without it. initView selects the routed tab and listens for RxBus Boolean events
 * that set the icon on tab 0, and tab titles are colored 333333 when selected and 999999
 * otherwise.
 */
package com.c503.module.monitor.fragment;

import android.graphics.Color;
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
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.ViewPagerAdapter;
import com.c503.module.common.bean.FragementInfoBean;
import com.michaelflisar.rxbus2.RxBusBuilder;

import io.reactivex.functions.Consumer;

import java.util.Set;

@Route(path = "/lng_monitor/fragment/MonitorTabWarningFragment")
public class MonitorTabWarningFragment extends BaseTabFragement {

    /**
     * Set in initFragmentList and read again by initView and prepareTabView, so those reads assume
     * initFragmentList has already run.
     */
    private Set<Integer> permissionIds;
    private FragementInfoBean purchaseWarningInfo;
    private FragementInfoBean safetyWarningInfo;
    @Autowired(name = "selectItem")
    int selectItem;

    @Override
    protected void initFragmentList() {
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        purchaseWarningInfo = new FragementInfoBean();
        safetyWarningInfo = new FragementInfoBean();

        // Both pages are created through their routes, even when the safety page is later left out
        // of the list.
        purchaseWarningInfo
                .setFragment((RootFragment) ARouter.getInstance().build("/lng_monitor/fragment/PurchaseWarningFragment")
                        .navigation(getContext()));
        purchaseWarningInfo.setTitle("采购预警");
        safetyWarningInfo
                .setFragment((RootFragment) ARouter.getInstance().build("/lng_monitor/fragment/MonitorWarnDataFragment")
                        .navigation(getContext()));
        safetyWarningInfo.setTitle("安全预警");

        // The order decides the tab indexes: with the permission the list is [safety, purchase];
        // without it, the list is just [purchase].
        if (permissionIds.contains(PermissionGlobelConstant.MONITOR_WARNING_QUERY)) {
            fragementInfoBeanList.add(safetyWarningInfo);
        }

        fragementInfoBeanList.add(purchaseWarningInfo);
    }

    @Override
    protected ViewPagerAdapter getAdapter() {
        // One page per list entry, in list order, with the entry's title as the page title.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager());
        for (int i = 0; i < fragementInfoBeanList.size(); i++) {
            adapter.addFragment(fragementInfoBeanList.get(i).getFragment(), fragementInfoBeanList.get(i).getTitle());
        }
        return adapter;
    }

    @Override
    public void initView() {
        super.initView();
        mTablayout.setSelectedTabIndicatorColor(Color.BLUE);
        // selectItem is applied only when the permission exists. Without it there is a single tab,
        // so index 0 is the only choice. With it, for example, selectItem 1 opens the purchase
        // tab.
        if (permissionIds.contains(PermissionGlobelConstant.MONITOR_WARNING_QUERY)) {
            mTablayout.getTabAt(selectItem).select();
            mViewPage.setCurrentItem(selectItem);
        }

        // Each Boolean posted under this key shows or hides the icon on tab 0, and the
        // subscription is bound to this fragment's lifecycle.
        RxBusBuilder.create(Boolean.class).withBound(this).withKey("Update_TabMonitorWarningFragment_Tab")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isShow) throws Exception {
                        setTabIcons(0, isShow);
                    }
                });
    }

    @Override
    protected View prepareTabView(int i) {
        final View tabView = getActivity().getLayoutInflater()
                .inflate(R.layout.viewpage_layout, null);
        TextView textView = (TextView) tabView.findViewById(R.id.tv_title);
        textView.setText(fragementInfoBeanList.get(i).getTitle());

        // Only tab 0 gets a color here: 333333 when it is the safety page and 999999 when it is
        // the purchase page. Other tabs keep the layout's color until onPageSelected recolors
        // them.
        if (i == 0 && permissionIds.contains(PermissionGlobelConstant.MONITOR_WARNING_QUERY)) {
            textView.setTextColor(getResources().getColor(com.c503.module.monitor.R.color.color_333333));
        } else if (i == 0) {
            textView.setTextColor(getResources().getColor(com.c503.module.monitor.R.color.color_999999));
        }

        return tabView;
    }

    @Override
    protected int getTitleId() {
        return com.c503.module.monitor.R.string.mnt_monitor_tab_title;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Each page change recolors every tab. The tab's custom view must be a LinearLayout whose
        // first child is the title TextView, or these casts fail.
        for (int i = 0; i < fragementInfoBeanList.size(); i++) {
            if (i != position) {
                TextView textView = (TextView) ((LinearLayout) mTablayout.getTabAt(i).getCustomView()).getChildAt(0);
                textView.setTextColor(getResources().getColor(com.c503.module.monitor.R.color.color_999999));
            } else {
                TextView textView = (TextView) ((LinearLayout) mTablayout.getTabAt(i).getCustomView()).getChildAt(0);
                textView.setTextColor(getResources().getColor(com.c503.module.monitor.R.color.color_333333));
            }
        }
    }
}
