/*
 * Works as the view of an MVP pair for the user profile screen. The presenter, taken from
 * UserProfileComponent, pushes data in through the setters; text-change and click handlers report
 * edits and taps back to it. Navigation and dialog requests that arrive while the fragment is not
 * resumed are stored as integer codes in pendingActions and replayed on onResume in ascending code
 * order. Read-only mode swaps the editable name inputs for text views, and the name getters and
 * setters follow mIsReadOnly. The activity reference exists only between onAttach and onDetach,
 * and most methods here use it.
 */
package com.norroria.welreza.client.android.ui.auth.userprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.base.view.delegate.MvpDelegate;
import com.norroria.welreza.client.android.base.view.delegate.impl.MvpDelegateImpl;
import com.norroria.welreza.client.android.ui.auth.model.UserInfoParcel;
import com.norroria.welreza.client.android.ui.auth.userprofile.navigation.EmailConfirmNavigator;
import com.norroria.welreza.client.android.ui.auth.userprofile.navigation.SignOutNavigator;
import com.norroria.welreza.client.android.ui.shared.view.dialog.ErrorDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.LoadingDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.PermissionDialog;
import com.norroria.welreza.client.android.ui.shared.view.dialog.SuccessDialog;
import com.norroria.welreza.client.android.ui.shared.widget.ChainedFocusListener;
import com.norroria.welreza.client.android.ui.shared.widget.ClearProgressView;

import icepick.State;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import ru.welreza.android.utils.CollectionUtils;
import ru.welreza.android.utils.KeyboardUtils;
import ru.welreza.android.utils.PermissionHelper;
import ru.welreza.android.utils.PhoneFormatter;
import ru.welreza.android.utils.ViewUtils;

/**
 * Serves as its own pull-to-refresh listener: onViewCreated registers it on mContentView, and
 * onDestroyView removes it.
 */
public final class UserProfileFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, UserProfileView {

  /////
  /// Constants
  //

  static final String TAG =
      UserProfileFragment.class.getName();

  /////
  /// Fields
  //

  @BindView(R.id.ems_confirm_phone_button)
  View mConfirmPhoneButton;

  /**
   * This is both the swipe layout and the content child of mViewAnimator; showContent looks up its
   * index there.
   */
  @BindView(R.id.ems_profile_content)
  SwipeRefreshLayout mContentView;

  @BindView(R.id.ems_email_view)
  ClearProgressView mEmailInputView;

  @BindView(R.id.ems_first_name_input_view)
  ClearProgressView mFirstNameInputView;

  /**
   * Used instead of mFirstNameInputView while mIsReadOnly is true; the same holds for
   * mLastNameTextView.
   */
  @BindView(R.id.ems_first_name_text_view)
  ClearProgressView mFirstNameTextView;

  /**
   * Taking focus here hides the keyboard, through the listener set in onViewCreated.
   */
  @BindView(R.id.ems_focus_eater_view)
  View mFocusEaterView;

  @BindView(R.id.ems_last_name_input_view)
  ClearProgressView mLastNameInputView;

  @BindView(R.id.ems_last_name_text_view)
  ClearProgressView mLastNameTextView;

  /**
   * showLoading displays this child of mViewAnimator by its index.
   */
  @BindView(R.id.ems_profile_loading_view)
  View mLoadingView;

  @BindView(R.id.ems_phone_view)
  ClearProgressView mPhoneInputView;

  @BindView(R.id.ems_update_profile_button)
  View mUpdateProfileButton;

  @BindView(R.id.ems_view_animator)
  ViewAnimator mViewAnimator;


  @State
  int mEmailConfirmationCount;

  @State
  String mEmailConfirmed;

  /**
   * Holds the last text and color passed to showEmailTip; the "" and 0 defaults remain until that
   * call.
   */
  @State
  String mEmailTipText = "";

  @State
  int mEmailTipColor = 0;

  @State
  String mEmailToConfirm;

  /**
   * Selects which name views getFirstName, getLastName, setFirstName and setLastName use.
   */
  @State
  boolean mIsReadOnly;

  @State
  int mPhoneConfirmationCount;

  @State
  String mPhoneConfirmed;

