/*
 * Shows a single-line name list for any of five parameter types with one shared row layout.
 * convert checks the item's runtime type and writes that bean's name into the row's one text view.
 */
package com.c503.module.manager.adapter;

import android.support.annotation.Nullable;

import com.c503.module.manager.R;
import com.c503.module.manager.bean.ParaInstallArea;
import com.c503.module.manager.bean.ParaPort;
import com.c503.module.manager.bean.ParaTank;
import com.c503.module.manager.bean.Sensor;
import com.c503.module.manager.bean.Unit;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ParameterAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public ParameterAdapter(@Nullable List<T> data) {
        super(R.layout.mng_lngbox_company_rcl_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

        // Types are tested in this order, and each is cast separately to reach its getName; an
        // item of any other type leaves the text as it was, which on a recycled row is the
        // previous item's name.
        if (item instanceof ParaInstallArea) {
            ParaInstallArea bean = (ParaInstallArea) item;
            helper.setText(R.id.mng_lngbox_company_name_tv, bean.getName());
        } else if (item instanceof Unit) {
            Unit bean = (Unit) item;
            helper.setText(R.id.mng_lngbox_company_name_tv, bean.getName());
        } else if (item instanceof ParaPort) {
            ParaPort bean = (ParaPort) item;
            helper.setText(R.id.mng_lngbox_company_name_tv, bean.getName());
        } else if (item instanceof Sensor) {
            Sensor bean = (Sensor) item;
            helper.setText(R.id.mng_lngbox_company_name_tv, bean.getName());
        } else if (item instanceof ParaTank) {
            ParaTank bean = (ParaTank) item;
            helper.setText(R.id.mng_lngbox_company_name_tv, bean.getName());
        }
    }
}
