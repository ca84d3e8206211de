/*
 * Contract that the postal code presenter drives. Its getters let the presenter read the current
 * selection, the editor contents and the displayed items, and its show and clear methods render
 * results. clearEditor receives null after a create and the current code when restoring state.
 */
package com.norroria.welreza.client.android.ui.pc;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.ui.pc.viewmodel.PostalCodeViewModel;
import com.norroria.welreza.client.android.ui.pc.viewmodel.PostalCodeViewModels;
import com.norroria.welreza.client.android.ui.shared.selection.viewmodel.SelectionViewModel;

public interface PostalCodeView extends ApiCheckerView {
    SelectionViewModel getSelection();

    PostalCodeViewModel getCurrentPostalCode();
    void showCreatedCode(PostalCodeViewModel postalCode);
    void clearEditor(PostalCodeViewModel postalCode);

    PostalCodeViewModels getPostalCodeItems();


    void showPostalCodes(PostalCodeViewModels postalCode);
    void clearSelection();

    void hideProgress();

    void showUpdatedCode(PostalCodeViewModel postalCode);
}
