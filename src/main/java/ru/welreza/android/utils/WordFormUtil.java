package ru.welreza.android.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WordFormUtil {
    /**
     * Получить словоформу в зависимости от числа.
     *
     * @param number    Число.
     * @param wordForms Массив из словоформ. Если в массиве одна словоформа, то используется она.
     *                  Если в массиве 2 словоформы, то для числа 1 используется первая словоформа,
     *                  для остальных чисел вторая.
     *                  Если в массиве 3 и более словоформ, то числа, оканчивающиеся на 1 (кроме 11),
     *                  используют первое значение, оканчивающиеся на 2—4 (кроме 12—14) и дробные
     *                  второе значение, остальные третье значение.
     * @return Словоформа для указанного числа или null, если массив пуст.
     */
    @Nullable
    public static String pluralize(double number, @NonNull String[] wordForms) {
        String result = null;
        if (wordForms.length == 1) {
            result = wordForms[0];
        } else if (wordForms.length == 2) {
            result = pickTwoForms(number, wordForms);
        } else if (wordForms.length >= 3) {
            result = pickRussianForm(number, wordForms);
        }
        return result;
    }

    private static String pickTwoForms(double number, @NonNull String[] wordForms) {
        // Only exactly 1 takes the first form; 0, 2 and 1.5 all take the second.
        return number == 1 ? wordForms[0] : wordForms[1];
    }

    private static String pickRussianForm(double number, @NonNull String[] wordForms) {
        // Fractions take the second form, e.g. 1.5.
        if (!isWhole(number)) {
            return wordForms[1];
        }

        // 1 takes the first form, 2 to 4 the second, and 0 and 5 to 20 the third, which covers 11
        // to 14.
        long lastDigit = Math.round(number);
        if (lastDigit == 1) {
            return wordForms[0];
        }
        if (lastDigit > 1 & lastDigit < 5) {
            return wordForms[1];
        }
        // Above 20 the last digit decides, e.g. 21 takes the first form. Above 100, last two
        // digits below 20 decide instead, e.g. 112 takes the third and 121 the first.
        if (lastDigit > 20) {
            if (lastDigit > 100) {
                long lastTwoDigits = lastDigit % 100;
                if (lastTwoDigits < 20) {
                    return pickRussianForm(lastTwoDigits, wordForms);
                } else {
                    return pickRussianForm(lastDigit % 10, wordForms);
                }
            } else {
                return pickRussianForm(lastDigit % 10, wordForms);
            }
        }

        return wordForms[2];
    }


    private static boolean isWhole(double value) {
        // The int cast truncates toward zero, e.g. 2.5 leaves a delta of 0.5.
        double delta = value - (int) value;
        return delta == 0d;
    }
}
