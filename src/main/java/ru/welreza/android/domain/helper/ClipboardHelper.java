/*
 * Abstracts copying text to a clipboard and reading text back from it.
 */
package ru.welreza.android.domain.helper;

public interface ClipboardHelper {

    boolean copyText(String text, String id);

    String readText(String label);

    String get();
}
