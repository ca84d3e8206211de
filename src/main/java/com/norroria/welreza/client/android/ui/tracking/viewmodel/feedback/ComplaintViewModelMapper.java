/*
 * Converts domain complaint entities into complaint view models, copying the entity id into title
 * and the entity text into description.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback;

import com.norroria.welreza.client.android.di.scope.PerActivity;

import java.util.Collection;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.entities.ti.TrackedItemComplaint;

@PerActivity
public final class ComplaintViewModelMapper extends Mapper<TrackedItemComplaint, ComplaintViewModel> {

    @Override
    public ComplaintViewModel map(final TrackedItemComplaint source) {
        ComplaintViewModel dest = new ComplaintViewModel();
        dest.title = source.getId();
        dest.description = source.getText();
        return dest;
    }

    @Override
    public ComplaintViewModels mapList(final Collection<TrackedItemComplaint> sources) {
        // Wraps the base class's mapped list in ComplaintViewModels, so the result is Parcelable
        // and can be stored in a Bundle.
        return new ComplaintViewModels(super.mapList(sources));
    }
}
