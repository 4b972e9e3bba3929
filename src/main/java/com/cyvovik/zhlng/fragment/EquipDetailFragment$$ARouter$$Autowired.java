/*
 * On inject, reads the equipId string from the EquipDetailFragment's arguments Bundle into its
 * equipId field. The fragment must already have arguments, because getArguments() is dereferenced
 * directly.
 */
package com.cyvovik.zhlng.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EquipDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EquipDetailFragment substitute = (EquipDetailFragment)target;
    substitute.equipId = substitute.getArguments().getString("equipId");
  }
}
