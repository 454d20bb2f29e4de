/*
 * Drives the account screens under Robolectric against the back end started by BackendTest, typing
 * into fields and clicking views by their text. Each test checks what the user sees: toasts,
 * dialogs and the next screen. It also checks what is stored: the session in AppGlobals, saved
 * preferences and the codes the back end issued. The seeded member is USER with PASSWORD, and has
 * ID 1.
 */
package com.pelvolio.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.pelvolio.model.AppGlobals;

import java.time.Duration;

import org.junit.Test;

/** Signing in, registering and resetting or changing a password, against the back end. */
public class AccountTest extends BackendTest {
    /**
     * With remember password checked, a good login must open MainActivity and finish the login
     * screen. It must fill the session with the seeded member and company, and save both the
     * password and the session token in preferences.
     */
    @Test
    public void logInWithRightPasswordRemembersItAndOpensTheMainScreen() {
        LoginActivity login = Host.start(LoginActivity.class);
        type(login, R.id.txtUser, USER);
        type(login, R.id.txtPassword, PASSWORD);
        ((CheckBox) login.findViewById(R.id.cbRememberPassword)).setChecked(true);
        clickText(login, R.string.login);

        assertTrue(Host.follow() instanceof MainActivity);
        assertTrue(login.isFinishing());
        assertEquals("Demo Member", AppGlobals.session.currentUser.Name);
        assertEquals("Demo Company", AppGlobals.session.clientInfo.Name);
        assertEquals(PASSWORD, Host.prefs().getString("password", null));
        assertEquals(AppGlobals.session.token, Host.prefs().getString("token", null));
    }

    /**
     * A bad password must show the failure toast, keep the screen open, start nothing within 300
     * ms and save no token.
     */
    @Test
    public void logInWithWrongPasswordShowsTheFailureAndStays() {
        LoginActivity login = Host.start(LoginActivity.class);
        type(login, R.id.txtUser, USER);
        type(login, R.id.txtPassword, "wrong");
        clickText(login, R.string.login);

        assertTrue(toastShown(R.string.msgLoginFailInfo));
        assertFalse(login.isFinishing());
        assertNull(Host.nextStarted(300));
        assertNull(Host.prefs().getString("token", null));
    }

    @Test
    public void savedCredentialsLogInAtStart() {
        // Marking the guide as seen and saving both credentials makes the splash screen sign in by
        // itself and go straight to MainActivity as member 1.
        Host.prefs().edit().putBoolean("seenGuide", true).putString("usercode", USER)
                .putString("password", PASSWORD).commit();
        SplashActivity splash = Host.start(SplashActivity.class);
        assertTrue(Host.follow() instanceof MainActivity);
        assertTrue(splash.isFinishing());
        assertEquals(1, AppGlobals.session.currentUser.ID);
    }

    @Test
    public void registerWithTheSentVerifyCodeAfterAgreeing() {
        RegisterActivity register = Host.start(RegisterActivity.class);
        type(register, R.id.mobileNo, "13900000002");
        // Asking for a code on an unused mobile number shows the can_register toast and disables
        // the button while its countdown runs.
        click(register, R.id.codeButton);
        assertTrue(toastShown(R.string.can_register));
        assertFalse("a sent code keeps the countdown", register.codeButton.isClickable());
        // Moving the main looper's clock 62 seconds ahead runs the countdown out. The button must
        // then be usable again, and the ticker must no longer be queued on the handler.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertTrue(register.codeButton.isClickable());
        assertFalse("the countdown stops at zero", register.handler.hasCallbacks(register.ticker));

        // backend.verifyCode reads back the code the back end issued for that number, so the test
        // types the real one.
        type(register, R.id.inviteCode, backend.verifyCode("13900000002"));
        type(register, R.id.name, "New Member");
        type(register, R.id.password, "pw2");
        type(register, R.id.compCode, "C002");
        clickText(register, R.string.titleRegister);

        // Submitting opens the agreements screen, whose "from" extra names registration. Agreeing
        // there records read_agreements in preferences.
        Intent agreements = Host.nextStarted(5000);
        assertEquals("register", agreements.getStringExtra("from"));
        Activity agree = Host.launch(agreements);
        clickText(agree, R.string.agree);
        assertTrue(Host.prefs().getBoolean("read_agreements", false));
        // The agreements screen's OK result is delivered to the register screen, which then shows
        // the success dialog and finishes.
        shadowOf(register).receiveResult(agreements, Activity.RESULT_OK, null);
        confirmDialog(R.string.register_success);
        assertTrue(register.isFinishing());

        // The new account signs in with its own name and the company code given at registration.
        logIn("13900000002", "pw2");
        assertEquals("New Member", AppGlobals.session.currentUser.Name);
        assertEquals("C002", AppGlobals.session.clientInfo.Code);
    }

