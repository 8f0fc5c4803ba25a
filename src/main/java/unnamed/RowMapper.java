/*
 * Maps cursor rows for the event store. Kind 28: rows (_id, backend_name, priority, extras) of
 * transport_contexts become a list of TransportEvents.
 */
package unnamed;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class RowMapper implements Function1 {
    public final byte kind;

    public RowMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Cursor cursor = (Cursor) arg;
        ArrayList contexts = new ArrayList();
        while (cursor.moveToNext()) {
            String extras = cursor.getString(3);
            contexts.add(new TransportEvent(cursor.getString(1), extras == null ? null : Base64.decode(extras, Base64.DEFAULT),
                    Encoding.values()[cursor.getInt(2)]));
        }
        return contexts;
    }
}
