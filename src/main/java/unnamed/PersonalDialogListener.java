/*
 * Confirm-button handler that forwards to PersonalActivity's loginViewModel, passing the activity
 * along with each call.
 */
package unnamed;

import android.view.View;

import com.norvefen.aedmanage.view.home.PersonalActivity;

/**
 * Confirm buttons of PersonalActivity: 0 delete the account, 1 log out.
 */
public final class PersonalDialogListener implements View.OnClickListener {
    public final PersonalActivity activity;
    public final int kind;

    public PersonalDialogListener(PersonalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.loginViewModel.accountCancel(activity);
        } else {
            // Every kind other than 0 logs out, so only 0 deletes the account.
            activity.loginViewModel.logout(activity);
        }
    }
}
