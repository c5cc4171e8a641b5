/*
 * Gender codes as int constants (0, 1, 2); the nested Val annotation lets lint flag other ints
 * wherever it is applied.
 */
package com.norrilor.component.commonsdk.entity;

import androidx.annotation.IntDef;

/**
 * 说明：枚举性别
 */
public interface Gender {

    public static final int UNKNOWN = 0;
    public static final int MALE = 1;
    public static final int FEMALE = 2;

    @IntDef(value = {UNKNOWN, MALE, FEMALE})
    public @interface Val {
    }

}
