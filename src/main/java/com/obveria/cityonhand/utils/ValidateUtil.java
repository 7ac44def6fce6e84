package com.obveria.cityonhand.utils;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Form checks: on a failed check the user is told which field is wrong, the field takes the
 * focus and false is returned.
 */
public class ValidateUtil {

    /**
     * The field must hold something other than blanks.
     */
    public static boolean inNotNull(EditText editText, String name) {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            return fail(editText, "请输入" + name);
        }
        return true;
    }

    /**
     * The field must equal the expected value, e.g. the SMS code the server sent. No expected
     * value (no code requested yet) never matches.
     */
    public static boolean verify(EditText editText, String expected, String name) {
        if (TextUtils.isEmpty(expected) || !expected.equals(editText.getText().toString().trim())) {
            return fail(editText, name + "错误");
        }
        return true;
    }

    private static boolean fail(EditText editText, String msg) {
        ToastUtil.showShort(msg);
        editText.requestFocus();
        return false;
    }
}
