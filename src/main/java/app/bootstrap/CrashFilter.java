package app.bootstrap;

/**
 * 异常过滤接口
 */
public interface CrashFilter {
    
    /**
     * 决定崩溃是否交给上层处理
     * @param throwable 异常
     * @param thread 线程
     * @return 异常是否交给上层处理
     */
    boolean shouldHandleCrash(Throwable throwable, Thread thread);

    /**
     * 该filter是否生效
     * @return 生效与否
     */
    boolean isEnabled();
}
