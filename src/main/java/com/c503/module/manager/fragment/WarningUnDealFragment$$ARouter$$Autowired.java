/*
 * Copies stationId and stationName from the fragment's arguments. Because the cast is to
 * WarningUnDealFragment, these assignments set that class's own fields, which hide the same-named
 * ones in WarningDealFragment.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WarningUnDealFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WarningUnDealFragment substitute = (WarningUnDealFragment)target;
    substitute.stationId = substitute.getArguments().getString("stationId");
    substitute.stationName = substitute.getArguments().getString("stationName");
  }
}
