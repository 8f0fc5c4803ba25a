/*
 * Overrides getContext to throw, since throwing null raises NullPointerException.
 */
package unnamed;

import android.content.Context;

public final class EmptyContextHolder extends ContextHolder {
    @Override
    public final Context getContext() {
        throw null;
    }
}
