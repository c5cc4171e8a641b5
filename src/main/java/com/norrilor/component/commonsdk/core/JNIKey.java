/*
 * Declares two static native methods whose library loads when the class initializes.
 */
package com.norrilor.component.commonsdk.core;

public class JNIKey {
    // 初始化
    public static native boolean init();

    // 获取key
    public static native String getKey();

    static {
        System.loadLibrary("Key");
    }
}
