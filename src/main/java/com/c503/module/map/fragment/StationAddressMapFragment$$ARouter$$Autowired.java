/*
 * Copies the latitude and longitude doubles from a StationAddressMapFragment's argument Bundle
 * into its fields when ARouter injects it. A missing key reads as 0.0, which createMarker treats
 * as "no coordinates given".
 */
package com.c503.module.map.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StationAddressMapFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StationAddressMapFragment substitute = (StationAddressMapFragment)target;
    substitute.latitude = substitute.getArguments().getDouble("latitude");
    substitute.longitude = substitute.getArguments().getDouble("longitude");
  }
}
