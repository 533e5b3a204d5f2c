// Stand-in for the androidx.databinding runtime (databinding-runtime is served by no registry),
// written from its callers: the view models and the generated bindings.
package androidx.databinding;

/** Holds an int and notifies its callbacks when it changes. */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public ObservableInt() {
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
