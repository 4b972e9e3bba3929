/*
 * Injects routing arguments into StationDetailNewFragment. It casts the target to that fragment,
 * looks up a SerializationService from ARouter, and fills the fragment's stationId field from the
 * "stationId" string in its arguments Bundle.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StationDetailNewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StationDetailNewFragment substitute = (StationDetailNewFragment)target;
    substitute.stationId = substitute.getArguments().getString("stationId");
  }
}
