/*
 * Resolves a Uri into a DeepLinkResult in two forms: a suspending call that returns it through the
 * continuation, and a callback call that hands it to the given block.
 */
package ru.telvolin.analytics.sdk;

import android.net.Uri;

import androidx.annotation.RestrictTo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.telvolin.analytics.sdk.publicapi.api.apicontract.DeepLinkResult;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface DeepLinkResolver {

    @Nullable
    Object resolveLink(@NotNull Uri uri, @NotNull Continuation<? super DeepLinkResult> continuation);

    void resolveLink(@NotNull Uri uri, @NotNull Function1<? super DeepLinkResult, Unit> block);
}
