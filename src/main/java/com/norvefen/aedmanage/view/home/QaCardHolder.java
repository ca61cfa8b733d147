/*
 * Holder for Q&A home cards; it adds nothing to the base holder, and HomeAdapter sets up its click
 * handling.
 */
package com.norvefen.aedmanage.view.home;

import android.view.View;

import androidx.annotation.NonNull;

public final class QaCardHolder extends HomeAdapter.BaseHomeHolder {

    public QaCardHolder(@NonNull View itemView, HomeAdapter.HomeAdapterListener listener) {
        super(itemView, listener);
    }
}
