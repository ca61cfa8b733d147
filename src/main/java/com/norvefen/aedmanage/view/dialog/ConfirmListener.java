/*
 * Pair of callbacks for a yes-or-no choice: one for confirming, one for cancelling.
 */
package com.norvefen.aedmanage.view.dialog;

public interface ConfirmListener {
    void onConfirm();
    void onCancel();
}
