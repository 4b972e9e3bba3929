/*
 * Copies the string arguments iconurl, name, loginType and uid from the fragment's arguments
 * Bundle into the matching BindUserFragment fields when inject is called with that fragment.
 */
package com.cyvovik.zhlng.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindUserFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a BindUserFragment whose arguments are already set, because
    // getArguments() is used directly.
    BindUserFragment substitute = (BindUserFragment)target;
    substitute.iconurl = substitute.getArguments().getString("iconurl");
    substitute.name = substitute.getArguments().getString("name");
    substitute.loginType = substitute.getArguments().getString("loginType");
    substitute.uid = substitute.getArguments().getString("uid");
  }
}
