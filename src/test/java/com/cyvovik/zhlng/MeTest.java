/*
 * Robolectric tests of the me tab and the pages it opens. Each test starts with me, which logs a
 * user in, opens the main screen, switches to the mine tab and returns the PersonalFragment view.
 * The personal details tests share editDetails. It keeps the opened fragment in the detail field
 * so that later steps can reach its host activity, for picture results and for destroying it. The
 * screen is compared with the user's backend store row and with BaseApplication's user info.
 * Validation cases expect only a toast, while saves, the password change and log out need
 * Backend.settle first.
 */
package com.cyvovik.zhlng;

import static com.cyvovik.zhlng.testsupport.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.c503.module.common.base.BaseApplication;
import com.cyvovik.zhlng.fragment.PersonalFragment;
import com.cyvovik.zhlng.testsupport.Backend;
import com.cyvovik.zhlng.testsupport.Screens;
import com.cyvovik.zhlng.testsupport.StaticStateReset;
import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The me tab (PersonalFragment): its rows, personal details, password change, log out. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    @Rule public final StaticStateReset staticStateReset = new StaticStateReset();
    @Rule public final Backend backend = new Backend();

    /**
     * Used to look up string resources for comparison with toasts and button texts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The me tab of the main screen. */
    private View me(String user) {
        // Every account in this file logs in with the same password, 123456.
        backend.login(user, "123456");
        MainActivity main = Screens.main();
        click(main.findViewById(R.id.navigation_mine));
        // Switching tabs loads the tab's data, so the request must finish before the view is read.
        Backend.settle();
        return Screens.fragment(main, PersonalFragment.class).getView();
    }

    /**
     * Each call looks the row up again, so assertions made after a save see the store as it is
     * then.
     */
    private JsonObject admin() {
        return backend.server.store.find("users", "username", "admin");
    }

    @Test
    public void rowsFollowThePermissionsAndTheBadgeCountsWaitingInspections() {
        // The waiting row for user 1 is added before login, so the badge loaded with the me tab
        // includes it.
        JsonObject waiting = new JsonObject();
        waiting.addProperty("userId", "1");
        waiting.addProperty("stationId", "1");
        backend.server.store.rows("unInspects").add(waiting);
        // The expected badge is counted from the store, so it covers the seeded rows for user 1 as
        // well as this one. With no seeded rows it would be 1.
        long count = backend.server.store.rows("unInspects").stream()
                .filter(row -> "1".equals(row.get("userId").getAsString())).count();
        View me = me("admin");
        assertEquals("admin", ((TextView) me.findViewById(R.id.main_user_name_tv)).getText().toString());
        assertEquals("13800000001", ((TextView) me.findViewById(R.id.main_user_phone_tv)).getText().toString());
        // isShown is true only if the row and all its ancestors are visible.
        assertTrue(me.findViewById(R.id.mian_relative_message_setting).isShown());
        assertTrue(me.findViewById(R.id.mian_relative_modify_password).isShown());
        assertTrue(me.findViewById(R.id.main_relative_inspect_rl).isShown());
        assertEquals(String.valueOf(count), ((TextView) me.findViewById(R.id.main_badge_view)).getText().toString());
        click(me.findViewById(R.id.mian_relative_message_setting));
        Screens.route("/lng_main/fragment/MessageSettingFragment");

        // A second login as guest in the same test builds a new main screen, on which all three
        // permission rows are hidden.
        me = me("guest");
        assertFalse(me.findViewById(R.id.mian_relative_message_setting).isShown());
        assertFalse(me.findViewById(R.id.mian_relative_modify_password).isShown());
        assertFalse(me.findViewById(R.id.main_relative_inspect_rl).isShown());
    }

    /**
     * Set by editDetails, and null in tests that do not call it.
     */
    private Fragment detail;

    /** Opens the personal details from the me tab and turns on editing. */
    private View editDetails() {
        click(me("admin").findViewById(R.id.main_relative_personal));
        detail = Screens.open("/lng_main/fragment/PersonalDetailFragment");
        View form = detail.getView();
        // These values come from admin's seeded row and confirm that the page loaded before it is
        // edited.
        assertEquals("管理员", ((EditText) form.findViewById(R.id.main_real_name_edt)).getText().toString());
        assertEquals("示范燃气有限公司", ((TextView) form.findViewById(R.id.main_tv_company)).getText().toString());
        // The edit button is found by its text, which turns the form from viewing into editing.
        click(Screens.withText(form, app.getString(R.string.main_edit)));
        return form;
    }

    @Test
    public void detailsAreEditedWithANewAvatarFromTheCamera() throws Exception {
        View form = editDetails();
        ((EditText) form.findViewById(R.id.main_real_name_edt)).setText("张三");
        ((EditText) form.findViewById(R.id.main_email_edt)).setText("zhangsan@example.com");
        ((EditText) form.findViewById(R.id.main_idcard_edt)).setText("11010519491231002X");

        // 拍照的结果交给宿主 SimpleBackActivity, 由它转给本页
        click(form.findViewById(R.id.main_circle_personal_detail_photo_rcl));
        // Choosing the camera option comes before the picture is delivered through Screens.pick.
        click(Screens.popup().findViewById(R.id.main_photography_rlt));
        // Like the background test in HomeTest, a three-byte file stands as the picture.
        Screens.pick(detail.getActivity(), Screens.picture("avatar.png", new byte[] {4, 5, 6}));

        click(form.findViewById(R.id.main_save_btn));
        Backend.settle();
        // Only the save click sends the details and the new avatar; the toast confirms success.
        assertEquals(app.getString(R.string.main_success), ShadowToast.getTextOfLatestToast());
        assertEquals("张三", admin().get("realname").getAsString());
        assertEquals("zhangsan@example.com", admin().get("email").getAsString());
        // The ID card number is stored in the row's ext object, not at the top level.
        assertEquals("11010519491231002X", admin().getAsJsonObject("ext").get("identityCard").getAsString());
        String avatar = admin().get("avatar").getAsString();
        // The avatar URL points at a file uploaded to this backend, and the local user info holds
        // the same URL.
        assertTrue(avatar, avatar.startsWith(backend.server.baseUrl() + "manage/upload/file/"));
        assertEquals(avatar, BaseApplication.getIns().getUserInfoV2().getAvatar());
    }

    @Test
    public void leavingTheDetailsWhileANewAvatarUploadsSavesNothing() throws Exception {
        View form = editDetails();
        click(form.findViewById(R.id.main_circle_personal_detail_photo_rcl));
        click(Screens.popup().findViewById(R.id.main_album_relative));
        // The album choice goes through Screens.choose. The host activity is then finished and
        // destroyed before the settle, so the upload may still be pending.
        Screens.choose(detail.getActivity(), Screens.picture("avatar.png", new byte[] {4, 5, 6}));
        detail.getActivity().finish();
        // Destroying through the instrumentation runs the activity's destroy callbacks before the
        // pending requests finish.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(detail.getActivity());
        Backend.settle();
        // No crash was recorded while the remaining requests finished after the page was gone.
        assertEquals(Collections.emptyList(), Backend.crashes());
        // The stored avatar keeps its seeded value, so nothing was saved.
        assertEquals("", admin().get("avatar").getAsString());
    }

    @Test
    public void detailsAreCheckedBeforeSaving() {
        View form = editDetails();
        // Each row holds a real name, an ID card, an email and the string resource expected. All
        // empty gives the real name message. A name with the 18-character ID gives the ID message.
        // A name with "zhangsan@" gives the email message.
        Object[][] steps = {
                {"", "", "", R.string.main_real_name_not_empty},
                {"张三", "110105194912310021", "", R.string.main_idcard_not_sure},
                {"张三", "", "zhangsan@", R.string.main_email_not_sure},
        };
        for (Object[] step : steps) {
            ((EditText) form.findViewById(R.id.main_real_name_edt)).setText((String) step[0]);
            ((EditText) form.findViewById(R.id.main_idcard_edt)).setText((String) step[1]);
            ((EditText) form.findViewById(R.id.main_email_edt)).setText((String) step[2]);
            // Fields are overwritten for every row, so each step sees only its own three values.
            click(form.findViewById(R.id.main_save_btn));
            assertEquals(app.getString((Integer) step[3]), ShadowToast.getTextOfLatestToast());
        }
        // The settle after the loop shows that no refused step sent a save, because the seeded
        // real name is unchanged.
        Backend.settle();
        assertEquals("管理员", admin().get("realname").getAsString());
    }

    @Test
    public void aUserWhoseSexIsNeitherOptionSavesTheirDetails() {
        // The box240 account is the user the test name describes.
        click(me("box240").findViewById(R.id.main_relative_personal));
        Fragment page = Screens.open("/lng_main/fragment/PersonalDetailFragment");
        View form = page.getView();
        click(Screens.withText(form, app.getString(R.string.main_edit)));
        ((EditText) form.findViewById(R.id.main_real_name_edt)).setText("孙丽");
        click(form.findViewById(R.id.main_save_btn));
        Backend.settle();
        assertEquals(app.getString(R.string.main_success), ShadowToast.getTextOfLatestToast());
        // The row is looked up by username because this test does not use admin.
        assertEquals("孙丽", backend.server.store.find("users", "username", "box240").get("realname").getAsString());
        // the screen keeps the saved details when a later edit is cancelled
        click(Screens.withText(form, app.getString(R.string.main_edit)));
        // The cancel button is found by the main_cancle string.
        click(Screens.withText(form, app.getString(R.string.main_cancle)));
        assertEquals("孙丽", ((EditText) form.findViewById(R.id.main_real_name_edt)).getText().toString());
    }

    @Test
    public void changingThePasswordLogsOutToTheLoginScreen() {
        click(me("admin").findViewById(R.id.mian_relative_modify_password));
        View form = Screens.open("/lng_main/fragment/ModifyPasswordFragment").getView();
        // The save button is found once by its text and reused for all three attempts.
        View save = Screens.withText(form, app.getString(R.string.main_save));
        click(save);
        // With every field empty, the first check reports the missing old password.
        assertEquals(app.getString(R.string.main_please_input_old_password), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.main_please_input_old_password_edt)).setText("123456");
        ((EditText) form.findViewById(R.id.main_please_input_new_password_edt)).setText("abc123");
        ((EditText) form.findViewById(R.id.main_please_again_input_new_password_edt)).setText("abc124");
        click(save);
        assertEquals(app.getString(R.string.main_password_different), ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.main_please_again_input_new_password_edt)).setText("abc123");
        // Once both match, the request is sent, and the settle lets its answer log the user out.
        click(save);
        Backend.settle();
        assertEquals(app.getString(R.string.main_modify_password_success), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), Screens.next().getComponent().getClassName());
        assertFalse(BaseApplication.getIns().isLogin());
        // The store now holds the new password for admin.
        assertEquals("abc123", admin().get("password").getAsString());
    }

    @Test
    public void logOutEndsTheSessionOnTheServerToo() {
        click(me("admin").findViewById(R.id.main_tv_login_out));
        Backend.settle();
        assertEquals(LoginActivity.class.getName(), Screens.next().getComponent().getClassName());
        assertFalse(BaseApplication.getIns().isLogin());
        // Logging out removes the token from admin's row as well as ending the local login.
        assertNull(admin().get("token"));
    }
}
