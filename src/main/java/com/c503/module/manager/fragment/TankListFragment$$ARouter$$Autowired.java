/*
 * Fills a TankListFragment's yardId field from the "yardId" entry of its arguments Bundle when
 * ARouter's inject is called with that fragment.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TankListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TankListFragment substitute = (TankListFragment)target;
    // getArguments() must not be null here, or this throws; a missing key leaves yardId null.
    substitute.yardId = substitute.getArguments().getString("yardId");
  }
}
