/*
 * Shows custom-layout toasts pinned near the top of the screen, reusing one Toast per kind: a text
 * toast, a network-error toast and a success toast with an optional title and message. Each Toast
 * is built lazily on first use from the weakly held Context and kept in its field. Later calls
 * only change its text or visibility and show it again. If the Context is gone before a toast was
 * first built, the call shows nothing.
 */
package com.norvefen.aedmanage.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norvefen.aedmanage.R;

import java.lang.ref.WeakReference;

public class ToastUtil {

    /**
     * 公用提示框
     */
    public Toast commonToast = null;
    /**
     * 成功提示框
     */
    public Toast successToast = null;

    /**
     * 弱网络
     */
    public Toast netToast = null;

    /**
     * Held weakly so this helper does not keep an Activity alive; toasts built earlier can still
     * be shown after the Context is collected.
     */
    public final WeakReference<Context> contextRef;

    public ToastUtil(Context mContext) {
        contextRef = new WeakReference<>(mContext);
    }

    /**
     * 显示通用提示框
     *
     * @param resIds    文本资源ID
     * @param toastTime 屏显时长 0短1长
     */
    public final void showCommonRes(int resIds, int toastTime) {
        // Enters when the context is alive or a toast already exists; the inner null check then
        // either inflates a new layout or reuses the existing view. The cast assumes
        // toast_common's root is a TextView.
        if (contextRef.get() != null || commonToast != null) {
            if (commonToast == null) {
                commonToast = new Toast(contextRef.get());
                TextView root = (TextView) LayoutInflater.from(contextRef.get()).inflate(R.layout.toast_common, null);
                root.setText(resIds);
                commonToast.setView(root);
                // The y offset is 100 px below the top edge; the network and success toasts use
                // the same placement.
                commonToast.setGravity(Gravity.TOP, 0, 100);
            } else {
                TextView root = (TextView) commonToast.getView();
                root.setText(resIds);
            }
        }
        if (commonToast != null) {
            // toastTime goes straight to setDuration, so 0 gives a short toast and 1 a long one,
            // matching Toast.LENGTH_SHORT and LENGTH_LONG.
            commonToast.setDuration(toastTime);
            commonToast.show();
        }
    }

    /**
     * 显示通用提示框
     *
     * @param text      显示的文本
     * @param toastTime 屏显时长 0短1长
     */
    public final void showCommonText(int toastTime, String text) {
        // Same flow as showCommonRes but with a literal string; both methods share commonToast, so
        // a later call overwrites the text of an earlier one.
        if (contextRef.get() != null || commonToast != null) {
            if (commonToast == null) {
                commonToast = new Toast(contextRef.get());
                TextView root = (TextView) LayoutInflater.from(contextRef.get()).inflate(R.layout.toast_common, null);
                root.setText(text);
                commonToast.setView(root);
                commonToast.setGravity(Gravity.TOP, 0, 100);
            } else {
                TextView root = (TextView) commonToast.getView();
                root.setText(text);
            }
        }
        if (commonToast != null) {
            commonToast.setDuration(toastTime);
            commonToast.show();
        }
    }

    public void showNetError() {
        // Built once with a fixed layout and long duration; later calls just show the same toast
        // again with no per-call content.
        if (contextRef.get() != null && netToast == null) {
            netToast = new Toast(contextRef.get());
            View view = LayoutInflater.from(contextRef.get()).inflate(R.layout.toast_net, null);
            netToast.setView(view);
            netToast.setGravity(Gravity.TOP, 0, 100);
            netToast.setDuration(Toast.LENGTH_LONG);
        }
        if (netToast != null) {
            netToast.show();
        }
    }

    /**
     * 通用提示框 显示时长是俩秒钟
     *
     * @param text 传递展示的值
     */
    public void showToast(String text) {
        showCommonText(Toast.LENGTH_SHORT, text);
    }

    /**
     * 长时间显示的提示框
     *
     * @param text 传递展示的值
     */
    public void showLong(String text) {
        showCommonText(Toast.LENGTH_LONG, text);
    }

    public void showLong(int resid) {
        showCommonRes(resid, Toast.LENGTH_LONG);
    }

    public void showToast(int resid) {
        showCommonRes(resid, Toast.LENGTH_SHORT);
    }

    public void showSuccessToast() {
        showSuccessToast(null, null);
    }

    public void showSuccessToast(String title, String msg) {

        // Built once; unlike the network toast, its title and message views are updated on every
        // call below.
        if (contextRef.get() != null && successToast == null) {
            successToast = new Toast(contextRef.get());
            View view = LayoutInflater.from(contextRef.get()).inflate(R.layout.layout_toast_success, null);
            successToast.setView(view);
            successToast.setDuration(Toast.LENGTH_LONG);
            successToast.setGravity(Gravity.TOP, 0, 100);
        }

        if (successToast != null) {
            View view = successToast.getView();
            if (view != null) {
                TextView tvTitle = ((TextView) view.findViewById(R.id.textview_title));
                TextView tvMsg = ((TextView) view.findViewById(R.id.textview_msg));
                if (tvTitle != null) {
                    // A null title keeps whatever text the title view already had; the title view
                    // is made visible either way.
                    if (title != null) {
                        tvTitle.setText(title);
                    }
                    tvTitle.setVisibility(View.VISIBLE);
                }
                if (tvMsg != null) {
                    // null keeps the message view's current text and shows it, an empty string
                    // hides the view, and any other text replaces it. For example,
                    // showSuccessToast() passes null for both, so the layout's existing title and
                    // message show.
                    if (msg == null) {
                        tvMsg.setVisibility(View.VISIBLE);
                    } else if (TextUtils.isEmpty(msg)) {
                        tvMsg.setVisibility(View.GONE);
                    } else {
                        tvMsg.setVisibility(View.VISIBLE);
                        tvMsg.setText(msg);
                    }
                }
            }
            successToast.show();
        }
    }
}
