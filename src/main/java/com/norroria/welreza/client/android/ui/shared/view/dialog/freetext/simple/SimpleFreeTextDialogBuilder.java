/*
 * Stores the four values a SimpleFreeTextDialog needs in its argument Bundle and reads them back.
 * The fragment comes from create(), or from the constructor followed by build(). bindArguments
 * later copies dialogMessage and dialogTitle to fields, and positiveButtonText and timestamp to
 * setMessage and setStartTime. The two optional keys, negativeButtonText and title, are applied
 * only when present.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.simple;

import android.os.Bundle;

public final class SimpleFreeTextDialogBuilder {
  private final Bundle args = new Bundle();

  /**
   * Writes only four keys, with none of the push, link, screen or campaign keys used by the other
   * builders.
   */
  public SimpleFreeTextDialogBuilder(String dialogMessage, String dialogTitle,
      CharSequence positiveButtonText, long timestamp) {
    args.putString("dialogMessage", dialogMessage);
    args.putString("dialogTitle", dialogTitle);
    args.putCharSequence("positiveButtonText", positiveButtonText);
    args.putLong("timestamp", timestamp);
  }

  public SimpleFreeTextDialog build() {
    SimpleFreeTextDialog fragment = new SimpleFreeTextDialog();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * @param fragment Fragment to bind arguments from
   */
  public static final void bindArguments(SimpleFreeTextDialog fragment) {
    Bundle args = fragment.getArguments();
    // Fails first when the fragment never received a Bundle.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("negativeButtonText")) {
      fragment.setDescription(args.getCharSequence("negativeButtonText"));
    }
    // A missing required key throws immediately. For example, a Bundle without dialogTitle has
    // already set dialogMessage, and any description, before the exception.
    if (args.containsKey("dialogMessage")) {
      String argDialogMessage = args.getString("dialogMessage");
      fragment.dialogMessage = argDialogMessage;
    } else {
      throw new IllegalStateException("required argument dialogMessage is not set");
    }
    if (args.containsKey("dialogTitle")) {
      String argDialogTitle = args.getString("dialogTitle");
      fragment.dialogTitle = argDialogTitle;
    } else {
      throw new IllegalStateException("required argument dialogTitle is not set");
    }
    if (args.containsKey("title")) {
      fragment.setTitle(args.getCharSequence("title"));
    }
    if (args.containsKey("positiveButtonText")) {
      fragment.setMessage(args.getCharSequence("positiveButtonText"));
    } else {
      throw new IllegalStateException("required argument positiveButtonText is not set");
    }
    if (args.containsKey("timestamp")) {
      long argTimestamp = args.getLong("timestamp");
      fragment.setStartTime(argTimestamp);
    } else {
      throw new IllegalStateException("required argument timestamp is not set");
    }
  }

  /**
   * Shortcut for the constructor followed by build().
   */
  public static SimpleFreeTextDialog create(String dialogMessage, String dialogTitle,
      CharSequence positiveButtonText, long timestamp) {
    return new SimpleFreeTextDialogBuilder(dialogMessage, dialogTitle, positiveButtonText, timestamp).build();
  }
}
