package ru.welreza.android.barcodescanner;

import com.journeyapps.barcodescanner.DefaultDecoderFactory;

/**
 * The decoder factory of the scanner screens: the library's default decoding of every format.
 */
public final class ScannerDecoderFactory extends DefaultDecoderFactory {
}
