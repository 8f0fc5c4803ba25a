/*
 * Checks a services availability helper and two Binder stubs under Robolectric. installPlay
 * registers the package named by ApiAvailability.PACKAGE at a chosen version and enabled state
 * through the shadow package manager, and the availability tests read the status codes and
 * resolution intents that follow. The handler test posts messages to the main looper and inspects
 * the notification they leave. The stub tests write parcels by hand, interface token first, and
 * call transact directly.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {
    /**
     * Interface token the certificate stub expects before it answers a transaction.
     */
    static final String CERT = "com.google.android.gms.common.internal.ICertData";
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns from getCertificateBytes the same array handed to the base constructor, which the
     * transaction tests read back.
     */
    static final class Cert extends GoogleCertificateStub {
        final byte[] bytes;

        Cert(byte[] bytes) {
            super(bytes);
            this.bytes = bytes;
        }

        @Override
        public byte[] getCertificateBytes() {
            return bytes;
        }
    }

    /**
     * Keeps the last bundle and a call count so tests can see whether, and how often, onBundle
     * ran.
     */
    static final class BundleSink extends BundleTransactionStub {
        Bundle got;
        int calls;

        BundleSink() {
            super("test.IBundleSink");
        }

        @Override
        public void onBundle(Bundle bundle) {
            got = bundle;
            calls++;
        }
    }

    /**
     * Each call sets the version and enabled flag that the next availability check sees.
     */
    void installPlay(int versionCode, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = ApiAvailability.PACKAGE;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = ApiAvailability.PACKAGE;
        info.applicationInfo.enabled = enabled;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void missingPlayServicesPostsResolvingNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ApiAvailabilityHandler handler = new ApiAvailabilityHandler(new ApiAvailability(), app);
        handler.sendEmptyMessage(2);
        // Idling the main looper runs the queued message before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).size());
        // Message 2 is unknown to the handler, so it only logs and posts no notification.
        assertEquals("Don't know how to handle this message: 2", ShadowLog.getLogsForTag("GoogleApiAvailability").get(0).msg);

        handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = shadowOf(manager).getNotification(ApiAvailability.NOTIFICATION_ID);
        Intent resolve = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, resolve.getAction());
        assertEquals("com.android.vending", resolve.getPackage());
        // The notification opens a view intent for the store package, with the services package as
        // its id query parameter.
        assertEquals(ApiAvailability.PACKAGE, resolve.getData().getQueryParameter("id"));
    }

    @Test
    public void availabilityFollowsInstalledPackage() {
        ApiAvailability availability = new ApiAvailability();
        int need = PlayServicesVersion.versionCode;
        // The codes traced here: 1 when not installed, 2 when one version below the required one,
        // 3 when installed but disabled, and 0 when current and enabled.
        assertEquals(1, availability.checkAvailability(app, need));
        installPlay(need - 1, true);
        assertEquals(2, availability.checkAvailability(app, need));
        installPlay(need, false);
        assertEquals(3, availability.checkAvailability(app, need));
        // For code 3 the resolution intent carries the package: URI of the services package.
        assertEquals(Uri.parse("package:" + ApiAvailability.PACKAGE), availability.createResolutionIntent(app, 3, "").getData());
        installPlay(need, true);
        assertEquals(0, availability.checkAvailability(app, need));
        // Code 9 has no resolution, so the intent is null.
        assertNull(availability.createResolutionIntent(app, 9, ""));
        new ApiAvailabilityHandler(availability, app).sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the package is available, message 1 posts nothing.
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    @Test
    public void certificateStubsCompareAndAnswerTransactions() throws Exception {
        byte[] bytes = new byte[25];
        Arrays.fill(bytes, (byte) 3);
        Cert a = new Cert(bytes);
        Cert b = new Cert(bytes.clone());
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        byte[] other = bytes.clone();
        other[0] = 4;
        assertNotEquals(a, new Cert(other));
        // A 25-byte array is accepted and a 24-byte one rejected.
        assertThrows(IllegalArgumentException.class, () -> new Cert(new byte[24]));
        // toLatin1Bytes gives one byte per char, 'é' becoming 0xE9.
        assertArrayEquals(new byte[]{'a', (byte) 0xE9}, GoogleCertificateStub.toLatin1Bytes("a\u00e9"));

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(CERT);
        // Code 2 answers with no exception followed by Arrays.hashCode of the bytes.
        assertTrue(a.transact(2, data, reply, 0));
        reply.readException();
        assertEquals(Arrays.hashCode(bytes), reply.readInt());

        // Emptying the reply lets it be reused so the next reads see only code 1's answer.
        reply.setDataSize(0);
        assertTrue(a.transact(1, data, reply, 0));
        reply.readException();
        // Code 1 returns a strong binder that is a CertificateHolder over the same bytes; code 3
        // is not handled and transact returns false.
        assertArrayEquals(bytes, ((CertificateHolder) reply.readStrongBinder()).bytes);
        assertFalse(a.transact(3, data, reply, 0));
    }

    @Test
    public void bundleTransactionReachesOnBundle() throws Exception {
        BundleSink sink = new BundleSink();
        Bundle sent = new Bundle();
        sent.putString("k", "v");
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("test.IBundleSink");
        // The int 1 marks a bundle as present ahead of its parcel data.
        data.writeInt(1);
        sent.writeToParcel(data, 0);
        assertTrue(sink.transact(1, data, Parcel.obtain(), 0));
        assertEquals("v", sink.got.getString("k"));
        // Code 2 is not handled, and calls stays 1.
        assertFalse(sink.transact(2, data, Parcel.obtain(), 0));
        assertEquals(1, sink.calls);

        Parcel empty = Parcel.obtain();
        empty.writeInterfaceToken("test.IBundleSink");
        empty.writeInt(0);
        // A 0 marker passes a null bundle, and a null reply parcel is accepted.
        assertTrue(sink.transact(1, empty, null, 0));
        assertNull(sink.got);

        empty.writeInt(5);
        Parcel reply = Parcel.obtain();
        // The lambda passes whether the BadParcelableException comes out of transact or is
        // rethrown by readException.
        assertThrows(BadParcelableException.class, () -> {
            sink.transact(1, empty, reply, 0);
            reply.readException();
        });
    }
}
