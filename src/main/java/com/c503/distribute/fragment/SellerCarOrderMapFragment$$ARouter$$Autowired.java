/*
 * Copies logisticsOrderId, orderNumber and businessId from the target fragment's arguments Bundle
 * into its fields each time inject runs, after it looks up the serialization service through
 * ARouter. A missing string key leaves its field null, and a missing int key leaves 0.
 */
package com.c503.distribute.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SellerCarOrderMapFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SellerCarOrderMapFragment t = (SellerCarOrderMapFragment) target;
    t.logisticsOrderId = t.getArguments().getString("logisticsOrderId");
    t.orderNumber = t.getArguments().getInt("orderNumber");
    t.businessId = t.getArguments().getString("businessId");
  }
}
