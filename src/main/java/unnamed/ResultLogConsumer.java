package unnamed;

import com.norvefen.aedmanage.util.Logger;

import io.reactivex.functions.Consumer;

/**
 * Logs the result or error of a request whose outcome the screens do not wait for. Even kinds
 * from 2 on are results and odd ones errors of the same request; 0, 1 and 11 are errors.
 */
public final class ResultLogConsumer implements Consumer {
    public final int kind;

    public ResultLogConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        String tag;
        String name;
        switch (kind) {
            case 0:
                tag = "FeedbackEditVM";
                name = "getLocalAedConfig";
                break;
            case 1:
                tag = "LoginViewModel";
                name = "getLoginUser";
                break;
            case 2:
            case 3:
                tag = "SettingAedViewModel";
                name = "acceptVersionContent";
                break;
            case 4:
            case 5:
                tag = "SettingAedViewModel";
                name = "saveAedConfigToNet";
                break;
            case 6:
            case 7:
                tag = "SettingAedViewModel";
                name = "saveSosConfig";
                break;
            case 8:
            case 9:
                tag = "SettingAedViewModel";
                name = "setShareAEDConfigToLocal";
                break;
            default:
                tag = "SettingAedViewModel";
                name = "getUserNeedUpdateAgreementAndPrivacy";
                break;
        }
        if (o instanceof Throwable) {
            Logger.e(tag, name, (Throwable) o);
        } else {
            Logger.i(tag, name + " result : " + o);
        }
    }
}
