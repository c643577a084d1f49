/*
 * Checks that UserManager keeps the logged-in user and both auth cookies across a rerun of
 * CheYouApplication.onCreate, that null cookies clear the stored pair, and that logout leaves
 * nothing for the next start to restore.
 */
package com.zenviren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.zenviren.cheyoufuwu.CheYouApplication;
import com.zenviren.cheyoufuwu.model.imp.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void userAndCookiesSurviveRestart() {
        User.UserEntity user = new User.UserEntity();
        user.userid = 42;
        user.nickname = "车友";
        UserManager.getInstance().setUser(user);
        UserManager.getInstance().setUserCookie("user_auth=a", "user_auth_sign=b");

        // Reading the values back after restart shows they came from storage, not only from what
        // setUser left in memory.
        restart();
        assertEquals("车友", UserManager.getInstance().getUser().nickname);
        assertArrayEquals(new String[]{"user_auth=a", "user_auth_sign=b"}, UserManager.getInstance().getUserCookie());

        // A login whose response set no cookies sends none.
        UserManager.getInstance().setUserCookie(null, null);
        assertNull(UserManager.getInstance().getUserCookie());

        // Logout must clear both the login flag and the stored user, so both are checked after a
        // second restart.
        UserManager.getInstance().setUserLogout();
        restart();
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(UserManager.getInstance().getUser());
    }

    /**
     * Runs the start-up work again, which reads the stored state back.
     */
    private static void restart() {
        CheYouApplication.getInstance().onCreate();
    }
}
