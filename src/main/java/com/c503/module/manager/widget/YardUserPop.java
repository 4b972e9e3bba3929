/*
 * Popup listing the users handed to it, with a call action per user. Tapping a user's phone entry
 * opens a shared CallPhonePop for that number. The close icon dismisses the popup, and so does a
 * tap on the view returned by getClickToDismissView. The constructor reads popupView right after
 * super(context), so it relies on the base constructor having already called onCreatePopupView.
 */
package com.c503.module.manager.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.c503.module.common.bean.Leader;
import com.c503.module.common.widget.CallPhonePop;
import com.c503.module.common.widget.DividerItemDecoration;
import com.c503.module.manager.R;
import com.c503.module.manager.adapter.YardUserAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * @dec 堆场用户弹窗（数据随堆场详情返回，不再请求）
 */
public class YardUserPop extends BasePopupWindow implements
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    private View popupView;
    private List<Leader> mUsers;
    private CallPhonePop mCallPhonePop;

    public YardUserPop(Context context, List<Leader> users) {
        super(context);
        // A null list becomes an empty one. The adapter and onItemChildClick share this same list,
        // so adapter positions index into it directly.
        mUsers = users == null ? new ArrayList<Leader>() : users;
        // One call popup is built with an empty number and reused; each tap sets the number before
        // showing it.
        mCallPhonePop = new CallPhonePop(context, "");
        popupView.findViewById(R.id.mng_close_pop_img).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.recycler);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL_LIST));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        YardUserAdapter adapter = new YardUserAdapter(mUsers);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.relative_bottom_view);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.mng_employees_pop, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null or empty phone does nothing, so users without a number cannot open the call
        // popup.
        String phone = mUsers.get(position).getPhone();
        if (view.getId() == R.id.mng_employee_phone_tv && phone != null && !phone.isEmpty()) {
            //拨打电话
            mCallPhonePop.setmPhone(phone);
            mCallPhonePop.showPopupWindow();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mng_close_pop_img) {
            dismiss();
        }
    }
}
