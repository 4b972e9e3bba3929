/*
 * Shows a two-tab inspection page with a scan button in its title bar. initFragmentList fills the
 * inherited fragementInfoBeanList with the waiting and already-inspected list fragments, both
 * built through ARouter routes, and gives each its title. prepareTabView and onPageSelected then
 * look up entries and tabs by position, so they depend on that list order. On each page change the
 * tab titles are recolored so the selected one is dark and the rest are grey, and the right title
 * button opens the scan activity route.
 */
package com.cyvovik.zhlng.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.base.BaseTabFragement;
import com.c503.module.common.bean.FragementInfoBean;
import com.c503.module.common.widget.TitleModel;
import com.cyvovik.zhlng.R;

@Route(path = "/lng_main/fragment/TabInspectFragment")
public class TabInspectFragment extends BaseTabFragement {

    /**
     * Sent as the inspectStatus extra when UnInspectListFragment opens the detail page for a
     * waiting item.
     */
    public static final int WAITING_TYPE = 2;

    /**
     * Sent as the inspectStatus argument to the InspectListFragment built for the second tab.
     */
    public static final int ALREADY_TYPE = 3;


    private FragementInfoBean mWaitingBean;
    private FragementInfoBean mAlreadyBean;

    /**
     * One listener instance, attached to the title bar's right text view in initTitle.
     */
    private View.OnClickListener mInspectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startOrCode();
        }
    };

    @Override
    protected void initFragmentList() {

        mWaitingBean = new FragementInfoBean();
        mAlreadyBean = new FragementInfoBean();

        // For a fragment route, ARouter's navigation returns a new fragment instance instead of
        // starting a screen, which is why the result is cast to Fragment.
        mWaitingBean.setFragment((Fragment) ARouter.getInstance().build("/lng_main/fragment/UnInspectListFragment").navigation(getContext()));

        mAlreadyBean.setFragment((Fragment) ARouter.getInstance().build("/lng_main/fragment/InspectListFragment")
                .withInt("inspectStatus", ALREADY_TYPE).navigation(getContext()));


        mWaitingBean.setTitle(getString(R.string.main_inspect_waiting));

        mAlreadyBean.setTitle(getString(R.string.main_inspect_already));

        // Insertion order fixes tab order: index 0 is the waiting list and index 1 the
        // already-inspected list.
        fragementInfoBeanList.add(mWaitingBean);
        fragementInfoBeanList.add(mAlreadyBean);

    }

    @Override
    protected int getTitleId() {
        return R.string.main_my_inspect;
    }

    @Override
    public void initView() {
        super.initView();
        mTablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_2d8cf0));

    }


    @Override
    protected void initTitle(TitleModel titleModel) {
        super.initTitle(titleModel);

        TextView mTvRight = titleModel.creatRightView(TextView.class);
        mTvRight.setText(R.string.main_equip_begin_inspect);
        mTvRight.setOnClickListener(mInspectListener);

        titleModel.submit();


    }

    @Override
    protected View prepareTabView(int position) {

        View view = getActivity().getLayoutInflater().inflate(com.c503.module.common.R.layout.viewpage_layout, null);
        TextView tv = (TextView) view.findViewById(com.c503.module.common.R.id.tv_title);
        tv.setText(fragementInfoBeanList.get(position).getTitle());

        // Only the first tab starts in the selected color; the others keep the layout's own text
        // color until onPageSelected runs.
        if (position == 0) {
            tv.setTextColor(getResources().getColor(R.color.color_333333));
        }

        return view;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The casts require each custom tab view to be a LinearLayout whose first child is the
        // title TextView, as inflated in prepareTabView.
        for (int i = 0; i < fragementInfoBeanList.size(); i++) {
            if (i != position) {
                ((TextView) ((LinearLayout) mTablayout.getTabAt(i).getCustomView()).getChildAt(0)).setTextColor(getResources().getColor(R.color.color_999999));
            } else {
                ((TextView) ((LinearLayout) mTablayout.getTabAt(i).getCustomView()).getChildAt(0)).setTextColor(getResources().getColor(R.color.color_333333));

            }
        }
    }

    /**
     * 扫码
     */
    private void startOrCode() {
        ARouter.getInstance().build("/lng_main/activity/ScodeScanActivity").navigation(getActivity());
    }

}
