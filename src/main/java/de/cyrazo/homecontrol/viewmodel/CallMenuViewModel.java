/*
 * Holds one brand and forwards the call and contact actions to the consumer with that brand; both
 * actions do nothing while no consumer is attached.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

import de.cyrazo.homecontrol.core.Branding;

public class CallMenuViewModel extends PreferenceViewModel<CallMenuViewModel.Consumer> {

    public interface Consumer {
        void callBrand(Branding brand);
        void mailBrand(Branding brand);
    }


    /**
     * Passed unchanged to both consumer callbacks.
     */
    private final Branding brand;


    public CallMenuViewModel(String containerKey, SharedPreferences prefs, Branding brand) {
        super(containerKey, prefs);
        this.brand = brand;
    }


    public void onCallClicked() {
        if (consumer != null) {
            consumer.callBrand(brand);
        }
    }

    public void onContactsClicked() {
        if (consumer != null) {
            consumer.mailBrand(brand);
        }
    }
}
