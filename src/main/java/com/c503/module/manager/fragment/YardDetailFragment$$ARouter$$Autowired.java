/*
 * Copies the yardId string from a YardDetailFragment's arguments into its field when ARouter
 * injects it.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YardDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YardDetailFragment substitute = (YardDetailFragment)target;
    // A missing "yardId" key leaves yardId null, and the detail request is then sent with null.
    substitute.yardId = substitute.getArguments().getString("yardId");
  }
}
