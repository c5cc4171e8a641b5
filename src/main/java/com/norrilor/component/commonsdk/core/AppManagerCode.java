/*
 * Integer codes posted as app-wide event messages, plus one string event name for login status
 * updates.
 */
package com.norrilor.component.commonsdk.core;

public interface AppManagerCode {
    // 重新登录
    int EVENT_RE_LOGIN = 1;

    int DEAL_WITH_NO_PERMISSION = 3;


    @Deprecated
    int SHOW_FULL_AD_DIALOG = 4;

    int ON_LOGIN_SUCCESS = 5;

    int ON_JUMP_EVENT = 6;

    // 下载进度
    int ON_DOWNLOAD_PROGRESS = 7;

    String UPDATE_LOGIN_STATUS = "update_login_status";
}
