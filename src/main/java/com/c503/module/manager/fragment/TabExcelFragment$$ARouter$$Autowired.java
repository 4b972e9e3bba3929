/*
 * Copies the stationId and stationName strings from the fragment's argument Bundle into the
 * matching TabExcelFragment fields when ARouter injects it.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TabExcelFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TabExcelFragment substitute = (TabExcelFragment)target;
    // The fragment must have an arguments Bundle; a missing key leaves the field null.
    substitute.stationId = substitute.getArguments().getString("stationId");
    substitute.stationName = substitute.getArguments().getString("stationName");
  }
}
