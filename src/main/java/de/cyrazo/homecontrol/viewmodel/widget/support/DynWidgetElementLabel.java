/*
 * Observable copy of a WidgetElementLabel's label and value, tied to its uid. updateWith copies
 * new text only when the incoming uid matches without regard to case, so labels meant for other
 * elements are ignored.
 */
package de.cyrazo.homecontrol.viewmodel.widget.support;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import de.cyrazo.homecontrol.viewmodel.fi.WidgetElementLabel;

public class DynWidgetElementLabel {
    @NonNull
    public final String uid;
    @NonNull
    public ObservableField<String> label = new ObservableField<>("");
    @NonNull
    public ObservableField<String> value = new ObservableField<>("");


    /**
     * Fills both fields from the source label; the uid stays the same for the life of this object.
     */
    public DynWidgetElementLabel(@NonNull WidgetElementLabel elementLabel) {
        this.uid = elementLabel.uid;
        this.label.set(elementLabel.label);
        this.value.set(elementLabel.value);
    }

    public void updateWith(@NonNull WidgetElementLabel elementLabel) {
        if (canBeUpdatedBy(elementLabel)) {
            this.label.set(elementLabel.label);
            this.value.set(elementLabel.value);
        }
    }

    public boolean canBeUpdatedBy(@NonNull WidgetElementLabel elementLabel) {
        return this.uid.equalsIgnoreCase(elementLabel.uid);
    }
}
