// Stand-in for the Xiaomi push SDK interface com.xiaomi.channel.commonutils.logger.LoggerInterface.
package com.xiaomi.channel.commonutils.logger;

/** A log sink for the push SDK. */
public interface LoggerInterface {
    void log(String content);

    void log(String content, Throwable t);
}
