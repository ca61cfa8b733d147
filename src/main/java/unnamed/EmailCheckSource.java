/*
 * Wraps CommonUtil.isEmail in an RxJava Observable. Each subscriber gets the check's single result
 * for the given text, then completion, so the check can be chained into a stream.
 */
package unnamed;

import com.norvefen.aedmanage.util.CommonUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits whether the text is a well-formed e-mail address.
 */
public final class EmailCheckSource implements ObservableOnSubscribe<Boolean> {
    public final String email;

    public EmailCheckSource(String email) {
        this.email = email;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        emitter.onNext(CommonUtil.isEmail(email));
        emitter.onComplete();
    }
}
