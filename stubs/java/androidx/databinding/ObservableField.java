// Stand-in for the androidx.databinding runtime (databinding-runtime is served by no registry),
// written from its callers: the view models and the generated bindings.
package androidx.databinding;

/** Holds one object and notifies its callbacks when set to a different instance. */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
