/*
 * Copies the yardId string argument into TankStatisticFragment.yardId when ARouter injection runs,
 * after fetching the SerializationService. The target must be a TankStatisticFragment whose
 * arguments bundle is non-null.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TankStatisticFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TankStatisticFragment substitute = (TankStatisticFragment)target;
    substitute.yardId = substitute.getArguments().getString("yardId");
  }
}
