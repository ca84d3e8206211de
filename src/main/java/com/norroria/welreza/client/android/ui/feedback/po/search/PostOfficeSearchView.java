/*
 * View contract for post office search that reuses BaseSearchView with
 * PostOfficeSuggestionViewModel items, plus an event class that holds one suggestion in a public
 * final field.
 */
package com.norroria.welreza.client.android.ui.feedback.po.search;

import com.norroria.welreza.client.android.ui.shared.search.BaseSearchView;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.PostOfficeSuggestionViewModel;

public interface PostOfficeSearchView extends BaseSearchView<PostOfficeSuggestionViewModel> {

    final class PostOfficeFoundEvent {

        public final PostOfficeSuggestionViewModel suggestion;

        public PostOfficeFoundEvent(PostOfficeSuggestionViewModel suggestion) {
            this.suggestion = suggestion;
        }
    }
}
