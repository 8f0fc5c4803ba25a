/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.base.db;

import android.database.sqlite.SQLiteDatabase;

import com.czhj.sdk.common.Database;

public class a {
    public static Object[] c;

    public static void c(SQLiteDatabase db, Database.SQLiteBuider.Insert insert, a_2 callback) {
        c = new Object[]{db, insert, callback};
    }

    public interface a_2 {
    }
}
