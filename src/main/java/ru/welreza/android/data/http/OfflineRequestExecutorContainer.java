/*
 * Combines the feedback and mistake offline executors behind one collectResults that runs each
 * executor in turn and joins their Result lists.
 */
package ru.welreza.android.data.http;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Singleton;

@Singleton
public class OfflineRequestExecutorContainer extends OfflineRequestExecutor {

    /**
     * A HashSet has no defined order, so which executor's results come first is unspecified; an
     * exception from either executor stops the pass and drops the results gathered so far.
     */
    private final Set<OfflineRequestExecutor> mExecutors = new HashSet<>();

    public OfflineRequestExecutorContainer(MobileApiRequestExecutor executor,
                                           FeedbackOfflineRequestExecutor feedbackExecutor,
                                           MistakeOfflineRequestExecutor mistakeExecutor) {

        super(executor);
        mExecutors.add(feedbackExecutor);
        mExecutors.add(mistakeExecutor);
    }

    @Override
    public List<Result> collectResults() {

        List<Result> results = new ArrayList<>();

        for (OfflineRequestExecutor executor : mExecutors) {
            List<Result> subResults = executor.collectResults();
            results.addAll(subResults);
        }
        return results;
    }
}
