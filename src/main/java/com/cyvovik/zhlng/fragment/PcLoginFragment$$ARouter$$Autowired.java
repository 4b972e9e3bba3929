/*
 * Fills the qrUrl field of a PcLoginFragment from the "qrUrl" entry of its arguments bundle when
 * ARouter injects it.
 */
package com.cyvovik.zhlng.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PcLoginFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PcLoginFragment, or this cast throws ClassCastException.
    PcLoginFragment substitute = (PcLoginFragment)target;
    substitute.qrUrl = substitute.getArguments().getString("qrUrl");
  }
}
