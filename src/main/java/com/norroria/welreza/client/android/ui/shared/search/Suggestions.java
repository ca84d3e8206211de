/*
 * ArrayList of suggestions marked Parcelable. Subclasses supply the Parcelable methods, so the
 * list can be stored in a Bundle.
 */
package com.norroria.welreza.client.android.ui.shared.search;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

public abstract class Suggestions<Suggestion> extends ArrayList<Suggestion> implements Parcelable {

    public Suggestions() {
        super();
    }

    public Suggestions(Collection<? extends Suggestion> collection) {
        super(collection);
    }
}
