/*
 * Keeps two kinds of stories in the Room database and syncs them with the stories API: Story,
 * keyed by an Int id, and SumkStory, keyed by campaign, banner and launch ids. The list getters
 * build a NetworkBoundResource that reads rows from the DB and, when forceRefresh is set, replaces
 * the whole table with the API response. Marking a story viewed first deletes its local row and
 * then reports the view. Like flags are stored only locally. Local DB work is subscribed on the
 * single scheduler, while page clicks go straight to the API.
 */
package ru.welreza.android.data.repository

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import ru.welreza.android.data.provider.api.StoriesApi
import ru.welreza.android.data.provider.api.SumkStoryPageIdNetwork
import ru.welreza.android.domain.repository.StoriesRepository
import ru.welreza.core.rx.NetworkBoundResource
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.entities.stories.Story
import ru.welreza.entities.stories.StoryWithLocal
import ru.welreza.entities.stories.SumkStory
import ru.welreza.entities.stories.SumkStoryWithLocal
import ru.welreza.storage.room.Database

internal class StoriesRepositoryImpl(
    private val api: StoriesApi,
    private val db: Database,
    private val appSchedulers: AppSchedulers
) : StoriesRepository {

    /**
     * andThen subscribes to viewStory only after the delete completes. A failing delete therefore
     * skips the API call, but a failing API call leaves the row already deleted.
     */
    override fun markStoryViewed(id: Int): Completable =
        Completable.fromCallable {
            db.storiesDao.deleteById(id)
        }.andThen(api.viewStory(id))
            .subscribeOn(appSchedulers.singleScheduler())

    /**
     * Only calls the API, with no local change and no scheduler applied here.
     */
    override fun markStoryPartViewed(storyId: Int, pageId: Int): Completable =
        api.clickStoryPage(storyId, pageId)

    override fun saveStory(
        campaignId: String,
        bannerId: String,
        launchId: String,
        liked: Boolean?
    ): Completable =
        Completable.fromCallable {
            // Stores the possibly null liked flag on the row matched by all three ids. Nothing is
            // sent to the API.
            db.sumkStoriesDao.updateFlag(campaignId, bannerId, launchId, liked)
        }.subscribeOn(appSchedulers.singleScheduler())

    override fun getSumkAll(forceRefresh: Boolean) =
        object :
            NetworkBoundResource<List<SumkStoryWithLocal>, List<SumkStory>>(appSchedulers) {
            // The cached data is ignored, so whether rows exist or the list is empty plays no
            // part. Only forceRefresh decides.
            override fun shouldFetch(data: List<SumkStoryWithLocal>?): Boolean {
                return forceRefresh
            }

            override fun saveCallResult(item: List<SumkStory>) {
                // deleteAll and insertAll share one transaction, so readers never see a
                // half-replaced table. An empty response leaves the table empty.
                db.runInTransaction {
                    with(db.sumkStoriesDao) {
                        deleteAll()
                        insertAll(item)
                    }
                }
            }

            override fun createCall(): Single<List<SumkStory>> = api.getSumkStories()

            override fun loadFromDb(): Flowable<List<SumkStoryWithLocal>> =
                db.sumkStoriesDao.getAll()
        }.observe()

    /**
     * Same delete-then-report order as markStoryViewed. The three ids are wrapped in a SumkId for
     * the API.
     */
    override fun updateStory(campaignId: String, bannerId: String, launchId: String): Completable =
        Completable.fromCallable {
            db.sumkStoriesDao.deleteById(campaignId, bannerId, launchId)
        }.andThen(api.viewSumkStory(SumkStory.SumkId(campaignId, bannerId, launchId)))
            .subscribeOn(appSchedulers.singleScheduler())

    /**
     * The page click goes straight to the API, with the four ids packed into one network object.
     */
    override fun sendStoryAction(
        campaignId: String,
        bannerId: String,
        launchId: String,
        pageId: String
    ): Completable = api.clickSumkStory(
        SumkStoryPageIdNetwork(
            campaignId, bannerId, launchId, pageId
        )
    )


    /**
     * Same refresh and replace-all logic as getSumkAll, applied to the Int-keyed stories table.
     */
    override fun getAll(forceRefresh: Boolean) =
        object : NetworkBoundResource<List<StoryWithLocal>, List<Story>>(appSchedulers) {
            override fun shouldFetch(data: List<StoryWithLocal>?): Boolean {
                return forceRefresh
            }

            override fun saveCallResult(item: List<Story>) {
                db.runInTransaction {
                    with(db.storiesDao) {
                        deleteAll()
                        insertAll(item)
                    }
                }
            }

            override fun createCall(): Single<List<Story>> = api.getStories()

            override fun loadFromDb(): Flowable<List<StoryWithLocal>> = db.storiesDao.getAll()

        }.observe()

    /**
     * Updates only the local flag, which may be null, for the story id.
     */
    override fun setStoryLiked(id: Int, liked: Boolean?): Completable =
        Completable.fromCallable {
            db.storiesDao.updateFlag(id, liked)
        }.subscribeOn(appSchedulers.singleScheduler())
}
