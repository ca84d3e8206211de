/*
 * Converts a complaint entity into a TrackedItemComplaint domain object by copying its id and
 * text; the mapper keeps no mutable state, so a single instance is reused.
 */
package ru.welreza.android.data.mapper.entity.ti;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.entity.ti.TrackedItemComplaintEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ti.TrackedItemComplaint;
import ru.welreza.android.utils.Loggi;

@Singleton
public class TrackedItemComplaintEntityMapper extends
        Mapper<TrackedItemComplaintEntity, TrackedItemComplaint> {
    private static final String LOG_TAG = Loggi.classNameAsTag(TrackedItemComplaintEntityMapper.class);

    @Inject
    public TrackedItemComplaintEntityMapper() {
    }

    @NonNull
    @Override
    public TrackedItemComplaint map(@NonNull TrackedItemComplaintEntity trackedItemComplaintEntity) {
        TrackedItemComplaint trackedItemComplaint = new TrackedItemComplaint();
        trackedItemComplaint.setId(trackedItemComplaintEntity.getId());
        trackedItemComplaint.setText(trackedItemComplaintEntity.getText());

        return trackedItemComplaint;
    }
}
