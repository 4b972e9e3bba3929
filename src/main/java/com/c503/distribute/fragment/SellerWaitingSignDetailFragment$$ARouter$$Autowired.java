/*
 * Fills the deliveryBusinessBase field of a SellerWaitingSignDetailFragment during ARouter
 * injection by parsing the fragment's "deliveryBusinessBase" argument string with the registered
 * SerializationService. If no SerializationService is registered, only an error is logged and the
 * field is left unchanged.
 */
package com.c503.distribute.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.distribute.bean.DeliveryBusinessBase;

public class SellerWaitingSignDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SellerWaitingSignDetailFragment substitute = (SellerWaitingSignDetailFragment)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass passes the full DeliveryBusinessBase type to
      // parseObject.
      substitute.deliveryBusinessBase = serializationService.parseObject(substitute.getArguments().getString("deliveryBusinessBase"), new TypeWrapper<DeliveryBusinessBase>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'deliveryBusinessBase' in class 'SellerWaitingSignDetailFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