  @State
  String mPhoneTipText = "";

  @State
  int mPhoneTipColor = 0;

  @State
  String mPhoneToConfirm;

  @State
  boolean mRefreshing;

  @State
  UserInfoParcel mViewModel;

  /**
   * While false, the text-change handlers do not call the presenter, so the setters can fill the
   * fields without reporting them as edits.
   */
  @State
  boolean mWatchersEnabled;

  private String dialogTitle;
  private String dialogMessage;

  private UserProfileActivity activity;

  /**
   * A TreeSet, so each code is stored once and replayed in ascending numeric order, not in the
   * order it was queued. For example, SIGN_OUT (3) queued before SHOW_DIALOG (1) still shows the
   * dialog first.
   */
  private final Set<Integer> pendingActions = new TreeSet<>();

  /**
   * These values set the replay order: 0 first and 10 last, so changing a value changes the order.
   */
  private static final int PENDING_ACTION_PHONE_FOCUS = 8;
  private static final int PENDING_ACTION_FINISH_WITH_SUCCESS = 6;
  private static final int PENDING_ACTION_OPEN_PASSWORD_CHANGE = 7;
  private static final int PENDING_ACTION_RUN_PRESENTER_ACTION = 9;
  private static final int PENDING_ACTION_SHOW_USER_PROFILE = 0;
  private static final int PENDING_ACTION_SHOW_DIALOG = 1;
  private static final int PENDING_ACTION_SHOW_INFO_DIALOG = 10;
  private static final int PENDING_ACTION_OPEN_EMAIL_CONFIRM = 2;
  private static final int PENDING_ACTION_OPEN_PHONE_CONFIRM = 5;
  private static final int PENDING_ACTION_SIGN_OUT = 3;
  private static final int PENDING_ACTION_SHOW_PASSWORD_CHANGE = 4;

  /**
   * Not assigned in this class; askPermissions and onSaveClick dereference it.
   */
  PermissionHelper helper;

  /**
   * Returned by isEditAllowed; newInstance passes the same flag to UserProfileFragmentBuilder.
   */
  boolean editAllowed;

  private ClearProgressView getFirstNameView() {
    return mIsReadOnly ? mFirstNameTextView : mFirstNameInputView;
  }

  private ClearProgressView getLastNameView() {
    return mIsReadOnly ? mLastNameTextView : mLastNameInputView;
  }

  /**
   * The title and message are cleared only after the dialog is shown. If showDialog is called
   * twice before resuming, code 1 is queued once and only the second text is shown.
   */
  private void showPendingDialog() {
    if (isResumed()) {
      ErrorDialog.show(activity, dialogTitle, dialogMessage, getString(R.string.ok));
      dialogTitle = null;
      dialogMessage = null;
    } else {
      pendingActions.add(PENDING_ACTION_SHOW_DIALOG);
    }
  }

  /**
   * Hides the keyboard through mFocusEaterView, which takes the focus off the inputs.
   */
  private void clearFocus() {
    KeyboardUtils.hide(activity, mFocusEaterView);
  }

  /**
   * Runs every queued code in ascending order. Its callers in this class call it after
   * super.onResume, or only when isResumed() is true.
   */
  private void runPendingActions() {
    for (final Integer action : pendingActions) {
      switch (action) {
        // Code 0 calls showErrorDialog, which dismisses the loading dialog.
        case PENDING_ACTION_SHOW_USER_PROFILE:
          showErrorDialog();
          break;
        case PENDING_ACTION_SHOW_DIALOG:
          showPendingDialog();
          break;
        case PENDING_ACTION_OPEN_EMAIL_CONFIRM:
          openEmailConfirm();
          break;
        case PENDING_ACTION_SIGN_OUT:
          signOut();
          break;
        case PENDING_ACTION_SHOW_PASSWORD_CHANGE:
          showPasswordChangedDialog();
          break;
        case PENDING_ACTION_OPEN_PHONE_CONFIRM:
          openPhoneConfirm();
          break;
        case PENDING_ACTION_RUN_PRESENTER_ACTION:
          getPresenterInstance().onPresenterAction();
          break;
        case PENDING_ACTION_FINISH_WITH_SUCCESS:
          finishWithSuccess();
          break;
        case PENDING_ACTION_OPEN_PASSWORD_CHANGE:
          openPasswordChange();
          break;
        case PENDING_ACTION_PHONE_FOCUS:
          // Puts the cursor after the last character and then opens the keyboard on the phone
          // field.
          mPhoneInputView.setSelection(mPhoneInputView.getText().length());
          KeyboardUtils.show(mPhoneInputView);
          break;
        case PENDING_ACTION_SHOW_INFO_DIALOG:
          showInfoDialog();
          break;
        default:
          // nothing
      }
    }

    // The set is emptied after the loop, so each queued action runs only once.
    pendingActions.clear();
  }

