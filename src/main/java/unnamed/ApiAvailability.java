/*
 * Google Play services availability: checks the installed package, builds the intent that
 * resolves a problem and shows it as a notification. Status codes: 0 success, 1 missing,
 * 2 update required, 3 disabled.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class ApiAvailability {
    public static final String PACKAGE = "com.google.android.gms";
    public static final String CHANNEL = "com.google.android.gms.availability";
    /**
     * A fixed id, so a later error notification replaces the earlier one rather than stacking.
     */
    public static final int NOTIFICATION_ID = 39789;

    /**
     * Checked in order: not installed gives 1, installed but disabled gives 3, otherwise older
     * than minVersion gives 2, else 0. Example: versionCode 100 with minVersion 200 gives 2.
     */
    public int checkAvailability(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        // A null applicationInfo counts as enabled.
        if (info.applicationInfo != null && !info.applicationInfo.enabled) {
            return 3;
        }
        return info.versionCode < minVersion ? 2 : 0;
    }

    public Intent createResolutionIntent(Context context, int errorCode, String trackingSource) {
        switch (errorCode) {
            // Missing and outdated both open the Play Store page of the package, tagged with this
            // library's version and the caller's tracking source.
            case 1:
            case 2:
                return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE + "&pcampaignid=gcore_"
                        + PlayServicesVersion.versionCode + "-" + trackingSource))
                        .setPackage("com.android.vending").addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            case 3:
                // Disabled opens the system app-details screen for the package.
                return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", PACKAGE, null));
            // Any other code has no resolution and answers null.
            default:
                return null;
        }
    }

    public void showErrorNotification(Context context, int errorCode, PendingIntent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Codes outside 1 to 3 get a generic title.
        String title = errorCode == 1 ? "Get Google Play services" : errorCode == 2 ? "Update Google Play services"
                : errorCode == 3 ? "Enable Google Play services" : "Google Play services error";
        Notification.Builder builder;
        // From API 26 a notification needs a channel; creating the same channel again is harmless,
        // so it is done on each call.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Google Play services", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        // Tapping sends the given PendingIntent, and auto-cancel dismisses the notification.
        builder.setSmallIcon(android.R.drawable.stat_sys_warning).setContentTitle(title)
                .setContentText("This app won't run without Google Play services (error " + errorCode + ").")
                .setAutoCancel(true).setContentIntent(intent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
