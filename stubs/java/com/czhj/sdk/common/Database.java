/* Stand-in for outside code: czhj SDK Database. */
package com.czhj.sdk.common;

public class Database {
    public static class SQLiteBuider {
        public static class Insert {
        }
    }
}
