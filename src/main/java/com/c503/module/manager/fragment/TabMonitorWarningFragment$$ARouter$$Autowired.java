/*
 * Copies stationId, stationName and the selectItem tab index from the fragment's argument Bundle
 * into TabMonitorWarningFragment when ARouter injects it.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TabMonitorWarningFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TabMonitorWarningFragment substitute = (TabMonitorWarningFragment)target;
    substitute.stationId = substitute.getArguments().getString("stationId");
    substitute.stationName = substitute.getArguments().getString("stationName");
    // getInt yields 0 when selectItem is absent, which points at the first tab.
    substitute.selectItem = substitute.getArguments().getInt("selectItem");
  }
}
