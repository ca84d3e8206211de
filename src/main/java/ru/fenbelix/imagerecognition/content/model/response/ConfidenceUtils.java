package ru.fenbelix.imagerecognition.content.model.response;

import java.util.List;

/**
 * Judges a recognized value by the confidence of each of its symbols, on the same 0..100 scale as
 * the word confidence.
 */
final class ConfidenceUtils {
    private static final float MIN_SYMBOL_CONFIDENCE = 60f;

    private ConfidenceUtils() {
    }

    /**
     * True when there is at least one symbol and every symbol reaches the threshold; null or
     * empty lists are not confident.
     */
    static boolean isConfident(List<Float> symbolConfidence) {
        if (symbolConfidence == null || symbolConfidence.isEmpty()) return false;
        for (Float confidence : symbolConfidence) {
            if (confidence == null || confidence < MIN_SYMBOL_CONFIDENCE) return false;
        }
        return true;
    }
}
