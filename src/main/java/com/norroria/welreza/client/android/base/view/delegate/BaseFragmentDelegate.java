/*
 * Adds the fragment view lifecycle (create view, view created, activity created, destroy view) to
 * the shared delegate contract, plus a lookup of an object by class.
 */
package com.norroria.welreza.client.android.base.view.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface BaseFragmentDelegate extends BaseDelegate {
    void onViewCreated(View view, Bundle savedInstanceState);
    Object getObjectOfType(Class<?> clazz);
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    void onDestroyView();
    void onActivityCreated(Bundle savedInstanceState);
}
