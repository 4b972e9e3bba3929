/*
 * Copies the "lngboxId" string from an AddParameterFragment's arguments bundle into its lngboxId
 * field when inject is called, after fetching ARouter's SerializationService; the target must be
 * that fragment type with arguments set.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddParameterFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddParameterFragment substitute = (AddParameterFragment)target;
    substitute.lngboxId = substitute.getArguments().getString("lngboxId");
  }
}
