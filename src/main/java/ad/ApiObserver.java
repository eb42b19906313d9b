package ad;

import io.reactivex.rxjava3.core.Observer;

import app.support.Logger;

/**
 * Base for the observers of API calls: subclasses handle onSubscribe, onNext and onError. An API
 * call emits one response and completes, so completion only needs logging.
 */
public abstract class ApiObserver<T> implements Observer<T> {
    @Override
    public void onComplete() {
        Logger.debug("ApiObserver", "onComplete()");
    }
}
