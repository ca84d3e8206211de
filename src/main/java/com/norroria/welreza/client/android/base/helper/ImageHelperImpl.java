/*
 * Manages image files in a Pictures/WelreZa directory on external storage and shrinks images.
 * getImageDirectory is the base for the other file methods, which place new image files and the
 * bucket file inside it. All of them return null when the directory cannot be created.
 * compressImageByUri copies content-resolver data into a fresh image file and hands it to
 * compressImageByPath. That method decodes a downsampled bitmap and rewrites the same file as
 * JPEG.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.domain.helper.ImageHelper;
import ru.welreza.android.utils.BitmapUtil;
import ru.welreza.android.utils.IOUtils;
import ru.welreza.android.utils.Loggi;

/**
 * Реализация работы с изображениями
 *
 */
@Singleton
public class ImageHelperImpl implements ImageHelper {

    private static final String LOG_TAG = Loggi.classNameAsTag(ImageHelperImpl.class);

    /**
     * The name is fixed, so every call to getBucketFileUri points to the same file in the image
     * directory.
     */
    private static final String BUCKET_FILE_NAME = "bucket.dat";
    /**
     * Must equal the authority of a FileProvider declared for the app, otherwise
     * FileProvider.getUriForFile fails.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.norroria.welreza.client.android.module.fileprovider";

    @NonNull
    private final Context mContext;

    @Inject
    ImageHelperImpl(@NonNull Context context) {
        this.mContext = context;
    }

    @Nullable
    @Override
    public File getImageDirectory() {
        // Pictures/WelreZa on external storage. It is created on first use, and the result is
        // null when it is missing and cannot be created.
        File extImgDir = new File(Environment.getExternalStorageDirectory(), "/Pictures/WelreZa/");
        if (!extImgDir.exists()) {
            boolean createDirs = extImgDir.mkdirs();
            if (!createDirs) {
                Loggi.w(ImageHelperImpl.LOG_TAG, "Could not create external images directory: " + extImgDir.getPath());
                extImgDir = null;
            }
        }
        return extImgDir;
    }

    @Nullable
    @Override
    public File getNewImageFile() {
        File extImgDir = getImageDirectory();
        File imgFile = null;
        if (extImgDir != null) {
            // The name is the current time in milliseconds plus ".jpg", e.g. 1234.jpg, so two
            // calls within the same millisecond produce the same file.
            String filename = String.valueOf(System.currentTimeMillis()) + ".jpg";
            imgFile = new File(extImgDir, filename);
        }
        return imgFile;
    }

    @Nullable
    @Override
    public String getBucketFileUri() {
        File bucketFile = getBucketFile();
        Uri bucketFileUri = null;
        if (bucketFile != null) {
            // The result is a content URI string built by FileProvider, not a file path.
            bucketFileUri = FileProvider.getUriForFile(mContext, ImageHelperImpl.FILE_PROVIDER_AUTHORITY, bucketFile);
        }
        return bucketFileUri != null ? bucketFileUri.toString() : null;
    }

    @Nullable
    @Override
    public String compressImageByPath(@NonNull String imagePath, int maxWidth, int maxHeight, boolean fixOrientation, int qualityPercent) throws FileNotFoundException {
        Bitmap procBmp;
        String procPath = null;

        // When decoding returns null, this method writes nothing and returns null.
        procBmp = BitmapUtil.decodeSampled(imagePath, maxWidth, maxHeight, fixOrientation);
        if (procBmp != null) {
            FileOutputStream fos = null;
            try {
                // The JPEG overwrites the source file, so on success the returned path equals the
                // input path. If the file cannot be opened, FileNotFoundException propagates.
                procPath = imagePath;
                fos = new FileOutputStream(imagePath);
                procBmp.compress(Bitmap.CompressFormat.JPEG, qualityPercent, fos);
            } finally {
                IOUtils.closeStream(fos);
            }
        } else {
            Loggi.w(ImageHelperImpl.LOG_TAG, "Processed bitmap is null");
        }

        return procPath;
    }

    @Nullable
    @Override
    public String compressImageByUri(@NonNull String imageUri, int maxWidth, int maxHeight, boolean fixOrientation, int qualityPercent) throws IOException {
        String procImagePath = null;

        InputStream imageStream = null;

        try {
            // A null stream and a missing image directory both lead to a null result.
            imageStream = mContext.getContentResolver().openInputStream(Uri.parse(imageUri));
            if (imageStream != null) {
                File tempFile = getNewImageFile();
                if (tempFile != null) {
                    // The content is copied into a new timestamped file and only that copy is
                    // compressed, so the source behind the URI is not written to.
                    IOUtils.writeStreamToFile(imageStream, tempFile);
                    procImagePath = compressImageByPath(tempFile.getPath(), maxWidth, maxHeight, fixOrientation, qualityPercent);
                }
            }
        } finally {
            // The input stream is closed even when copying or compression throws, and the
            // exception still propagates to the caller.
            IOUtils.closeStream(imageStream);
        }
        return procImagePath;
    }

    @Nullable
    private File getBucketFile() {
        File extImgDir = getImageDirectory();

        return extImgDir != null ? new File(extImgDir, ImageHelperImpl.BUCKET_FILE_NAME) : null;
    }
}
