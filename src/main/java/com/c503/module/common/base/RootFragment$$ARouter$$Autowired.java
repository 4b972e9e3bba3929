/*
 * Copies the titleRes and isHaveTitle arguments of a RootFragment into its fields when ARouter
 * injects it, which RootFragment.routerData triggers.
 */
package com.c503.module.common.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RootFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call, before the target is cast.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RootFragment substitute = (RootFragment)target;
    // A fragment built without arguments keeps its defaults. Missing keys give 0 and false.
    if (substitute.getArguments() == null) {
      return;
    }
    // The argument keys match the field names exactly, so renaming a field means changing the key
    // its callers put into the arguments.
    substitute.titleRes = substitute.getArguments().getInt("titleRes");
    substitute.isHaveTitle = substitute.getArguments().getBoolean("isHaveTitle");
  }
}
