/*
 * Immutable retry settings: a maximum retry count, a wait interval and its time unit. The
 * two-argument constructor sets the unit to seconds, so (3, 2) gives maxRetries 3 and a
 * retryInterval of 2 seconds.
 */
package com.norvefen.base.rx;

import java.util.concurrent.TimeUnit;

public class RetryConfig {
   public final int maxRetries;// 最大重试次数
   public final int retryInterval;// 重试等待间隔
   public final TimeUnit timeUnit;

   public RetryConfig(int maxRetries, int retryInterval) {
      this(maxRetries, retryInterval, TimeUnit.SECONDS);
   }

   public RetryConfig(int maxRetries, int retryInterval, TimeUnit timeUnit) {
      this.maxRetries = maxRetries;
      this.retryInterval = retryInterval;
      this.timeUnit = timeUnit;
   }
}
