package com.torvetec.visitors.utils.dao;

import android.content.Context;

import com.torvetec.visitors.greendao.DaoMaster;
import com.torvetec.visitors.greendao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * Holds the one greenDAO session of the app (chat messages and missed calls).
 */
public class DaoHelper {

    private static final String DB_NAME = "visitors.db";

    public static DaoSession daoSession;

    /**
     * Opens (and on first use creates) the database; called once from AppApplication.onCreate.
     */
    public static void initGreenDao(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, DB_NAME) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                // Keep stored rows; only create tables that do not exist yet.
                DaoMaster.createAllTables(db, true);
            }
        };
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }
}
