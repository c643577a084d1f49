package com.zenviren.cheyoufuwu.database;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

/**
 * Holds the app's one database, shared by every thread.
 */
public class DatabaseManager {

    private static final String DB_NAME = "cheyoufuwu.db";

    private static DatabaseManager manager;
    private DbUtils db;

    private DatabaseManager() {
    }

    public static synchronized DatabaseManager getInstance() {
        if (manager == null) {
            manager = new DatabaseManager();
        }
        return manager;
    }

    /**
     * Opens the database. CheYouApplication.onCreate runs it before anything reads or writes.
     */
    public synchronized void init(Context context) {
        db = DbUtils.create(context, DB_NAME);
    }

    public synchronized DbUtils getDb() {
        return db;
    }
}
