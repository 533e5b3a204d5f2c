// Stand-in for the androidx.databinding runtime (databinding-runtime is served by no registry),
// written from its callers: the view models and the generated bindings.
package androidx.databinding;

/** Holds a double and notifies its callbacks when it changes. */
public class ObservableDouble extends BaseObservable {
    private double mValue;

    public ObservableDouble(double value) {
        mValue = value;
    }

    public double get() {
        return mValue;
    }

    public void set(double value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
