/*
 * Fills the deliveryBusinessBase field of SellerAlreadySendCarDetailFragment from its arguments,
 * turning the JSON string under the key "deliveryBusinessBase" into a DeliveryBusinessBase through
 * ARouter's SerializationService.
 */
package com.c503.distribute.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.distribute.bean.DeliveryBusinessBase;

public class SellerAlreadySendCarDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    // The service is looked up on every inject call; when none is registered, the field is left as
    // it was and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SellerAlreadySendCarDetailFragment substitute = (SellerAlreadySendCarDetailFragment)target;
    if (null != serializationService) {
      // Expects the fragment's arguments to be set before inject runs.
      substitute.deliveryBusinessBase = serializationService.parseObject(substitute.getArguments().getString("deliveryBusinessBase"), new TypeWrapper<DeliveryBusinessBase>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'deliveryBusinessBase' in class 'SellerAlreadySendCarDetailFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
