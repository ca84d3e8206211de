/*
 * Sends each stored post office feedback as its own rating request and returns a Result for each
 * request. collectResults calls storage.lock before the pass and storage.unlock in finally,
 * executes the requests one by one through the inherited execute, and stamps the feedback entry
 * with the current time after each success. A failed request becomes an error Result; any other
 * failure is logged, and the results gathered so far are returned.
 */
package ru.welreza.android.data.http;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Singleton;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.FeedbackRequestFactory;
import ru.welreza.android.data.storage.PostOfficeFeedbackDiskStorage;
import ru.welreza.android.domain.model.po.PostOfficeFeedback;
import ru.welreza.android.logger.Logger;

/**
 * Sends the post office feedback stored on disk and records when each one was sent.
 */
@Singleton
public class FeedbackOfflineRequestExecutor extends BaseOfflineRequestExecutor<PostOfficeFeedback> {

    private static final String TAG = FeedbackOfflineRequestExecutor.class.getSimpleName();

    private final FeedbackRequestFactory feedbackRequestFactory;
    private final PostOfficeFeedbackDiskStorage storage;

    public FeedbackOfflineRequestExecutor(MobileApiRequestExecutor executor,
                                          FeedbackRequestFactory feedbackRequestFactory,
                                          PostOfficeFeedbackDiskStorage storage) {

        super(executor);
        this.feedbackRequestFactory = feedbackRequestFactory;
        this.storage = storage;
    }

    @Override
    public synchronized List<Result> collectResults() {

        List<Result> results = new ArrayList<>();

        try {

            storage.lock();

            Map<Request, Collection<PostOfficeFeedback>> requests = groupByRequest(loadPendingFeedback());

            for (Request request : requests.keySet()) {

                try {

                    String response = execute(request);
                    results.add(new Result(request, response));

                    try {
                        // groupByRequest always stores a one-element list, so next() finds that
                        // feedback; only an override that returns an empty collection reaches the
                        // catch, which logs the error and skips the stamp.
                        int id = requests.get(request).iterator().next().getId();
                        saveTimestamp(id);
                    } catch (NoSuchElementException e) {
                        Logger.error(TAG, e::getMessage, e);
                    }
                } catch (Exception e) {
                    results.add(new Result(request, e));
                }
            }
        } catch (Throwable th) {
            Logger.warn(TAG, th::getMessage, th);
        } finally {
            storage.unlock();
        }

        return results;
    }

    private void saveTimestamp(int id) {

        Date timestamp = new Date(System.currentTimeMillis());
        storage.setDate(id, timestamp);
    }

    /**
     * Feedback items that yield equal requests share one key, and put keeps the last of them, so
     * only that item is sent and stamped.
     */
    protected java.util.Map<Request, Collection<PostOfficeFeedback>> groupByRequest(List<PostOfficeFeedback> feedback) {

        Map<Request, Collection<PostOfficeFeedback>> result = new HashMap<>();
        for (PostOfficeFeedback fb : feedback) {
            Request request = feedbackRequestFactory.createOfficeRatingRequest(fb);
            result.put(request, Collections.singletonList(fb));
        }
        return result;
    }

    protected List<PostOfficeFeedback> loadPendingFeedback() {

        return storage.getAll();
    }
}
