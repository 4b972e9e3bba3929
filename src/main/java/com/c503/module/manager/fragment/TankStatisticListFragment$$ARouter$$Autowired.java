/*
 * Copies the yardId, startTime, endTime and turnoverType string arguments into the matching
 * TankStatisticListFragment fields during ARouter injection, after fetching the
 * SerializationService. The arguments bundle must be non-null, and a missing key leaves its field
 * null.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TankStatisticListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TankStatisticListFragment substitute = (TankStatisticListFragment)target;
    substitute.yardId = substitute.getArguments().getString("yardId");
    substitute.startTime = substitute.getArguments().getString("startTime");
    substitute.endTime = substitute.getArguments().getString("endTime");
    substitute.turnoverType = substitute.getArguments().getString("turnoverType");
  }
}
