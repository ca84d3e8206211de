/*
 * Moves the eight arguments of an OpenWebViewDialog into and out of the fragment's Bundle. The
 * constructor stores campaign, push, link, screen, text and timestamp values; build() attaches
 * them to a new fragment, and create() does both in one call. bindArguments reads them back in a
 * fixed order, throwing on the first required key that is absent. negativeButtonText and title are
 * optional and are never written here.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.webview;

import android.os.Bundle;

public final class OpenWebViewDialogBuilder {
  /**
   * Filled once in the constructor and handed to the fragment by build().
   */
  private final Bundle args = new Bundle();

  /**
   * A null argument still stores its key, so it passes the presence checks in bindArguments and
   * reaches the fragment as null.
   */
  public OpenWebViewDialogBuilder(String campaignName, String dialogMessage, String dialogTitle,
      String link, String pbPushMessageId, CharSequence positiveButtonText, String screenTitle,
      long timestamp) {
    args.putString("campaignName", campaignName);
    args.putString("dialogMessage", dialogMessage);
    args.putString("dialogTitle", dialogTitle);
    args.putString("link", link);
    args.putString("pbPushMessageId", pbPushMessageId);
    args.putCharSequence("positiveButtonText", positiveButtonText);
    args.putString("screenTitle", screenTitle);
    args.putLong("timestamp", timestamp);
  }

  public OpenWebViewDialog build() {
    OpenWebViewDialog fragment = new OpenWebViewDialog();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * @param fragment Fragment to bind arguments from
   */
  public static final void bindArguments(OpenWebViewDialog fragment) {
    // Must run after build() has set arguments; otherwise it throws before binding anything.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // When present, negativeButtonText goes to setDescription; when absent, nothing changes.
    if (args.containsKey("negativeButtonText")) {
      fragment.setDescription(args.getCharSequence("negativeButtonText"));
    }
    // The push message id is applied through setPushToken; this is the first required key, so a
    // Bundle missing it fails before any other field is bound.
    if (args.containsKey("pbPushMessageId")) {
      String argPbPushMessageId = args.getString("pbPushMessageId");
      fragment.setPushToken(argPbPushMessageId);
    } else {
      throw new IllegalStateException("required argument pbPushMessageId is not set");
    }
    if (args.containsKey("screenTitle")) {
      String argScreenTitle = args.getString("screenTitle");
      fragment.screenTitle = argScreenTitle;
    } else {
      throw new IllegalStateException("required argument screenTitle is not set");
    }
    if (args.containsKey("dialogMessage")) {
      String argDialogMessage = args.getString("dialogMessage");
      fragment.dialogMessage = argDialogMessage;
    } else {
      throw new IllegalStateException("required argument dialogMessage is not set");
    }
    // The link string goes to setActionText.
    if (args.containsKey("link")) {
      String argLink = args.getString("link");
      fragment.setActionText(argLink);
    } else {
      throw new IllegalStateException("required argument link is not set");
    }
    if (args.containsKey("dialogTitle")) {
      String argDialogTitle = args.getString("dialogTitle");
      fragment.dialogTitle = argDialogTitle;
    } else {
      throw new IllegalStateException("required argument dialogTitle is not set");
    }
    // Never written by this builder, so the branch is reached only with a Bundle filled elsewhere.
    if (args.containsKey("title")) {
      fragment.setTitle(args.getCharSequence("title"));
    }
    if (args.containsKey("positiveButtonText")) {
      fragment.setMessage(args.getCharSequence("positiveButtonText"));
    } else {
      throw new IllegalStateException("required argument positiveButtonText is not set");
    }
    if (args.containsKey("campaignName")) {
      String argCampaignName = args.getString("campaignName");
      fragment.campaignName = argCampaignName;
    } else {
      throw new IllegalStateException("required argument campaignName is not set");
    }
    // timestamp is read as a primitive long and passed to setStartTime.
    if (args.containsKey("timestamp")) {
      long argTimestamp = args.getLong("timestamp");
      fragment.setStartTime(argTimestamp);
    } else {
      throw new IllegalStateException("required argument timestamp is not set");
    }
  }

  /**
   * Runs the constructor and build() in sequence, so the returned fragment carries every required
   * key and passes bindArguments.
   */
  public static OpenWebViewDialog create(String campaignName, String dialogMessage,
      String dialogTitle, String link, String pbPushMessageId, CharSequence positiveButtonText,
      String screenTitle, long timestamp) {
    return new OpenWebViewDialogBuilder(campaignName, dialogMessage, dialogTitle, link, pbPushMessageId, positiveButtonText, screenTitle, timestamp).build();
  }
}
