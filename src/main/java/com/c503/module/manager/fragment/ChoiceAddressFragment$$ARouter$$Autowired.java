/*
 * Copies the "latLng" argument into the fragment's mLatLng field when ARouter injects the
 * fragment. It fetches the SerializationService before reading the argument, and it needs
 * getArguments() to be non-null; a missing key leaves mLatLng null.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.model.LatLng;

public class ChoiceAddressFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChoiceAddressFragment substitute = (ChoiceAddressFragment) target;
        // The fragment treats a null or zero coordinate here as "no point given" and falls back to
        // the device's position.
        substitute.mLatLng = (com.baidu.mapapi.model.LatLng) substitute.getArguments().getParcelable("latLng");
    }
}
