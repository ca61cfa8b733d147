/*
 * Base activity that gives subclasses a toast helper and a progress dialog helper, both created in
 * onCreate, plus small helpers for intents, the status bar and the keyboard. The helper fields
 * stay null until onCreate has run, so the message and dialog methods must not be called before
 * it. onDestroy dismisses any open dialog so it is not left on a finished activity.
 */
package com.norvefen.androidbase.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norvefen.aedmanage.util.ProgressDialogUtil;
import com.norvefen.aedmanage.util.ToastUtil;
import com.norvefen.androidbase.tool.Version;

public abstract class AppBaseActivity extends AppCompatActivity {
   public ToastUtil toastUtil;
   public ProgressDialogUtil progressDialogUtil;

   /**
    * 状态栏透明
    */
   public void setStatusBarTranslucent() {
      // The flag is added only when Version.hasKitKat() returns true; otherwise the call does
      // nothing.
      if (Version.hasKitKat()) {
         getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      }
   }

   /**
    * 获取跳转意图
    */
   public Intent getDefaultIntent(Class<?> clazz) {
      return new Intent(this, clazz);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // The dialog helper gets the activity itself, while the toast helper gets the application
      // context, which outlives the activity.
      progressDialogUtil = new ProgressDialogUtil(this);
      toastUtil = new ToastUtil(getApplicationContext());
   }

   @Override
   public void onDestroy() {
      super.onDestroy();

      dismissProgressDialog();
   }

   public void dismissProgressDialog() {
      progressDialogUtil.dismissProgressDialog();
   }

   public void setProgressDialogMessage(int msgResId) {
      progressDialogUtil.setProgressDialogMessage(msgResId);
   }

   public void showMessage(int msgId) {
      toastUtil.showToast(msgId);
   }

   public void showMessage(String msg) {
      toastUtil.showToast(msg);
   }

   public void showProgressDialog(int msgId) {
      progressDialogUtil.showProgressDialog(msgId);
   }

   /**
    * 隐藏键盘
    */
   public void hideKeyboardForCurrentFocus() {
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      // getCurrentFocus is null when no view holds focus, and the window token is read from it, so
      // it is checked first.
      if (getCurrentFocus() != null && imm.isActive()) {
         imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
      }
   }
}
