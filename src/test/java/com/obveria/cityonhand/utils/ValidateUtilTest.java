/*
 * Builds a bare activity holding two EditText fields and checks ValidateUtil against them. The
 * shown checks trim the field's text, show a toast naming the field on failure and move the focus
 * to the failing field. The phone field takes the focus first, so a failing check on the code
 * field shows up as a focus change.
 */
package com.obveria.cityonhand.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The field rules of the login, registration and password forms.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidateUtilTest {

    private EditText phone;
    private EditText code;

    @Before
    public void showForm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout form = new LinearLayout(activity);
        phone = new EditText(activity);
        code = new EditText(activity);
        form.addView(phone);
        form.addView(code);
        activity.setContentView(form);
        // Starting with the phone field focused makes the later isFocused check on the code field
        // show that the failing check moved the focus.
        phone.requestFocus();
    }

    @Test
    public void aBlankFieldFailsNamesItselfAndTakesTheFocus() {
        code.setText("   ");
        // Three spaces count as blank after trimming; the toast puts the field's name after 请输入.
        assertFalse(ValidateUtil.inNotNull(code, "密码"));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(code.isFocused());

        code.setText(" 123456 ");
        assertTrue(ValidateUtil.inNotNull(code, "密码"));
    }

    @Test
    public void theSmsCodeMustMatchTheOneSentAndNoneSentNeverMatches() {
        // An empty expected code, or a null one, fails even when the field holds a value.
        code.setText("");
        assertFalse(ValidateUtil.verify(code, "", "验证码"));
        code.setText("1234");
        assertFalse(ValidateUtil.verify(code, null, "验证码"));

        // Focus goes back to the phone field, so the code field's focus afterwards can only come
        // from the failing verify.
        phone.requestFocus();
        assertFalse(ValidateUtil.verify(code, "4321", "验证码"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(code.isFocused());

        // The leading space is trimmed before the comparison, so " 4321" matches "4321".
        code.setText(" 4321");
        assertTrue(ValidateUtil.verify(code, "4321", "验证码"));
    }
}
