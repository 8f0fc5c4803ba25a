/*
 * Handles messages that recheck service availability, on the creating thread's looper or on the
 * main looper. Only message code 1 is acted on; any other code is logged and dropped. For code 1,
 * the status is checked with the stored application context, and statuses 1, 2, 3 or 9 lead to an
 * error notification.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.app.PendingIntentCompat;

public final class ApiAvailabilityHandler extends MessageHandler {
  public final ApiAvailability apiAvailability;
  public final Context appContext;

  public ApiAvailabilityHandler(ApiAvailability apiAvailability, Context context) {
    // Falls back to the main looper so construction also works on threads without a prepared
    // looper.
    super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), (byte) 0);
    this.apiAvailability = apiAvailability;
    this.appContext = context.getApplicationContext();
  }

  @Override
  public final void handleMessage(Message message) {
    int what = message.what;
    if (what != 1) {
      Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + what);
      return;
    }
    int status = this.apiAvailability.checkAvailability(this.appContext, PlayServicesVersion.versionCode);
    if (status == 1 || status == 2 || status == 3 || status == 9) {
      Context context = this.appContext;
      Intent resolutionIntent = this.apiAvailability.createResolutionIntent(context, status, "");
      // A null resolution intent still posts the notification, just with a null PendingIntent.
      this.apiAvailability.showErrorNotification(context, status, resolutionIntent == null ? null : PendingIntentCompat.getActivity(context, 0, resolutionIntent, PendingIntent.FLAG_UPDATE_CURRENT, false));
    }
  }
}
