/*
 * Fills SellerAlreadyOverDetailFragment.deliveryBusinessBase from the fragment's arguments by
 * fetching the router's SerializationService and parsing the stored string into a
 * DeliveryBusinessBase.
 */
package com.c503.distribute.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.distribute.bean.DeliveryBusinessBase;

public class SellerAlreadyOverDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call. When none is registered, the field is left
    // untouched and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SellerAlreadyOverDetailFragment substitute = (SellerAlreadyOverDetailFragment)target;
    if (null != serializationService) {
      // getArguments() must be non-null here; the anonymous TypeWrapper subclass keeps the generic
      // type so the parser knows the target class.
      substitute.deliveryBusinessBase = serializationService.parseObject(substitute.getArguments().getString("deliveryBusinessBase"), new TypeWrapper<DeliveryBusinessBase>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'deliveryBusinessBase' in class 'SellerAlreadyOverDetailFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
