/*
 * Copies the launch arguments of a MonitorDataListFragment into its fields when ARouter injects
 * it: stationId and stationName as strings, and isShowTitle as a boolean.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MonitorDataListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MonitorDataListFragment substitute = (MonitorDataListFragment)target;
    substitute.stationId = substitute.getArguments().getString("stationId");
    substitute.stationName = substitute.getArguments().getString("stationName");
    // A missing isShowTitle key reads as false, so the title stays hidden unless the caller sets
    // it.
    substitute.isShowTitle = substitute.getArguments().getBoolean("isShowTitle");
  }
}
