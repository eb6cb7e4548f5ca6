package com.torlarix.utils;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Static format checks; each treats null as invalid rather than letting it reach the regex
 * matcher.
 */
public class Validator {
    // validate your email address format
    public static boolean isValidEmail(CharSequence email) {
        if (email == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

    // validate your phone number format
    public static boolean isValidPhone(CharSequence phone) {
        if (phone == null) {
            return false;
        } else {
            return android.util.Patterns.PHONE.matcher(phone).matches();
        }
    }

    // check if field is blank or not
    public static boolean hasField(EditText editText) {
        // Only zero length counts as blank, so whitespace-only text passes as filled.
        return (editText.getText().toString().length() > 0);
    }
}
