package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.app.PendingIntentCompat;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ApiAvailabilityHandler extends MessageHandler {
  public final ApiAvailability apiAvailability;
  public final Context appContext;

  public ApiAvailabilityHandler(ApiAvailability apiAvailability, Context context) {
    super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), (byte) 0);
    this.apiAvailability = apiAvailability;
    this.appContext = context.getApplicationContext();
  }

  @Override
  public final void handleMessage(Message message) {
    int i = message.what;
    if (i != 1) {
      Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + i);
      return;
    }
    int isGooglePlayServicesAvailable = this.apiAvailability.checkAvailability(this.appContext, PlayServicesVersion.versionCode);
    AtomicBoolean flag = SdkFlags.checkedFlag;
    if (isGooglePlayServicesAvailable == 1 || isGooglePlayServicesAvailable == 2 || isGooglePlayServicesAvailable == 3 || isGooglePlayServicesAvailable == 9) {
      Context context = this.appContext;
      Intent createResolutionIntent = this.apiAvailability.createResolutionIntent(context, isGooglePlayServicesAvailable, "");
      ApiAvailability apiAvailability2 = this.apiAvailability;
      apiAvailability2.showErrorNotification(context, isGooglePlayServicesAvailable, createResolutionIntent == null ? null : PendingIntentCompat.getActivity(context, 0, createResolutionIntent, 134217728, false));
    }
  }
}