  static UserProfileFragment newInstance(boolean editAllowed) {
    return new UserProfileFragmentBuilder(editAllowed).build();
  }

  /**
   * If the activity has no toolbar, the title is skipped.
   */
  private void setToolbarTitle(int titleId) {
    final Toolbar toolbar = activity.getToolbar();
    if (toolbar != null) {
      toolbar.setTitle(titleId);
    }
  }

  /**
   * Switches only when the child differs, so repeated showLoading or showContent calls leave the
   * current child as it is.
   */
  private void setDisplayedChild(int childId) {
    if (mViewAnimator.getDisplayedChild() != childId) {
      mViewAnimator.setDisplayedChild(childId);
    }
  }

  @Override
  public String getEmailToConfirm() {
    return mEmailToConfirm;
  }

  @Override
  public String getPhoneToConfirm() {
    return mPhoneToConfirm;
  }

  @Override
  public String getEmailConfirmed() {
    return mEmailConfirmed;
  }

  @Override
  public String getPhoneConfirmed() {
    return mPhoneConfirmed;
  }

  /**
   * Like the other requests below, it acts at once when resumed and otherwise queues its code for
   * onResume.
   */
  @Override
  public void openEmailConfirm() {
    if (isResumed()) {
      EmailConfirmNavigator.navigate(activity);
    } else {
      pendingActions.add(PENDING_ACTION_OPEN_EMAIL_CONFIRM);
    }
  }

  @Override
  public void signOut() {
    if (isResumed()) {
      SignOutNavigator.navigate(activity);
    } else {
      pendingActions.add(PENDING_ACTION_SIGN_OUT);
    }
  }

  public void showPasswordChangedDialog() {
    if (isResumed()) {
      SuccessDialog.show(activity, getString(R.string.auth_password_change_ok));
    } else {
      pendingActions.add(PENDING_ACTION_SHOW_PASSWORD_CHANGE);
    }
  }

  @Override
  public void showInfoDialog() {
    if (isResumed()) {
      LoadingDialog.show(getFragmentManager());
    } else {
      pendingActions.add(PENDING_ACTION_SHOW_INFO_DIALOG);
    }
  }

  /**
   * When paused, an info dialog that is still queued (10) is dropped and a dismiss (0) is queued
   * in its place. So showInfoDialog then showErrorDialog while paused does only the dismiss on
   * resume.
   */
  @Override
  public void showErrorDialog() {
    if (isResumed()) {
      LoadingDialog.dismiss(getFragmentManager());
    } else {
      pendingActions.remove(PENDING_ACTION_SHOW_INFO_DIALOG);
      pendingActions.add(PENDING_ACTION_SHOW_USER_PROFILE);
    }
  }

  /**
   * mPhoneToConfirm is read when this runs, so a queued request uses the value current at resume.
   */
  @Override
  public void openPhoneConfirm() {
    if (isResumed()) {
      activity.openPhoneConfirm(mPhoneToConfirm);
    } else {
      pendingActions.add(PENDING_ACTION_OPEN_PHONE_CONFIRM);
    }
  }

  /**
   * The result is set before finish so the calling activity receives RESULT_OK.
   */
  @Override
  public void finishWithSuccess() {
    if (isResumed()) {
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    } else {
      pendingActions.add(PENDING_ACTION_FINISH_WITH_SUCCESS);
    }
  }

