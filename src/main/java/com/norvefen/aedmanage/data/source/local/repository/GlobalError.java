/*
 * An unchecked exception that carries one of four error kinds, an optional server code string and
 * the underlying Throwable. It also has two static helpers that classify any Throwable by the same
 * instanceof chain. One helper returns a localized message; the other returns the matching string
 * resource id.
 */
package com.norvefen.aedmanage.data.source.local.repository;

import com.norvefen.aedmanage.AedApplication;
import com.norvefen.aedmanage.R;
import com.norvefen.base.exception.ServerRetException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class GlobalError extends RuntimeException {
    public static final int ERROR_SERVER = 1;
    public static final int ERROR_NETWORK = 2;
    public static final int ERROR_UNKNOWN = 3;
    public static final int ERROR_RET = 4;

    public final int type;
    /**
     * Not final: null when the two-argument constructor is used.
     */
    public String code;
    public final Throwable throwable;

    /**
     * The wrapped exception is kept only in the throwable field and is not handed to
     * RuntimeException, so getCause() returns null.
     */
    public GlobalError(int type, Throwable throwable) {
        this.type = type;
        this.throwable = throwable;
    }

    public GlobalError(int type, String code, Throwable throwable) {
        this(type, throwable);
        this.code = code;
    }

    public static String getErrorMessage(Throwable t){
        // HTTP 500 gets the server-exception text. Any other HTTP code gets the network text with
        // the code appended, e.g. 404 gives the network message, "：", then 404. A null argument
        // matches no branch and yields the unknown-error text.
        if (t instanceof HttpException) {
            HttpException http = (HttpException) t;
            if (http.code() == 500){
                return AedApplication.getInstance().getString(R.string.toast_server_exception);
            }else {
                return AedApplication.getInstance().getString(R.string.toast_network_exception) + "：" + http.code();
            }
        } else if (t instanceof SocketTimeoutException ) {
            return AedApplication.getInstance().getString(R.string.toast_network_overtime);
        } else if (t instanceof UnknownHostException) {
            return AedApplication.getInstance().getString(R.string.toast_server_connect_fail);
        } else if (t instanceof ConnectException) {
            return AedApplication.getInstance().getString(R.string.toast_no_network);
        } else if (t instanceof ServerRetException){
            return AedApplication.getInstance().getString(R.string.toast_server_response_error);
        } else {
            return AedApplication.getInstance().getString(R.string.toast_unknow_error);
        }
    }

    /**
     * Same classification as getErrorMessage, but it returns resource ids and so cannot carry the
     * HTTP code; a 404 maps only to toast_network_exception.
     */
    public static int getErrorMessageRes(Throwable t){
        if (t instanceof HttpException) {
            HttpException http = (HttpException) t;
            if (http.code() == 500){
                return R.string.toast_server_exception;
            }else {
                return R.string.toast_network_exception;
            }
        } else if (t instanceof SocketTimeoutException ) {
            return R.string.toast_network_overtime;
        } else if (t instanceof UnknownHostException) {
            return R.string.toast_server_connect_fail;
        } else if (t instanceof ConnectException) {
            return R.string.toast_no_network;
        } else if (t instanceof ServerRetException){
            return R.string.toast_server_response_error;
        } else {
            return R.string.toast_unknow_error;
        }
    }

}
