/*
 * Shared string tags for event-bus use: one per module, plus a path-style tag for refreshing the
 * sleep home page.
 */
package com.norrilor.component.commonsdk.core;

public interface EventBusHub {

    /**
     * APP模块
     */
    String APP = "app";

    /**
     * 消息模块
     */
    String MESSAGE = "message";

    /**
     * 睡眠模块
     */
    String SLEEP = "sleep";

    /**
     * 睡眠刷新首页
     */
    String SLEEP_HOME_REFRESH = "sleep/home/refresh";

    /**
     * 帐号模块
     */
    String ACCOUNT = "account";

    /**
     * 旧版我的模块
     */
    String MINE_OLD = "mine_old";

    /**
     * 我的模块
     */
    String MINE = "mine";

    /**
     * 任务模块
     */
    String TASK = "task";
}