  public void openPasswordChange() {
    if (isResumed()) {
      activity.openPasswordChange();
    } else {
      pendingActions.add(PENDING_ACTION_OPEN_PASSWORD_CHANGE);
    }
  }

  /**
   * Request code 1 is the only code onRequestPermissionsResult acts on.
   */
  @Override
  public void askPermissions() {
    requestPermissions(helper.getPermissions(), 1);
  }

  @Override
  public void showPermissionDialog() {
    PermissionDialog.show(activity);
  }

  @Override
  public boolean isEditAllowed() {
    return editAllowed;
  }

  @Override
  @SuppressLint("ShowToast")
  public void showEditForbiddenToast() {
    // getContext() can be null once the fragment is detached; in that case no toast is shown.
    final Context context = getContext();
    if (context != null) {
      showToast(Toast.makeText(context, R.string.user_profile_edit_forbidden, Toast.LENGTH_SHORT));
    }
  }

  /**
   * The code is queued before the check, so when resumed the whole queue runs, including older
   * codes. When paused, the presenter action waits for onResume.
   */
  void runPresenterAction() {
    pendingActions.add(PENDING_ACTION_RUN_PRESENTER_ACTION);
    if (isResumed()) {
      runPendingActions();
    }
  }

  /**
   * Queued the same way as runPresenterAction; code 8 runs after codes 0 to 7.
   */
  void focusPhoneInput() {
    pendingActions.add(PENDING_ACTION_PHONE_FOCUS);
    if (isResumed()) {
      runPendingActions();
    }
  }

  @Override
  public void setPhoneConfirmationCount(int count) {
    mPhoneConfirmationCount = count;
  }

  @Override
  public void showEmailTip(int messageId, int colorId) {
    // Turns the resource ids into text and a theme color, which needs activity to be attached.
    showEmailTip(
        getString(messageId),
        ResourcesCompat.getColor(getResources(), colorId, activity.getTheme())
    );
  }

  @Override
  public void setViewModel(UserInfoParcel userInfo) {
    mViewModel = userInfo;
  }

  @Override
  public void setFirstName(String name) {
    // Writes to whichever first name view mIsReadOnly currently selects.
    getFirstNameView().setTextKeepState(name);
  }

  public void showEmailTip(String errorMessage, int errorColor) {
    mEmailTipText = errorMessage;
    mEmailTipColor = errorColor;
    mEmailInputView.setError(mEmailTipText);
    mEmailInputView.setErrorColor(mEmailTipColor);
    mEmailInputView.setErrorVisible(true);
  }

  @Override
  public void setEmailConfirmationCount(int count) {
    mEmailConfirmationCount = count;
  }

  @Override
  public void showPhoneTip(int messageId, int colorId) {
    showPhoneTip(
        getString(messageId),
        ResourcesCompat.getColor(getResources(), colorId, activity.getTheme())
    );
  }

  @Override
  public void setLastName(String name) {
    getLastNameView().setTextKeepState(name);
  }

  public void showPhoneTip(String errorMessage, int errorColor) {
    mPhoneTipText = errorMessage;
    mPhoneTipColor = errorColor;
    mPhoneInputView.setError(mPhoneTipText);
    mPhoneInputView.setErrorColor(mPhoneTipColor);
    mPhoneInputView.setErrorVisible(true);
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    // Stored so the refreshing flag is among the saved fields.
    mRefreshing = refreshing;
    mContentView.setRefreshing(mRefreshing);
  }

  @Override
  public UserProfilePresenter createPresenter() {
    // The presenter comes from the component that attachPresenter also uses for injection.
    return getComponent(UserProfileComponent.class).getPresenter();
  }

  @Override
  public void showDialog(int titleId, int messageId) {
    dialogTitle = getString(titleId);
    dialogMessage = getString(messageId);
    showPendingDialog();
  }

  @Override
  public void setPhone(String phone) {
    // Shown formatted; getPhone runs PhoneFormatter.normalize on the text before returning it.
    mPhoneInputView.setTextKeepState(PhoneFormatter.format(phone));
  }

  @Override
  public void setWatchersEnabled(boolean enabled) {
    mWatchersEnabled = enabled;
  }

