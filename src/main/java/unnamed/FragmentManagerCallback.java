/*
 * A single Consumer that forwards four kinds of FragmentManager events, chosen by the kind byte. 0
 * takes a Configuration, 1 an Integer, 2 multi-window mode changes, and any other value
 * picture-in-picture changes. Each branch casts the value to the type its case expects and passes
 * it, with the manager, to a static FragmentManager method. A value of the wrong type therefore
 * throws ClassCastException.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerCallback implements Consumer {
   public final byte kind;
   public final FragmentManager manager;

   public FragmentManagerCallback(FragmentManager manager, byte kind) {
      this.kind = kind;
      this.manager = manager;
   }

   @Override
   public final void accept(Object value) {
      switch (kind) {
         case 0:
            FragmentManager.e(manager, (Configuration)value);
            break;
         case 1:
            FragmentManager.a(manager, (Integer)value);
            break;
         case 2:
            FragmentManager.d(manager, (MultiWindowModeChangedInfo)value);
            break;
         default:
            FragmentManager.c(manager, (PictureInPictureModeChangedInfo)value);
      }
   }
}
