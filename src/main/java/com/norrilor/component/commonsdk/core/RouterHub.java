/*
 * Route path strings grouped by module prefix, such as /common, /main, /account, /home and /mine,
 * plus one extra key and one integer constant. MINE_OLD is "/mine" while MINE is "/mine2", yet
 * MINE_QR_CODE and MINE_BIND_PHONE still sit under "/mine". Module-level entries such as APP,
 * SLEEP and ACCOUNT are bare prefixes; the others are full paths.
 */
package com.norrilor.component.commonsdk.core;

public interface RouterHub {

    int EXTRA_NO_LOGIN = 546;


    String COMMON_EXTRA_DIALOG_TYPE = "common_extra_dialog_type";

    /**
     * 公共模块
     */
    String COMMON_WEB = "/common/web";
    String COMMON_SEND_GROUP_COURSE = "/common/send_group/course";
    String COMMON_PREVIEW_IMAGE = "/common/preview_image";

    /**
     * 启动页
     */
    String MAIN_SPLASH = "/main/splash";
    String MAIN_PAGE = "/main/index";
    String MAIN_SERVER_LIST = "/main/server_list";
    String MAIN_BOOSTING = "/main/boosting";


    /**
     * 应用模块
     */
    String APP = "/app";
    /**
     * 睡眠模块
     */
    String SLEEP = "/sleep";
    /**
     * 帐号模块
     */
    String ACCOUNT = "/account";
    String ACCOUNT_USER_LOGIN_ACT = "/account/UserLoginActivity";
    String ACCOUNT_SERVICE_ACCOUNTSERVICE = "/account/service/AccountInfoService";
    String ACCOUNT_LOGIN_ACT = "/account/LoginActivity";
    String ACCOUNT_FORCE_BIND = "/account/force_bind";
    /**
     * 应用详情
     */
    String HOME_APP_DETAILS = "/home/app_details";

    /**
     * 旧版我的模块
     */
    String MINE_OLD = "/mine";
    /**
     * 新版我的模块
     */
    String MINE = "/mine2";
    /**
     * 消息模块
     */
    String MESSAGE = "/message";
    /**
     * 任务模块
     */
    String TASK = "/task";
    /**
     * 服务模块
     */
    String SERVICE = "/service";


    /**
     * 我的二维码
     */
    String MINE_QR_CODE = "/mine/qr_code";

    /**
     * 绑定手机
     */
    String MINE_BIND_PHONE = "/mine/bind/phone";

}
