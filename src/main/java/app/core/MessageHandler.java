/*
 * Handles global app messages for login state. A re-login message clears the saved token and user,
 * opens MainActivity and posts an UPDATE_LOGIN_STATUS event. A login-success message opens
 * MainActivity and passes the current activity to the shared network manager.
 */
package app.core;

import android.os.Message;

import com.blankj.utilcode.util.Utils;
import com.jess.arms.utils.ArmsUtils;
import com.norrilor.component.commonsdk.core.AppManagerCode;
import com.norrilor.fast.module.main.ui.activity.MainActivity;

import com.jess.arms.integration.AppManager;

import app.util.EventUtils;
import app.util.SessionManager;

/**
 * 处理全局消息
 */

public class MessageHandler implements AppManager.MessageListener {

  @Override
  public void handleMessage(AppManager appManager, Message msg) {

    // Only EVENT_RE_LOGIN and ON_LOGIN_SUCCESS are handled; anything else is ignored.
    switch (msg.what) {
      // EVENT_RE_LOGIN needs a non-null appManager, because handleLoginUpdate calls it without a
      // check.
      case AppManagerCode.EVENT_RE_LOGIN:
        // 统一处理登录相关逻辑
        handleLoginUpdate(appManager);
        // 发送登录状态更新事件
        EventUtils.postEvent(AppManagerCode.UPDATE_LOGIN_STATUS);
        break;
      case AppManagerCode.ON_LOGIN_SUCCESS:
        // MainActivity is started through the app manager from Utils.getApp(), not the appManager
        // argument, so this step runs even when the argument is null.
        ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).appManager().startActivity(MainActivity.class);

        // Both appManager and its current activity may be null here; either one skips the network
        // manager step.
        if (appManager != null && appManager.getCurrent() != null) {
          LoginManager.getInstance().getNetworkManager().handle(appManager.getCurrent());
        }
        break;
    }
  }



  /**
   * Clears the session by saving a null token and a null user, then starts MainActivity.
   */
  private void handleLoginUpdate(AppManager appManager) {
    appManager.getCurrent();
    // 清理登录相关状态
    SessionManager.saveToken(null);
    SessionManager.saveUser(null);

    ArmsUtils.obtainAppComponentFromContext(Utils.getApp()).appManager().startActivity(MainActivity.class);
  }

}
