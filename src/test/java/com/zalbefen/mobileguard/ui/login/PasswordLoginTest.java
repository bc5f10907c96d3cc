package com.zalbefen.mobileguard.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zalbefen.mobileguard.R;
import com.zalbefen.mobileguard.communicate.CloudTestSupport;
import com.zalbefen.mobileguard.communicate.ConfigManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.CloudServer;

/** Password login, then a forgotten password answered by the security question and reset. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Before
    public void setUp() {
        CloudTestSupport.startServer();
        CloudServer.users.put("13012345678", "secret1");
        CloudServer.answers.put("13012345678", "Rex");
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @After
    public void tearDown() {
        CloudTestSupport.forgetLogin();
    }

    @Test
    public void loginThenForgottenPasswordIsReset() throws Exception {
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        type(login, R.id.et_user_name, "13012345678");
        type(login, R.id.et_user_password, "secret1");
        login.findViewById(R.id.btn_user_login).performClick();
        CloudTestSupport.await(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13012345678", ConfigManager.getLoginConfig(login).getPhoneNum());

        login.findViewById(R.id.tv_title_forgetpass).performClick();
        final Intent[] next = new Intent[1];
        CloudTestSupport.await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        ForgetPasswordActivity question = Robolectric.buildActivity(ForgetPasswordActivity.class, next[0]).setup().get();
        type(question, R.id.et_forget_password_question, "您母亲的姓名是？");
        type(question, R.id.et_forget_password_answer, "Rex");
        question.findViewById(R.id.bt_forget_password_confirm).performClick();
        CloudTestSupport.await(() -> (next[0] = shadowOf(question).getNextStartedActivity()) != null);
        assertEquals("secret1", next[0].getStringExtra("password"));

        ForgetPasswordsecondActivity reset = Robolectric.buildActivity(ForgetPasswordsecondActivity.class, next[0]).setup().get();
        type(reset, R.id.et_forget_password_reset_password_new, "secret2");
        type(reset, R.id.et_forget_password_reset_password_confirm, "secret2");
        reset.findViewById(R.id.bt_forget_password_reset_submit).performClick();
        CloudTestSupport.await(() -> (next[0] = shadowOf(reset).getNextStartedActivity()) != null);
        assertEquals(LoginMainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("secret2", CloudServer.users.get("13012345678"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        type(login, R.id.et_user_name, "13012345678");
        type(login, R.id.et_user_password, "wrong99");
        login.findViewById(R.id.btn_user_login).performClick();
        CloudTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong user or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
