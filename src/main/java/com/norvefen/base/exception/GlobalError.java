/*
 * Runtime error that carries a category from the four type constants, an optional code string and
 * the underlying throwable. It also holds a static mapping from throwables to fixed user-facing
 * messages. The two-argument constructor leaves code null.
 */
package com.norvefen.base.exception;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class GlobalError extends RuntimeException {
   public static final int ERROR_NETWORK = 2;
   public static final int ERROR_RET = 4;
   public static final int ERROR_SERVER = 1;
   public static final int ERROR_UNKNOWN = 3;
   public String code;
   public final int type;
   public final Throwable throwable;

   public GlobalError(int type, String code, Throwable throwable) {
      this(type, throwable);
      this.code = code;
   }

   public GlobalError(int type, Throwable throwable) {
      this.type = type;
      this.throwable = throwable;
   }

   /**
    * The mapping checks only the throwable's class, never a GlobalError type. Anything unmatched,
    * null included, gets the unknown-error message.
    */
   public static String getErrorMessage(Throwable t) {
      String msg;

      if (t instanceof HttpException) {
         HttpException httpException = (HttpException) t;

         int code = httpException.code();
         // HTTP 500 gets a fixed server message. Any other status is appended to a network prefix;
         // for example, 404 yields that prefix followed by 404.
         if (code == 500) {
            msg = "服务器响应异常";
         } else {
            msg = "网络异常：" + httpException.code();
         }

      } else if (t instanceof SocketTimeoutException) {
         msg = "网络超时，请检查网络连接";
      } else if (t instanceof UnknownHostException) {
         msg = "无法连接到服务器，请检查网络连接";
      } else if (t instanceof ConnectException) {
         msg = "无网络，请检查网络连接";
      } else if (t instanceof ServerRetException) {
         msg = "服务器返回错误";
      } else {
         msg = "未知错误";
      }

      return msg;
   }
}
