package injection;

/**
 * Injector - 依赖注入接口
 */
public interface Injector {

    /**
     * 向目标对象注入依赖
     *
     * @param target 目标对象
     */
    void inject(Object target);
}
