/*
 * Fills a YardDetailNewFragment's yardId field from the "yardId" string in its arguments bundle.
 * The fragment must have arguments set before inject runs, because getArguments() is read with no
 * null check.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class YardDetailNewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YardDetailNewFragment substitute = (YardDetailNewFragment)target;
    substitute.yardId = substitute.getArguments().getString("yardId");
  }
}
