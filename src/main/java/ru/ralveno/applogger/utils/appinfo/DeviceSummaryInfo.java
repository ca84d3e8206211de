/*
 * Collects a fixed set of device facts into one string map and can flatten that map into a single
 * log-ready line. getInfosAboutDevice fills the map from Build constants and the external storage
 * state. It then merges the maps from getRealScreenSize, getMemoryInfo and getCPUInfo, in that
 * order, and generateDeviceParameters renders the result. Each helper builds and returns its own
 * map, so they share no state and can be called alone. The CPU helper reads procfs and sysfs files
 * and returns whatever it read before an I/O error.
 */
package ru.ralveno.applogger.utils.appinfo;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Environment;
import android.view.Display;
import android.view.WindowManager;

import com.google.gson.internal.LinkedTreeMap;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DeviceSummaryInfo {
    /**
     * Renders every entry as "key: value; " in the map's iteration order, so API level 29
     * contributes "OS API Level: 29; ". The text always ends with "; ", and an empty map gives an
     * empty string.
     */
    public static String generateDeviceParameters(final Context context) {
        final Map<String, String> result = getInfosAboutDevice(context);
        final StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : result.entrySet()) {
            stringBuilder.append(String.format("%s: %s; ", entry.getKey(), entry.getValue()));
        }
        return stringBuilder.toString();
    }

    public static Map<String, String> getInfosAboutDevice(final Context context) {
        // Gson's LinkedTreeMap iterates in insertion order, so the Build entries come first.
        // Entries merged from the helpers' HashMaps follow in those maps' unspecified order.
        final Map<String, String> result = new LinkedTreeMap<>();

        // Joins the kernel version from the os.version system property with the build's
        // incremental version, as "kernel (incremental)".
        String v = String.format("%s (%s)", System.getProperty("os.version"), android.os.Build.VERSION.INCREMENTAL);
        result.put("OS Version", v);
        // Build.VERSION.SDK holds the API level as a string.
        result.put("OS API Level", android.os.Build.VERSION.SDK);
        result.put("Device", android.os.Build.DEVICE);
        result.put("Model (and Product)", String.format("%s (%s)", android.os.Build.MODEL, android.os.Build.PRODUCT));
        result.put("Manufacturer", android.os.Build.MANUFACTURER);
        result.put("Other TAGS", android.os.Build.TAGS);

        String sdCardState = Environment.getExternalStorageState();
        result.put("SD Card state", sdCardState);

        result.putAll(getRealScreenSize(context));

        result.putAll(getMemoryInfo(context));

        result.putAll(getCPUInfo());
        return result;
    }

    /**
     * Converts byte counts to whole megabytes by integer division by 1048576 (1024 × 1024), so
     * 3221225472 bytes gives "3072 MB" and any remainder is dropped. The system figures come from
     * ActivityManager and the heap ceiling from the Java runtime.
     */
    public static Map<String, String> getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            // If the service is absent or the call throws, mi stays as constructed and its figures
            // are still reported.
            try {
                activityManager.getMemoryInfo(mi);
            } catch (Exception e) { /* swallow */ }
        }
        Runtime runtime = Runtime.getRuntime();

        Map<String, String> map = new HashMap<>();

        map.put("Memory Available", mi.availMem / 1048576L + " MB");
        map.put("Memory Total", mi.totalMem / 1048576L + " MB");
        map.put("Memory Runtime Max", runtime.maxMemory() / 1048576L + " MB");

        return map;
    }

    /**
     * Reads CPU properties from /proc/cpuinfo and the cpufreq sysfs entry.
     *
     * @return map of CPU properties
     */
    public static Map<String, String> getCPUInfo() {
        // Entries are added only as reading succeeds. An IOException on /proc/cpuinfo yields an
        // empty map. One on the frequency file keeps the Processor and Hardware entries but omits
        // both the frequency and the processor count.
        Map<String, String> result = new HashMap<>();
        BufferedReader brCPUInfo = null;
        BufferedReader brCPUFreq = null;
        try {
            brCPUInfo = new BufferedReader(new FileReader("/proc/cpuinfo"));

            String line;
            while ((line = brCPUInfo.readLine()) != null) {
                // Splits on every colon and uses only the second piece, so a line "Hardware : A:B"
                // stores "A". Lines without a colon are skipped. Spaces inside keys become
                // underscores.
                String[] cpuProps = line.split(":");
                if (cpuProps.length > 1) {
                    String key = cpuProps[0].trim().replace(" ", "_");
                    if (key.equals("model_name")) {
                        key = "cpu_model";
                    }

                    String value = cpuProps[1].trim();

                    if (key.equals("cpu_model"))
                        value = value.replaceAll("\\s+", " ");

                    // Only these two keys reach the result, and a later line with the same key
                    // overwrites an earlier one.
                    if (key.equals("Processor") || key.equals("Hardware"))
                        result.put(key, value);
                }
            }
            brCPUInfo.close();
            // Reads the cpu0 cpufreq file whole and joins its lines with no separator; the raw
            // text is stored unchanged.
            brCPUFreq = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"));
            StringBuilder cpuMaxfreq = new StringBuilder();
            while ((line = brCPUFreq.readLine()) != null) {
                cpuMaxfreq.append(line);
            }
            brCPUFreq.close();
            result.put("Processor frequency", cpuMaxfreq.toString());
            result.put("Available processors", "" + Runtime.getRuntime().availableProcessors());

        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // Closing an already closed BufferedReader has no effect, so this repeat is harmless.
            // It releases a reader left open when an exception cut the try block short.
            if (brCPUInfo != null) {
                try {
                    brCPUInfo.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (brCPUFreq != null) {
                try {
                    brCPUFreq.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Get actual size including systems elements
     *
     * @param context - application context needs for get window manager
     * @return actual screen sizes
     */
    public static Map<String, String> getRealScreenSize(final Context context) {
        // Reports the default display's full size in pixels, including areas used by system
        // decorations, width first, under the single key Screen Size.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        Point size = new Point();
        display.getRealSize(size);

        Map<String, String> result = new HashMap<>();
        result.put("Screen Size", String.format("%d\u0445%d", size.x, size.y));
        return result;
    }
}
