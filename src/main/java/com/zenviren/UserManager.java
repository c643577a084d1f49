package com.zenviren;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.zenviren.cheyoufuwu.database.DatabaseManager;
import com.zenviren.cheyoufuwu.model.imp.Auth;
import com.zenviren.cheyoufuwu.model.imp.User;

/**
 * The logged-in user and the cookies sent with each request. The user and the auth cookies are
 * stored in the database, so they survive a restart, and kept in memory, because every request
 * reads them. The session cookie lives in memory only.
 */
public class UserManager {

    private static UserManager manager;

    private User.UserEntity user;
    private String[] userCookie;
    private String phpSessionId;

    private UserManager() {
    }

    public static synchronized UserManager getInstance() {
        if (manager == null) {
            manager = new UserManager();
        }
        return manager;
    }

    /**
     * Reads the logged-in user and the user's cookies back from the database.
     * CheYouApplication.onCreate runs it once the database is open.
     */
    public synchronized void init() {
        user = null;
        userCookie = null;
        phpSessionId = null;
        try {
            DbUtils db = DatabaseManager.getInstance().getDb();
            user = db.findFirst(Selector.from(User.UserEntity.class)
                    .where(WhereBuilder.b().expr("isLogin", "=", true)).orderBy("loginTime", true));
            if (user != null) {
                Auth auth = db.findFirst(Selector.from(Auth.class).where(WhereBuilder.b().expr("userId", "=", user.userid)));
                if (auth != null) {
                    setCookie(auth.user_auth, auth.user_auth_sign);
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public synchronized boolean isLogin() {
        return user != null;
    }

    /**
     * The logged-in user, or null.
     */
    public synchronized User.UserEntity getUser() {
        return user;
    }

    /**
     * Logs the user in: marked logged in now and stored.
     */
    public synchronized void setUser(User.UserEntity user) {
        user.isLogin = true;
        user.loginTime = System.currentTimeMillis();
        this.user = user;
        save(user);
    }

    public synchronized void setUserHeadImg(String url) {
        user.headImg = url;
        save(user);
    }

    /**
     * Marks the user logged out and forgets the auth cookies.
     */
    public synchronized void setUserLogout() {
        if (user != null) {
            user.isLogin = false;
            user.logoutTime = System.currentTimeMillis();
            save(user);
        }
        user = null;
        userCookie = null;
        try {
            DatabaseManager.getInstance().getDb().deleteAll(Auth.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the auth cookie and its signature for the logged-in user; either may be null.
     */
    public synchronized void setUserCookie(String userAuth, String userAuthSign) {
        setCookie(userAuth, userAuthSign);
        Auth auth = new Auth();
        auth.userId = user.userid;
        auth.user_auth = userAuth;
        auth.user_auth_sign = userAuthSign;
        save(auth);
    }

    /**
     * {user_auth, user_auth_sign}, or null when neither is stored.
     */
    public synchronized String[] getUserCookie() {
        return userCookie;
    }

    public synchronized void setPHPSESSIONID(String cookie) {
        phpSessionId = cookie;
    }

    public synchronized String getPHPSESSIONID() {
        return phpSessionId;
    }

    private void setCookie(String userAuth, String userAuthSign) {
        userCookie = userAuth == null && userAuthSign == null ? null : new String[]{userAuth, userAuthSign};
    }

    private void save(Object entity) {
        try {
            DatabaseManager.getInstance().getDb().saveOrUpdate(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
