/*
 * Manages one progress dialog for a context held through a weak reference, so the helper does not
 * keep that context alive. On first use the show methods create and show the dialog; after that
 * they reuse it, reset its message and show it again if it is hidden. dismissProgressDialog drops
 * the dialog, so the next show builds a new one. Once the context is collected or onDestroy clears
 * the reference, the show and message calls do nothing.
 */
package com.norvefen.aedmanage.util;

import android.content.Context;

import com.norvefen.aedmanage.view.dialog.CustomProgressDialog;

import java.lang.ref.WeakReference;

/**
 * 进度条弹框工具类
 */
public class ProgressDialogUtil {
    /**
     * Null until the first show and again after each dismiss; the show methods test it to choose
     * between creating and reusing the dialog.
     */
    protected CustomProgressDialog mDialog;
    protected WeakReference<Context> mContext;


    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public ProgressDialogUtil(Context context) {
        this.mContext = new WeakReference<>(context);

    }

    /**
     * 销毁时解除引用
     */
    public void onDestroy() {
        this.dismissProgressDialog();
        // Clearing after dismissing makes later show and set calls no-ops, since mContext.get()
        // then returns null.
        this.mContext.clear();
    }

    /**
     * 显示进度条
     */
    public void showProgressDialog() {
        Context context = mContext.get();
        if (context != null) {
            if (mDialog == null) {
                //创建进度条弹框
                mDialog = CustomProgressDialog.createDialog(context);
                //设置提示信息
                mDialog.setMessage("");
                //显示进度条
                mDialog.show();
            } else {
                //设置提示信息
                setProgressDialogMessage("");
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        }
    }
    /**
     * 显示进度条
     */
    public void showProgressDialog(int strId) {
        // strId must be a string resource id, because context.getString throws
        // Resources.NotFoundException otherwise.
        Context context = mContext.get();
        if (context != null) {
            if (mDialog == null) {
                //创建进度条弹框
                mDialog = CustomProgressDialog.createDialog(context);
                //设置提示信息
                mDialog.setMessage(context.getString(strId));
                //显示进度条
                mDialog.show();
            } else {
                //设置提示信息
                setProgressDialogMessage(strId);
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
            }
        }
    }

    /**
     * 隐藏进度条
     */
    public void dismissProgressDialog() {
        if (mDialog!=null){
            mDialog.dismiss();
            mDialog = null;
        }

    }

    /**
     * 设置进度条弹框显示的信息
     *
     * @param strId
     */
    public void setProgressDialogMessage(int strId) {
        Context context = mContext.get();
        if (context != null) {
            if (mDialog != null) {
                mDialog.setMessage(context.getString(strId));
            }
        }
    }

    /**
     * 设置进度条弹框显示的信息
     *
     * @param message
     */
    public void setProgressDialogMessage(String message) {
        Context context = mContext.get();
        if (context != null) {
            if (mDialog != null) {
                mDialog.setMessage(message);
            }
        }
    }

}
