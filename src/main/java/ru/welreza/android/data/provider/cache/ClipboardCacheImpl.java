/*
 * Turns clipboard contents into four cold Observables, each reading the clipboard when subscribed,
 * emitting at most one string and then completing. getClips yields a phone number and
 * getClipHistory yields an email address, both taken with Android's Patterns regexes. getClipCount
 * normalizes the raw clipboard text and emits it only when the whole text is a barcode, writing it
 * back to the clipboard. clearClips takes a barcode-shaped match, upper-cases it, and suppresses
 * it when the barcode is already saved in preferences or has an unfinished named item stored for
 * the current account. The barcode shapes are 14 digits, 2 letters plus 9 digits plus 2 letters,
 * or M plus 13 digits.
 */
package ru.welreza.android.data.provider.cache;

import android.util.Patterns;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Function;

import java.util.regex.Pattern;

import javax.inject.Singleton;

import ru.welreza.android.data.storage.impl.TrackedItemAccountHelper;
import ru.welreza.android.domain.helper.ClipboardHelper;
import ru.welreza.android.domain.helper.StringHelper;
import ru.welreza.android.domain.preferences.BarcodePreferences;
import ru.welreza.android.domain.provider.cache.ClipboardCache;
import ru.welreza.android.utils.LocaleUtils;
import ru.welreza.entities.ti.TrackedItemEntity;
import ru.welreza.storage.TrackedItemDataStorage;

@Singleton
public class ClipboardCacheImpl implements ClipboardCache {

    /**
     * Android's built-in address and phone regexes, stored as pattern text because readText takes
     * a pattern string.
     */
    private static final String EMAIL_PATTERN = Patterns.EMAIL_ADDRESS.pattern();
    private static final String PHONE_PATTERN = Patterns.PHONE.pattern();

    private final ClipboardHelper clipboardHelper;
    private final BarcodePreferences barcodePreferences;
    private final TrackedItemDataStorage trackedItemDataStorage;
    private final TrackedItemAccountHelper trackedItemAccountHelper;
    private final StringHelper stringHelper;

    public ClipboardCacheImpl(ClipboardHelper clipboardHelper, BarcodePreferences barcodePreferences, TrackedItemDataStorage trackedItemDataStorage,
                              TrackedItemAccountHelper trackedItemAccountHelper, StringHelper stringHelper) {
        this.clipboardHelper = clipboardHelper;
        this.barcodePreferences = barcodePreferences;
        this.trackedItemDataStorage = trackedItemDataStorage;
        this.trackedItemAccountHelper = trackedItemAccountHelper;
        this.stringHelper = stringHelper;
    }

    /**
     * Maps a stored item to true only when it has a non-empty name and is not finished, so items
     * without a name never block a barcode.
     */
    private Function<TrackedItemEntity, Boolean> unfinishedFilter = new Function<TrackedItemEntity, Boolean>() {
        @Override
        public Boolean apply(final TrackedItemEntity trackedItemEntity) {
            String name = trackedItemEntity.getItemName();
            if (name == null || name.isEmpty()) return false;
            return !trackedItemEntity.isFinished();
        }
    };

    /**
     * Blocks the subscribing thread until storage emits. Only the first stored item's result
     * counts: if it is finished, the method returns false even when a later item is unfinished. An
     * empty result turns into false through switchIfEmpty, and blockingFirst also defaults to
     * false.
     */
    private boolean existsInStorage(String barcode) {
        return trackedItemDataStorage.getTrackedItems(
                barcode,
                trackedItemAccountHelper.getAccountKey(),
                trackedItemAccountHelper.getAccountName()

        )
                .map(unfinishedFilter)
                .switchIfEmpty(Observable.just(false))
                .blockingFirst(false);
    }

    @Override
    public Observable<String> getClips() {
        return Observable.create(ClipboardCacheImpl.this::emitPhoneFromClipboard);
    }

    @Override
    public Observable<String> getClipHistory() {
        return Observable.create(ClipboardCacheImpl.this::emitEmailFromClipboard);
    }

    @Override
    public Observable<String> getClipCount() {
        return Observable.create(ClipboardCacheImpl.this::emitClipboardBarcode);
    }

    @Override
    public Observable<String> clearClips() {
        return Observable.create(ClipboardCacheImpl.this::emitBarcodeByPattern);
    }

    private void emitBarcodeByPattern(ObservableEmitter<String> emitter) {
        // A null result means nothing matched, and the emitter then completes with no value.
        String barcode = clipboardHelper.readText("[0-9]{14}|[a-zA-Z]{2}[0-9]{9}[a-zA-Z]{2}|[mM][0-9]{13}");
        if (barcode != null) {
            // Upper-casing makes a match such as ab123456789cd become AB123456789CD before the
            // lookups, so lowercase clipboard text is compared in the same case as the stored
            // barcode.
            barcode = barcode.toUpperCase(LocaleUtils.getRussianLocale());
        }
        // The preference check runs first, so the blocking storage lookup is skipped when the
        // barcode is already saved.
        if (barcode != null && (barcodePreferences.isBarcodeSaved(barcode) || existsInStorage(barcode))) {
            barcode = null;
        }
        if (barcode != null) {
            emitter.onNext(barcode);
        }
        // Completion is sent in every branch, so subscribers always finish, with either zero or
        // one item.
        emitter.onComplete();
    }

    private void emitEmailFromClipboard(ObservableEmitter<String> emitter) {
        String email = clipboardHelper.readText(EMAIL_PATTERN);
        if (email != null) {
            emitter.onNext(email);
        }
        emitter.onComplete();
    }

    private void emitPhoneFromClipboard(ObservableEmitter<String> emitter) {
        String phone = clipboardHelper.readText(PHONE_PATTERN);
        if (phone != null) {
            // Phone matches are upper-cased with the Russian locale before emission, the same as
            // barcodes.
            phone = phone.toUpperCase(LocaleUtils.getRussianLocale());
            emitter.onNext(phone);
        }
        emitter.onComplete();
    }

    private void emitClipboardBarcode(ObservableEmitter<String> emitter) {
        String barcode = clipboardHelper.get();
        if (barcode != null) {
            // Normalization happens before matching, so the whole text, not a substring, must fit
            // a barcode shape after spacing is normalized.
            barcode = stringHelper.normalizeSpaces(barcode);
            // matches requires the entire string to fit, unlike readText in emitBarcodeByPattern.
            // This branch neither upper-cases the value nor checks preferences or storage.
            if (Pattern.compile("[0-9]{14}|[a-zA-Z]{2}[0-9]{9}[a-zA-Z]{2}|[mM][0-9]{13}").matcher(barcode).matches()) {
                // The normalized barcode is copied back under the "barcode" label and emitted.
                clipboardHelper.copyText("barcode", barcode);
                emitter.onNext(barcode);
            }
        }
        emitter.onComplete();
    }
}
