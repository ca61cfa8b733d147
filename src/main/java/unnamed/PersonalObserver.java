/*
 * Routes PersonalActivity's LiveData values to the screen by kind: the user fills the masked
 * contact line, the logout result is only logged, and any other kind is treated as a message
 * string for a toast.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.norvefen.aedmanage.data.model.local.User;
import com.norvefen.aedmanage.util.CommonUtil;
import com.norvefen.aedmanage.util.Logger;
import com.norvefen.aedmanage.view.home.PersonalActivity;

/**
 * PersonalActivity observers: 0 the logged-in user, 1 logout result, 2 account deletion message.
 */
public final class PersonalObserver implements Observer {
    public final PersonalActivity activity;
    public final int kind;

    public PersonalObserver(PersonalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0: {
                User user = (User) o;
                // A null user leaves the current text as it is.
                if (user == null) {
                    break;
                }
                // Users without a phone number show their masked e-mail; a set phone number always
                // takes precedence over the e-mail.
                activity.getBinding().tvPhone.setText(TextUtils.isEmpty(user.phone)
                        ? CommonUtil.desensitizationEmail(user.email) : CommonUtil.desensitizationMobile(user.phone));
                break;
            }
            case 1:
                Logger.i("PersonalActivity", "logout : " + o);
                break;
            default:
                // A null or empty message shows no toast.
                if (!TextUtils.isEmpty((String) o)) {
                    activity.mToast.showToast((String) o);
                }
                break;
        }
    }
}
