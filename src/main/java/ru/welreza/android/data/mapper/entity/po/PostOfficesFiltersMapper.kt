/*
 * Flattens grouped post office filter responses into one ordered FiltersModel list, giving each
 * filter a running id.
 */
package ru.welreza.android.data.mapper.entity.po

import ru.welreza.android.data.provider.api.entities.po.PostOfficesFiltersResponse
import ru.welreza.android.domain.model.po.FiltersModel

class PostOfficesFiltersMapper {

    companion object{
        fun buildFiltersModel(data:List<PostOfficesFiltersResponse>):FiltersModel{
            // Ids start at 1 and grow by one across all groups, so for group A with two filters
            // and then group B with one filter, the ids are 1, 2 and 3.
            var id = 1
            // Holds the group id of the last response that added filters. It stays empty until the
            // first filter is added.
            var sequence: String = ""
            val model = FiltersModel()
            data.forEach {
                // Consecutive responses with the same group id merge into one group. When the id
                // changes, the previously added filter is marked as the end of its group. In the
                // example, filter 2 is marked.
                if (it.filterGroupId != sequence && sequence.isNotEmpty()) {
                    model.filters.last().isEndGroup = true;
                }

                it.filters?.forEachIndexed { index, services ->
                    var side = false;

                    // Only the first filter of a new group gets side set to true, which gives ids
                    // 1 and 3 in the example. A response with null or empty filters leaves the
                    // current group id unchanged.
                    if (it.filterGroupId != sequence) {
                        sequence = it.filterGroupId;
                        side = true;
                    }
                    model.filters.add(
                        FiltersModel.PostServicesFilterEntity(
                            it.filterGroupId,
                            it.title,
                            it.showTitle,
                            "",
                            services.filterId,
                            services.title,
                            "",
                            id++,
                            side,
                            false,
                            false
                        )
                    )
                }
            }
            // Marks the last filter, id 3 in the example. lastOrNull avoids an exception when no
            // response has filters.
            if (data.isNotEmpty()) {
                model.filters.lastOrNull()?.isEndGroup = true;
            }
            return model;
        }
    }
}
