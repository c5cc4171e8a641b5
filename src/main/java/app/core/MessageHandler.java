package app.core;

import android.os.Message;

import com.blankj.utilcode.util.Utils;
import com.norrilor.fast.module.main.ui.activity.MainActivity;

import component.ComponentUtils;
import com.jess.arms.integration.AppManager;

/**
 * 处理全局消息
 */

public class MessageHandler implements AppManager.MessageListener {

  @Override
  public void handleMessage(AppManager adManager, Message msg) {

    // Only what values 1 and 5 are handled; anything else is ignored.
    switch (msg.what) {
      // Case 1 needs a non-null adManager, because handleLoginUpdate calls it without a check.
      case 1:
        // 统一处理登录相关逻辑
        handleLoginUpdate(adManager);
        // 发送登录状态更新事件
        app.util.EventUtils.postEvent("update_login_status");
        break;
      case  5:
        ComponentUtils.obtainAppComponent(Utils.getApp()).appManager().startActivity(MainActivity.class);

        if (adManager != null && adManager.getCurrent() != null) {
          LoginManager.getInstance().getNetworkManager().handle(adManager.getCurrent());
        }
        break;
    }
  }



  private void handleLoginUpdate(AppManager adManager) {
    adManager.getCurrent();
    // 清理登录相关状态
    app.util.SessionManager.saveToken(null);
    app.util.SessionManager.saveUser(null);

    ComponentUtils.obtainAppComponent(Utils.getApp()).appManager().startActivity(MainActivity.class);
  }

}
