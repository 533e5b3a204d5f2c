/*
 * Each test drives a form's observable fields inside a Host and checks the validity flags through
 * Host.waitFor, which takes a description and a condition, because validation runs after each
 * change instead of at once. The address form needs name, zip code and city, blank text counting
 * as missing; the phone form needs name and number.
 */
package de.cyrazo.homecontrol.viewmodel;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.Host;

/** The address and phone-number forms: which fields a save needs (checked 300 ms after each change). */
@RunWith(RobolectricTestRunner.class)
public class AddressPhoneFormsTest {

    @Test
    public void addressNeedsNameZipCodeAndCity() throws Exception {
        try (Host host = new Host()) {
            // The trailing constructor arguments are null; only field validation is exercised.
            AddressEditorViewModel form = new AddressEditorViewModel("address", App.defaultPreferences(), "U1", null, null);
            // A fresh form is invalid at once, before any check has run.
            assertFalse(form.validForm.get());
            form.name.set("Office");
            form.zipCode.set("20095");
            form.city.set("Hamburg");
            // Street and number stay empty, yet the form becomes valid.
            Host.waitFor("street and number left out", form.validForm::get);
            form.name.set("   ");
            // A name of only spaces counts as blank: both the overall and the name flag drop.
            Host.waitFor("blank name refused", () -> !form.validForm.get() && !form.nameValid.get());
            form.name.set("Office");
            Host.waitFor("valid again", form.validForm::get);
            form.zipCode.set("");
            Host.waitFor("missing postcode refused", () -> !form.validForm.get() && !form.zipCodeValid.get());
            form.zipCode.set("20095");
            form.city.set(" ");
            // zipCodeValid is checked as well, confirming that the restored zip code validated
            // again before the blank city refused the form.
            Host.waitFor("blank city refused", () -> !form.validForm.get() && form.zipCodeValid.get() && !form.cityValid.get());
        }
    }

    @Test
    public void phoneNeedsNameAndNumber() throws Exception {
        try (Host host = new Host()) {
            PhoneEditorViewModel form = new PhoneEditorViewModel("phone", App.defaultPreferences(), "U1", null);
            form.name.set("Work");
            form.number.set("  ");
            // The name alone validates while the blank number keeps the form invalid.
            Host.waitFor("blank number refused", () -> form.nameValid.get() && !form.numberValid.get() && !form.validForm.get());
            form.number.set("+494000001");
            Host.waitFor("valid", form.validForm::get);
            form.name.set("");
            // Only the overall flag is checked for the emptied name.
            Host.waitFor("empty name refused", () -> !form.validForm.get());
        }
    }
}