    @Test
    public void registerRefusesAWrongCodeATakenMobileAndAnUnknownCompany() {
        RegisterActivity register = Host.start(RegisterActivity.class);
        type(register, R.id.mobileNo, USER);
        click(register, R.id.codeButton);
        // A mobile number already in use raises a dialog, and the back end issues no code for it.
        confirmDialog(R.string.mobile_no_exist);
        assertNull(backend.verifyCode(USER));

        type(register, R.id.mobileNo, "13900000003");
        click(register, R.id.codeButton);
        assertTrue(toastShown(R.string.can_register));
        type(register, R.id.name, "Other");
        type(register, R.id.password, "pw3");
        type(register, R.id.compCode, "NONE");
        // Picks a code sure to differ from the issued one: if the back end sent "000000" the test
        // types "111111", and otherwise "000000".
        type(register, R.id.inviteCode, "000000".equals(backend.verifyCode("13900000003")) ? "111111" : "000000");
        clickText(register, R.string.titleRegister);
        // With both the company and the code wrong, the unknown company is reported first. Once
        // the company is C001 the wrong code is reported, and no screen opens.
        assertTrue(toastShown(R.string.invalid_comp_code));

        type(register, R.id.compCode, "C001");
        clickText(register, R.string.titleRegister);
        assertTrue(toastShown(R.string.invalid_verify_code));
        assertNull(Host.nextStarted(300));
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetAForgottenPasswordWithTheVerifyCode() {
        ForgotPasswordActivity forgot = Host.start(ForgotPasswordActivity.class);
        type(forgot, R.id.txtMobile, USER);
        click(forgot, R.id.btnGetCode);
        assertTrue(toastShown(R.string.ask_verify_code_success));
        // As on registration, a sent code disables the button for its countdown.
        assertFalse("a sent code keeps the countdown", forgot.findViewById(R.id.btnGetCode).isClickable());

        type(forgot, R.id.txtMobile_code, backend.verifyCode(USER));
        type(forgot, R.id.txtPwd, "newpw");
        clickText(forgot, R.string.submit);
        // After the success dialog the login screen opens, and the new password then signs member
        // 1 in.
        confirmDialog(R.string.reset_pwd_success);
        assertTrue(Host.follow() instanceof LoginActivity);

        logIn(USER, "newpw");
        assertEquals(1, AppGlobals.session.currentUser.ID);
    }

    @Test
    public void changeThePasswordOfTheSignedInMember() {
        logIn(USER, PASSWORD);
        // A password is saved first so the test can check that a change removes it.
        Host.prefs().edit().putString("password", PASSWORD).commit();
        ChangePasswordActivity change = Host.start(ChangePasswordActivity.class);
        // The screen shows the signed-in member's name.
        assertEquals("Demo Member", change.getViewText(R.id.user_text));

        type(change, R.id.password, "changed");
        type(change, R.id.password_confirm, "other");
        clickText(change, R.string.save);
        // A password and confirmation that differ raise the mismatch dialog. Once they match,
        // saving shows success and finishes the screen.
        confirmDialog(R.string.error_password_notmatch);

        type(change, R.id.password_confirm, "changed");
        clickText(change, R.string.save);
        confirmDialog(R.string.success_password);
        assertTrue(change.isFinishing());
        // A successful change removes the saved password from preferences, and only the new
        // password signs in afterwards.
        assertNull(Host.prefs().getString("password", null));

        logIn(USER, "changed");
        assertEquals(1, AppGlobals.session.currentUser.ID);
    }
}
