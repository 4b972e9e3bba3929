/*
 * Base fragment that shows pages supplied by a subclass in a ViewPager, with one TabLayout tab per
 * page. initView clears the list and calls initFragmentList, then builds the adapter and tab views
 * from that list. Subclasses therefore must add every page there, and later changes to the list do
 * not reach the adapter. Each tab gets a custom view whose title comes from the list and whose
 * second child is the icon that setTabIcons shows or hides.
 */
package com.c503.module.common.base;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c503.module.common.R;
import com.c503.module.common.bean.FragementInfoBean;
import com.c503.module.common.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTabFragement extends RootFragment implements ViewPager.OnPageChangeListener {

    protected TabLayout mTablayout;
    protected NoScrollViewPager mViewPage;

    protected List<FragementInfoBean> fragementInfoBeanList;

    /**
     * Offscreen page limit. setPageLimit only takes effect if called before initView applies this
     * value.
     */
    private int pageLimit = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_base_tablayout;
    }

    @Override
    public void initView() {
        super.initView();
        fragementInfoBeanList = new ArrayList<>();
        initFragmentList();

        mTablayout = getRootLayout().findViewById(R.id.tablayout);
        mViewPage = getRootLayout().findViewById(R.id.viewpage);
        mViewPage.setPagerEnabled(isScoller());
        mViewPage.setOffscreenPageLimit(pageLimit);
        mViewPage.setAdapter(getAdapter());
        // setupWithViewPager creates one tab per adapter page. It must come before setupTabIcons,
        // which replaces each tab's view.
        mTablayout.setupWithViewPager(mViewPage);

        setupTabIcons();
        mViewPage.addOnPageChangeListener(this);

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Re-applies the selected page without scroll animation.
        mViewPage.setCurrentItem(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 初始化Fragment中需要显示的图标
     */
    protected void setupTabIcons() {
        for (int i = 0; i < fragementInfoBeanList.size(); i++) {
            // getTabAt(i) is non-null because the adapter, and so the tab count, was built from
            // this same list.
            mTablayout.getTabAt(i).setCustomView(prepareTabView(i));
        }
    }

    /**
     * 设置Fragment中的图标的显示隐藏
     *
     * @param position 第几个图标
     * @param isShow   图标是否显示
     */
    protected void setTabIcons(int position, boolean isShow) {
        // Assumes the tab's custom view is a LinearLayout whose child at index 1 is the icon, as
        // set up by prepareTabView.
        ImageView iv_new = (ImageView) (((LinearLayout) mTablayout.getTabAt(position).getCustomView()).getChildAt(1));
        if (isShow) {
            iv_new.setVisibility(View.VISIBLE);
        } else {
            iv_new.setVisibility(View.GONE);
        }
    }

    /**
     * 设置要显示的页面的标题
     */
    protected View prepareTabView(int position) {
        // Inflated with a null parent, so the root's layout attributes from the XML are not
        // applied until TabLayout adds the view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.viewpage_layout, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(fragementInfoBeanList.get(position).getTitle());
        return view;
    }

    /**
     * 获取viewpage的适配器
     */
    protected ViewPagerAdapter getAdapter() {
        // Pages are placed in the activity's fragment manager rather than this fragment's child
        // manager.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager());
        for (int i = 0; i < fragementInfoBeanList.size(); i++) {
            adapter.addFragment(fragementInfoBeanList.get(i).getFragment(), fragementInfoBeanList.get(i).getTitle());
        }
        return adapter;
    }

    /**
     * 初始化要显示的Fragment
     */
    protected abstract void initFragmentList();

    protected boolean isScoller() {
        return true;
    }

    protected void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    protected int getPageLimit() {
        return this.pageLimit;
    }
}
