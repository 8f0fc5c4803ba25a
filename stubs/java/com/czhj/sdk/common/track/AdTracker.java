/* Stand-in for outside code: czhj SDK AdTracker. */
package com.czhj.sdk.common.track;

public class AdTracker {
    public int deleteDB;

    public void deleteDB() { deleteDB++; }
}
