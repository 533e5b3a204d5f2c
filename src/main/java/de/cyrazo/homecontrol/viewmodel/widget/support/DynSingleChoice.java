/*
 * Bindable state for a dropdown choice tied to one element uid, with a label, the listed values,
 * enablement flags and a typed value. The constructor registers a callback that clamps every
 * change to dynSingleChoiceValue into the range 0 to 254. It also presets conditionError to a
 * localized empty-value message.
 */
package de.cyrazo.homecontrol.viewmodel.widget.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.ui.util.SpinnerSelection;

public class DynSingleChoice {

    @NonNull
    private final String elementUid;
    public final ObservableBoolean dynSingleChoiceEnabled = new ObservableBoolean(false);
    public final ObservableField<String> dynSingleChoiceLabel = new ObservableField<>("");
    public final ObservableArrayList<CharSequence> dynSingleChoiceValues = new ObservableArrayList<>();  // elements in dropdown list
    public final SpinnerSelection dynSingleChoiceListener = new SpinnerSelection();

    private final Observable.OnPropertyChangedCallback callBack;
    public final ObservableBoolean viewModelDisabled = new ObservableBoolean(false);
    public final ObservableField<String> dynSingleChoiceValue = new ObservableField<>("");
    public final ObservableField<String> conditionError = new ObservableField<>("");
    public final ObservableBoolean useValue = new ObservableBoolean(false);

    public DynSingleChoice(@NonNull String elementUid){
        this.elementUid = elementUid;

        callBack = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                checkValue();
            }
        };
        dynSingleChoiceValue.addOnPropertyChangedCallback(callBack);

        String message = App.get().getResources().getString(R.string.rule_empty_condition_value_error);
        conditionError.set(message);
    }

    /**
     * Leaves empty or non-numeric input as it is. Numbers are clamped, so "300" becomes "254" and
     * "-5" becomes "0".
     */
    private void checkValue () {
        String input, output;

        input = dynSingleChoiceValue.get();

        if (input != null && input.length() > 0) {
            int value;
            try {
                value = Integer.parseInt(input);
            } catch (NumberFormatException e) {
                return;
            }
            if (value < 0) {
                value = 0;
            }
            if (value > 254) {
                value = 254;
            }
            // Produces the plain form of the number, so "007" is rewritten as "7".
            output = ""+value;

            // Writing back only when the text differs ends the recursion. The set fires this
            // callback again, and on that second pass "254" already equals its own output, so
            // nothing is written.
            if (!output.equalsIgnoreCase(input)) {
                dynSingleChoiceValue.set(output);
            }
        }
    }


    /**
     * Compares without regard to case; a null argument gives false.
     */
    public boolean matchesElementUid(@Nullable String elementUid) {
        return this.elementUid.equalsIgnoreCase(elementUid);
    }
}