  @Override
  public void setEmail(String email) {
    mEmailInputView.setTextKeepState(email);
  }

  @Override
  public void setUpdateButtonEnabled(boolean enabled) {
    mUpdateProfileButton.setEnabled(enabled);
  }

  @Override
  public void showLoading() {
    setDisplayedChild(mViewAnimator.indexOfChild(mLoadingView));
  }

  @Override
  public void setEmailToConfirm(String email) {
    mEmailToConfirm = email;
  }

  @Override
  public void setConfirmPhoneButtonVisible(boolean visible) {
    mConfirmPhoneButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showContent() {
    setDisplayedChild(mViewAnimator.indexOfChild(mContentView));
  }

  @Override
  public void setPhoneToConfirm(String phone) {
    mPhoneToConfirm = phone;
  }

  @Override
  public void setReadOnly(boolean readOnly) {
    // Set first, so the name getters and setters pick the right views from here on.
    mIsReadOnly = readOnly;

    if (readOnly) {
      // The argument order of swapViews is reversed between the two branches.
      ViewUtils.swapViews(mFirstNameTextView, mFirstNameInputView, false);
      ViewUtils.swapViews(mLastNameTextView, mLastNameInputView, false);
    } else {
      ViewUtils.swapViews(mFirstNameInputView, mFirstNameTextView, false);
      ViewUtils.swapViews(mLastNameInputView, mLastNameTextView, false);
    }
  }

  @Override
  public String getFirstName() {
    // Returns the trimmed text of the active view, so input of only spaces gives "".
    return getFirstNameView().getText().toString().trim();
  }

  @Override
  public void setEmailConfirmed(String emailConfirmed) {
    mEmailConfirmed = emailConfirmed;
  }

  @Override
  public void setPhoneConfirmed(String phoneConfirmed) {
    mPhoneConfirmed = phoneConfirmed;
  }

  @Override
  public void attachPresenter() {
    super.attachPresenter();
    // Injection happens after super.attachPresenter has run.
    getComponent(UserProfileComponent.class).inject(this);
  }

  @Override
  public int getTitleResId() {
    return R.string.ym_location_user_profile;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_user_profile;
  }

  @Override
  protected MvpDelegate<UserProfileView, UserProfilePresenter> getDelegate() {
    // A new delegate is built on every call.
    return new MvpDelegateImpl<>(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be a UserProfileActivity; any other host throws ClassCastException here.
    activity = (UserProfileActivity) context;
  }

  @OnClick(R.id.ems_confirm_phone_button)
  public void onConfirmPhoneClick() {
    // The keyboard is hidden before the phone-confirm request, which may be queued if the fragment
    // is not resumed.
    clearFocus();
    openPhoneConfirm();
    getAnalytics().trackClick(
        getTitleResId(), R.string.ym_target_button_confirm, R.string.ym_id_tap
    );
  }

  @Override
  public void onDestroyView() {
    // Removes the listeners that onViewCreated installed, before the superclass tears down the
    // views.
    mContentView.setOnRefreshListener(null);

    mFocusEaterView.setOnFocusChangeListener(null);
    mFirstNameInputView.setOnFocusChangeListener(null);
    mLastNameInputView.setOnFocusChangeListener(null);
    mPhoneInputView.setOnFocusChangeListener(null);
    mEmailInputView.setOnFocusChangeListener(null);

    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    // From here on activity is null, so calls that use it need the fragment attached again.
    activity = null;
    super.onDetach();
  }

  @OnTextChanged(R.id.ems_email_view)
  public void onEmailChanged() {
    // Forwarded only when watchers are enabled and a view model is present; otherwise the edit is
    // not reported.
    if (mWatchersEnabled && mViewModel != null) {
      getPresenterInstance().onEmailChanged(mViewModel);
    }
  }

  @OnTextChanged(R.id.ems_first_name_input_view)
  public void onFirstNameChanged() {
    if (mWatchersEnabled && mViewModel != null) {
      getPresenterInstance().onFirstNameChanged(mViewModel);
    }
  }

  @OnClick(R.id.ems_first_name_text_view)
  public void onFirstNameTextClick() {
    // Not gated by mWatchersEnabled or mViewModel, unlike the text-change handlers.
    getPresenterInstance().onFirstNameTextClick();
  }

  @OnTextChanged(R.id.ems_last_name_input_view)
  public void onLastNameChanged() {
    if (mWatchersEnabled && mViewModel != null) {
      getPresenterInstance().onLastNameChanged(mViewModel);
    }
  }

  @OnClick(R.id.ems_last_name_text_view)
  public void onLastNameTextClick() {
    getPresenterInstance().onLastNameTextClick();
  }

  @OnClick(R.id.ems_change_password_container)
  public void onPasswordChangeClick() {
    // Goes through openPasswordChange, so the request is queued if the fragment is not resumed.
    clearFocus();
    openPasswordChange();
    getAnalytics().trackClick(
        getTitleResId(), R.string.ym_target_button_change_password, R.string.ym_id_tap
    );
  }

  @OnTextChanged(R.id.ems_phone_view)
  public void onPhoneChanged() {
    if (mWatchersEnabled && mViewModel != null) {
      getPresenterInstance().onPhoneChanged(mViewModel);
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults
  ) {
    // Any result for request code 1 goes to the presenter; other codes are ignored.
    if (requestCode == 1) {
      getPresenterInstance().onPermissionsGranted();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Queued actions replay only after the superclass has resumed.
    runPendingActions();
  }

  @OnClick(R.id.ems_update_profile_button)
  public void onSaveClick() {
    clearFocus();
    // The user info sent to the presenter comes from helper, not from the view getters.
    getPresenterInstance().save(helper.getUserInfo());
    getAnalytics().trackClick(
        getTitleResId(), R.string.ym_target_button_save_changes, R.string.ym_id_tap
    );
  }

  @OnClick(R.id.ems_sign_out_button)
  public void onSignOutClick() {
    clearFocus();
    // Navigates directly, without the not-resumed check that signOut() performs.
    SignOutNavigator.navigate(activity);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The swipe indicator colors are set before the refresh listener is registered.
    mContentView.setColorSchemeResources(R.color.rp_blue, R.color.rp_blue_light);
    mContentView.setOnRefreshListener(this);

    // Any focus landing on the focus eater hides the keyboard.
    mFocusEaterView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          clearFocus();
        }
      }
    });

    // These are the inner text views of the four ClearProgressView fields, not the wrappers.
    final List<TextView> textInputViews = CollectionUtils.asList(
        mFirstNameInputView.getInputView(),
        mLastNameInputView.getInputView(),
        mPhoneInputView.getInputView(),
        mEmailInputView.getInputView()
    );

    for (int i = 0; i < textInputViews.size(); i++) {
      final TextView textInputView = textInputViews.get(i);
      // The view's current focus listener is passed to the ChainedFocusListener constructor, and
      // super.onFocusChange is called before the cursor is moved.
      textInputView.setOnFocusChangeListener(new ChainedFocusListener(
          textInputView.getOnFocusChangeListener()) {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
          super.onFocusChange(v, hasFocus);
          if (hasFocus && v instanceof EditText) {
            final EditText editText = (EditText) v;
            // Places the cursor after the last character whenever an EditText gains focus.
            editText.setSelection(editText.length());
          }
        }

      });
    }

    setToolbarTitle(R.string.auth_user_profile_title);
  }

  @Override
  public String getLastName() {
    return getLastNameView().getText().toString().trim();
  }

  @Override
  public String getPhone() {
    // Trimmed first and then normalized, the reverse of the formatting done in setPhone.
    return PhoneFormatter.normalize(mPhoneInputView.getText().toString().trim());
  }

  @Override
  public String getEmail() {
    return mEmailInputView.getText().toString().trim();
  }

  @Override
  public void onRefresh() {
    // Swipe-to-refresh calls refresh with true.
    getPresenterInstance().refresh(true);
  }

  @Override
  public UserInfoParcel getViewModel() {
    return mViewModel;
  }

  @Override
  public int getPhoneConfirmationCount() {
    return mPhoneConfirmationCount;
  }

  @Override
  public int getEmailConfirmationCount() {
    return mEmailConfirmationCount;
  }

}
