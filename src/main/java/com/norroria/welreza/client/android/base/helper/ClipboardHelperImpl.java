/*
 * Wraps the system ClipboardManager to copy plain text and to read the first clip item back,
 * optionally requiring it to match a regex. readText builds on get, normalising spaces with
 * StringHelper before matching. The manager is looked up once in the constructor and shared by all
 * calls.
 */
package com.norroria.welreza.client.android.base.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Singleton;

import ru.welreza.android.domain.helper.ClipboardHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.logger.Logger;

@Singleton
public class ClipboardHelperImpl implements ClipboardHelper {

    private final ClipboardManager clipboardManager;
    private final StringHelper stringHelper;

    private static final String TAG = "ClipboardHelperImpl";

    public ClipboardHelperImpl(Context context, StringHelper stringHelper) {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.stringHelper = stringHelper;
    }

    @Override
    public boolean copyText(String label, String text) {
        // Any exception from building or setting the clip is logged and turned into false rather
        // than thrown.
        try {
            ClipData clip = ClipData.newPlainText(label, text);
            clipboardManager.setPrimaryClip(clip);
            return true;
        } catch (Exception ex) {
            Logger.error(TAG, () -> "copyTextToBuffer", ex);
            return false;
        }
    }

    @Nullable
    @Override
    public String readText(String regex) {
        String clipboardText = get();

        if (clipboardText == null) {
            return null;
        }

        String clipWithFixedNbsp = stringHelper.normalizeSpaces(clipboardText);
        // The pattern is compiled on every call, and a malformed regex throws
        // PatternSyntaxException to the caller.
        Matcher matcher = Pattern.compile(regex).matcher(clipWithFixedNbsp);

        // matches() requires the whole normalised text to fit the pattern, so group() returns all
        // of it.
        if (matcher.matches()) {
            return matcher.group();
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public String get() {
        // Only the first item of the primary clip is read. A missing clip, a clip with no items,
        // or an item with null or empty text each give null.
        if (!clipboardManager.hasPrimaryClip()) {
            return null;
        }

        ClipData currentClip = clipboardManager.getPrimaryClip();

        if (currentClip == null || currentClip.getItemCount() == 0) {
            return null;
        }

        ClipData.Item clipItem = currentClip.getItemAt(0);

        if (clipItem == null || TextUtils.isEmpty(clipItem.getText())) {
            return null;
        }

        return clipItem.getText().toString();
    }
}
