// Stand-in for the androidx.databinding runtime (databinding-runtime is served by no registry),
// written from its callers: the view models and the generated bindings.
package androidx.databinding;

/** Holds a float and notifies its callbacks when it changes. */
public class ObservableFloat extends BaseObservable {
    private float mValue;

    public ObservableFloat(float value) {
        mValue = value;
    }

    public float get() {
        return mValue;
    }

    public void set(float value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
