/*
 * Sets a ResultMapFragment's baseMarker field from the "baseMarker" string in its arguments
 * Bundle. The serialization service it fetches is stored in a field but not read by inject.
 */
package com.c503.module.map.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ResultMapFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ResultMapFragment substitute = (ResultMapFragment)target;
    // getArguments() returns null for a fragment created without an arguments Bundle, and this
    // line then throws a NullPointerException.
    substitute.baseMarker = substitute.getArguments().getString("baseMarker");
  }
}
