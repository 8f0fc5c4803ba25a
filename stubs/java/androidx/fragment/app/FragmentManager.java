/* Stand-in for outside code: AndroidX FragmentManager. */
package androidx.fragment.app;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;

public class FragmentManager {
    public Configuration e;
    public Integer a;
    public MultiWindowModeChangedInfo d;
    public PictureInPictureModeChangedInfo c;

    public static void e(FragmentManager m, Configuration config) { m.e = config; }
    public static void a(FragmentManager m, Integer level) { m.a = level; }
    public static void d(FragmentManager m, MultiWindowModeChangedInfo info) { m.d = info; }
    public static void c(FragmentManager m, PictureInPictureModeChangedInfo info) { m.c = info; }
}
