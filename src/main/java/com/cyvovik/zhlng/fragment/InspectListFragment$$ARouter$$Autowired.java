/*
 * For ARouter injection, sets InspectListFragment.inspectStatus from the "inspectStatus" int
 * argument. getArguments must be non-null, and a missing key gives 0.
 */
package com.cyvovik.zhlng.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InspectListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InspectListFragment substitute = (InspectListFragment)target;
    substitute.inspectStatus = substitute.getArguments().getInt("inspectStatus");
  }
}
