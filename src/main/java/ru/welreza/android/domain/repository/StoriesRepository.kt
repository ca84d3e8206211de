package ru.welreza.android.domain.repository

import io.reactivex.Completable
import io.reactivex.Flowable

interface StoriesRepository {

    /**
     * Both getters include viewed stories unless withViewed is false.
     */
    fun getAll(withViewed: Boolean = true): Flowable<*>
    fun getSumkAll(withViewed: Boolean = true): Flowable<*>
    /**
     * New stories are built from text fields. Most changes use an Int id, but updateStory takes a
     * String id.
     */
    fun saveStory(
        title: String,
        message: String,
        icon: String,
        style: Boolean?
    ): Completable?

    fun updateStory(
        id: String?,
        title: String?,
        message: String?
    ): Completable?

    fun setStoryLiked(
        id: Int,
        isLiked: Boolean?
    ): Completable?

    fun markStoryViewed(id: Int): Completable?
    fun sendStoryAction(
        id: String,
        title: String,
        message: String,
        action: String
    ): Completable?

    fun markStoryPartViewed(
        id: Int,
        number: Int
    ): Completable?
}
