package de.cyrazo.homecontrol.ui.validation;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

public class Validator
{
    /**
     * The whole string must be exactly 16 ASCII digits, since matches() anchors both ends.
     */
    static Pattern PATTERN_GWID = Pattern.compile(
            "[0-9]{16}"
    );

    /**
     * Four groups of four uppercase ASCII letters joined by hyphens, 19 characters in all.
     */
    static Pattern PATTERN_GWPW = Pattern.compile(
            "[A-Z]{4}-[A-Z]{4}-[A-Z]{4}-[A-Z]{4}"
    );

    private static final int MIN_PASSWORD_LENGTH = 8;
    private static final int MIN_GOOD_PASSWORD_LENGTH = 12;

    /**
     * Password strength levels:
     * * {@link #BAD}
     * * {@link #ADEQUATE}
     * * {@link #GOOD}
     */
    public static class PasswordStrength {
        /**
         * Values ascend with strength, from BAD = 1 to GOOD = 3.
         */
        public static final int BAD = 1;
        public static final int ADEQUATE = 2;
        public static final int GOOD = 3;
    }

    /**
     * Validate the GWID scheme.
     * @param gwid the GWID
     * @return true if valid, otherwise false
     */
    public static boolean validateGWID(String gwid)
    {
        return !TextUtils.isEmpty(gwid) && PATTERN_GWID.matcher(gwid).matches();
    }

    /**
     * Validate the GWPW scheme.
     * @param gwpw the GWPW
     * @return true if valid, otherwise false
     */
    public static boolean validateGWPW(String gwpw)
    {
        return !TextUtils.isEmpty(gwpw) && PATTERN_GWPW.matcher(gwpw).matches();
    }

    /**
     * Validate the email scheme.
     * @param email the email
     * @return true if valid, otherwise false
     */
    public static boolean validateEmail(String email)
    {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Validate the password scheme.
     * @param password the password
     * @return true if valid, otherwise false
     */
    public static boolean validatePassword(String password)
    {
        // Length counts UTF-16 units, so a surrogate pair adds two toward the minimum of 8.
        if (password == null || password.length() < MIN_PASSWORD_LENGTH)
            return false;

        boolean hasLetter = false;
        boolean hasNumber = false;

        int length = password.length();
        int index = 0;

        while (index < length)
        {
            // Walks by code point so that a surrogate pair is tested as one character.
            int codePoint = password.codePointAt(index);

            if (Character.isLetter(codePoint))
                hasLetter = true;
            else if (Character.isDigit(codePoint))
                hasNumber = true;

            // Returns as soon as one letter and one digit have been seen. Other characters are
            // ignored, and isDigit also accepts non-ASCII digits.
            if (hasLetter && hasNumber)
                return true;

            index += Character.charCount(codePoint);
        }

        return false;
    }

    /**
     * password must be non-null. A null passwordDup yields false.
     */
    public static boolean validatePasswordDuplicate(String password, String passwordDup)
    {
        return password.equals(passwordDup) && validatePassword(password);
    }
}
