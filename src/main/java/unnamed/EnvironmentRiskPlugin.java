/*
 * A Flutter plugin that checks the device for signs of root, emulation and runtime hooking. Each
 * check appends short tags to a caller-supplied list and returns whether any sign was found.
 * onAttachedToEngine installs a method channel handler and stores the application context that
 * detectRoot needs for package lookups; onDetachedFromEngine removes the handler again. The static
 * lists hold the paths, package names and substrings the checks match against. Each probe is
 * wrapped so that a failure counts as no sign instead of aborting the scan.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Result;
import kotlin.collections.SetsKt;

public final class EnvironmentRiskPlugin implements FlutterPlugin {
    /**
     * Static and volatile, so every plugin instance shares one reference and reads see the latest
     * write.
     */
    public static volatile EnvironmentSignals cache;
    public static final Object lock = new Object();
    public static final Set ignoredServices = SetsKt.setOf(new String[]{"com.google.android.marvin.talkback", "com.google.android.accessibility.switchaccess", "com.google.android.apps.accessibility.voiceaccess", "com.samsung.android.accessibility.talkback", "com.samsung.android.app.talkback"});
    public static final Set knownClickers = SetsKt.setOf(new String[]{"com.jshd.auto", "com.wtkj.app.clicker", "com.pra.xclick", "com.stardust.scriptdroid"});
    public static final List clickerKeywords = ArraysKt.asList(new String[]{"autoclicker", "autojs", "autoxjs", "hamibot", "zdanjian", "mobileanjian", "zidongdianji"});
    public static final List suBinaryPaths = ArraysKt.asList(new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/app/Superuser.apk"});
    public static final List rootDirPaths = ArraysKt.asList(new String[]{"/data/adb/magisk", "/data/adb/ksu", "/data/adb/ap", "/data/adb/modules", "/sbin/magisk"});
    public static final List rootPackages = ArraysKt.asList(new String[]{"com.topjohnwu.magisk", "eu.chainfire.supersu", "com.koushikdutta.superuser", "com.noshufou.android.su", "com.thirdparty.superuser", "me.weishu.kernelsu", "me.weishu.kernelsu.next", "me.bmax.apatch"});
    /**
     * Matched as substrings of each lowercased line of /proc/self/maps, so an entry hits anywhere
     * inside a mapped path.
     */
    public static final List hookLibraries = ArraysKt.asList(new String[]{"libxposed", "liblspd", "lspd", "libedxp", "edxposed", "libriru", "riru", "libzygisk", "zygisk", "liblsplt", "lsplt", "libfrida", "frida-gum", "libgum"});
    /**
     * Paths whose existence alone makes detectEmulator add a qemu_file tag.
     */
    public static final List emulatorFiles = ArraysKt.asList(new String[]{"/dev/qemu_pipe", "/dev/socket/qemud", "/dev/socket/baseband_genyd", "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace"});
    /**
     * Substrings searched for in the space-joined, lowercased Build identifiers.
     */
    public static final List emulatorNames = ArraysKt.asList(new String[]{"emulator", "sdk_gphone", "google_sdk", "vbox", "genymotion", "bluestacks", "nox", "ttvm", "ldplayer", "microvirt", "mumu", "memu"});
    public MethodChannel channel;
    public Context context;
    /**
     * Bound to the main Looper at construction, so anything posted through it runs on the main
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * ORs four independent probes into found: qemu system properties, ro.hardware, known emulator
     * files, and the Build fingerprint and identifiers. Tags can repeat; every existing file in
     * emulatorFiles adds another qemu_file.
     */
    public static boolean detectEmulator(ArrayList arrayList) {
        boolean found;
        String hardware;
        Object exists;
        boolean areEqual = AbstractHelper.areEqual(getSystemProperty("ro.kernel.qemu"), "1");
        // ro.boot.qemu is read only when ro.kernel.qemu is not "1"; either one adds a single
        // qemu_prop tag.
        if (areEqual || AbstractHelper.areEqual(getSystemProperty("ro.boot.qemu"), "1")) {
            arrayList.add("qemu_prop");
            found = true;
        } else {
            found = false;
        }
        String systemProperty = getSystemProperty("ro.hardware");
        if (systemProperty != null) {
            String lowerHardware = systemProperty.toLowerCase(Locale.ROOT);
            lowerHardware.getClass();
            hardware = lowerHardware;
        } else {
            hardware = null;
        }
        // A missing ro.hardware becomes "", so the switch below runs and simply matches nothing.
        if (hardware == null) {
            hardware = "";
        }
        // A switch on a String: the case constants are String.hashCode values and equals confirms
        // each match, so a hash collision alone never adds the tag. All three names share the
        // goldfish_hw tag.
        switch (hardware.hashCode()) {
            case -938287055:
                if (hardware.equals("ranchu")) {
                    arrayList.add("goldfish_hw");
                    found = true;
                    break;
                }
                break;
            case -822798509:
                if (hardware.equals("vbox86")) {
                    arrayList.add("goldfish_hw");
                    found = true;
                    break;
                }
                break;
            case 2036942520:
                if (hardware.equals("goldfish")) {
                    arrayList.add("goldfish_hw");
                    found = true;
                    break;
                }
                break;
        }
        for (String path : (List<String>) emulatorFiles) {
            try {
                exists = new File(path).exists();
            } catch (Throwable th) {
                exists = GeneralUtils.createFailure(th);
            }
            // A failure from exists(), such as a SecurityException, is kept as a Result failure
            // and then treated as false.
            if (exists instanceof Result.Failure) {
                exists = Boolean.FALSE;
            }
            if (((Boolean) exists).booleanValue()) {
                arrayList.add("qemu_file");
                found = true;
            }
        }
        try {
            String fingerprint = Build.FINGERPRINT;
            String lowerFingerprint = null;
            if (fingerprint != null) {
                lowerFingerprint = fingerprint.toLowerCase(Locale.ROOT);
                lowerFingerprint.getClass();
            }
            // Lowercasing with Locale.ROOT makes the prefix test case-insensitive and independent
            // of the device locale.
            if ((lowerFingerprint != null ? lowerFingerprint : "").startsWith("generic")) {
                arrayList.add("emulator_fingerprint");
                found = true;
            }
            // All non-null device identifiers joined into one lowercase string
            String deviceInfo = CollectionsKt.joinToString(CollectionsKt.filterNotNull(ArraysKt.asList(new String[]{Build.MODEL, Build.MANUFACTURER, Build.BRAND, Build.PRODUCT, Build.DEVICE, Build.HARDWARE})), " ", null, null, null, 62).toLowerCase(Locale.ROOT);
            deviceInfo.getClass();
            // A plain substring search over the joined text, so a name inside any single field
            // (for example a product sdk_gphone_x86) matches. break keeps emulator_name to at most
            // one tag.
            for (String name : (List<String>) emulatorNames) {
                if (StringsKt.contains(deviceInfo, name)) {
                    arrayList.add("emulator_name");
                    found = true;
                    break;
                }
            }
        } catch (Throwable th) {
            // A failure in the Build checks is only logged; found keeps whatever the earlier probes
            // set.
            ExceptionLogger.log(th);
        }
        return found;
    }

    /**
     * Three probes, each in its own try so that one failing doesn't skip the rest: a loadable
     * bridge class, framework class names on the current call stack, and a listed library mapped
     * into the process.
     */
    public static boolean detectXposed(ArrayList arrayList) {
        boolean found = false;
        boolean hookFound = false;
        try {
            // Class.forName succeeds only if the class is visible to this class loader; its
            // ClassNotFoundException is swallowed as not found.
            Class.forName("de.robv.android.xposed.XposedBridge");
            arrayList.add("xposed_class");
            found = true;
        } catch (Throwable unused) {
        }
        try {
            // A new Throwable captures the current call stack, whose frame class names are checked
            // for the framework package substrings.
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            stackTrace.getClass();
            for (StackTraceElement element : stackTrace) {
                String className = element.getClassName();
                className.getClass();
                if (StringsKt.contains(className, "de.robv.android.xposed") || StringsKt.contains(className, "lsposed") || StringsKt.contains(className, "lspd")) {
                    arrayList.add("xposed_stack");
                    found = true;
                    break;
                }
            }
        } catch (Throwable th) {
            ExceptionLogger.log(th);
        }
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File("/proc/self/maps"))));
            try {
                // Scans the memory map line by line. The outer loop stops at the first line
                // containing any hookLibraries entry, so maps_hook is added at most once.
                for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                    String lowerLine = line.toLowerCase(Locale.ROOT);
                    lowerLine.getClass();
                    for (String library : (List<String>) hookLibraries) {
                        if (StringsKt.contains(lowerLine, library)) {
                            arrayList.add("maps_hook");
                            hookFound = true;
                            break;
                        }
                    }
                    if (hookFound) {
                        break;
                    }
                }
            } catch (Throwable th) {
                // On a read failure, closeFinally closes the reader and the exception is rethrown
                // to the outer catch, which logs it.
                RuntimeUtils.closeFinally(bufferedReader, th);
                throw th;
            }
            bufferedReader.close();
        } catch (Throwable th) {
            ExceptionLogger.log(th);
        }
        // Either hookFound or an earlier probe makes the result true.
        return hookFound ? true : found;
    }

    /**
     * Calls the hidden android.os.SystemProperties.get(String) through reflection. A reflection
     * failure or a non-String return gives null instead of throwing.
     */
    public static String getSystemProperty(String key) {
        Object result;
        Object value;
        try {
            value = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
            result = value instanceof String ? (String) value : null;
        } catch (Throwable th) {
            result = GeneralUtils.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            return null;
        }
        return (String) result;
    }

    /**
     * An instance method because the package probe uses this.context. That is null until
     * onAttachedToEngine runs, and until then the package probe is skipped.
     */
    public final boolean detectRoot(ArrayList arrayList) {
        boolean found = false;
        Object outcome;
        // Each existing path adds its own su_path tag, so several su binaries produce several
        // tags.
        for (String path : (List<String>) suBinaryPaths) {
            try {
                outcome = new File(path).exists();
            } catch (Throwable th) {
                outcome = GeneralUtils.createFailure(th);
            }
            if (outcome instanceof Result.Failure) {
                outcome = Boolean.FALSE;
            }
            if (((Boolean) outcome).booleanValue()) {
                arrayList.add("su_path");
                found = true;
            }
        }
        for (String path : (List<String>) rootDirPaths) {
            try {
                outcome = new File(path).exists();
            } catch (Throwable th) {
                outcome = GeneralUtils.createFailure(th);
            }
            if (outcome instanceof Result.Failure) {
                outcome = Boolean.FALSE;
            }
            if (((Boolean) outcome).booleanValue()) {
                arrayList.add("root_dir");
                found = true;
            }
        }
        try {
            String tags = Build.TAGS;
            // A build whose TAGS contain test-keys was signed with test keys rather than release
            // keys.
            outcome = tags != null && StringsKt.contains(tags, "test-keys");
        } catch (Throwable th) {
            outcome = GeneralUtils.createFailure(th);
        }
        if (((Boolean) (outcome instanceof Result.Failure ? Boolean.FALSE : outcome)).booleanValue()) {
            arrayList.add("test_keys");
            found = true;
        }
        try {
            Context context = this.context;
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    for (String packageName : (List<String>) rootPackages) {
                        try {
                            // getPackageInfo throws NameNotFoundException for an uninstalled
                            // package, so reaching the next line means the package is present. The
                            // per-package catch keeps the loop going.
                            packageManager.getPackageInfo(packageName, 0);
                            arrayList.add("root_pkg");
                            found = true;
                        } catch (Exception unused) {
                        }
                    }
                }
            }
        } catch (Throwable th) {
            ExceptionLogger.log(th);
        }
        try {
            // Runs "which su" in a shell, which prints a path only when an su binary is on PATH.
            Process process = Runtime.getRuntime().exec(new String[]{"/system/bin/sh", "-c", "which su"});
            StringBuilder sb = new StringBuilder();
            // Output is collected on a separate thread, waited for at most 300 ms
            Thread thread = new Thread(new DispatchRunnable2(this, process, sb));
            thread.start();
            // join(300) bounds the wait, and destroy then ends the shell even if it has not
            // finished. Output arriving after 300 ms is not seen.
            thread.join(300L);
            process.destroy();
            // Only non-whitespace output counts as found; an empty or blank result means no su was
            // reported.
            outcome = StringsKt.trim(sb.toString()).toString().length() > 0;
        } catch (Throwable th) {
            outcome = GeneralUtils.createFailure(th);
        }
        if (((Boolean) (outcome instanceof Result.Failure ? Boolean.FALSE : outcome)).booleanValue()) {
            arrayList.add("which_su");
            // Returns at once, since this is the last probe and nothing later is skipped.
            return true;
        }
        return found;
    }

    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        flutterPluginBinding.getClass();
        MethodChannel methodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "lingverse/envrisk");
        methodChannel.setMethodCallHandler(new TaskDispatcher(this, (byte) 5));
        this.channel = methodChannel;
        // The stored application context is what detectRoot uses for its package lookups.
        this.context = flutterPluginBinding.getApplicationContext();
    }

    @Override // io.flutter.embedding.engine.plugins.FlutterPlugin
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        flutterPluginBinding.getClass();
        MethodChannel methodChannel = this.channel;
        if (methodChannel != null) {
            // Removing the handler stops further calls from reaching this plugin; the stored
            // context is left in place.
            methodChannel.setMethodCallHandler(null);
        }
        this.channel = null;
    }
}
