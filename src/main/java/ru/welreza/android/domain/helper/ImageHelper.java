/*
 * Contract for where image files live and for shrinking an image, given by file path or by URI, to
 * a maximum width and height at a quality percentage.
 */
package ru.welreza.android.domain.helper;

import android.support.annotation.NonNull;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface ImageHelper {

    File getImageDirectory();

    File getNewImageFile();

    String getBucketFileUri();

    /**
     * The path form declares only FileNotFoundException; the URI form may throw any IOException.
     */
    String compressImageByPath(@NonNull String imagePath, int maxWidth, int maxHeight, boolean fixOrientation, int qualityPercent) throws FileNotFoundException;

    String compressImageByUri(@NonNull String imageUri, int maxWidth, int maxHeight, boolean fixOrientation, int qualityPercent) throws IOException;
}

