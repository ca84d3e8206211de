package ru.welreza.android.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream and file helpers; text is read and written as UTF-8.
 */
public final class IOUtils {

    private static final int BUFFER_SIZE = 8192;

    private IOUtils() {
    }

    public static void closeStream(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            Loggi.w("IOUtils", e.getMessage(), e);
        }
    }

    public static void closeInputQuietly(InputStream stream) {
        closeStream(stream);
    }

    public static void closeOutputQuietly(OutputStream stream) {
        closeStream(stream);
    }

    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long total = 0;
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    public static void copy(File source, File target) throws IOException {
        try (InputStream input = new FileInputStream(source)) {
            copyToFile(input, target);
        }
    }

    /** Writes [input] to [target], replacing what it held; [input] is left open. */
    public static void copyToFile(InputStream input, File target) throws IOException {
        try (OutputStream output = new FileOutputStream(target)) {
            copy(input, output);
        }
    }

    public static void writeStreamToFile(InputStream input, File target) throws IOException {
        copyToFile(input, target);
    }

    public static String readFile(File file) throws IOException {
        try (InputStream input = new FileInputStream(file)) {
            return toString(input);
        }
    }

    public static String readFileToString(File file) throws IOException {
        return readFile(file);
    }

    public static String toString(InputStream input) throws IOException {
        if (input == null) return "";
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(input, output);
        return output.toString("UTF-8");
    }

    public static void writeToFile(String content, File file) throws IOException {
        try (OutputStream output = new FileOutputStream(file)) {
            output.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void writeToFile(InputStream input, File file) throws IOException {
        copyToFile(input, file);
    }

    public static void writeStringToFile(String content, File file) throws IOException {
        writeToFile(content, file);
    }
}
