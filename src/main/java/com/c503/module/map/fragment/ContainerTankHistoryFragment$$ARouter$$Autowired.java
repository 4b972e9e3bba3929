/*
 * Copies the "boxCode" string from a ContainerTankHistoryFragment's arguments Bundle into its
 * boxCode field when ARouter injects the fragment.
 */
package com.c503.module.map.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContainerTankHistoryFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContainerTankHistoryFragment substitute = (ContainerTankHistoryFragment)target;
    // The fragment needs an arguments Bundle before inject runs; a missing key leaves boxCode
    // null, which getTankHistory answers with the no-bound-box toast.
    substitute.boxCode = substitute.getArguments().getString("boxCode");
  }
}
