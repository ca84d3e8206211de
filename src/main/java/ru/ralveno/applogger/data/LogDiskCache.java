/*
 * Stores objects of one class on disk under string keys, using DiskLruCache with one value per
 * entry that holds the object's Gson JSON, gzip-compressed. put serializes through writeDataToFile
 * and encodeStream, then flushes the cache and commits or aborts the editor; getMessage reverses
 * this by unzipping and handing a reader to decodeStream, which parses into clazz. All methods
 * share the diskCache field, which clearCache replaces with a freshly opened, empty cache.
 */
package ru.ralveno.applogger.data;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import ru.ralveno.applogger.BuildConfig;
import com.jakewharton.disklrucache.DiskLruCache;

/**
 * The type Log disk cache.
 *
 * @param <T> the type parameter
 */
public class LogDiskCache<T> {
    private static final int IO_BUFFER_SIZE = 8 * 1024;
    private static final int APP_VERSION = 1;
    /**
     * One value per entry, so index 0 is the only stream written by newOutputStream(0) and read by
     * getInputStream(0).
     */
    private static final int VALUE_COUNT = 1;
    /**
     * Stays null if the open in the constructor throws; getKeys checks for this and returns an
     * empty list.
     */
    private DiskLruCache diskCache;
    private Class<T> clazz;


    /**
     * Instantiates a new Log disk cache.
     *
     * @param clazz     the clazz
     * @param context   the context
     * @param cacheName the cache name
     */
    public LogDiskCache(Class<T> clazz, Context context, String cacheName) {
        final long memoryClass = Runtime.getRuntime().maxMemory();
        // The disk size limit is derived from the maximum heap, not from free storage: a 256 MiB
        // max heap gives a 32 MiB cache limit.
        final long cacheSize = (memoryClass / 8);
        try {
            this.clazz = clazz;
            // The cache folder is the app cache directory joined with cacheName.
            this.diskCache = DiskLruCache.open(getDiskCacheDir(context, cacheName), APP_VERSION, VALUE_COUNT, cacheSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns false for a null message or a failed write, which makes put abort the edit instead
     * of committing.
     */
    private boolean encodeStream(T message, OutputStreamWriter writer) {
        if (message != null) {
            try {
                writer.write(new Gson().toJson(message));
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private File getDiskCacheDir(Context context, String cacheName) {
        final String cachePath = context.getCacheDir().getPath();
        return new File(cachePath + File.separator + cacheName);
    }

    /**
     * Closing the writer in finally flushes the buffer and writes the gzip trailer before put
     * commits; the result is whatever encodeStream returned.
     */
    private boolean writeDataToFile(T model, DiskLruCache.Editor editor) throws IOException {
        OutputStreamWriter outputStreamWriter = null;
        try {
            OutputStream out = new GZIPOutputStream(editor.newOutputStream(0));
            outputStreamWriter = new OutputStreamWriter(new BufferedOutputStream(out, IO_BUFFER_SIZE));
            return encodeStream(model, outputStreamWriter);
        } finally {
            if (outputStreamWriter != null) {
                outputStreamWriter.close();
            }
        }

    }

    /**
     * Clear cache.
     */
    public void clearCache() {
        if (BuildConfig.DEBUG) {
            Log.d("cache_test_" + "DISK_", "disk cache CLEARED");
        }
        // Directory and max size are read before delete, because delete closes the cache and
        // removes its files; the reopen then creates an empty cache with the same settings.
        final File directory = diskCache.getDirectory();
        final long maxSize = diskCache.getMaxSize();
        try {
            diskCache.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            diskCache = DiskLruCache.open(directory, APP_VERSION, VALUE_COUNT, maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Contains key boolean.
     *
     * @param key the key
     * @return the boolean
     */
    public boolean containsKey(String key) {
        boolean contained = false;
        DiskLruCache.Snapshot snapshot = null;
        try {
            // get returns null for an absent key; the snapshot is closed afterwards to release its
            // open streams.
            snapshot = diskCache.get(key);
            contained = snapshot != null;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }

        return contained;

    }

    /**
     * Gets message.
     *
     * @param key the key
     * @return the message
     */
    public T getMessage(String key) {
        T index = null;
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = diskCache.get(key);
            if (snapshot == null) {
                return null;
            }
            // The read chain mirrors the write chain in writeDataToFile; both sides use the
            // platform default charset, because neither InputStreamReader nor OutputStreamWriter
            // is given one.
            final InputStream inputStream = snapshot.getInputStream(0);
            if (inputStream != null) {
                final GZIPInputStream in = new GZIPInputStream(inputStream);
                final BufferedInputStream buffIn =
                        new BufferedInputStream(in, IO_BUFFER_SIZE);
                final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(buffIn));
                // A corrupt entry and a missing entry both end up as null, because decodeStream
                // swallows parse errors.
                index = decodeStream(bufferedReader);
                try {
                    bufferedReader.close();
                    buffIn.close();
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return index;
    }

    /**
     * Put.
     *
     * @param key   the key
     * @param model the model
     */
    public void put(String key, T model) {
        DiskLruCache.Editor editor = null;
        try {
            // edit returns null while another edit of the same key is open, and the value is then
            // dropped without notice.
            editor = diskCache.edit(key);
            if (editor == null) {
                return;
            }

            // Commit happens only after a successful write; any exception, including one from
            // flush or commit, leads to an abort and is swallowed.
            if (writeDataToFile(model, editor)) {
                diskCache.flush();
                editor.commit();
            } else {
                editor.abort();
            }
        } catch (Exception e) {
            if (editor != null) {
                try {
                    editor.abort();
                } catch (Exception ignored) {
                }
            }
        }

    }

    /**
     * Any Gson exception, such as malformed JSON, yields null.
     */
    private T decodeStream(Reader bufferedInputStream) {
        T index = null;
        try {
            index = new Gson().fromJson(bufferedInputStream, clazz);
        } catch (Exception e) {
        }
        return index;
    }


    /**
     * Get cache folder file.
     *
     * @return the file
     */
    public File getCacheFolder() {
        return diskCache.getDirectory();
    }

    /**
     * Get keys list.
     *
     * @return the list
     */
    public List<String> getKeys() {
        if (diskCache != null) {
            // The library keeps each entry's value in a file named "<key>.0" in the cache folder.
            List<String> keys = new ArrayList<>();
            // list returns null if the folder is missing, which is treated as no keys.
            String[] names = diskCache.getDirectory().list();
            for (String name : names != null ? names : new String[0]) {
                // For example, "abc.0" becomes "abc"; names without the ".0" suffix are skipped.
                if (name.endsWith(".0")) keys.add(name.substring(0, name.length() - 2));
            }
            return keys;
        }
        return new ArrayList<>();
    }

    /**
     * Remove message.
     *
     * @param key the key
     */
    public void removeMessage(String key) {
        try {
            // Removing an absent key changes nothing, and I/O errors are ignored.
            diskCache.remove(key);
        } catch (IOException ignored) {

        }
    }
}
