/*
 * Runtime exception for an error returned by the server. It holds the message and an optional
 * code, which stays null with the one-argument constructor.
 */
package com.norvefen.base.exception;

public class ServerRetException extends RuntimeException {
   public String code;

   public ServerRetException(String msg) {
      super(msg);
   }

   public ServerRetException(String code, String msg) {
      this(msg);
      this.code = code;
   }

   public String getCode() {
      return code;
   }

}
