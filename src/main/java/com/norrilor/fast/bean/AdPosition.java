/*
 * Int constants naming where an ad is shown, from preload through disconnect; the nested Val
 * annotation tags int parameters that take one of them, as in Event.
 */
package com.norrilor.fast.bean;

/**
 * @Description : Ps: 广告场景来源
 */
public interface AdPosition {
    /**
     * 预加载广告
     */
    int PRELOAD = 0;
    /**
     * 启动页广告
     */
    int SPLASH = 1;
    /**
     * 首页原生广告
     */
    int HOME_NATIVE = 2;
    /**
     * App 唤醒广告
     */
    int AROUSE = 3;
    /**
     * 连接成功广告
     */
    int LINKED = 4;
    /**
     * 断开连接广告
     */
    int DISCONNECT = 5;

    @interface Val {
    }
}
