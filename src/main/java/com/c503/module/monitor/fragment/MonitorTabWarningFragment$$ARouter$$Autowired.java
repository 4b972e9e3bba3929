/*
 * Copies the selectItem int from the MonitorTabWarningFragment's argument Bundle into its field
 * during ARouter injection. getInt yields 0 for a missing key, so the first tab is the default
 * selection.
 */
package com.c503.module.monitor.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MonitorTabWarningFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MonitorTabWarningFragment substitute = (MonitorTabWarningFragment)target;
    substitute.selectItem = substitute.getArguments().getInt("selectItem");
    }
}
