/*
 * Fills the fragment's mYard field from its arguments. inject looks up ARouter's
 * SerializationService, reads the string stored under the key yard and parses it into a Yard. When
 * no such service is registered, it logs an error instead and leaves the field untouched.
 */
package com.c503.module.manager.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.common.bean.Yard;

public class ModifyYardDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyYardDetailFragment substitute = (ModifyYardDetailFragment)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the generic Yard type to parseObject.
      substitute.mYard = serializationService.parseObject(substitute.getArguments().getString("yard"), new TypeWrapper<Yard>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mYard' in class 'ModifyYardDetailFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
