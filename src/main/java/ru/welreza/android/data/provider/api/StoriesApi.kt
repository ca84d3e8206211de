/*
 * Declares Retrofit endpoints for two story feeds. Regular stories put integer ids in the URL
 * path, while sumk story view and click events send an id object as the request body. The view and
 * click calls return Completable, so only success or failure is reported.
 */
package ru.welreza.android.data.provider.api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.welreza.entities.stories.Story
import ru.welreza.entities.stories.SumkStory
import ru.welreza.entities.tools.Unwrap

interface StoriesApi {
    @GET("stories")
    @Unwrap("stories")
    fun getStories(): Single<List<Story>>

    @GET("sumk/stories")
    @Unwrap("stories")
    fun getSumkStories(): Single<List<SumkStory>>

    @POST("stories/{story_id}/view")
    fun viewStory(@Path("story_id") id: Int): Completable

    @POST("stories/{story_id}/{page_id}/click")
    fun clickStoryPage(@Path("story_id") storyId: Int, @Path("page_id") pageId: Int): Completable

    @POST("sumk/story/view")
    fun viewSumkStory(@Body id: SumkStory.SumkId): Completable

    @POST("sumk/story/click")
    fun clickSumkStory(@Body id: SumkStoryPageIdNetwork) : Completable
}
