/*
 * Copies the "stationId" and "stationName" string arguments into the fragment's fields during
 * ARouter injection. It requires getArguments() to be non-null; a missing key leaves the matching
 * field null.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DayExcelFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DayExcelFragment substitute = (DayExcelFragment) target;
        // initData later sends stationId as "stationIds" and shows stationName in the header text.
        substitute.stationId = substitute.getArguments().getString("stationId");
        substitute.stationName = substitute.getArguments().getString("stationName");
    }
}
