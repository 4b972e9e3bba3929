/*
 * Fills each employee row with the real name, role name and phone. The phone view is registered as
 * a child-click target, so the host's item-child-click listener can react to a tap on the number.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.Nullable;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.Employee;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmployeePopAdapter extends BaseQuickAdapter<Employee, BaseViewHolder> {
    public EmployeePopAdapter(@Nullable List<Employee> data) {
        super(R.layout.mng_employees_pop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Employee item) {
        helper.setText(R.id.mng_employee_name_tv, item.getRealname())
                .setText(R.id.mng_employee_position_tv, item.getRoleName())
                .setText(R.id.mng_employee_phone_tv, item.getPhone())
                .addOnClickListener(R.id.mng_employee_phone_tv);
    }
}
