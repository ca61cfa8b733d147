/*
 * Single-method callback that carries no data, only the fact of the call.
 */
package com.norvefen.aedmanage.listener;

public interface SimpleCallback {
    void callback();
}
