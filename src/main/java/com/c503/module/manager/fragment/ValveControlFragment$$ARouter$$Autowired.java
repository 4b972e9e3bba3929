/*
 * Copies the "stationId" string from the fragment's arguments bundle into the stationId field of
 * the ValveControlFragment passed to inject.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ValveControlFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ValveControlFragment substitute = (ValveControlFragment)target;
    // getArguments() must return a bundle here, so the fragment has to be created with arguments
    // before injection.
    substitute.stationId = substitute.getArguments().getString("stationId");
  }
}
