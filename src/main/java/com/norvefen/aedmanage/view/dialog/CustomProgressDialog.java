/*
 * Non-cancelable loading dialog with an optional message line. createDialog builds it with the
 * CustomProgressDialog style and the loading layout, centres its window and stores it in the
 * static progressDialog. setMessage then works on that stored instance, so createDialog has to run
 * first.
 */
package com.norvefen.aedmanage.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.norvefen.aedmanage.R;

/**
 * 自定义进度条弹框
 */
public class CustomProgressDialog extends Dialog {

    /**
     * Holds the dialog from the latest createDialog call; each call replaces it.
     */
    public static CustomProgressDialog progressDialog;

    public CustomProgressDialog(Context context) {
        super(context);
    }

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static CustomProgressDialog createDialog(Context context) {
        progressDialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
        progressDialog.setContentView(R.layout.dialog_progress_loading);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return progressDialog;
    }

    /**
     * Finds the label in progressDialog rather than in this and returns progressDialog. A null or
     * empty message hides the label instead of showing an empty line.
     */
    public CustomProgressDialog setMessage(String msg) {
        TextView view = progressDialog.findViewById(R.id.tv_load_dialog);
        if(!TextUtils.isEmpty(msg)){
            view.setText(msg);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        return progressDialog;
    }

}
