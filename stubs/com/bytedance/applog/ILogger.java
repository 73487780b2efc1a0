// Stand-in for ByteDance AppLog's log receiver (com.bytedance.applog.ILogger). Nothing is logged here.
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
