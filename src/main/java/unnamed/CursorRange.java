/*
 * Immutable holder pairing a cursor with start and end integers, all fixed at construction.
 */
package unnamed;

import android.database.Cursor;

public final class CursorRange {
    public final int start;
    public final int end;
    public final Cursor cursor;

    public CursorRange(int start, int end, Cursor arg) {
        this.start    = start;
        this.end      = end;
        this.cursor = arg;
    }
}
