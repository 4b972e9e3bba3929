/*
 * Sets the fragment's carId field from its arguments bundle under the key "carId" when ARouter
 * injects it, and first looks up the router's serialization service.
 */
package com.c503.car.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CarDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CarDetailFragment substitute = (CarDetailFragment)target;
    substitute.carId = substitute.getArguments().getString("carId");
  }
}
