/*
 * For ARouter injection, fills InspectDetailFragment's fields from its argument Bundle. The id,
 * inspectStatus and stationId values are read directly, and unInspect is parsed from a string
 * through the registered SerializationService. getArguments must be non-null. A missing int key
 * gives 0 and a missing string gives null.
 */
package com.cyvovik.zhlng.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyvovik.zhlng.bean.UnInspect;

public class InspectDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject. If none is registered, unInspect is left untouched
    // and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InspectDetailFragment substitute = (InspectDetailFragment)target;
    substitute.recordId = substitute.getArguments().getString("id");
    substitute.inspectStatus = substitute.getArguments().getInt("inspectStatus");
    substitute.stationId = substitute.getArguments().getString("stationId");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full UnInspect type, so the service knows
      // what to build from the string.
      substitute.unInspect = serializationService.parseObject(substitute.getArguments().getString("unInspect"), new TypeWrapper<UnInspect>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'unInspect' in class 'InspectDetailFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
