/*
 * Fills SellerSurePopActivity.deliveryBusinessBase by parsing the "deliveryBusinessBase" string
 * extra into a DeliveryBusinessBase through the router's SerializationService. If no such service
 * is registered, an error is logged and the field keeps its previous value, which is null for a
 * new activity.
 */
package com.c503.distribute.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.distribute.bean.DeliveryBusinessBase;

public class SellerSurePopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SellerSurePopActivity substitute = (SellerSurePopActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass holds on to the DeliveryBusinessBase type so the
      // service knows what to parse the string into.
      substitute.deliveryBusinessBase = serializationService.parseObject(substitute.getIntent().getStringExtra("deliveryBusinessBase"), new TypeWrapper<DeliveryBusinessBase>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'deliveryBusinessBase' in class 'SellerSurePopActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
