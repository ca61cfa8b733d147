/*
 * Click handler whose action code, fixed at construction, picks the effect on its BaseActivity:
 * code 0 calls doBack, and any other value starts TestLogActivity.
 */
package com.norvefen.aedmanage.view;

import android.content.Intent;
import android.view.View;

import com.norvefen.aedmanage.view.log.TestLogActivity;

public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final BaseActivity activity;

    public PermissionClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity=activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action){
            case 0:
                activity.doBack();
                break;
            default:
                activity.startActivity(new Intent(activity, TestLogActivity.class));
        }
    }

}
