/*
 * Copies a WarnDataFragment's launch arguments into its fields: the station id and name as
 * strings, the title flag as a boolean and the title resource id as an int.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WarnDataFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WarnDataFragment substitute = (WarnDataFragment)target;
    // Reads straight from getArguments(), so the fragment needs an arguments Bundle before inject
    // runs.
    substitute.stationId = substitute.getArguments().getString("stationId");
    substitute.stationName = substitute.getArguments().getString("stationName");
    substitute.isHaveTitle = substitute.getArguments().getBoolean("isHaveTitle");
    substitute.titleRes = substitute.getArguments().getInt("titleRes");
  }
}
