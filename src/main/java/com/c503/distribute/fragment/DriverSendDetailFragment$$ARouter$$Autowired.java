/*
 * Copies the string arguments "sendId" and "orderCode" from the target fragment's argument bundle
 * into its same-named fields when ARouter injects it, after first looking up the
 * SerializationService through ARouter.
 */
package com.c503.distribute.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DriverSendDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DriverSendDetailFragment substitute = (DriverSendDetailFragment)target;
    substitute.sendId = substitute.getArguments().getString("sendId");
    substitute.orderCode = substitute.getArguments().getString("orderCode");
  }
}
