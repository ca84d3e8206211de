/*
 * Packs the arguments of an OpenDeepLinkDialog into a Bundle and later reads them back into the
 * fragment. The constructor writes the eight required keys, setNegativeButtonText adds one
 * optional key, and build() attaches the Bundle with setArguments. bindArguments then copies each
 * key onto the fragment's fields and setters. It must therefore run on a fragment whose arguments
 * came from this builder or from a Bundle with the same keys.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog.freetext.deeplink;

import android.os.Bundle;

public final class OpenDeepLinkDialogBuilder {
  /**
   * Filled by the constructor and the optional setter, then attached whole to the fragment in
   * build(), so setter calls made before build() still reach the fragment.
   */
  private final Bundle args = new Bundle();

  /**
   * Keys are written even when a value is null, and bindArguments checks only containsKey, so a
   * null value passes its required-argument checks.
   */
  public OpenDeepLinkDialogBuilder(String campaignName, String dialogMessage, String dialogTitle,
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

  /**
   * Returns this so the call can be chained before build(); leaving it out only skips the optional
   * setDescription step in bindArguments.
   */
  public OpenDeepLinkDialogBuilder setNegativeButtonText(CharSequence negativeButtonText) {
    args.putCharSequence("negativeButtonText", negativeButtonText);
    return this;
  }

  public OpenDeepLinkDialog build() {
    OpenDeepLinkDialog fragment = new OpenDeepLinkDialog();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * @param fragment Fragment to bind arguments from
   */
  public static final void bindArguments(OpenDeepLinkDialog fragment) {
    // Without a Bundle nothing can be bound, so this fails before any field is touched.
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Optional: when absent, the fragment's description is left as it was.
    if (args.containsKey("negativeButtonText")) {
      fragment.setDescription(args.getCharSequence("negativeButtonText"));
    }
    // Required keys are checked one at a time, and the first missing one throws. For example, a
    // Bundle lacking only link has already applied setPushToken, screenTitle and dialogMessage,
    // while dialogTitle stays unset.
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
    // This builder never writes title, so this branch runs only when the Bundle was filled some
    // other way.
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
    // Last required check: a Bundle made by this builder reaches here with every required key, so
    // binding a fragment from build() completes without throwing.
    if (args.containsKey("timestamp")) {
      long argTimestamp = args.getLong("timestamp");
      fragment.setStartTime(argTimestamp);
    } else {
      throw new IllegalStateException("required argument timestamp is not set");
    }
  }
}
