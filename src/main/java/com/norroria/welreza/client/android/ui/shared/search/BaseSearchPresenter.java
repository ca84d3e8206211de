/*
 * Base presenter for the search screens. Subclasses implement search, which the fragment calls
 * with the trimmed input text.
 */
package com.norroria.welreza.client.android.ui.shared.search;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl;

public abstract class BaseSearchPresenter<
        Suggestion,
        SearchView extends BaseSearchView<Suggestion>>
        extends BasePresenterImpl<SearchView> {

    /**
     * Произвести поиск по запросу
     *
     * @param searchQuery Запрос
     */
    public abstract void search(String searchQuery);
}
