// Stand-in for the androidx.databinding runtime (databinding-runtime is served by no registry),
// written from its callers: the view models and the generated bindings.
package androidx.databinding;

/** Holds a boolean and notifies its callbacks when it changes. */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
