/*
 * Builds two reusable RxJava transformers from the injected entity mappers. The detail transformer
 * maps each TrackedItemEntity to a TrackedItemDetail. The preview transformer pairs each
 * TrackedItemsGroupEntity with the previews of its group items. Both transformers, and the
 * functions they wrap, are created once per instance and handed out as the same objects on every
 * getter call. Callers apply them with Observable.compose.
 */
package ru.welreza.android.data.provider.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Singleton;

import ru.welreza.android.data.mapper.entity.ti.TrackedItemDetailEntityMapper;
import ru.welreza.android.data.mapper.entity.ti.TrackedItemPreviewEntityMapper;
import ru.welreza.entities.ti.TrackedItem;
import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.entities.ti.TrackedItemEntity;
import ru.welreza.entities.ti.TrackedItemsGroupEntity;

@Singleton
public class TrackedItemTransformers {

    private final TrackedItemDetailEntityMapper detailMapper;
    private final TrackedItemPreviewEntityMapper previewMapper;

    public TrackedItemTransformers(TrackedItemDetailEntityMapper detailMapper, TrackedItemPreviewEntityMapper previewMapper) {
        this.detailMapper = detailMapper;
        this.previewMapper = previewMapper;
    }

    /**
     * Field initializers run before the constructor body, but this anonymous class reads
     * detailMapper only when apply runs, by which time the constructor has assigned it.
     */
    private final Function<TrackedItemEntity, TrackedItemDetail> detailFunction = new Function<TrackedItemEntity, TrackedItemDetail>() {
        @Override
        public TrackedItemDetail apply(final TrackedItemEntity mPtiEntity) {
            return detailMapper.map(mPtiEntity);
        }
    };

    /**
     * Reads detailFunction at apply time through the enclosing instance, so its position relative
     * to that field does not matter.
     */
    private final ObservableTransformer<TrackedItemEntity, TrackedItemDetail> detailTransformer = new ObservableTransformer<TrackedItemEntity, TrackedItemDetail>() {
        @Override
        public ObservableSource<TrackedItemDetail> apply(final Observable<TrackedItemEntity> upstream) {
            return upstream.map(detailFunction);
        }
    };

    private final Function<TrackedItemsGroupEntity, androidx.core.util.Pair<TrackedItemsGroupEntity, List<TrackedItem>>> previewFunction = new Function<TrackedItemsGroupEntity, androidx.core.util.Pair<TrackedItemsGroupEntity, List<TrackedItem>>>() {
        @Override
        public androidx.core.util.Pair<TrackedItemsGroupEntity, List<TrackedItem>> apply(final TrackedItemsGroupEntity mPtiEntityList) {
            // The group's item list is mapped in one call; the group itself is passed through
            // unchanged as the first element of the pair.
            final List<TrackedItem> listTrackedItem = previewMapper.mapList(mPtiEntityList.getGroupItems());

            return new androidx.core.util.Pair<>(mPtiEntityList, listTrackedItem);
        }
    };

    /**
     * Emits one pair per upstream group, keeping the group next to its mapped items so later steps
     * can read both.
     */
    private final ObservableTransformer<TrackedItemsGroupEntity, androidx.core.util.Pair<TrackedItemsGroupEntity, List<TrackedItem>>> previewTransformer = new ObservableTransformer<TrackedItemsGroupEntity, androidx.core.util.Pair<TrackedItemsGroupEntity, List<TrackedItem>>>() {
        @Override
        public ObservableSource<androidx.core.util.Pair<TrackedItemsGroupEntity, List<TrackedItem>>> apply(final Observable<TrackedItemsGroupEntity> upstream) {
            return upstream.map(previewFunction);
        }
    };

    /**
     * Returns the shared transformer built at construction; it keeps no per-call state, so one
     * instance can be composed into many streams.
     */
    public ObservableTransformer<TrackedItemsGroupEntity, androidx.core.util.Pair<TrackedItemsGroupEntity, List<TrackedItem>>> getPreviewTransformer() {
        return previewTransformer;
    }

    public ObservableTransformer<TrackedItemEntity, TrackedItemDetail> getDetailTransformer() {
        return detailTransformer;
    }
}
