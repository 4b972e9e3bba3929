/*
 * Tests of the register and forgotten-password forms, each reached by clicking a link on a freshly
 * built LoginActivity. They fill the three form fields, read validation messages from the latest
 * toast, fetch the SMS code the server issued, and check the result in the server's user store.
 * Checks made on the form are asserted straight after a click, while server calls need
 * Backend.settle() first.
 */
package com.cyvovik.zhlng;

import static com.cyvovik.zhlng.testsupport.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cyvovik.zhlng.fragment.AgreementFragment;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.Screens;
import com.cyvovik.zhlng.testsupport.StaticStateReset;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Register and reset a forgotten password, both reached from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the form behind a link of the login screen. */
    private Fragment fromLogin(int link, String path) {
        // Built with the default intent and settled, so the screen is ready before the link is
        // clicked.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Backend.settle();
        click(login.findViewById(link));
        // The link starts a route; Screens.open hosts it, and the path has to match that route.
        return Screens.open(path);
    }

    /**
     * Writes all three fields at once; an empty string clears a field.
     */
    private static void fill(View form, String phone, String code, String password) {
        ((EditText) form.findViewById(R.id.main_please_input_phone_edt)).setText(phone);
        ((EditText) form.findViewById(R.id.main_please_input_identify_code_edt)).setText(code);
        ((EditText) form.findViewById(R.id.main_please_input_password_edt)).setText(password);
    }

    /** Sends the SMS code request and returns the code the backend issued. */
    private String sendCode(View form, String phone) {
        ((EditText) form.findViewById(R.id.main_please_input_phone_edt)).setText(phone);
        click(form.findViewById(R.id.main_send_identify_code_btn));
        Backend.settle();
        assertEquals(app.getString(R.string.main_send_identify_success), ShadowToast.getTextOfLatestToast());
        // The code comes from the server's record for that phone, so registration uses the code
        // that was really issued.
        return backend.server.lastCode(phone);
    }

    @Test
    public void registerWithTheSmsCodeAfterReadingTheAgreement() {
        Fragment register = fromLogin(R.id.main_tv_register, "/lng_main/fragment/RegisterFragment");
        View form = register.getView();
        click(form.findViewById(R.id.main_agreement_name_tv));
        assertTrue(Screens.open("/lng_main/fragment/AgreementFragment") instanceof AgreementFragment);

        String code = sendCode(form, "13900000009");
        Button send = form.findViewById(R.id.main_send_identify_code_btn);
        // After a send the button counts down from 60s and cannot be clicked.
        assertEquals("60s", send.getText().toString());
        assertFalse(send.isClickable());
        // Moving the main looper 61 seconds on runs the whole countdown, which gives back the
        // label and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(app.getString(R.string.main_send_identify_code), send.getText().toString());
        assertTrue(send.isClickable());

        fill(form, "13900000009", code, "abc123");
        ((CheckBox) form.findViewById(R.id.main_register_checkbox)).setChecked(true);
        click(form.findViewById(R.id.main_register_btn));
        Backend.settle();
        assertEquals(app.getString(R.string.main_register_success), ShadowToast.getTextOfLatestToast());
        assertTrue(register.getActivity().isFinishing());
        // The stored password is exactly what was typed.
        assertEquals("abc123", backend.server.store.find("users", "phone", "13900000009").get("password").getAsString());
    }

    @Test
    public void registerChecksEachFieldInTurnAndTheServerChecksTheCode() {
        View form = fromLogin(R.id.main_tv_register, "/lng_main/fragment/RegisterFragment").getView();
        // With an empty phone the send button answers with the wrong-phone message, not the
        // empty-phone one.
        click(form.findViewById(R.id.main_send_identify_code_btn));
        assertEquals(app.getString(R.string.main_please_input_right_phone), ShadowToast.getTextOfLatestToast());

        // Each step leaves the first failing check visible: empty phone, short phone, no code, no
        // password, three characters, letters only, then the unchecked agreement.
        Object[][] steps = {
                {"", "", "", R.string.main_please_input_phone},
                {"1390000", "", "", R.string.main_please_input_right_phone},
                {"13900000009", "", "", R.string.main_please_input_identify_code},
                {"13900000009", "123456", "", R.string.main_please_input_password},
                {"13900000009", "123456", "ab1", R.string.main_password_length_tip},
                {"13900000009", "123456", "abcdef", R.string.main_password_chart_tip},
                {"13900000009", "123456", "abc123", R.string.main_register_need_agree_agreement},
        };
        for (Object[] step : steps) {
            fill(form, (String) step[0], (String) step[1], (String) step[2]);
            click(form.findViewById(R.id.main_register_btn));
            assertEquals(app.getString((Integer) step[3]), ShadowToast.getTextOfLatestToast());
        }
        ((CheckBox) form.findViewById(R.id.main_register_checkbox)).setChecked(true);
        click(form.findViewById(R.id.main_register_btn));
        Backend.settle();
        // The code 123456 was never issued, so the server refuses it and no user is created.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(backend.server.store.find("users", "phone", "13900000009"));
    }

    @Test
    public void resetAForgottenPasswordWithTheSmsCode() {
        Fragment reset = fromLogin(R.id.main_tv_forget_password, "/lng_main/fragment/ForgetPasswordFragment");
        View form = reset.getView();
        // The reset form hides the agreement row that the register form shows.
        assertFalse(form.findViewById(R.id.main_agreement_linear).isShown());
        String code = sendCode(form, "13800000001");

        fill(form, "13800000001", code, "");
        click(form.findViewById(R.id.main_register_btn));
        assertEquals(app.getString(R.string.main_please_input_new_password), ShadowToast.getTextOfLatestToast());
        fill(form, "13800000001", code, "abcdefg");
        click(form.findViewById(R.id.main_register_btn));
        // Seven letters and no digit fail the character rule, not the length rule.
        assertEquals(app.getString(R.string.main_password_chart_tip), ShadowToast.getTextOfLatestToast());

        fill(form, "13800000001", code, "new123");
        click(form.findViewById(R.id.main_register_btn));
        Backend.settle();
        assertEquals(app.getString(R.string.main_reset_success), ShadowToast.getTextOfLatestToast());
        assertTrue(reset.getActivity().isFinishing());
        // Phone 13800000001 belongs to the user "admin" in the store, so the reset changes that
        // account's password.
        assertEquals("new123", backend.server.store.find("users", "username", "admin").get("password").getAsString());
    }
}
