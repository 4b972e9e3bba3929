/*
 * Copies the "boxId", "areaCode" and "areaName" arguments of a StorageDataFragment into its fields
 * when the router injects it.
 */
package com.c503.module.monitor.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StorageDataFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StorageDataFragment substitute = (StorageDataFragment)target;
    // Expects the fragment to have an arguments Bundle; a missing string key gives null, a missing
    // areaCode gives 0.
    substitute.boxId = substitute.getArguments().getString("boxId");
    substitute.areaCode = substitute.getArguments().getInt("areaCode");
    substitute.areaName = substitute.getArguments().getString("areaName");
  }
}
