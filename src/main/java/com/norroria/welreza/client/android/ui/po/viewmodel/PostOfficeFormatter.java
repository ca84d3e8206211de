/*
 * Turns a short post office into a display title: its address source followed by its postal code
 * in parentheses. For example, address source "Main St 5" with code 101000 gives "Main St 5
 * (101000)".
 */
package com.norroria.welreza.client.android.ui.po.viewmodel;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.di.scope.PerActivity;

import javax.inject.Inject;

import ru.welreza.android.domain.model.po.PostOfficeShort;

@PerActivity
public final class PostOfficeFormatter {
  @NonNull
  private final Resources mResources;

  @Inject
  public PostOfficeFormatter(@NonNull Resources resources) {
    mResources = resources;
  }

  @NonNull
  public String createOfficeTitle(@NonNull PostOfficeShort office) {
    // String concatenation turns a null from either getter into the text "null" instead of
    // throwing.
    return office.getAddressSource()
        + " (" + office.getPostalCode() + ")";
  }
}
