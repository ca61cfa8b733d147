/*
 * Response envelope whose code, msg, success and data fields fastjson binds to the JSON keys of
 * the same names. newRet builds one with only success set, leaving code, msg and data null.
 */
package com.norvefen.base.remote;

import com.alibaba.fastjson.annotation.JSONField;

public class Ret<T> {
   @JSONField(name = "code")
   public String code;
   @JSONField(name = "msg")
   public String msg;
   @JSONField(name = "success")
   public boolean success;
   @JSONField(name = "data")
   public T data;

   public static <T> Ret<T> newRet(boolean success) {
      Ret<T> ret = new Ret<>();
      ret.success = success;
      return ret;
   }

   @Override
   public String toString() {
      return "Ret{" +
              "code='" + code + '\'' +
              ", msg='" + msg + '\'' +
              ", success=" + success +
              ", data=" + data +
              '}';
   }

}
