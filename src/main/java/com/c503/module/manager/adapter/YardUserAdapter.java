/*
 * Shows each Leader as a row with real name and phone in the employee popup layout. The position
 * field is hidden, and the phone text is a child-click target.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.c503.module.common.bean.Leader;
import com.c503.module.manager.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class YardUserAdapter extends BaseQuickAdapter<Leader, BaseViewHolder> {

    public YardUserAdapter(@Nullable List<Leader> data) {
        super(R.layout.mng_employees_pop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Leader item) {
        // Hidden on every bind because this list has no position to show.
        helper.getView(R.id.mng_employee_position_tv).setVisibility(View.GONE);

        helper.setText(R.id.mng_employee_name_tv, item.getRealname())
                .setText(R.id.mng_employee_phone_tv, item.getPhone());
        // Lets the host react to a tap on the phone number through the child-click listener.
        helper.addOnClickListener(R.id.mng_employee_phone_tv);
    }


}
