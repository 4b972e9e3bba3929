/*
 * Fills PurchaseFragment's stationRequireOrder by reading a JSON string from the arguments under
 * "stationRequireOrder" and parsing it into a StationRequireOrder with ARouter's
 * SerializationService. If no such service is registered, the field is left unchanged and an error
 * is logged.
 */
package com.c503.module.monitor.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.module.monitor.bean.StationRequireOrder;

public class PurchaseFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PurchaseFragment substitute = (PurchaseFragment)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic target type, so parseObject knows to
      // build a StationRequireOrder.
      substitute.stationRequireOrder = serializationService.parseObject(substitute.getArguments().getString("stationRequireOrder"), new TypeWrapper<StationRequireOrder>(){}.getType());
    }  else {
      Log.e("ARouter::", "You want automatic inject the field 'stationRequireOrder' in class 'PurchaseFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
