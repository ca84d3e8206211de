package com.norroria.welreza.client.android.base.view.fragment;

/**
 * A fragment that its host activity may close; the host implements {@link ClosableListener}
 * (the fragment takes it from the activity in onAttach).
 */
public interface ClosableFragment {

    interface ClosableListener {
    }
}
