/*
 * Picks a new delegator object for a SupportAnnotatedAdapter by the exact canonical name of the
 * adapter's runtime class. The single method compares that name against a fixed list of adapter
 * class names and constructs the delegator type paired with the match. Each call yields a fresh
 * delegator rather than a shared one. An adapter class missing from the list makes the call throw
 * a RuntimeException instead of returning null.
 */
package com.hannesdorfmann.annotatedadapter;

import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerDelegators;
import com.norroria.welreza.client.android.ui.chat.ChatListAdapterAdapterDelegator;
import com.norroria.welreza.client.android.ui.chat.detail.MessageListAdapterAdapterDelegator;
import com.norroria.welreza.client.android.ui.delivery.ordering.search.SuggestionsAdapterAdapterDelegator;
import com.norroria.welreza.client.android.ui.feedback.delivery.DeliveredTrackedItemAdapterAdapterDelegator;
import com.norroria.welreza.client.android.ui.feedback.po.search.PostOfficeSuggestionAdapterAdapterDelegator;
import com.norroria.welreza.client.android.ui.pc.PostalCodeAdapterAdapterDelegator;
import com.norroria.welreza.client.android.ui.pc.search.PostalCodeSearchAdapterAdapterDelegator;
import com.norroria.welreza.client.android.ui.po.PostOfficeAdapterAdapterDelegator;
import com.norroria.welreza.client.android.ui.po.search.MixedSuggestionAdapterAdapterDelegator;
import com.norroria.welreza.client.android.ui.po.services.PostServiceGroupAdapterAdapterDelegator;
import com.norroria.welreza.client.android.ui.tracking.TrackedItemAdapterAdapterDelegator;
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsAdapterAdapterDelegator;

/**
 * The if/else chain below is the whole lookup table, so supporting another adapter class means
 * adding both its name and its delegator type to it.
 */
public class AutoSupportDelegators implements SupportRecyclerDelegators {

 /**
  * Only the adapter's runtime class decides the result; none of the adapter's state is read apart
  * from toString in the failure message.
  */
 @Override public SupportRecyclerAdapterDelegator getDelegator(SupportAnnotatedAdapter adapter) {

    // Matching is by whole string, so a subclass of a listed adapter does not match its parent's
    // entry. An anonymous or local adapter class has no canonical name, which makes the first
    // equals call below throw NullPointerException.
    String canonicalName = adapter.getClass().getCanonicalName();
    SupportRecyclerAdapterDelegator delegator;

    if (canonicalName.equals("com.norroria.welreza.client.android.ui.chat.ChatListAdapter")) {
      delegator = new ChatListAdapterAdapterDelegator();
    } else if (canonicalName.equals("com.norroria.welreza.client.android.ui.chat.detail.MessageListAdapter")) {
      delegator = new MessageListAdapterAdapterDelegator();
    } else if (canonicalName.equals("com.norroria.welreza.client.android.ui.delivery.ordering.search.SuggestionsAdapter")) {
      delegator = new SuggestionsAdapterAdapterDelegator();
    } else if (canonicalName.equals("com.norroria.welreza.client.android.ui.feedback.delivery.DeliveredTrackedItemAdapter")) {
      delegator = new DeliveredTrackedItemAdapterAdapterDelegator();
    } else if (canonicalName.equals("com.norroria.welreza.client.android.ui.feedback.po.search.PostOfficeSuggestionAdapter")) {
      delegator = new PostOfficeSuggestionAdapterAdapterDelegator();
    } else if (canonicalName.equals("com.norroria.welreza.client.android.ui.pc.PostalCodeAdapter")) {
      delegator = new PostalCodeAdapterAdapterDelegator();
    } else if (canonicalName.equals("com.norroria.welreza.client.android.ui.pc.search.PostalCodeSearchAdapter")) {
      delegator = new PostalCodeSearchAdapterAdapterDelegator();
    } else if (canonicalName.equals("com.norroria.welreza.client.android.ui.po.PostOfficeAdapter")) {
      delegator = new PostOfficeAdapterAdapterDelegator();
    } else if (canonicalName.equals("com.norroria.welreza.client.android.ui.po.search.MixedSuggestionAdapter")) {
      delegator = new MixedSuggestionAdapterAdapterDelegator();
    } else if (canonicalName.equals("com.norroria.welreza.client.android.ui.po.services.PostServiceGroupAdapter")) {
      delegator = new PostServiceGroupAdapterAdapterDelegator();
    } else if (canonicalName.equals("com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsAdapter")) {
      delegator = new TrackedItemDetailsAdapterAdapterDelegator();
    } else if (canonicalName.equals("com.norroria.welreza.client.android.ui.tracking.TrackedItemAdapter")) {
      delegator = new TrackedItemAdapterAdapterDelegator();
    } else {
      // Unknown adapters end here; the message shows the adapter's toString, not the canonical
      // name that was compared.
      throw new RuntimeException("Could not find adapter delegate for " + adapter.toString());
    }

    // Reached only after one branch assigned delegator, so the returned value is never null.
    return delegator;
  }

}
