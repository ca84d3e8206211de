package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import ru.welreza.entities.NetworkData
import ru.welreza.entities.stories.StoryWithLocal
import ru.welreza.entities.stories.SumkStoryWithLocal

interface StoriesRepository {

    /**
     * Both getters read the cached stories and fetch them again when forceRefresh is true.
     */
    fun getAll(forceRefresh: Boolean = true): Flowable<NetworkData<List<StoryWithLocal>>>
    fun getSumkAll(forceRefresh: Boolean = true): Flowable<NetworkData<List<SumkStoryWithLocal>>>
    /**
     * Stories of the other kind are keyed by three ids (group, banner, launch), where the plain
     * ones take an Int id.
     */
    fun saveStory(
        viewGroupId: String,
        viewBannerId: String,
        viewBannerLaunchId: String,
        liked: Boolean?
    ): Completable

    fun updateStory(
        viewGroupId: String,
        viewBannerId: String,
        viewBannerLaunchId: String
    ): Completable

    fun setStoryLiked(
        id: Int,
        like: Boolean?
    ): Completable

    fun markStoryViewed(id: Int): Completable
    fun sendStoryAction(
        viewGroupId: String,
        viewBannerId: String,
        viewBannerLaunchId: String,
        pageId: String
    ): Completable

    fun markStoryPartViewed(
        storyId: Int,
        pageId: Int
    ): Completable
}
