/*
 * Decodes, rotates and rescales bitmaps from image files, Base64 strings and the first page of a
 * PDF. The EXIF orientation lookup feeds both sampled and fitted decoding, which turn the decoded
 * pixels by the angle it returns. decodeSampled, decodeFitted and rotateBitmap catch every
 * Throwable, log it and return null, so callers get null on unreadable files or out-of-memory
 * errors. decodeBase64 and renderPdfPage catch less and let some failures through.
 */
package ru.welreza.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.media.ExifInterface;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import java.io.File;
import java.io.IOException;

import ru.welreza.android.logger.Logger;

/**
 * Утилиты для работы с Bitmap
 */
public final class BitmapUtil {
    private static final String LOG_TAG = "BitmapUtil";

    /**
     * Открытие оптимальной битмап-версии изображения
     *
     * @param filename abs-путь к файлу изображения
     * @param width    требуемая ширина битмапа
     * @param height   требуемая высота битмапа
     * @param rotate   учитывать ли ориентацию картинки
     * @return битмап или null, если битмап декодирован не был
     */
    public static Bitmap decodeSampled(String filename, int width, int height, boolean rotate) {
        try {
            final BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass only fills outWidth and outHeight; it allocates no pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filename, opts);
            int scale = 1;
            // Finds the smallest integer divisor that makes both sides fit the target: 4000x3000
            // into 1000x750 stops at 4.
            while (opts.outWidth / scale > width || opts.outHeight / scale > height) {
                scale++;
            }
            System.gc();
            Bitmap bitmap;
            if (scale > 1) {
                // Steps back one divisor so the sampled decode is no smaller than the target
                // before the exact resize. In the example above the requested sample size becomes
                // 3, which the decoder may round down to a power of two.
                scale--;
                opts.inSampleSize = scale;
                opts.inJustDecodeBounds = false;
                // An undecodable file yields null here; the NullPointerException on the next use
                // ends in the catch below, which returns null.
                bitmap = BitmapFactory.decodeFile(filename, opts);

                // resize to desired dimensions
                int decodedHeight = bitmap.getHeight();
                int decodedWidth = bitmap.getWidth();

                // Picks a size with area width*height and the decoded aspect ratio. Decoded
                // 2000x1500 into 1000x750 gives y=sqrt(750000/1.333)=750 and x=1000. Decoded
                // 2000x1000 into 1000x1000 gives about 1414x707, so one side can exceed the
                // target.
                double y = Math.sqrt(width * height
                        / (double) (decodedWidth / (double) decodedHeight));
                double x = (y / decodedHeight) * decodedWidth;

                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) x, (int) y, true);
                // createScaledBitmap can return the same instance, so the source is recycled only
                // when a new bitmap came back.
                if (scaledBitmap != bitmap) {
                    bitmap.recycle();
                    bitmap = scaledBitmap;
                }
                System.gc();
            } else {
                // The file already fits, so it is decoded at full size and not resized.
                bitmap = BitmapFactory.decodeFile(filename);
            }
            // Rotation runs after the resize. With a zero angle or a failed rotation (null), the
            // unrotated bitmap is returned.
            if (rotate) {
                int rotation = getExifRotation(filename);
                if (rotation != 0) {
                    Bitmap rotatedBitmap = rotateBitmap(bitmap, rotation, false);
                    if (rotatedBitmap != null && rotatedBitmap != bitmap) {
                        bitmap.recycle();
                        System.gc();
                        return rotatedBitmap;
                    }
                }
            }
            return bitmap;
        } catch (Throwable e) {
            Logger.error(LOG_TAG, () -> e.getMessage(), e);
        }
        return null;
    }

    public static Bitmap decodeBase64(String encodedBitmap) {
        // Malformed Base64 makes decode throw IllegalArgumentException, which is not caught here.
        // Bytes that are not an image make decodeByteArray return null.
        byte[] decodedString = Base64.decode(encodedBitmap, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Возвращает угол, на который надо повернуть фото для использования с учетом его настоящей ориентации
     *
     * @param file путь к файлу
     * @return угол, на который надо повернуть фото для использования с учетом его настоящей ориентации
     */
    public static int getExifRotation(String file) {
        try {
            ExifInterface exif = new ExifInterface(file);
            final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to angles. Normal, mirrored, transposed or missing
            // orientation all fall through to 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (Throwable e) {
            Logger.warn(LOG_TAG, () -> e.getMessage(), e);
        }
        return 0;
    }

    public static Bitmap renderPdfPage(String pdfPath, int maxSide) {
        PdfRenderer pdfRenderer = null;
        PdfRenderer.Page current = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
            if (parcelFileDescriptor == null) return null;
            try {
                // Once constructed, the renderer owns the descriptor and closes it with itself.
                // Only a failed construction leaves the descriptor to be closed here before the
                // rethrow.
                pdfRenderer = new PdfRenderer(parcelFileDescriptor);
            } catch (IOException | RuntimeException e) {
                parcelFileDescriptor.close();
                throw e;
            }
            current = pdfRenderer.openPage(0);
            // Makes the longer page side equal maxSide and keeps the aspect ratio: a 500x1000 page
            // with maxSide 2000 gives scale 2 and a 1000x2000 bitmap.
            float scale = (float) maxSide / Math.max(current.getHeight(), current.getWidth());
            int width = (int) (current.getWidth() * scale);
            int height = (int) (current.getHeight() * scale);
            // Page.render requires an ARGB_8888 destination bitmap.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            current.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } catch (IOException e) {
            // An IOException from opening the file or the renderer is printed and leads to null. A
            // RuntimeException propagates once the finally block has run.
            e.printStackTrace();
        } finally {
            // The page is closed first, as PdfRenderer requires before the renderer itself is
            // closed. IllegalStateException from an already closed object is ignored.
            if (current != null) {
                try {
                    current.close();
                } catch (IllegalStateException ignored) {
                }
            }
            if (pdfRenderer != null) {
                try {
                    pdfRenderer.close();
                } catch (IllegalStateException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Поворот битмапа
     *
     * @param bitmap        битмап, который надо повернуть
     * @param degrees       угол поворота
     * @param disposeOrigin true для удаления старого битмапа (в случае успешного поворота)
     * @return если все удалось, то новый битмап, иначе null
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees, boolean disposeOrigin) {
        try {
            final Matrix m = new Matrix();
            // The rotation turns about the origin, and createBitmap shifts the result back to 0,0,
            // so a 90 degree turn of 400x300 yields 300x400.
            m.setRotate(degrees);
            final Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            // createBitmap may return the source itself, so the source is recycled only when a
            // distinct copy was made and disposal was requested.
            if (disposeOrigin && rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        } catch (Throwable e) {
            Logger.error(LOG_TAG, () -> e.getMessage(), e);
        }
        return null;
    }

    /**
     * Чтение изображения из файла с подгонкой к размеру
     *
     * @param filename путь к файлу картинки
     * @param width    ширина целевого битмапа
     * @param height   высота целевого битмапа
     * @return битмап
     */
    public static Bitmap decodeFitted(String filename, int width, int height) {
        try {
            Bitmap b = BitmapFactory.decodeFile(filename);
            float dx = b.getWidth(), dy = b.getHeight();
            Matrix m = new Matrix();
            // The matrix rotates first, but the fit below measures the stored, unrotated width and
            // height.
            m.postRotate(getExifRotation(filename));
            float scale = 1;
            // Scales to the target width exactly, up or down, and shrinks further only if the
            // height overflows. 2000x1000 into 500x400 gives 0.25, so 500x250. 1000x2000 gives
            // 0.5, height 1000 > 400, then 0.5*0.4=0.2, so 200x400.
            if (dx != width) {
                scale *= (width / dx);
                dy *= scale;
            }
            if (dy > height) {
                scale *= ((float) height) / dy;
            }
            m.postScale(scale, scale);
            return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
        } catch (Throwable e) {
            Logger.error(LOG_TAG, () -> e.getMessage(), e);
        }
        return null;
    }
}
