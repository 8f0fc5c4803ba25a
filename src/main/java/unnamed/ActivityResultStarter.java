/*
 * Abstracts launching an intent for a result tagged by a request code.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultStarter {
    void startActivityForResult(Intent intent, int requestCode);
}
