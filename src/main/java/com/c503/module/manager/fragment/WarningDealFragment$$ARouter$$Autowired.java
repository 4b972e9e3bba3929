/*
 * Copies the stationId and stationName strings from a WarningDealFragment's arguments Bundle into
 * its fields when ARouter injects it, so a missing key leaves that field null.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WarningDealFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WarningDealFragment substitute = (WarningDealFragment)target;
    // These argument keys match the names in the fields' @Autowired annotations.
    substitute.stationId = substitute.getArguments().getString("stationId");
    substitute.stationName = substitute.getArguments().getString("stationName");
  }
}
