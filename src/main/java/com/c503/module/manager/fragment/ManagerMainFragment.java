/*
 * Shows the management center's entry screen with links to station management, LNG box management
 * and trigger settings. initTitle replaces the first center title view with a new text title.
 * initShow reveals the box management block and the trigger link only when the user's permission
 * ids contain the matching constants. onClick opens the chosen screen through SimpleBackActivity
 * by route path, with no arguments.
 */
package com.c503.module.manager.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.PermissionGlobelConstant;
import com.c503.module.common.base.RootFragment;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.c503.module.common.widget.TitleModel;
import com.c503.module.manager.R;
import com.c503.module.manager.R2;

import java.util.Set;

/**
* @desc 管理中心主页面
*/
@Route(path = "/lng_manager/fragment/ManagerMainFragment")
public class ManagerMainFragment extends RootFragment {

    @BindView(R2.id.manager_lng_box_manage_linear)
    LinearLayout mLinearBoxManage;
    @BindView(R2.id.tv_trigger_setting)
    TextView mTvTriggerSet;
    private Set<Integer> permissionIds;

    @Override
    protected int getLayoutId() {
        return R.layout.manager_fragment_main;
    }

    @Override
    protected void initTitle(TitleModel tm) {
        super.initTitle(tm);
        if (tm.getCenterView(0)!=null){
            tm.getCenterView(0).setVisibility(View.GONE);
        }
        TextView mTv = tm.creatCenterView(TextView.class);
        mTv.setText(getString(R.string.manager_station_lngbox_title));
        tm.submit();
    }

    @Override
    public void initShow() {
        // A null permission set reveals nothing. This method only ever makes views visible, so any
        // view it does not touch keeps the visibility set in the layout.
        permissionIds = BaseApplication.getIns().getUserInfoV2().getPermissionIds();
        if (permissionIds != null) {
            if (permissionIds.contains(PermissionGlobelConstant.LNGBOX_QUERY)) {//有权限，显示LNG箱管理
                mLinearBoxManage.setVisibility(View.VISIBLE);
            }
            if (permissionIds.contains(PermissionGlobelConstant.LNGBOX_TRIGGER_ROOT)){
                mTvTriggerSet.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The annotation takes its ids from R2, while the comparisons use R. Each click matches at
     * most one id, so only one route opens per tap.
     */
    @OnClick({R2.id.tv_station_manage, R2.id.tv_lngbox_manage,R2.id.tv_trigger_setting})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_station_manage) {
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/ManagerStationFragment", 0, true, null);
        }
        if (view.getId() == R.id.tv_lngbox_manage) {
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/LngBoxManagerFragment", 0, true, null);
        }
        if (view.getId() == R.id.tv_trigger_setting){
            SimpleBackActivity.SimpleBackView("/lng_manager/fragment/TriggerManagerFragment",0,true,null);
        }
    }
}
