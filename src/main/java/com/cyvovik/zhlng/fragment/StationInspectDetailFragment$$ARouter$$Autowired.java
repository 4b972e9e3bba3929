/*
 * Copies the "stationId" string from the fragment's arguments Bundle into its stationId field when
 * inject is given that fragment, after fetching a SerializationService from the ARouter instance.
 */
package com.cyvovik.zhlng.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StationInspectDetailFragment$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        StationInspectDetailFragment substitute = (StationInspectDetailFragment) target;
        substitute.stationId = substitute.getArguments().getString("stationId");

    }
}
