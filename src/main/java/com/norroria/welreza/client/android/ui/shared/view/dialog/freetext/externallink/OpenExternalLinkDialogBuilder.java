/*
 * Carries the eight values an OpenExternalLinkDialog needs through the fragment's argument Bundle.
 * create() is the one-call path: it runs the constructor, which stores every required key, and
 * then build(), which attaches that Bundle to a new fragment. bindArguments is the reverse step,
 * copying each stored value onto the fragment's fields or setters and throwing when a required key
 * is absent. Unlike the deep-link builder, this one has no setter for negativeButtonText, so that
 * optional key is bound only when the Bundle gets it some other way.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.externallink;

import android.os.Bundle;

public final class OpenExternalLinkDialogBuilder {
  /**
   * Written only by the constructor, then attached to the fragment in build().
   */
  private final Bundle args = new Bundle();

  /**
   * Each value is stored under the key that bindArguments later looks up; a null value still
   * creates the key, and the key's presence is what containsKey tests.
   */
  public OpenExternalLinkDialogBuilder(String campaignName, String dialogMessage, String dialogTitle,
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

  public OpenExternalLinkDialog build() {
    OpenExternalLinkDialog fragment = new OpenExternalLinkDialog();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * @param fragment Fragment to bind arguments from
   */
  public static final void bindArguments(OpenExternalLinkDialog fragment) {
    // A fragment made with new OpenExternalLinkDialog() that never went through build() has no
    // arguments and fails here.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // negativeButtonText feeds setDescription, and positiveButtonText further down feeds
    // setMessage; both are read as CharSequence to match how they were stored.
    if (args.containsKey("negativeButtonText")) {
      fragment.setDescription(args.getCharSequence("negativeButtonText"));
    }
    // From here on, each required key either binds or throws at once, in this fixed order, so a
    // partly filled Bundle leaves the earlier fields set when it fails.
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
    if (args.containsKey("link")) {
      String argLink = args.getString("link");
      // The link string is applied through setActionText.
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
    // Optional, and never written by this builder.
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
    if (args.containsKey("timestamp")) {
      long argTimestamp = args.getLong("timestamp");
      fragment.setStartTime(argTimestamp);
    } else {
      throw new IllegalStateException("required argument timestamp is not set");
    }
  }

  /**
   * Same as calling the constructor and then build(); the result's Bundle holds all eight required
   * keys, so bindArguments on it succeeds.
   */
  public static OpenExternalLinkDialog create(String campaignName, String dialogMessage,
      String dialogTitle, String link, String pbPushMessageId, CharSequence positiveButtonText,
      String screenTitle, long timestamp) {
    return new OpenExternalLinkDialogBuilder(campaignName, dialogMessage, dialogTitle, link, pbPushMessageId, positiveButtonText, screenTitle, timestamp).build();
  }
}
