package app.rx.subject;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * Represents an Observer that can receive items and notify multiple underlying Observers.
 */
public abstract class Subject extends Observable implements Observer {
    public final Subject toSerialized() {
        // Already serialized subjects are returned as is, so repeated calls do not wrap twice.
        if (this instanceof SerializedSubject) {
            return this;
        }
        return new SerializedSubject(this);
    }
}
