/*
 * Int constants for ad formats, numbered 1 to 5; Val tags int parameters expected to hold one of
 * them.
 */
package com.norrilor.fast.bean;

/**
 * @Description : Ps: 广告类型
 */
public interface AdType {
    /**
     * 开屏广告
     */
    int SPLASH = 1;
    /**
     * 原生广告
     */
    int NATIVE = 2;
    /**
     * 插屏广告
     */
    int INSERT = 3;
    /**
     * banner 广告
     */
    int BANNER = 4;
    /**
     * 激励视频广告
     */
    int REWARD = 5;

    @interface Val {
    }
}
