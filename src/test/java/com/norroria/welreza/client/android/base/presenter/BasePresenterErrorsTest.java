/*
 * Checks which BaseView methods BasePresenterImpl calls for each kind of error, and when it
 * records the error through the crash manager. Both the fake view and the fake manager append to
 * one list, so every assertion checks the exact order of view calls and records. Robolectric runs
 * with a plain Application, so the app's own start does not run in these tests.
 */
package com.norroria.welreza.client.android.base.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.norroria.welreza.client.android.base.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.mobileapp.network.api.MobileApiException;

/** The error rules of BasePresenterImpl: what an error shows on the attached view and what is recorded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePresenterErrorsTest {

    /**
     * One list shared by the fake view and the fake crash manager, so one assertion covers both
     * the calls and their order. JUnit makes a new test instance per method, so each test starts
     * with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private final BaseView view = new BaseView() {
        @Override public void showContent() { calls.add("showContent"); }
        @Override public void showError() { calls.add("showError"); }
        @Override public void hideContent() { calls.add("hideContent"); }
        @Override public void hideError() { calls.add("hideError"); }
        @Override public void showEmpty() { calls.add("showEmpty"); }
        @Override public void hideEmpty() { calls.add("hideEmpty"); }
    };

    private BasePresenterImpl<BaseView> attachedPresenter() {
        // An empty anonymous subclass, so the base error handling is tested with nothing
        // overridden.
        BasePresenterImpl<BaseView> presenter = new BasePresenterImpl<BaseView>() { };
        // The field is set directly before attachView, and recordException logs "record", so the
        // test can tell which errors are recorded.
        presenter.crashlyticsManager = new CrashlyticsManager() {
            @Override public void log(String data) { }
            @Override public void recordException(Throwable throwable) { calls.add("record"); }
        };
        presenter.attachView(view);
        return presenter;
    }

    @Test
    public void commonErrorsShowByKind() {
        BasePresenterImpl<BaseView> presenter = attachedPresenter();
        presenter.handleCommonErrors(new ConnectionException(), false);
        presenter.handleCommonErrors(new MobileApiException(1009, "invalid api"), false);
        presenter.handleCommonErrors(new MobileApiException(1002, "other"), false);
        presenter.handleCommonErrors(new IllegalStateException(), false);
        // Traced in order: a ConnectionException shows the error view; code 1009 shows the empty
        // view; code 1002 and the IllegalStateException are each recorded and hide the content.
        assertEquals(List.of("showError", "showEmpty", "record", "hideContent", "record", "hideContent"), calls);
    }

    @Test
    public void silentErrorsLeaveTheViewAlone() {
        BasePresenterImpl<BaseView> presenter = attachedPresenter();
        presenter.handleCommonErrors(new ConnectionException(), true);
        presenter.handleCommonErrors(new MobileApiException(1009, "invalid api"), true);
        // With the silent flag, neither a connection loss nor code 1009 touches the view or
        // records anything.
        assertEquals(List.of(), calls);
    }

    @Test
    public void failureShowsContentOnConnectionLossAndHidesErrorOtherwise() {
        BasePresenterImpl<BaseView> presenter = attachedPresenter();
        presenter.handleFailure(new ConnectionException());
        presenter.handleFailure(new MobileApiException(1009, "invalid api"));
        // handleFailure on a connection loss shows the content; code 1009 is recorded and then
        // hides the error.
        assertEquals(List.of("showContent", "record", "hideError"), calls);
    }
}
