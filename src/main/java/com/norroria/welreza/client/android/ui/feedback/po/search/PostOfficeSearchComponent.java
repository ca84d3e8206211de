/*
 * Per-activity Dagger component for post office search that adds search-fragment injection and a
 * presenter accessor to what ClipboardWatcherComponent declares.
 */
package com.norroria.welreza.client.android.ui.feedback.po.search;

import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.shared.cbwatcher.ClipboardWatcherComponent;

import dagger.Component;

@Component
@PerActivity
public interface PostOfficeSearchComponent extends ClipboardWatcherComponent {
    void injectPostOfficeSearchFragment(PostOfficeSearchFragment fragment);

    PostOfficeSearchPresenter postOfficeSearchPresenter();
}
