/*
 * Fills PurchaseCompanyListFragment's companyId field from the String stored under "companyId" in
 * the fragment's arguments when ARouter injects that fragment.
 */
package com.c503.module.monitor.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PurchaseCompanyListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PurchaseCompanyListFragment substitute = (PurchaseCompanyListFragment)target;
    // This needs getArguments() to be non-null, which holds when the fragment is opened with a
    // Bundle, as PurchaseFragment does.
    substitute.companyId = substitute.getArguments().getString("companyId");
  }
}
