/*
 * Maps a PostOffice entity to a PostOfficeViewModel by running the base mapping first. It then
 * sets two more package-private fields directly on the result.
 */
package com.norroria.welreza.client.android.ui.po.viewmodel;

import android.content.res.Resources;

import ru.welreza.entities.po.PostOffice;

public final class PostOfficeViewModelMapper extends TypedBasePostOfficeViewModelMapper<PostOffice> {
    public PostOfficeViewModelMapper(Resources resources) {
        super(resources);
    }

    @Override
    public PostOfficeViewModel map(PostOffice entity) {
        PostOfficeViewModel target = super.map(entity);

        target.twentyFourHours = entity.isSupporting();
        // The current traffic value is converted by CurrentLoadingViewModel's companion factory.
        target.currentLoading = CurrentLoadingViewModel.Companion.fromHourTraffic(entity.getCurrentTraffic());

        return target;
    }
}
