/*
 * Connects Mosby's ActivityMvpDelegateImpl to ActivityScreen: every lifecycle callback, including
 * onPostCreate and onRestart, calls the superclass first and then the lazily created Mosby
 * delegate. The activity is the delegate's callback. It stores the presenter it receives in
 * setPresenter and offers itself as the view. createPresenter is not implemented here, so concrete
 * subclasses must supply it.
 */
package com.norroria.welreza.client.android.base.view.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.delegate.ActivityMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.ActivityMvpDelegateImpl;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;
import com.norroria.welreza.client.android.ui.sendpackage.base.ActivityScreen;

import ru.welreza.core.rxpm.ScreenPresentationModel;

public abstract class MosbyMvpActivityX<V extends MvpView, P extends MvpPresenter<V>,
        PresentationModel extends ScreenPresentationModel,
        MyViewBinding extends ViewBinding>
        extends ActivityScreen<PresentationModel, MyViewBinding>
        implements MvpView, MvpDelegateCallback<V, P> {
    /**
     * Null until getMvpDelegate() first runs, so subclasses reach it through that getter.
     */
    protected ActivityMvpDelegate mvpDelegate;
    /**
     * Null until the Mosby delegate calls setPresenter.
     */
    protected P presenter;

    @Override
    public P getPresenter() {
        return presenter;
    }

    /**
     * Lazily creates the Mosby activity delegate.
     */
    protected ActivityMvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            // The final true asks Mosby to keep the presenter instance across configuration
            // changes.
            mvpDelegate = new ActivityMvpDelegateImpl<>(this, this, true);
        }

        return mvpDelegate;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        getMvpDelegate().onContentChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getMvpDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getMvpDelegate().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    public void setPresenter(P presenter) {
        // The Mosby delegate calls this with the presenter it created or kept.
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V getMvpView() {
        // Unchecked cast: a subclass that does not implement V fails where the result is used as
        // V, not here.
        return (V) this;
    }
}
