/*
 * Holds a user's auth value and its signature, keyed by a userId the database never generates.
 */
package com.zenviren.cheyoufuwu.model.imp;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;

/**
 * 会话校验对象
 */
public class Auth {
    @Id
    @NoAutoIncrement
    public long userId;
    public String user_auth;
    public String user_auth_sign;
}
