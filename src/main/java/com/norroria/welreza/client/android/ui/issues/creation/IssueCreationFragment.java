/*
 * Shows and edits the form for a new issue: location, issue type, phone, description and attached
 * photos, with a progress view swapped in while loading. Each view setter the presenter calls
 * records its value in mModel as well as on screen, and mModel is kept across recreation through
 * its @State field. Getters for location, type, images and validity read mModel, while phone and
 * description are read straight from the inputs. The fragment adds a create item to the host
 * activity's toolbar in onViewCreated and removes it in onDestroyView. It registers a back handler
 * between onStart and onStop.
 */
package com.norroria.welreza.client.android.ui.issues.creation;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.c.a.b.d_2;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.base.view.delegate.MvpDelegate;
import com.norroria.welreza.client.android.base.view.delegate.ViewDelegate;
import com.norroria.welreza.client.android.base.view.delegate.impl.MvpDelegateImpl;
import com.norroria.welreza.client.android.ui.feedback.po.ImageUriAdapter;
import com.norroria.welreza.client.android.ui.issues.IssueComponent;
import com.norroria.welreza.client.android.ui.issues.IssuePresenter;
import com.norroria.welreza.client.android.ui.issues.creation.model.IssueCreationModel;
import com.norroria.welreza.client.android.ui.issues.creation.model.IssueLocation;
import com.norroria.welreza.client.android.ui.issues.creation.model.IssueType;
import com.norroria.welreza.client.android.ui.shared.LayoutTransitionListenerAdapter;
import com.norroria.welreza.client.android.ui.shared.OnBackPressedListener;
import com.norroria.welreza.client.android.ui.shared.decoration.ItemSpacingDecoration;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LoadingDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.PermissionDialog;
import com.norroria.welreza.client.android.ui.shared.view.image.AttachImageDialog;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressInputView;
import com.norroria.welreza.client.android.util.Messages;

import icepick.State;

import java.util.List;

import ru.welreza.android.utils.KeyboardUtils;
import ru.welreza.android.utils.PermissionHelper;
import ru.welreza.android.utils.ViewUtils;

