/*
 * Fills SellerWaitingSureDetailFragment.deliveryBusinessBase from the fragment's
 * "deliveryBusinessBase" argument string. It looks up ARouter's SerializationService on each
 * inject call and uses it to parse that JSON into a DeliveryBusinessBase. When no such service is
 * registered, it only logs an error and leaves the field unchanged.
 */
package com.c503.distribute.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.distribute.bean.DeliveryBusinessBase;

public class SellerWaitingSureDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SellerWaitingSureDetailFragment substitute = (SellerWaitingSureDetailFragment)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the full generic type to parse into. Arguments
      // must be present, or getArguments() is null here.
      substitute.deliveryBusinessBase = serializationService.parseObject(substitute.getArguments().getString("deliveryBusinessBase"), new TypeWrapper<DeliveryBusinessBase>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'deliveryBusinessBase' in class 'SellerWaitingSureDetailFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
