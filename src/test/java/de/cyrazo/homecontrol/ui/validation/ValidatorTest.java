/*
 * Robolectric tests of Validator's static checks, each given inputs on both sides of its limits.
 */
package de.cyrazo.homecontrol.ui.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The form checks of login, registration, Unbox-Go and the invitation editor. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    @Test
    public void emailAndPassword() {
        assertTrue(Validator.validateEmail("new.friend@example.com"));
        assertFalse(Validator.validateEmail("not-an-email"));
        assertFalse(Validator.validateEmail("friend@example"));
        // A null address is expected to be rejected, not to throw.
        assertFalse(Validator.validateEmail(null));

        assertTrue(Validator.validatePassword("Secret123!"));
        assertFalse(Validator.validatePassword("Secret1"));        // 7 characters
        assertFalse(Validator.validatePassword("SecretSecret"));   // no digit
        assertFalse(Validator.validatePassword("12345678"));       // no letter
        // Three surrogate pairs give six UTF-16 units, and "a" and "1" bring the count to eight,
        // which passes where seven characters fail.
        assertTrue(Validator.validatePassword("\uD83D\uDE00\uD83D\uDE00\uD83D\uDE00a1")); // pairs count two units each

        assertTrue(Validator.validatePasswordDuplicate("Secret123!", "Secret123!"));
        assertFalse(Validator.validatePasswordDuplicate("Secret123!", "Secret123?"));
        // Equal but weak passwords still fail, so the check is expected to judge the password as
        // well as the match.
        assertFalse(Validator.validatePasswordDuplicate("secret", "secret"));
    }

    @Test
    public void gatewayIdAndPassword() {
        // Sixteen digits pass, while fifteen, seventeen, or letters fail.
        assertTrue(Validator.validateGWID("0123456789012345"));
        assertFalse(Validator.validateGWID("012345678901234"));
        assertFalse(Validator.validateGWID("01234567890123456"));
        assertFalse(Validator.validateGWID("GW3"));

        // Four hyphen-separated groups of four capital letters pass; lower case, a missing hyphen
        // or an empty string fail.
        assertTrue(Validator.validateGWPW("ABCD-EFGH-IJKL-MNOP"));
        assertFalse(Validator.validateGWPW("abcd-efgh-ijkl-mnop"));
        assertFalse(Validator.validateGWPW("ABCDEFGHIJKLMNOP"));
        assertFalse(Validator.validateGWPW(""));
    }
}
