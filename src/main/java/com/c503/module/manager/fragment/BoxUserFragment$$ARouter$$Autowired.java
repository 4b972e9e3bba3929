/*
 * Copies the "boxType" string from the fragment's arguments into its boxType field, after looking
 * up the serialization service; the fragment must have an arguments bundle, or the read throws.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BoxUserFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BoxUserFragment substitute = (BoxUserFragment)target;
    substitute.boxType = substitute.getArguments().getString("boxType");
  }
}
