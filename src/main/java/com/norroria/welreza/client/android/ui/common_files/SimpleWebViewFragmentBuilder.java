/*
 * Packs the web view screen's HTML text, title and URL into an argument bundle and attaches it to
 * a new fragment, and later copies those values back into the fragment's fields. create and build
 * produce the fragment, and injectArguments must be called on it only after its arguments are set,
 * or it throws.
 */
package com.norroria.welreza.client.android.ui.common_files;

import android.os.Bundle;

public final class SimpleWebViewFragmentBuilder {
  private final Bundle mArguments;

  public SimpleWebViewFragmentBuilder(String htmlText, String title, String url) {
    mArguments = new Bundle();
    mArguments.putString("htmlText", htmlText);
    mArguments.putString("title", title);
    mArguments.putString("url", url);
  }

  public static final void injectArguments(SimpleWebViewFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // containsKey checks for the key, not the value: the constructor stores all three keys even
    // when a value is null, so a null string passes this check and lands in the field.
    if (!args.containsKey("url")) {
      throw new IllegalStateException("required argument url is not set");
    }
    fragment.mUrl = args.getString("url");
    if (!args.containsKey("htmlText")) {
      throw new IllegalStateException("required argument htmlText is not set");
    }
    fragment.mHtmlText = args.getString("htmlText");
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    fragment.mTitle = args.getString("title");
  }

  public static SimpleWebViewFragment create(String htmlText, String title, String url) {
    return new SimpleWebViewFragmentBuilder(htmlText, title, url).build();
  }

  public SimpleWebViewFragment build() {
    SimpleWebViewFragment fragment = new SimpleWebViewFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
