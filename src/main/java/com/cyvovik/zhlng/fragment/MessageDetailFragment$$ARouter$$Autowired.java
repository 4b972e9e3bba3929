/*
 * Fills MessageDetailFragment.message from its arguments by reading the "message" argument as a
 * string and parsing it into a Message through ARouter's SerializationService, which is looked up
 * on every inject call. Without a registered service it only logs an error, and the field keeps
 * its previous value.
 */
package com.cyvovik.zhlng.fragment;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyvovik.zhlng.bean.Message;

public class MessageDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageDetailFragment substitute = (MessageDetailFragment)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the Message type to the parser.
      substitute.message = serializationService.parseObject(substitute.getArguments().getString("message"), new TypeWrapper<Message>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'message' in class 'MessageDetailFragment' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
