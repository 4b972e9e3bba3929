/*
 * Robolectric tests of the login screen. The app is started from AppStart and its intents are
 * followed through Screens.next into LoginActivity, whose fields and buttons are then driven.
 * Results are checked in three places: the next activity started, BaseApplication's login state
 * and user info, and the rows of the backend store. Other tests cover the account binding page,
 * the server address dialog, the update dialog at login and in the about row, and a session that
 * the server ends. Backend.settle follows the actions that send requests, before their answers are
 * asserted.
 */
package com.cyvovik.zhlng;

import static com.cyvovik.zhlng.testsupport.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.c503.module.common.api.ApiServiceBean;
import com.c503.module.common.base.BaseApplication;
import com.c503.module.common.base.back.SimpleBackActivity;
import com.cyvovik.zhlng.fragment.PersonalFragment;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.Screens;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen: log in, third-party login and binding, server addresses, version check. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Both rules are applied again around every test method, on a fresh LoginTest instance.
     */
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    /**
     * Used only to look up string resources for comparison with toasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The app's start while logged out: the launcher opens the login screen. */
    private LoginActivity login() {
        // AppStart is set up first so that its start intent, taken with Screens.next, is the one
        // LoginActivity is built with.
        Robolectric.buildActivity(AppStart.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, Screens.next()).setup().get();
        // Lets the requests sent while the login screen is created finish. The update test relies
        // on this to see whether a dialog appeared.
        Backend.settle();
        return login;
    }

    /**
     * Only sets the two fields. Nothing is sent until the login button is clicked.
     */
    private static void type(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_user)).setText(user);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
    }

    @Test
    public void logInOpensTheMainScreenAndTheRememberedPasswordComesBack() {
        LoginActivity login = login();
        type(login, "admin", "123456");
        ((CheckBox) login.findViewById(R.id.main_remember_password)).setChecked(true);
        click(login.findViewById(R.id.btn_login));
        // The login request must finish before the next intent or the login state can be checked.
        Backend.settle();

        assertEquals(MainActivity.class.getName(), Screens.next().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(BaseApplication.getIns().isLogin());
        // The token kept locally must be the exact one the store issued for admin's row.
        assertEquals(backend.server.store.find("users", "username", "admin").get("token").getAsString(),
                BaseApplication.getIns().getUserInfoV2().getToken());

        // A fresh LoginActivity built without an intent restores the user, the password and the
        // checked box saved by the previous login.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("admin", ((EditText) again.findViewById(R.id.et_user)).getText().toString());
        assertEquals("123456", ((EditText) again.findViewById(R.id.et_pwd)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.main_remember_password)).isChecked());
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordKeepsTheLoginScreen() {
        LoginActivity login = login();
        // The empty-field checks need no settle, because the toast is already the latest one right
        // after the click.
        type(login, "", "123456");
        click(login.findViewById(R.id.btn_login));
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(login, "admin", "");
        click(login.findViewById(R.id.btn_login));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, "admin", "654321");
        click(login.findViewById(R.id.btn_login));
        Backend.settle();
        // Only the wrong password reaches the server. Its answer arrives as a toast after
        // settling.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A null from Screens.next means that no activity was started by any of the three
        // attempts.
        assertNull(Screens.next());
        assertFalse(BaseApplication.getIns().isLogin());
    }

    @Test
    public void qqAndWeChatAreNotInstalledAndTheBindScreenBindsAnAccount() {
        LoginActivity login = login();
        // Robolectric's package manager has neither third-party app installed, so each of the two
        // login images only toasts its matching not-installed string.
        click(login.findViewById(R.id.main_qq_login_img));
        assertEquals(app.getString(R.string.main_no_install_qq), ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.main_wechat_login_img));
        assertEquals(app.getString(R.string.main_no_install_wx), ShadowToast.getTextOfLatestToast());

        // 第三方授权后未绑定的账号, 登录页打开绑定页的方式
        Bundle bundle = new Bundle();
        // The bundle holds the values the binding page reads: the avatar URL, the nickname, the
        // third-party uid and the login type.
        bundle.putString("iconurl", "");
        bundle.putString("name", "QQ昵称");
        bundle.putString("uid", "qq-open-id-1");
        bundle.putString("loginType", "QQ");
        // SimpleBackView is called directly with the fragment path, and Screens.open then returns
        // the fragment it hosts.
        SimpleBackActivity.SimpleBackView("/lng_main/fragment/BindUserFragment", 0, true, bundle);
        View bind = Screens.open("/lng_main/fragment/BindUserFragment").getView();
        assertEquals("QQ昵称", ((TextView) bind.findViewById(R.id.main_nick_name_tv)).getText().toString());
        // With both fields empty, binding is refused with the username message before any request
        // is sent.
        click(bind.findViewById(R.id.main_bind_user_btn));
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) bind.findViewById(R.id.et_user)).setText("admin");
        ((EditText) bind.findViewById(R.id.et_pwd)).setText("123456");
        // Binding with admin's credentials logs in and records the uid as qqOpenId on admin's
        // store row.
        click(bind.findViewById(R.id.main_bind_user_btn));
        Backend.settle();
        assertEquals(MainActivity.class.getName(), Screens.next().getComponent().getClassName());
        assertTrue(BaseApplication.getIns().isLogin());
        assertEquals("qq-open-id-1", backend.server.store.find("users", "username", "admin").get("qqOpenId").getAsString());
    }

    @Test
    public void theServerDialogPointsEveryServiceAtTheAddressesGiven() {
        int env = BaseApplication.CurrentEnv; // 静态字段, 新的 Application 也会沿用: 用后还原
        BaseApplication.CurrentEnv = ApiServiceBean.TEST_ENV; // 生产环境不显示配置按钮
        try {
            // The login screen is built only after CurrentEnv has been set, because the existing
            // comment ties the config button to the environment.
            LoginActivity login = login();
            for (int i = 0; i < 5; i++) {
                // The five taps on rl_hide come before btn_config is clicked, and the test relies
                // on them to reach the dialog.
                click(login.findViewById(R.id.rl_hide));
            }
            click(login.findViewById(R.id.btn_config));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_system_url)).setText("10.0.0.1:8001/");
            ((EditText) dialog.findViewById(R.id.et_conscription_url)).setText("10.0.0.2:8002/");
            ((EditText) dialog.findViewById(R.id.et_mock_url)).setText("10.0.0.3:8003/");
            // The addresses are applied on confirm, and the toast asks for the app to be
            // restarted.
            click(dialog.findViewById(R.id.btn_confirm));

            assertEquals("请杀进程的方式 重启应用", ShadowToast.getTextOfLatestToast());
            assertEquals("http://10.0.0.1:8001/", ApiServiceBean.GetCurrentSystem());
            assertEquals("http://10.0.0.2:8002/", ApiServiceBean.GetCurrentStationManager());
            assertEquals("http://10.0.0.2:8002/manage/upload/upload", ApiServiceBean.GetUpFileUrl());
            assertEquals("http://10.0.0.3:8003/", ApiServiceBean.GetCurrentWarnManager());
        } finally {
            // Restoring in finally keeps the static value right for later tests even when an
            // assertion above fails.
            BaseApplication.CurrentEnv = env;
        }
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateAtLoginAndInAboutWhereItIsCancelledOrFetchedAndInstalled() throws Exception {
        // With only the seeded versions, the login screen shows no update dialog.
        login();
        assertNull(updateMessage());
        backend.login("admin", "123456");
        MainActivity main = Screens.main();
        click(main.findViewById(R.id.navigation_mine));
        Backend.settle();
        View me = Screens.fragment(main, PersonalFragment.class).getView();
        click(me.findViewById(R.id.mian_relative_about_lng));
        // The about row toasts the current version, 1.0, when the server has nothing newer.
        assertEquals(app.getString(R.string.main_versional_tips, "1.0"), ShadowToast.getTextOfLatestToast());

        // The new row is picked out by platform, is numbered 1.1, and its localUrl points at a
        // file on this backend.
        JsonObject newer = new JsonObject();
        newer.addProperty("platform", "Android");
        newer.addProperty("appVersion", "1.1");
        newer.addProperty("localUrl", backend.server.baseUrl() + "app/zhlng-1.1.apk");
        newer.addProperty("description", "修复了若干问题");
        backend.server.store.rows("versions").add(newer);

        // A second login screen checks the version again, and this time shows the dialog with the
        // row's description.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Backend.settle();
        assertEquals("修复了若干问题", updateMessage().getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_cancel));
        // After cancel, updateMessage returns null because the latest dialog is no longer showing.
        assertNull(updateMessage());

        // A new main screen is built so that the about row asks the server again.
        main = Screens.main();
        click(main.findViewById(R.id.navigation_mine));
        Backend.settle();
        click(Screens.fragment(main, PersonalFragment.class).getView().findViewById(R.id.mian_relative_about_lng));
        assertEquals("修复了若干问题", updateMessage().getText().toString());
        // Commit closes the dialog and starts the download, which finishes during the following
        // settle.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.versionchecklib_version_dialog_commit));
        assertNull(updateMessage());
        Backend.settle();
        Intent install = Screens.next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data URI points at the downloaded file, whose bytes must equal what
        // the backend returned for localUrl.
        assertEquals("zhlng 1.1\n", new String(Files.readAllBytes(Paths.get(install.getData().getPath())), StandardCharsets.UTF_8));
    }

    @Test
    public void whenTheServerEndsTheSessionTheLoginScreenComesThoughOtherAnswersArriveMeanwhile() throws Exception {
        backend.login("admin", "123456");
        Screens.main();
        // Removing the token from admin's row makes the server refuse the session the app still
        // holds.
        backend.server.store.find("users", "username", "admin").remove("token");
        // the main screen's user detail answers 401; the version answer comes before the main thread handles it
        BaseApplication.getAppComponent().getSystemService().getUserInfoDetail().test().awaitDone(5, TimeUnit.SECONDS);
        // The test() calls subscribe RxJava test observers, and awaitDone blocks for at most five
        // seconds until each call ends. This lets the two answers arrive in a fixed order.
        BaseApplication.getAppComponent().getSystemService().getVersionCode("Android").test().awaitDone(5, TimeUnit.SECONDS);
        // Settling runs the queued main-thread work, including the handling of the refused detail
        // request.
        Backend.settle();
        assertEquals(LoginActivity.class.getName(), Screens.next().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The local user info no longer holds a token after the forced logout.
        assertNull(BaseApplication.getIns().getUserInfoV2().getToken());
    }

    /** The message of the update dialog on screen, or null. */
    private static TextView updateMessage() {
        // The latest dialog may already be dismissed, so isShowing decides whether a message is
        // returned.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? (TextView) dialog.findViewById(R.id.common_update_message_tv) : null;
    }
}
