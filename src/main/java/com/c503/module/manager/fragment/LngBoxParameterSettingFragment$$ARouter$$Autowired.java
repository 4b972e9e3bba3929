/*
 * Fills the fragment's lngboxCode and lngboxId from its arguments Bundle under the same keys.
 * inject needs the arguments to be set first, since a null Bundle throws, and a missing key leaves
 * the field null.
 */
package com.c503.module.manager.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LngBoxParameterSettingFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LngBoxParameterSettingFragment substitute = (LngBoxParameterSettingFragment)target;
    substitute.lngboxCode = substitute.getArguments().getString("lngboxCode");
    substitute.lngboxId = substitute.getArguments().getString("lngboxId");
  }
}
