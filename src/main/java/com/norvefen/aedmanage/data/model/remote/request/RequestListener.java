/*
 * Callback interface with hooks for a request's start, success and completion.
 */
package com.norvefen.aedmanage.data.model.remote.request;

public interface RequestListener {
    void onRequestStart();

    void onSuccess();

    void onCompleted();

}
