/* Stand-in for outside code: czhj SDK device-id helper. */
package com.czhj.devicehelper.msaoaid;

public class a {
    public interface a_2 {
        void OnIdsAvalid(String ids);
    }
}
