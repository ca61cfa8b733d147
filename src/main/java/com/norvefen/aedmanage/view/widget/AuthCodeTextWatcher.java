/*
 * Keeps one box of AuthCodeInputView in step with its neighbours. beforeTextChanged records
 * whether the box was empty, and afterTextChanged uses that flag and the box's id as an index into
 * the view's shared array. It then moves focus or splits a two-character value before handing the
 * joined code to the view's finish listener.
 */
package com.norvefen.aedmanage.view.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public final class AuthCodeTextWatcher implements TextWatcher {

    public final AuthCodeInputView inputView;
    public final EditText editText;
    public boolean deleting;

    public AuthCodeTextWatcher(AuthCodeInputView inputView, EditText editText) {
        this.inputView = inputView;
        this.editText = editText;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // The flag is true whenever the box was empty before the change, so typing into an empty
        // box takes the first branch and moves focus on.
        if (TextUtils.isEmpty(charSequence)) {
            deleting = true;
        } else {
            deleting = false;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String value = editable.toString();
        StringBuilder strBuilder = new StringBuilder(value);
        int currentIndex = editText.getId();

        if (deleting) {
            // 原本为空，跳到下一个
            if (currentIndex != inputView.editTexts.length - 1) {
                inputView.editTexts[currentIndex + 1].requestFocus();
            }
        } else if (!TextUtils.isEmpty(value) && value.length() > 1) {
            // 输入操作
            if (currentIndex == inputView.editTexts.length - 1) {
                editText.setText("" + strBuilder.charAt(1));
            } else {
                editText.setText("" + strBuilder.charAt(0));
                // 不要处理第一个
                if (currentIndex >= 1) {
                    EditText next = inputView.editTexts[currentIndex + 1];
                    next.setText(""+strBuilder.charAt(1));
                    next.requestFocus();
                    next.setSelection(inputView.editTexts[currentIndex -1].getText() == null ? 0 : inputView.editTexts[currentIndex - 1].getText().length());
                }
            }
            editText.setSelection(1);
            return;
        }

        AuthCodeInputView.OnInputFinishListener listener = inputView.onInputFinishListener;
        if (listener != null) {
            listener.onInputFinish(inputView.getAuthCode());
        }
    }

}
