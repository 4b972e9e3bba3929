/*
 * Injects TriggerDetailFragment's triggerDetail field. It reads the fragment's "triggerDetail"
 * argument string and turns it into a Trigger through ARouter's SerializationService. If no such
 * service is registered, the field stays unset and only an error is logged.
 */
package com.c503.module.manager.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.manager.bean.Trigger;

public class TriggerDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TriggerDetailFragment substitute = (TriggerDetailFragment)target;
    if (null != serializationService) {
      // getArguments() is dereferenced directly, so the fragment must be created with an arguments
      // bundle. The anonymous TypeWrapper subclass carries Trigger as the target type.
      substitute.triggerDetail = serializationService.<Trigger>parseObject(substitute.getArguments().getString("triggerDetail"), new TypeWrapper<Trigger>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'triggerDetail' in class 'TriggerDetailFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
