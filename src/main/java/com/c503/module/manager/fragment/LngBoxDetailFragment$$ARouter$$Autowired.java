/*
 * Implements ARouter's ISyringe for LngBoxDetailFragment: inject looks up ARouter's
 * SerializationService into a field, then copies the "lngboxId" string from the fragment's
 * arguments Bundle into its lngboxId field.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LngBoxDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LngBoxDetailFragment substitute = (LngBoxDetailFragment)target;
    substitute.lngboxId = substitute.getArguments().getString("lngboxId");
  }
}
