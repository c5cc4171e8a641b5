/*
 * Declares logging hooks: named events with a parameter string, warning, error and info messages,
 * and a debug switch.
 */
package injection;

/**
 * EventLogger - 日志接口
 */
public interface EventLogger {

    void logEvent(String eventName, String eventParams);

    void logWarning(String levelName, String message);

    void logError(String levelName, String message);

    void logInfo(String tag, String message);

    void setDebugEnabled(boolean enabled);
}