public class IssueCreationFragment extends BaseFragment
        implements IssueCreationView, ImageUriAdapter.OnImageActionListener {

    /**
     * Tag under which IssueCreationActivity adds this fragment and later finds it.
     */
    public final static String CLASS_NAME = IssueCreationFragment.class.getName();

    /**
     * Mirror of the form state, saved and restored by the Icepick helper; it starts as an empty
     * model on fresh creation.
     */
    @State
    IssueCreationModel mModel = new IssueCreationModel();

    @BindView(R.id.animator)
    ViewAnimator mAnimator;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    @BindView(R.id.content)
    ViewGroup mContent;

    @BindView(R.id.location)
    TextView mLocationView;

    @BindView(R.id.issue_type)
    TextView mIssueTypeView;

    @BindView(R.id.issue_type_error_tip)
    View mIssueTypeErrorTipView;

    @BindView(R.id.cpi_phone)
    ClearProgressInputView mPhoneCPIView;

    @BindView(R.id.cpi_description)
    ClearProgressInputView mDescriptionCPIView;

    @BindView(R.id.images)
    RecyclerView mImageRecycler;

    @BindView(R.id.add_image)
    View mAddPhoto;

    /**
     * Color for an unset issue type in setIssueType; the dark color below marks a chosen type.
     */
    @BindColor(R.color.rp_gray_light)
    int mGrayLightColor;

    @BindColor(R.color.rp_gray_dark)
    int mGrayDarkColor;

    /**
     * None of these four fields is assigned in this class, yet onViewCreated and the callbacks use
     * them directly, so they must be filled before the view is created. presenter handles close
     * and showIssue, while form actions go to getPresenter() cast to IssueCreationPresenter.
     */
    IssuePresenter presenter;

    ImageUriAdapter imageAdapter;

    d_2 imageLoader;

    PermissionHelper permissionHelper;

    /**
     * Not assigned in this class; getCode returns it as it is.
     */
    String code;

    private Toolbar toolbar;
    private MenuItem createMenuItem;

    /**
     * Host activity, typed so that showConfirmPhone and getToolbar can be called on it. It is set
     * in onAttach and cleared in onDetach.
     */
    private IssueCreationActivity activity;

    /**
     * Builds the fragment through IssueCreationFragmentBuilder with the given code.
     */
    public static Fragment newInstance(String code) {
        return new IssueCreationFragmentBuilder(code).build();
    }

    /**
     * Back and home presses both end in presenter.close, and the press is reported as handled by
     * returning true. The listener is registered only between onStart and onStop.
     */
    private final OnBackPressedListener backPressListener = new OnBackPressedListener() {
        @Override
        public boolean onBackPressed() {
            presenter.close();
            return true;
        }

        @Override
        public boolean onHomePressed() {
            return onBackPressed();
        }
    };

    @OnClick(R.id.add_image)
    public void onAddImageClick() {
        // Shows the attach dialog through the child fragment manager, so the dialog belongs to
        // this fragment.
        AttachImageDialog.show(getChildFragmentManager(), true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if any other activity hosts this fragment, because
        // later calls rely on IssueCreationActivity methods.
        this.activity = (IssueCreationActivity) activity;
    }

    @Override
    public void onCreatePresenter() {
        // Injection from the activity's IssueComponent runs here, after the base presenter setup.
        super.onCreatePresenter();
        ((IssueComponent) getComponent(IssueComponent.class)).inject(this);
    }

    @Override
    public void onDestroyView() {
        // Removes the menu items inflated in onViewCreated. Without this, each new view would
        // inflate another create item into the same activity toolbar.
        toolbar.getMenu().clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Drops the references to the activity and its toolbar so they are not held after
        // detaching.
        activity = null;
        toolbar = null;
        super.onDetach();
    }

    @Override
    protected MvpDelegate<IssueCreationView, IssueCreationPresenter> createDelegate() {
        return new MvpDelegateImpl<>(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_issue_creation;
    }

    @Override
    public int getTitleResId() {
        return R.string.ym_location_issue_creation;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // The toolbar belongs to the activity, not to this fragment's layout, so it is taken from
        // the host. A null toolbar stops here with an exception before any menu is inflated.
        toolbar = activity.getToolbar();

        if (toolbar == null) {
            throw new IllegalStateException("toolbar couldn't be null");
        }

        toolbar.inflateMenu(R.menu.m_create_issue);

        createMenuItem = toolbar.getMenu().findItem(R.id.mi_action_create_issue);
        // Tapping the create item calls submit on the presenter and consumes the click.
        createMenuItem.setOnMenuItemClickListener(item -> {
            ((IssueCreationPresenter) getPresenter()).submit();
            return true;
        });

        // The images scroll horizontally in one row, with normal_margin spacing between items.
        mImageRecycler.setHasFixedSize(true);
        mImageRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mImageRecycler.addItemDecoration(new ItemSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.normal_margin)));
        mImageRecycler.setAdapter(imageAdapter);
        mImageRecycler.setNestedScrollingEnabled(true);

        // The adapter gets the image loader and this fragment as its callback, so removals reach
        // onImageRemoved. Photo deletion is switched on for this screen.
        imageAdapter.setImageLoader(imageLoader);
        imageAdapter.setCallback(this);
        imageAdapter.setEnablePhotoDeletion(true);

        // Runs only if the content layout has a LayoutTransition. When the image row finishes
        // appearing, the scroll view moves to the add photo button so it stays in sight.
        LayoutTransition transition = mContent.getLayoutTransition();
        if (transition != null) {
            transition.addTransitionListener(new LayoutTransitionListenerAdapter() {
                @Override
                public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                    if (view == mImageRecycler && transitionType == LayoutTransition.APPEARING) {
                        ViewUtils.scrollToView(mAddPhoto, mScrollView);
                    }
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the removal in onStop, so only a started fragment handles back presses.
        activity.addOnBackPressedListener(backPressListener);

        // The title is set on every start and replaces whatever the shared toolbar showed before.
        toolbar.setTitle(R.string.new_issue);
    }

    @Override
    public void onStop() {
        activity.removeOnBackPressedListener(backPressListener);
        super.onStop();
    }

    @OnClick(R.id.issue_type)
    public void onIssueTypeClick() {
        // Passes the current location id, so mModel must already hold a location or this throws a
        // NullPointerException.
        IssueTypesDialog.show(getFragmentManager(), mModel.getLocation().getId());
    }

    @Override
    public void setIssueCode(String issueCode) {
        mModel.setIssueCode(issueCode);
    }

    /**
     * createMenuItem exists only after onViewCreated, so this must not be called earlier.
     */
    @Override
    public void setMenuItemVisible(boolean visible) {
        mModel.setMenuItemVisible(visible);
        createMenuItem.setVisible(visible);
    }

    @Override
    public void setPhone(String phone) {
        mPhoneCPIView.setText(phone);
    }

    /**
     * Read from the input, not from mModel, so the result is whatever is typed at call time.
     */
    @Override
    public String getPhone() {
        return mPhoneCPIView.getText().toString();
    }

    @Override
    public void showPhoneEmptyError() {
        // The error state is enabled before the text is set; showBadPhoneError follows the same
        // order.
        mPhoneCPIView.setErrorEnabled(true);
        mPhoneCPIView.setError(R.string.phone_empty);
    }

    @Override
    public void showBadPhoneError() {
        mPhoneCPIView.setErrorEnabled(true);
        mPhoneCPIView.setError(R.string.bad_phone);
    }

    @Override
    public void setDescription(String description) {
        mDescriptionCPIView.setText(description);
    }

    @Override
    public void setDescriptionTip(String tip) {
        mDescriptionCPIView.setTip(tip);
    }

    @Override
    public void setDescriptionVisible(boolean visible) {
        mModel.setDescriptionVisible(visible);
        ViewUtils.setVisible(mDescriptionCPIView, visible);
    }

    @Override
    public void setAddPhotoVisible(boolean visible) {
        mModel.setAddPhotoVisible(visible);
        ViewUtils.setVisible(mAddPhoto, visible);
    }

    @Override
    public void setImagesVisible(boolean visible) {
        mModel.setImagesVisible(visible);
        ViewUtils.setVisible(mImageRecycler, visible);
    }

    @Override
    public void setImageUris2(List<Uri> uris) {
        mModel.setImageUris(uris);
        imageAdapter.setImageUris(uris);
    }

    @Override
    public void setIssueType(IssueType issueType) {
        // issueType and its name must be non-null. An empty name shows the issue_subject
        // placeholder in light gray; any other name is shown in dark gray.
        mModel.setIssueType(issueType);
        if (issueType.getName().isEmpty()) {
            mIssueTypeView.setText(R.string.issue_subject);
            mIssueTypeView.setTextColor(mGrayLightColor);
        } else {
            mIssueTypeView.setText(issueType.getName());
            mIssueTypeView.setTextColor(mGrayDarkColor);
        }
    }

    @Override
    public void setIssueTypeErrorVisible(boolean visible) {
        mModel.setIssueTypeErrorVisible(visible);
        ViewUtils.setVisible(mIssueTypeErrorTipView, visible);
    }

    @Override
    public void setLocation(IssueLocation issueLocation) {
        // issueLocation must be non-null; its title is the text shown.
        mModel.setLocation(issueLocation);
        mLocationView.setText(issueLocation.getTitle());
    }

    @Override
    public IssueLocation getLocation() {
        return mModel.getLocation();
    }

    @Override
    public IssueType getIssueType() {
        return mModel.getIssueType();
    }

    @Override
    public void clearDescriptionFocus() {
        // Clears focus from whichever child of the content layout holds it, not only from the
        // description.
        mContent.clearFocus();
    }

    @Override
    public void requestPermission() {
        // Request code 2 must match the check in onRequestPermissionsResult.
        requestPermissions(permissionHelper.getRequiredPermissions(), 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any result for code 2 reaches onPhotoClicked; grantResults are not examined here.
        if (requestCode == 2) {
            ((IssueCreationPresenter) getPresenter()).onPhotoClicked();
        }
    }

    @Override
    public void requestPhoneFocus() {
        // Moves focus to the phone input directly.
        mPhoneCPIView.getEditText().requestFocus();
    }

    @Override
    public List<Uri> getImageUris() {
        return mModel.getImageUris();
    }

    public void showPhoneKeyboard() {
        // Posted with a 100 ms delay. onConfirmationCancelled calls this before popBackStack,
        // which runs later, so the delay gives the phone input time to return to the screen.
        KeyboardUtils.postDelayed(() -> KeyboardUtils.showKeyboard(mPhoneCPIView.getEditText()), 100L);
    }

    /**
     * Called by the activity after phone confirmation completes; it reruns the presenter's
     * submit-click handling.
     */
    public void onDataChanged() {
        ((IssueCreationPresenter) getPresenter()).onSubmitClicked();
    }

    @Override
    public void showNotAllPhotosAttached(int failed) {
        // failed is the number of photos that could not be attached; it is filled into the message
        // text.
        showMessage(Messages.fromString(getContext(), getString(R.string.attach_image_not_all_photos_been_attached, failed)));
    }

    @Override
    public boolean hasLocationPermission() {
        return permissionHelper.hasPermissions();
    }

    @Override
    public boolean isLocationSet() {
        return mModel.isLocationSet();
    }

    @Override
    public void showPermissionDialog() {
        PermissionDialog.show(getActivity());
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getIssueCode() {
        return mModel.getIssueCode();
    }

    @Override
    public void showConfirmPhone(String phone) {
        // Forwards the value to the activity, which swaps in the confirmation screen only while
        // this fragment can be found by its tag.
        activity.showConfirmPhone(phone);
    }

    @Override
    public void onIssueCreated(String issueId) {
        // Hands the new id to presenter.showIssue, then records an analytics event for the
        // creation.
        presenter.showIssue(issueId);
        getAnalytics().trackEvent(getTitleResId(), R.string.ym_target_issue_created_result, R.string.ym_id_issue_creation);
    }

    @Override
    public void showLocationNetworkError() {
        // Location errors use IssueErrorDialog with an OK button; the creation errors below use
        // ErrorDialog.
        IssueErrorDialog.show(getActivity(), R.string.error_title_could_not_get_location_info, R.string.error_message_please_check_network_and_retry_again, R.string.ok);
    }

    @Override
    public void showLocationRetryLaterError() {
        IssueErrorDialog.show(getActivity(), R.string.error_title_could_not_get_location_info, R.string.error_message_please_retry_later, R.string.ok);
    }

    @Override
    public void showLoadingDialog(boolean show) {
        // The call is ignored unless the fragment is resumed, so a show or dismiss requested at
        // such a time is lost rather than run.
        if (!isResumed()) {
            return;
        }

        if (show) {
            // The keyboard is hidden before the loading dialog covers the form.
            KeyboardUtils.hideKeyboard(getActivity());
            LoadingDialog.show(getChildFragmentManager());
        } else {
            LoadingDialog.dismiss(getChildFragmentManager());
        }
    }

    @Override
    public void showAttemptsExceededError() {
        ErrorDialog.showWithButton(getActivity(), R.string.error_title_could_not_create_issue, R.string.error_message_attempts_limit_exceeded, R.string.ok);
    }

    @Override
    public void showLoading() {
        // State 0 marks loading, and isIdle reports false until showContentView sets 1.
        // setDisplayedChild is skipped when the progress bar is already displayed.
        mModel.setState(0);
        if (mAnimator.getDisplayedChild() != mAnimator.indexOfChild(mProgressBar)) {
            mAnimator.setDisplayedChild(mAnimator.indexOfChild(mProgressBar));
        }
    }

    @Override
    public boolean isIdle() {
        // True only in state 1, the value set by showContentView.
        return mModel.getState() == 1;
    }

    @Override
    public void showContentView() {
        // State 1 makes isIdle true. The scroll view holding the form is displayed only if it is
        // not showing already.
        mModel.setState(1);
        if (mAnimator.getDisplayedChild() != mAnimator.indexOfChild(mScrollView)) {
            mAnimator.setDisplayedChild(mAnimator.indexOfChild(mScrollView));
        }
    }

    @Override
    public void showRetryLaterError() {
        ErrorDialog.showWithButton(getActivity(), R.string.error_title_could_not_create_issue, R.string.error_message_please_retry_later, R.string.ok);
    }

    @Override
    public void showNetworkError() {
        ErrorDialog.showWithButton(getActivity(), R.string.error_title_could_not_create_issue, R.string.error_message_please_check_network_and_retry_again, R.string.ok);
    }

    @Override
    public void showAddPhotoError() {
        // Unlike the other creation errors, this dialog is shown through ErrorDialog.show with no
        // button argument.
        ErrorDialog.show(getActivity(), R.string.error_title_could_not_create_issue, R.string.error_message_add_photo);
    }

    /**
     * An image removed in the adapter is passed to the presenter's removePhoto with its uri.
     */
    @Override
    public void onImageRemoved(Uri uri) {
        ((IssueCreationPresenter) getPresenter()).removePhoto(uri);
    }

    @Override
    public void onImageClick2(int position) {

    }

    @Override
    public void showScanAnotherQrError() {
        // The button of this error is labelled scan instead of OK.
        IssueErrorDialog.show(getActivity(), R.string.error_title_could_not_create_issue, R.string.error_message_scan_another_qr_code, R.string.scan);
    }

    /**
     * This and the three validity checks below come from mModel, not from the inputs.
     */
    @Override
    public boolean isPhoneValid() {
        return mModel.isPhoneValid();
    }

    @Override
    public boolean isDescriptionValid() {
        return mModel.isDescriptionValid();
    }

    @Override
    public boolean arePhotosAttached() {
        return mModel.arePhotosAttached();
    }

    @Override
    public boolean isIssueTypeSet() {
        return mModel.isIssueTypeSet();
    }

    @Override
    public String getDescription() {
        // Like getPhone, read straight from the input at call time.
        return mDescriptionCPIView.getText().toString();
    }

    @Override
    public void setDescriptionEnabled(boolean enabled) {
        // Toggles the field's error display and whether its input accepts edits.
        mDescriptionCPIView.setErrorEnabled(enabled);
        mDescriptionCPIView.getEditText().setEnabled(enabled);
    }

    @Override
    protected ViewDelegate getViewDelegate() {
        // Each call creates a new delegate through createDelegate.
        return createDelegate();
    }

    @Override
    public void insertClipboardPhone() {
        // Shows the clipboard_phone_inserted message; the phone text itself is not changed here.
        showMessage(Messages.fromResource(getContext(), R.string.clipboard_phone_inserted));
    }

    public IssueCreationPresenter createPresenter() {
        // Takes the presenter from the activity's IssueComponent; createMvpPresenter returns the
        // same result.
        return ((IssueComponent) getComponent(IssueComponent.class)).issueCreationPresenter();
    }

    @Override
    public com.b.c.a.f createMvpPresenter() {
        return createPresenter();
    }
}
