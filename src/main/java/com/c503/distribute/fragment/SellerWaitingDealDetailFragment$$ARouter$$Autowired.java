/*
 * Fills the detail fragment's deliveryBusinessBase field from its arguments. ARouter is asked for
 * a SerializationService, and when one exists the string under the argument key
 * "deliveryBusinessBase" is parsed into a DeliveryBusinessBase. Without that service the field
 * stays unset and only an error is logged.
 */
package com.c503.distribute.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.c503.distribute.bean.DeliveryBusinessBase;

public class SellerWaitingDealDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SellerWaitingDealDetailFragment substitute = (SellerWaitingDealDetailFragment)target;
    if (null != serializationService) {
        // The anonymous TypeWrapper subclass keeps the generic target type at runtime so the
        // parser knows what to build.
        substitute.deliveryBusinessBase = serializationService.<DeliveryBusinessBase>parseObject(substitute.getArguments().getString("deliveryBusinessBase"), new TypeWrapper<DeliveryBusinessBase>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'deliveryBusinessBase' in class 'SellerWaitingDealDetailFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
