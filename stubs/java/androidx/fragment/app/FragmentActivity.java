/* Stand-in for outside code: AndroidX FragmentActivity. */
package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    public Configuration o;
    public Intent q;

    public static void o(FragmentActivity a, Configuration config) { a.o = config; }
    public static void q(FragmentActivity a, Intent intent) { a.q = intent; }
}
