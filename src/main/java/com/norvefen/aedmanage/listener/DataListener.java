/*
 * Single-method callback that hands one value of type T to its listener.
 */
package com.norvefen.aedmanage.listener;

public interface DataListener<T> {
    void callback(T data );
}
