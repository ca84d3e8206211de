/*
 * Abstract base for main-screen MVP fragments that keeps a toolbar in step with the screen. The
 * fragment hands itself to a delegate that supplies the main activity, the component and the
 * toolbar. On every resume, updateToolbar replaces the title and menu from the subclass's resource
 * ids, but only when the shown title differs.
 */
package com.norroria.welreza.client.android.ui.main;

import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.base.presenter.ApiCheckerPresenter;
import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.delegate.callback.ApiCheckerDelegateCallback;
import com.norroria.welreza.client.android.base.view.fragment.BaseMvpFragment;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import ru.welreza.core.rxpm.ScreenPresentationModel;

public abstract class ApiCheckerMainMvpFragment<
        V extends ApiCheckerView,
        P extends ApiCheckerPresenter<V>,
        PM extends ScreenPresentationModel,
        VB extends ViewBinding
        > extends BaseMvpFragment<V, P, PM, VB> implements ApiCheckerDelegateCallback<V, P>,
        MainFragmentDelegateCallback<V, P>, DrawerSectionedFragment {

    /**
     * The fragment passes itself as both delegate callbacks. The accessors below cast
     * getFragmentDelegate() to ApiCheckerMainFragmentDelegate, so this method must keep returning that
     * type.
     */
    @Override
    protected ApiCheckerMainFragmentDelegate<V, P> createFragmentDelegate() {
        return new ApiCheckerMainFragmentDelegateImpl<>(this, this);
    }

    /**
     * Subclasses supply the ids; the title id must name a string resource, because updateToolbar
     * resolves it with getString before comparing.
     */
    protected abstract int getTitleResId();
    protected abstract int getMenuResId();

    protected void updateToolbar() {
        TypefaceToolbar toolbar = getToolbar();
        // A missing title becomes null, which never equals resultTitle, so a toolbar without a
        // title always gets its title and menu set.
        CharSequence toolbarTitle = toolbar == null ? null : toolbar.getTitle();
        String currentTitle = toolbarTitle == null ? null : toolbarTitle.toString();
        String resultTitle = getString(getTitleResId());

        // The title comparison keeps repeated resumes from rebuilding the menu; clear() must run
        // before inflateMenu because inflating adds items to the existing menu and would otherwise
        // duplicate them.
        if (toolbar != null && !resultTitle.equals(currentTitle)) {
            toolbar.getMenu().clear();
            toolbar.setTitle(getTitleResId());
            toolbar.inflateMenu(getMenuResId());
        }
    }

    @Override
    public void onPause() {
        // The loader is hidden only when the host is a MainActivity; any other host is left
        // untouched before the base onPause runs.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideLoader();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbar();
    }

    /**
     * No sections to reset by default; subclasses with drawer sections override it.
     */
    @Override
    public void resetSections() {}

    public MainActivity getMainActivity() {
        return ((ApiCheckerMainFragmentDelegate) getFragmentDelegate()).getMainActivity();
    }

    /**
     * Hands the check to the delegate's checkApi; this fragment decides nothing itself.
     */
    public void showUnsupportedApi() {
        ((ApiCheckerMainFragmentDelegate) getFragmentDelegate()).checkApi();
    }

    public MainComponent getMainComponent() {
        return ((ApiCheckerMainFragmentDelegate) getFragmentDelegate()).getMainComponent();
    }

    public TypefaceToolbar getToolbar() {
        return ((ApiCheckerMainFragmentDelegate) getFragmentDelegate()).getToolbar();
    }
}
