/*
 * Holds one Activity reference and a resumed flag; getActivity returns the stored reference.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHolder {
  public Activity boundActivity;
  public boolean resumed;

  public ActivityHolder() {
  }

  public final Activity getActivity() {
    return this.boundActivity;
  }
}
