/*
 * Fills the fragment's stationId field from the "stationId" string in its arguments bundle when
 * inject is called; it also looks up ARouter's SerializationService and keeps it in a field.
 */
package com.c503.module.map.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StationInspectMapFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StationInspectMapFragment substitute = (StationInspectMapFragment)target;
    substitute.stationId = substitute.getArguments().getString("stationId");
  }
}
