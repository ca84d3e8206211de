/*
 * Carries the postal-code edit dialog's setup in a Bundle. Required values are two button labels,
 * a title, input layout and input resource ids, a show-reason int and a parcelable
 * PostalCodeViewModel; an input pattern is optional. The constructor and inputPattern write the
 * keys, and build() attaches the bundle as the new dialog's arguments. injectArguments reads the
 * keys back in a fixed order and throws IllegalStateException at the first required key it cannot
 * find. Renaming a key on one side only breaks every dialog built this way.
 */
package com.norroria.welreza.client.android.ui.pc;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.norroria.welreza.client.android.ui.pc.viewmodel.PostalCodeViewModel;

public final class PostalCodeEditDialogBuilder {
  /**
   * Every build() call on one builder passes this same Bundle instance as the fragment's
   * arguments.
   */
  private final Bundle mArguments = new Bundle();

  public PostalCodeEditDialogBuilder(@NonNull CharSequence closeButtonLabel, @NonNull CharSequence confirmButtonLabel, int inputLayoutResId, int inputResId, @NonNull PostalCodeViewModel postalCodeViewModel, int showReason, @NonNull CharSequence title) {
    this.mArguments.putCharSequence("closeButtonLabel", closeButtonLabel);
    this.mArguments.putCharSequence("confirmButtonLabel", confirmButtonLabel);
    // Int values count as set for any value, including 0, because injectArguments checks only that
    // the key exists.
    this.mArguments.putInt("inputLayoutResId", inputLayoutResId);
    this.mArguments.putInt("inputResId", inputResId);
    // The view model is stored with putParcelable and comes back in injectArguments through
    // getParcelable and a cast.
    this.mArguments.putParcelable("postalCodeViewModel", postalCodeViewModel);
    this.mArguments.putInt("showReason", showReason);
    this.mArguments.putCharSequence("title", title);
  }

  @NonNull
  public static PostalCodeEditDialog newPostalCodeEditDialog(@NonNull CharSequence closeButtonLabel, @NonNull CharSequence confirmButtonLabel, int inputLayoutResId, int inputResId, @NonNull PostalCodeViewModel postalCodeViewModel, int showReason, @NonNull CharSequence title) {
    return new PostalCodeEditDialogBuilder(closeButtonLabel, confirmButtonLabel, inputLayoutResId, inputResId, postalCodeViewModel, showReason, title).build();
  }

  public PostalCodeEditDialogBuilder inputPattern(@NonNull String inputPattern) {
    this.mArguments.putString("inputPattern", inputPattern);
    return this;
  }

  /**
   * Keys are read in this order: showReason, close label, input id, confirm label, layout id,
   * title, view model, then the optional pattern. Example: a bundle lacking only title sets the
   * first five values and then throws "required argument title is not set", leaving the view model
   * and pattern unset.
   */
  public static final void injectArguments(@NonNull PostalCodeEditDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    } else {
      if(!args.containsKey("showReason")) {
        throw new IllegalStateException("required argument showReason is not set");
      } else {
        fragment.mShowReason = args.getInt("showReason");
        if(!args.containsKey("closeButtonLabel")) {
          throw new IllegalStateException("required argument closeButtonLabel is not set");
        } else {
          fragment.setCloseButtonLabel(args.getCharSequence("closeButtonLabel"));
          if(!args.containsKey("inputResId")) {
            throw new IllegalStateException("required argument inputResId is not set");
          } else {
            fragment.setInputResId(args.getInt("inputResId"));
            if(!args.containsKey("confirmButtonLabel")) {
              throw new IllegalStateException("required argument confirmButtonLabel is not set");
            } else {
              fragment.setConfirmButtonLabel(args.getCharSequence("confirmButtonLabel"));
              if(!args.containsKey("inputLayoutResId")) {
                throw new IllegalStateException("required argument inputLayoutResId is not set");
              } else {
                fragment.setInputLayoutResId(args.getInt("inputLayoutResId"));
                if(!args.containsKey("title")) {
                  throw new IllegalStateException("required argument title is not set");
                } else {
                  fragment.setTitle(args.getCharSequence("title"));
                  if(!args.containsKey("postalCodeViewModel")) {
                    throw new IllegalStateException("required argument postalCodeViewModel is not set");
                  } else {
                    fragment.postalCodeViewModel = (PostalCodeViewModel)args.getParcelable("postalCodeViewModel");
                    // The pattern is applied only when its key is present; otherwise
                    // setInputPattern is never called.
                    if(args != null && args.containsKey("inputPattern")) {
                      fragment.setInputPattern(args.getString("inputPattern"));
                    }

                  }
                }
              }
            }
          }
        }
      }
    }
  }

  @NonNull
  public PostalCodeEditDialog build() {
    PostalCodeEditDialog fragment = new PostalCodeEditDialog();
    fragment.setArguments(this.mArguments);
    return fragment;
  }

  @NonNull
  public <F extends PostalCodeEditDialog> F build(@NonNull F fragment) {
    fragment.setArguments(this.mArguments);
    return fragment;
  }
}
