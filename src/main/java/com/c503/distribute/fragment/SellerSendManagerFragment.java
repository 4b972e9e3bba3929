/*
 * Builds a five-tab screen for managing a seller's vehicle deliveries and keeps a count badge on
 * each tab up to date. initFragmentList gives each tab a child fragment looked up by route path,
 * plus a title and an icon. The list order is the tab order that prepareTabView, onPageSelected
 * and setOrderCount all index by position. In initView the counts are fetched once from the
 * station manager service, and later counts posted on the event bus under the key
 * "BusinessTypeCount" are also picked up. Both sources feed setOrderCount, which shows or hides
 * the badge of tabs 0 to 4.
 */
package com.c503.distribute.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.distribute.bean.BusinessTypeCount;
import com.c503.module.common.api.ApiDataMapFunction;
import com.c503.module.common.api.CustomDataCallback;
import com.c503.module.common.api.SimpleDataSubscriber;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.BaseTabFragement;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.bean.FragementInfoBean;
import com.c503.module.common.bean.HttpResult;
import com.c503.module.common.utils.ToastUtils;
import com.c503.module.distribute.R;
import com.michaelflisar.rxbus2.RxBusBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 卖家车辆配送管理页面
 */
@Route(path = "/lng_distribute/fragment/SellerSendManagerFragment")
public class SellerSendManagerFragment extends BaseTabFragement {
    private TextView mTvTitle;
    /**
     * Each bean pairs one tab's child fragment with its title and icon. The five beans are added
     * to fragementInfoBeanList in a fixed order.
     */
    private FragementInfoBean mWaitingSureBean;
    private FragementInfoBean mWaitingDealBean;
    private FragementInfoBean mAlreadySendCarBean;
    private FragementInfoBean mWaitingSignBean;
    private FragementInfoBean mAlreadyOverBean;


    @Override
    protected void initFragmentList() {
        mWaitingSureBean = new FragementInfoBean();
        mWaitingDealBean = new FragementInfoBean();
        mAlreadySendCarBean = new FragementInfoBean();
        mWaitingSignBean = new FragementInfoBean();
        mAlreadyOverBean = new FragementInfoBean();

        // A fragment route's navigation returns an instance of that fragment. The cast expects
        // each route to map to a RootFragment subclass.
        mWaitingSureBean.setFragment((RootFragment) ARouter.getInstance().build("/lng_distribute/fragment/SellerWaitingSureFragment").navigation(getContext()));
        mWaitingDealBean.setFragment((RootFragment) ARouter.getInstance().build("/lng_distribute/fragment/SellerWaitingDealFragment").navigation(getContext()));
        mAlreadySendCarBean.setFragment((RootFragment) ARouter.getInstance().build("/lng_distribute/fragment/SellerAlreadySendCarFragment").navigation(getContext()));
        mWaitingSignBean.setFragment((RootFragment) ARouter.getInstance().build("/lng_distribute/fragment/SellerWaitingSignFragment").navigation(getContext()));
        mAlreadyOverBean.setFragment((RootFragment) ARouter.getInstance().build("/lng_distribute/fragment/SellerAlreadyOverFragment").navigation(getContext()));

        mWaitingSureBean.setTitle(getString(R.string.distribute_waiting_sure));
        mWaitingDealBean.setTitle(getString(R.string.distribute_waiting_deal));
        mAlreadySendCarBean.setTitle(getString(R.string.distribute_already_send_car));
        mWaitingSignBean.setTitle(getString(R.string.distribute_waiting_sign));
        mAlreadyOverBean.setTitle(getString(R.string.distribute_already_over));

        mWaitingSureBean.setResId(R.drawable.distribute_waiting_sure);
        mWaitingDealBean.setResId(R.drawable.distribute_waiting_deal);
        mAlreadySendCarBean.setResId(R.drawable.distribute_already_send_car);
        mWaitingSignBean.setResId(R.drawable.distirbute_waiting_sign);
        mAlreadyOverBean.setResId(R.drawable.distribute_already_over);

        // The order of these adds fixes the tab indices: 0 waiting sure, 1 waiting deal, 2 car
        // sent, 3 waiting sign, 4 finished. setOrderCount relies on the same indices, so
        // reordering here means changing it too.
        fragementInfoBeanList.add(mWaitingSureBean);
        fragementInfoBeanList.add(mWaitingDealBean);
        fragementInfoBeanList.add(mAlreadySendCarBean);
        fragementInfoBeanList.add(mWaitingSignBean);
        fragementInfoBeanList.add(mAlreadyOverBean);
    }

