/*
 * Gathers device and application load figures, turns them into one "key: value; " string, and
 * caches that string for five minutes. generateCurrentLoadStat serves the cache or queues the
 * caller; only the caller that finds no run in progress starts a collection, and every queued
 * callback receives the same string when it ends. Collection starts with an asynchronous app
 * disk-size query through PackageManager, and once that answers, CPU figures from top plus memory
 * and disk figures are added on the answering thread. The cache, its time, the queue and the
 * running flag are static and guarded by LOCK.
 */
package ru.ralveno.applogger.utils.appinfo;

import android.content.pm.IPackageStatsObserver;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.google.gson.internal.LinkedTreeMap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceStatInfo {
    private static final String TAG = DeviceStatInfo.class.getSimpleName();
    // 5 min
    private static final long VALID_TIME = 5 * 60 * 1000;

    private static String sCurrentLoadStat;
    private static long sCurrentLoadStatTimestamp;
    /**
     * Callers waiting for the collection in progress; filled and drained only under LOCK.
     */
    private static List<Callback> sCallbacks = new ArrayList<>();

    private static final Object LOCK = new Object();
    /**
     * True from the moment a collection starts until its result has been delivered, so later
     * callers only join the queue.
     */
    private static boolean sRunning = false;

    /**
     * Converts size of bytes to String, which human can understand
     * @param size of bytes
     * @return string, which human can understand
     */
    public static String bytesToHuman (long size)
    {
        // Units step by 1024 and each branch divides by the largest unit not above size. Example:
        // 1536 gives 1536 / 1024 = 1.5, printed "1.5 Kb"; 1000 stays "1000 byte"; negative sizes
        // also take the byte branch.
        long Kb  = 1024;
        long Mb  = Kb * 1024;
        long Gb  = Mb * 1024;
        long Tb  = Gb * 1024;
        long Pb  = Tb * 1024;
        long Eb  = Pb * 1024;

        if (size <  Kb)                 return floatForm(        size     ) + " byte";
        if (size >= Kb && size < Mb)    return floatForm((double)size / Kb) + " Kb";
        if (size >= Mb && size < Gb)    return floatForm((double)size / Mb) + " Mb";
        if (size >= Gb && size < Tb)    return floatForm((double)size / Gb) + " Gb";
        if (size >= Tb && size < Pb)    return floatForm((double)size / Tb) + " Tb";
        if (size >= Pb && size < Eb)    return floatForm((double)size / Pb) + " Pb";
        if (size >= Eb)                 return floatForm((double)size / Eb) + " Eb";

        return "???";
    }

    /**
     * A fresh cached string is handed back at once on the caller's thread. Otherwise the callback
     * is queued and, if no collection is running, this call starts one outside the lock; the queue
     * is answered on whichever thread delivers the collected map.
     */
    public static void generateCurrentLoadStat(final Context context, final Callback callback) {
        /**
         * Current state is valid, call callback, that
         * take current state from cache
         */
        synchronized (LOCK){
            if ( sCurrentLoadStat != null && ( System.currentTimeMillis() - sCurrentLoadStatTimestamp ) < VALID_TIME) {
                callback.onResult(sCurrentLoadStat);
                return;
            }
            sCallbacks.add(callback);
            if (sRunning) return;
            sRunning = true;
        }

        getCurrentLoadStat(context, new InnerCallback() {
            @Override
            public void onResult(Map<String, String> loadStat) {
                // Entries are written in the map's insertion order, e.g. "CPU system load: 3%;
                // Memory total: 3814 MB; ".
                StringBuilder stringBuilder = new StringBuilder();
                for (Map.Entry<String, String> e : loadStat.entrySet()){
                    stringBuilder.append(String.format("%s: %s; ", e.getKey(), e.getValue()));
                }
                synchronized (LOCK) {
                    // Timestamp and cached string are set before the queue is cleared, so a caller
                    // arriving right after gets the cache instead of starting a new run; callbacks
                    // run while LOCK is held.
                    sCurrentLoadStatTimestamp = System.currentTimeMillis();
                    for (Callback call : sCallbacks) {
                        call.onResult(sCurrentLoadStat = stringBuilder.toString());
                    }
                    sCallbacks.clear();
                    // Reset last so the next request after expiry starts a new collection.
                    sRunning = false;
                }
            }
        });
    }

    /**
     * Receives package size statistics from the system and reports them as two readable entries.
     */
    public static class CachePackState extends IPackageStatsObserver.Stub{

        private InnerCallback mCallback;

        public CachePackState(InnerCallback callback){
            mCallback = callback;
        }

        @Override
        public void onGetStatsCompleted(final PackageStats pStats, boolean succeeded) {
            // The map is built inside a task run on a new background thread rather than on
            // the thread that delivered the stats.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> loadStat =  new LinkedTreeMap<>();
                    // The internal figure is code plus data plus cache, the external one adds the
                    // three external counterparts; e.g. 10485760 + 2097152 + 1048576 = 13631488
                    // bytes, shown as "13 Mb".
                    long appSize = pStats.codeSize + pStats.dataSize + pStats.cacheSize;
                    long appDiskSize = pStats.externalCodeSize + pStats.externalDataSize + pStats.externalCacheSize;
                    loadStat.put("App disk usage", bytesToHuman(appSize));
                    loadStat.put("App extDisk usage", bytesToHuman(appDiskSize));
                    if ( mCallback != null)
                        mCallback.onResult(loadStat);
                }
            }).start();
        }
    }

    /**
     * Get the amount of app disk usage
     * @param context Context for getting PackageManager.
     * @param callback Callback with result map.
     */
    public static void getAppDiskUsage(Context context, DeviceStatInfo.InnerCallback callback){
        // The package name comes from AppDetails; if it cannot be found the callback gets an empty
        // map at once, on the caller's thread.
        AppDetails.PackageInfoStruct  info = new AppDetails(context).getAppInfo();
        if (info == null) {
            if (callback != null)
                callback.onResult( new LinkedTreeMap<String, String>());
            return;
        }
        PackageManager mPm = context.getPackageManager();
        try{
            // The size query is looked up by reflection on the runtime class with a String package
            // name and an IPackageStatsObserver; any failure in lookup or invocation yields an
            // empty map on the caller's thread instead of an asynchronous result.
            Method getPackageSizeInfo = mPm.getClass().getMethod(
                    "getPackageSizeInfo",
                    String.class, IPackageStatsObserver.class);

            getPackageSizeInfo.invoke(mPm, info.pname, new CachePackState(callback));
        }catch (Exception e){
            e.printStackTrace();
            if (callback != null)
                callback.onResult( new LinkedTreeMap<String, String>());
        }
    }

    public static Map<String, String> getCpuLoad(String packageName){
        /**
         * Add total system and user CPU load and
         * CPU and memory usage of the current application,
         * parsed from the output of "top"
         */
        Process process = null;
        BufferedReader reader = null;
        Map<String, String> appLoad =  new LinkedTreeMap<>();
        try {
            process = Runtime.getRuntime().exec("top -n 1");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String str;
            // Column positions default to 4 for CPU and 8 for memory and are replaced when a
            // header line starting with PID names CPU% and RSS columns; loadTitleIndexes acts as a
            // first-line flag, so only the first output line is read for the overall System and
            // User figures.
            int CPU_LOAD_INDEX = 4,
                USER_MEMORY_INDEX = 8,
                loadTitleIndexes = 1;
            while ((str = reader.readLine()) != null) {
                if (loadTitleIndexes != 0){
                    // Example: the line "User 5%, System 3%, IOW 0%, IRQ 0%" splits into four
                    // parts, giving CPU user load 5% and CPU system load 3%.
                    String[] loadTitles = str.split(",\\s+");
                    for (String loadTitle : loadTitles){
                        if (loadTitle.startsWith("System"))
                            appLoad.put("CPU system load", loadTitle.split("\\s+")[1]);
                        else if (loadTitle.startsWith("User"))
                            appLoad.put("CPU user load", loadTitle.split("\\s+")[1]);
                    }
                    loadTitleIndexes = 0;
                }else if (str.trim().toUpperCase().startsWith("PID")){
                    /**
                     * Current titles
                     */
                    String[] titles = str.trim().split("\\s+");
                    for (int i = 0; i < titles.length; i++){
                        if ("CPU%".equalsIgnoreCase(titles[i]))
                            CPU_LOAD_INDEX = i;
                        else if ("RSS".equalsIgnoreCase(titles[i]))
                            USER_MEMORY_INDEX = i;
                    }
                }else if (str.toLowerCase().contains(packageName.toLowerCase())) {
                    /**
                     * Current application
                     */
                    String[] loadStat = str.trim().split("\\s+");
                    // Any line containing the package name, ignoring case, is taken as the app's
                    // row and a later matching row overwrites an earlier one; RSS such as "20480K"
                    // loses its K and is divided by 1024 with integer division, giving "20 MB".
                    appLoad.put("CPU app load ", loadStat[CPU_LOAD_INDEX]);
                    appLoad.put("Memory app usage", "" + Long.parseLong(loadStat[USER_MEMORY_INDEX].replace("K", ""))/1024 + " MB");
                }
            }
        } catch (Exception ex) {
            // A parse or exec failure ends reading, and the entries gathered so far are still
            // returned.
            ex.printStackTrace();
        } finally {
            try {
                // reader and process are null when exec failed; the NullPointerException then
                // raised is caught below along with IOException, and a failing close skips
                // destroy.
                reader.close();
                process.destroy();
            } catch (IOException | NullPointerException ex) {
                Log.e(TAG, "error in closing and destroying top process");
                ex.printStackTrace();
            }
        }
        return appLoad;
    }
    
    public static Map<String, String> getDiskInfo(Context context){
        /**
         * Add total and used space of the device
         * disk and of the external storage
         */
        Map<String, String> diskInfo =  new LinkedTreeMap<>();
        // Internal figures come from the data directory's file system. A failure here is not
        // caught, unlike the external storage part below.
        StatFs internalStat =  new StatFs(Environment.getDataDirectory().getPath());
        // Casting to long before multiplying keeps large volumes from overflowing int: 8000000
        // blocks of 4096 bytes is 32768000000 bytes.
        long  internalTotal = (long) internalStat.getBlockCount() * internalStat.getBlockSize();
        // Used space is everything not available, i.e. total minus available blocks times block
        // size.
        long  internalUsage = internalTotal - (long) internalStat.getAvailableBlocks() * internalStat.getBlockSize();
        diskInfo.put("Disk total", bytesToHuman(internalTotal));
        diskInfo.put("Disk usage", bytesToHuman(internalUsage));

        try{
            StatFs externalStat =  new StatFs(Environment.getExternalStorageDirectory().getPath());
            long  externalTotal = (long) externalStat.getBlockCount() * externalStat.getBlockSize();
            long  externalUsage = externalTotal - (long) externalStat.getAvailableBlocks() * externalStat.getBlockSize();
            diskInfo.put("External disk total", bytesToHuman(externalTotal));
            diskInfo.put("External disk usage", bytesToHuman(externalUsage));
        }catch (Exception e){ /**External storage does not exist*/}

        return diskInfo;
    }
    public static Map<String, String> getMemoryInfo(Context context){
        /**
         * Add used and total device memory in MB
         */
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo =  new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        Map<String, String> memoryInfo =  new LinkedTreeMap<>();
        // Integer division by 1048576 truncates: total 4000000000 and available 1500000000 leave
        // 2500000000 bytes, reported as "2384 MB".
        memoryInfo.put("Memory all usage", ""+  (memInfo.totalMem - memInfo.availMem)/(1024*1024) + " MB");
        memoryInfo.put("Memory total", ""+  memInfo.totalMem/(1024*1024) + " MB");
        return memoryInfo;
    }

    public static String floatForm (double d) {
        // Up to two decimals with trailing zeros dropped: 1.5 prints "1.5", 2.0 prints "2",
        // 1.23456 prints "1.23".
        return new DecimalFormat("#.##").format(d);
    }

    /**
     * CPU, memory and disk entries are added first and the app disk entries last, so a clashing
     * key would keep the app disk value; the blocking top call and other reads run on the thread
     * that delivers the disk usage result.
     */
    public static void getCurrentLoadStat(Context context, InnerCallback callback){

        final InnerCallback appCallback = callback;
        final Context appContext =  context;

        getAppDiskUsage(context, new InnerCallback() {
            @Override
            public void onResult(Map<String, String> lst) {
                Map<String, String> currentLoadStat =  new LinkedTreeMap<>();
                currentLoadStat.putAll(getCpuLoad(appContext.getPackageName()));
                currentLoadStat.putAll(getMemoryInfo(appContext));
                currentLoadStat.putAll(getDiskInfo(appContext));
                currentLoadStat.putAll(lst);
                appCallback.onResult(currentLoadStat);
            }
        });

    }


    /**
     * Delivers the raw key-value map of one collection step.
     */
    public interface InnerCallback{
        void onResult(Map<String, String> loadStat);
    }

    /**
     * Delivers the formatted summary string, fresh or cached.
     */
    public interface Callback{
        void onResult(String loadStat);
    }
}
