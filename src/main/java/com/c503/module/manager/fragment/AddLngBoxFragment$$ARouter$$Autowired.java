/*
 * Fills an AddLngBoxFragment's routed arguments: inject takes the fragment, looks up ARouter's
 * SerializationService, and copies the "stationId" string from the fragment's arguments bundle
 * into its stationId field.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddLngBoxFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddLngBoxFragment substitute = (AddLngBoxFragment)target;
    substitute.stationId = substitute.getArguments().getString("stationId");
  }
}