    @Override
    public void initView() {
        // The base setup runs before mTablayout, which the base class provides, is touched below.
        super.initView();
        mTablayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_2d8cf0));
        // Fills the badges once when the view is built.
        getBusinessTypeCount();
        // The subscription is bound to this fragment and listens on the key "BusinessTypeCount".
        // Counts posted there from elsewhere refresh the badges without a new request.
        RxBusBuilder.create(BusinessTypeCount.class).withBound(this).withKey(new String[]{"BusinessTypeCount"})
                .subscribe(new Consumer<BusinessTypeCount>() {
                    @Override
                    public void accept(BusinessTypeCount businessTypeCount) throws Exception {
                        setOrderCount(businessTypeCount);
                    }
                });
    }

    @Override
    protected View prepareTabView(int postion) {
        // Each tab view has a LinearLayout root. Its child 0 is a RelativeLayout whose child 1 is
        // the badge, and its child 1 is the label. onPageSelected and setOrderCount walk this
        // structure by index.
        View view = getActivity().getLayoutInflater().inflate(R.layout.distribute_seller_tab, null);
        TextView tv = (TextView) view.findViewById(R.id.distribute_seller_tv);
        ImageView img = (ImageView) view.findViewById(R.id.distribute_seller_img);
        tv.setText(fragementInfoBeanList.get(postion).getTitle());
        img.setImageResource(fragementInfoBeanList.get(postion).getResId());
        // Only the first tab's label starts in the dark selected color; the others keep the
        // layout's default until a page change recolors them.
        if (postion == 0){
            tv.setTextColor(getResources().getColor(R.color.color_333333));
        }
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distribute_base_tablayout;
    }

    @Override
    protected int getTitleId() {
        return R.string.distribute_send_manager_title;
    }

    /**
     * ViewPage切换监听方法
     * 由于切换字体变色需求由子类实现
     *
     * @param position 切换后显示的page的位置
     */
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Every tab is recolored on each page change. For example, selecting position 2 makes tabs
        // 0, 1, 3 and 4 grey (color_999999) and tab 2 dark (color_333333).
        for (int i = 0; i < fragementInfoBeanList.size(); i++) {
            if (i != position) {
                View customView = mTablayout.getTabAt(i).getCustomView();
                TextView tv = (TextView) ((LinearLayout) customView).getChildAt(1);
                tv.setTextColor(getResources().getColor(R.color.color_999999));
            } else {
                View customView = mTablayout.getTabAt(i).getCustomView();
                TextView tv = (TextView) ((LinearLayout) customView).getChildAt(1);
                tv.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }

    /**
     * The counts arrive as strings. A null count leaves that tab's badge untouched, "0" hides it,
     * and any other value shows it. For example, unConfirmed "3" shows 3 on tab 0, unHandle "0"
     * hides tab 1's badge, and a null sendCar leaves tab 2 as it was.
     */
    private void setOrderCount(BusinessTypeCount data) {
        // Both the network response and the event bus can deliver null data, and that is ignored
        // here.
        if (data == null) return;
        if (data.getUnConfirmed() != null) {
            View customView = mTablayout.getTabAt(0).getCustomView();
            // The badge is reached as root LinearLayout, then child 0 (RelativeLayout), then child
            // 1.
            TextView tv = (TextView) ((RelativeLayout) ((LinearLayout) customView).getChildAt(0)).getChildAt(1);
            if (data.getUnConfirmed().equals("0")) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
            }
            // The text is set even when the badge is hidden, so the view still holds the latest
            // count.
            tv.setText(data.getUnConfirmed());
        }
        // Tab 1 shows the count of orders waiting to be dealt with.
        if (data.getUnHandle() != null) {
            View customView = mTablayout.getTabAt(1).getCustomView();
            TextView tv = (TextView) ((RelativeLayout) ((LinearLayout) customView).getChildAt(0)).getChildAt(1);
            if (data.getUnHandle().equals("0")) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
            }
            tv.setText(data.getUnHandle());
        }

        // Tab 2 shows the count of orders whose car has been sent.
        if (data.getSendCar() != null) {
            View customView = mTablayout.getTabAt(2).getCustomView();
            TextView tv = (TextView) ((RelativeLayout) ((LinearLayout) customView).getChildAt(0)).getChildAt(1);
            if (data.getSendCar().equals("0")) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
            }
            tv.setText(data.getSendCar());
        }
        // Tab 3 shows the count of orders waiting to be signed.
        if (data.getUnSign() != null) {
            View customView = mTablayout.getTabAt(3).getCustomView();
            TextView tv = (TextView) ((RelativeLayout) ((LinearLayout) customView).getChildAt(0)).getChildAt(1);
            if (data.getUnSign().equals("0")) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
            }
            tv.setText(data.getUnSign());
        }
        // Tab 4 shows the count of finished orders.
        if (data.getOver() != null) {
            View customView = mTablayout.getTabAt(4).getCustomView();
            TextView tv = (TextView) ((RelativeLayout) ((LinearLayout) customView).getChildAt(0)).getChildAt(1);
            if (data.getOver().equals("0")) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
            }
            tv.setText(data.getOver());
        }
    }

    /**
     * Requests the per-status order counts and maps the response through ApiDataMapFunction.
     * Results are observed on the main thread because setOrderCount changes views.
     */
    private void getBusinessTypeCount() {
        BaseApplication.getAppComponent().getStationManagerService()
                .getOrderCount()
                .map(new ApiDataMapFunction<HttpResult<BusinessTypeCount>>() {

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleDataSubscriber<>(new CustomDataCallback<HttpResult<BusinessTypeCount>>() {
                    @Override
                    public void onNext(HttpResult<BusinessTypeCount> t) {
                        // Any code other than 1 shows the server message and leaves the badges
                        // unchanged.
                        if (t.getCode() != 1) {
                            ToastUtils.showShortToast(t.getMessage());
                            return;
                        }
                        setOrderCount(t.getData());
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed request only shows its message; the badges keep their previous
                        // values.
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, getClass()));
    }
}
