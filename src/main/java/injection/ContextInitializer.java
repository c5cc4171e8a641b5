package injection;

import android.content.Context;

/**
 * ContextInitializer - 上下文初始化接口
 */
public interface ContextInitializer {

    /**
     * 初始化
     *
     * @param context 上下文
     */
    void initialize(Context context);
}
