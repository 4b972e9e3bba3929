/*
 * Fills the routed fields of LngBoxParameterDetailFragment from the fragment's arguments bundle.
 * lngboxId is copied as a plain string, while parameter arrives as a serialized string and becomes
 * a Parameter only through a SerializationService registered with ARouter.
 */
package com.c503.module.manager.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.manager.bean.Parameter;

public class LngBoxParameterDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LngBoxParameterDetailFragment substitute = (LngBoxParameterDetailFragment)target;
    substitute.lngboxId = substitute.getArguments().getString("lngboxId");
    if (null != serializationService) {
      substitute.parameter = serializationService.parseObject(substitute.getArguments().getString("parameter"), new TypeWrapper<Parameter>(){}.getType());
    } else {
      // Without the service, parameter keeps whatever value it already had and only this log line
      // is written.
      Log.e("ARouter::", "You want automatic inject the field 'parameter' in class 'LngBoxParameterDetailFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
