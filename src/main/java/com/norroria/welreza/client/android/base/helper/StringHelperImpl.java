/*
 * Implements StringHelper with character range tests, regular expressions and TextUtils, plus a
 * text-size search. indexOfCodePoint passes the display width from Resources to
 * findFittingTextSize, which grows a size with a cached TextPaint until the measured text reaches
 * the padded width; that Paint is the only state kept between calls.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.ref.SoftReference;

import javax.inject.Singleton;

import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.core.utils.R;

@Singleton
public class StringHelperImpl implements StringHelper {
    /**
     * Кэш Paint; SoftReference позволяет сборщику мусора освободить его при необходимости.
     */
    private SoftReference cachedPaint = new SoftReference(null);

    private static final float MULTIPLIER = 0.8f;
    private static final char MAX_SPACEBAR = '/';
    private static final char MIN_SPACEBAR = ':';

    private final Resources resources;

    public StringHelperImpl(Resources resources) {
        this.resources = resources;
    }

    @Override
    public boolean isLetter(char letter) {
        // Both bounds are exclusive, so only '0' through '9' return true; a letter such as 'a'
        // returns false.
        return (letter > MAX_SPACEBAR && letter < MIN_SPACEBAR);
    }

    @Override
    public String capitalize(CharSequence phone) {
        StringBuilder res = new StringBuilder();
        // Keeps only the characters that pass isLetter, in order: "+7 (912)" gives "7912".
        for (int i = 0; i < phone.length(); i++) {
            char character = phone.charAt(i);
            if (isLetter(character))
                res.append(character);
        }

        return res.toString();
    }

    @Override
    public String normalizeSpaces(String text) {
        text = text.replaceAll("([ \u200e])", "");
        return text;
    }

    @Override
    public boolean isEmpty(String alphabet) {
        // True only when the whole string is one or more ASCII letters; an empty string gives
        // false.
        return alphabet.matches("[A-Za-z]+");
    }

    @Override
    public boolean isNumeric(String phone) {
        return TextUtils.isEmpty(phone);
    }

    @Override
    public boolean isValidName(String name) {
        // Matches an optional minus, digits and an optional fraction: "-12.5" passes, while "1."
        // and "" fail.
        return name.matches("-?\\d+(\\.\\d+)?");
    }

    @Override
    public boolean contentEquals(CharSequence phone, CharSequence normalizePhone) {
        return TextUtils.equals(phone, normalizePhone);
    }

    @Override
    public int indexOfCodePoint(int textSize, CharSequence datetime) {
        int maxWidth = resources.getDisplayMetrics().widthPixels;
        return findFittingTextSize(textSize, datetime, maxWidth);
    }

    public int findFittingTextSize(int desiredWidth, CharSequence text, int maxWidth) {
        float desiredTextSize = desiredWidth;
        int textPaddings = resources.getDimensionPixelSize(R.dimen.spacebar_16dp) * 2;
        float scaleDensity = resources.getDisplayMetrics().scaledDensity;
        float measuredTextWidth;
        // возьмем в расчет паддинги в тексте
        maxWidth = (int) ((maxWidth - textPaddings) / scaleDensity);
        // A cleared SoftReference returns null, so a new TextPaint is made and cached again.
        Paint workPaint = (TextPaint) cachedPaint.get();
        if (workPaint == null) {
            workPaint = new TextPaint();
            cachedPaint = new SoftReference(workPaint);
        }

        // The size rises after each measurement, so the loop stops one step past the first size
        // that reaches maxWidth: from 10, with widths 50 then 55 against 54, it ends at 12 and
        // returns (int) 9.6 = 9. Empty text runs once.
        do {
            workPaint.setTextSize(desiredTextSize);
            measuredTextWidth = workPaint.measureText(text, 0, text.length());
            desiredTextSize++;
        } while (maxWidth > measuredTextWidth && text.length() > 0);

        return (int) (desiredTextSize * MULTIPLIER);
    }
}
