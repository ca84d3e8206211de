/*
 * Runs a tracking-number entry screen that has its own on-screen keyboard and can switch to the
 * system keyboard. Key presses, backspace and text changes go to the presenter, which edits the
 * field back through the view methods here (append, insert, delete, cursor moves). Keyboard
 * switching and the slide animations are Runnables posted through KeyboardUtils, and they share
 * the flags mKeyboardOpenAnimated, keyboardAnimationDone and keyboardVisible. Submitting through
 * the done button, the menu item, the IME Done action or a scanner result hands the text to the
 * router and finishes the activity. onAttach must run before onViewCreated, because onViewCreated
 * reads the toolbar from the host activity.
 */
package com.norroria.welreza.client.android.ui.tracking.addition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.b.c.a.f;
import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.common.ToastFactory;
import com.norroria.welreza.client.android.base.view.fragment.BaseFragment;
import com.norroria.welreza.client.android.ui.shared.BackHandler;
import com.norroria.welreza.client.android.ui.shared.widget.SearchInputView;
import com.norroria.welreza.client.android.ui.tracking.TrackedItemAddComponent;
import com.norroria.welreza.client.android.ui.tracking.TrackingRouter;

import icepick.State;

import java.util.List;

import ru.welreza.android.utils.KeyboardUtils;
import ru.welreza.android.utils.PermissionHelper;
import ru.welreza.android.utils.ThrowingRunnable;
import ru.welreza.android.utils.ViewUtils;

public class TrackedItemAddFragment
        extends BaseFragment
        implements Toolbar.OnMenuItemClickListener, TextWatcher, TextView.OnEditorActionListener, BackHandler, TrackedItemAddView {

    /**
     * The same code serves as the permission request code and the activity request code, and both
     * result handlers check for it.
     */
    private static final int REQUEST_BARCODE_SCANNER = 1;
    /**
     * This is posted while in system-keyboard mode, both when switching to that mode and when the
     * field is tapped.
     */
    private final Runnable showKeyboardTask = new ThrowingRunnable() {
        @Override
        protected void execute() {
            KeyboardUtils.showKeyboard(inputField);
        }
    };
    PermissionHelper permissionChecker;
    TrackingRouter trackingRouter;
    @BindView
    ImageButton mDoneButton;
    @BindView
    ViewSwitcher mTipSwitcher;
    @BindView
    ViewGroup mKeyboard;
    @BindViews
    List<View> mKeyViewsNotForFirstSymbol;
    @BindViews
    List<View> mAllButtons;
    @BindView
    ViewGroup mInputContainer;
    @BindView
    NestedScrollView mScrollView;
    @BindView
    ViewGroup mRootContainer;
    @BindView
    ImageButton mDeleteBtn;
    @BindView
    SearchInputView mCPIView;
    /**
     * This flag is restored by the saved-state helper. It is true from the start of the slide-in
     * until the slide-out begins, and animateKeyboardInTask only animates when it is false.
     */
    @State
    boolean mKeyboardOpenAnimated;
    private Toolbar toolbar;
    private EditText inputField;
    private TrackedItemAddActivity hostActivity;
    /**
     * This is the field's click listener in system-keyboard mode; hideKeyboardOnClick replaces it
     * in custom-keyboard mode.
     */
    private final View.OnClickListener showKeyboardOnClick = view -> KeyboardUtils.post(showKeyboardTask);
    /**
     * This posts customKeyboardTask, so tapping the field in custom mode runs the whole
     * custom-keyboard setup again and brings the panel back in.
     */
    private final View.OnClickListener hideKeyboardOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            KeyboardUtils.post(customKeyboardTask);
        }

    };
    /**
     * Switches to the system keyboard. It checks the menu item, asks the window to show the soft
     * input, lets focus open it on API 21 and above, and swaps the field's click listener.
     */
    private final Runnable systemKeyboardTask = new ThrowingRunnable() {
        @Override
        public void execute() {
            toolbar.getMenu().findItem(R.id.system_keyboard).setChecked(true);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                inputField.setShowSoftInputOnFocus(true);
            }
            inputField.setOnClickListener(showKeyboardOnClick);
            KeyboardUtils.post(showKeyboardTask);
        }
    };
    /**
     * Posts itself again after each failed tryShowKeyboard call, so it keeps retrying until the
     * keyboard is shown.
     */
    private final Runnable ensureKeyboardShownTask = new ThrowingRunnable() {
        @Override
        protected void execute() {
            if (!KeyboardUtils.tryShowKeyboard(inputField)) {
                KeyboardUtils.post(ensureKeyboardShownTask);
            }
        }

    };
    /**
     * The mirror of systemKeyboardTask. It keeps the soft input hidden and stops focus from
     * opening it, then posts the slide-in of the custom panel. setTextKeepState sets the current
     * text again while keeping the selection.
     */
    private final Runnable customKeyboardTask = new ThrowingRunnable() {
        @Override
        protected void execute() throws Throwable {
            toolbar.getMenu().findItem(R.id.system_keyboard).setChecked(false);
            inputField.setTextKeepState(inputField.getText());
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                inputField.setShowSoftInputOnFocus(false);
            }
            inputField.setOnClickListener(hideKeyboardOnClick);
            KeyboardUtils.post(animateKeyboardInTask);
        }
    };
    private final Runnable hideCustomKeyboardTask = new ThrowingRunnable() {
        @Override
        protected void execute() {
            KeyboardUtils.post(animateKeyboardOutTask);
        }

    };
    /**
     * Blocks re-entry. If the presenter edits the field inside onInputChanged, the nested
     * afterTextChanged call is skipped and does not call the presenter a second time.
     */
    private boolean textChangeGuard;
    /**
     * Set on every pre-draw pass in landscape. It is true when the layout had to shrink the keys,
     * and showErrorTip reads it.
     */
    private boolean keyboardVisible;
    /**
     * Registered only in landscape by animateKeyboardInTask. Before each frame it shrinks the
     * buttons to fit and hides the scroll view when space is short.
     */
    private final ViewTreeObserver.OnPreDrawListener layoutPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            keyboardVisible = adjustForKeyboardLayout();
            if (keyboardVisible && mScrollView != null) {
                ViewUtils.setInvisible(mScrollView);
            }
            // Once the slide-in has finished, this pass resets the flag and unregisters the
            // listener, so a later slide-in starts from a clean state.
            if (keyboardAnimationDone) {
                keyboardAnimationDone = false;
                if (mKeyboard != null) {
                    mKeyboard.getViewTreeObserver().removeOnPreDrawListener(this);
                }
            }
            return true;
        }
    };

    private boolean keyboardAnimationDone;
    /**
     * Brings the custom keyboard panel in, sliding it in only when mKeyboardOpenAnimated is false.
     */
    private final Runnable animateKeyboardInTask = new ThrowingRunnable() {

        @Override
        protected void execute() throws Throwable {
            Context context = getContext();
            FragmentActivity activity = getActivity();
            // Landscape is checked against both the context and the activity, so the listener is
            // still added when one of them is null.
            if ((context != null && ViewUtils.isLandscape(context)) || (activity != null && ViewUtils.isLandscape(activity))) {
                keyboardAnimationDone = false;
                mKeyboard.getViewTreeObserver().addOnPreDrawListener(layoutPreDrawListener);
            }
            if (!mKeyboardOpenAnimated) {
                mKeyboardOpenAnimated = true;
                // The panel is moved down by its own height and made transparent. For example,
                // with a height of 600 it starts at translation 600 and animates by -600 back to 0
                // over 500 ms.
                final int height = mKeyboard.getHeight();
                mKeyboard.setTranslationY(height);
                mKeyboard.setAlpha(0.0f);
                // The fade and slide run in a separate post, after the starting offset and alpha
                // have been set.
                KeyboardUtils.post(() -> {
                    mKeyboard.setVisibility(View.VISIBLE);
                    mKeyboard.animate()
                            .translationYBy(-height)
                            .alpha(1.0f)
                            .setInterpolator(new DecelerateInterpolator(2.0f))
                            .setDuration(500L)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    if (mKeyboard != null) {
                                        // The move is relative (translationYBy), so translation is
                                        // set to exactly 0 at the end. That keeps the next slide
                                        // starting from rest.
                                        mKeyboard.setTranslationY(0);
                                    }
                                    keyboardAnimationDone = true;
                                }
                            })
                            .start();
                });
            } else {
                // The panel is already marked open, as after a rotation, so it is shown at once
                // without sliding, and the pre-draw listener may unregister.
                if (mKeyboard != null) {
                    mKeyboard.setVisibility(View.VISIBLE);
                }
                keyboardAnimationDone = true;
            }
        }
    };
    /**
     * Clears the open flag at once, then slides the panel down by its height while fading it out.
     * At the end it removes the panel from layout, resets its translation and shows the scroll
     * view again, which the landscape pass may have hidden.
     */
    private final Runnable animateKeyboardOutTask = new ThrowingRunnable() {
        @Override
        protected void execute() throws Throwable {
            mKeyboardOpenAnimated = false;
            final int height = mKeyboard.getHeight();
            mKeyboard.setAlpha(1.0f);
            KeyboardUtils.post(() -> mKeyboard.animate()
                    .translationYBy(height)
                    .alpha(0.0f)
                    .setInterpolator(new DecelerateInterpolator(2.0f))
                    .setDuration(500L)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (mKeyboard != null) {
                                mKeyboard.setVisibility(View.GONE);
                                mKeyboard.setTranslationY(0);
                            }
                            if (mScrollView != null) {
                                ViewUtils.setVisible(mScrollView);
                            }
                        }
                    })
                    .start());
        }
    };

    public static Fragment newInstance() {
        return new TrackedItemAddFragment();
    }

    @Override
    public void ensureKeyboardShown() {
        KeyboardUtils.post(ensureKeyboardShownTask);
    }

    @Override
    public void showCustomKeyboard() {
        KeyboardUtils.post(customKeyboardTask);
    }

    @Override
    public void showCustomKeyboardDelayed() {
        // Runs the same switch as showCustomKeyboard, but after 500 ms.
        KeyboardUtils.postDelayed(customKeyboardTask, 500L);
    }

    @Override
    public void hideCustomKeyboard() {
        KeyboardUtils.post(hideCustomKeyboardTask);
    }

    @Override
    public void openScannerScreen() {
        ScannerScreenLauncher.launch(getActivity());
    }

    @Override
    public void showBarcodeInserted() {
        showToast(ToastFactory.info(getContext(), R.string.clipboard_barcode_inserted));
    }

    @Override
    public String getTextBeforeCursor() {
        // Takes the text from index 0 up to the selection start.
        return getInputText().subSequence(0, getCursorPosition()).toString();
    }

    @Override
    public boolean hasSelection() {
        return inputField.getSelectionStart() != inputField.getSelectionEnd();
    }

    @Override
    public void deleteSelection() {
        // Replaces the selected range with an empty string, leaving the cursor where the range
        // began.
        inputField.getText().replace(inputField.getSelectionStart(), inputField.getSelectionEnd(), "", 0, 0);
    }

    @Override
    public void setCursorPosition(int position) {
        inputField.setSelection(position);
    }

    @Override
    public void deleteRange(int from, int to) {
        inputField.getText().replace(from, to, "", 0, 0);
    }

    @Override
    public void appendText(String text) {
        inputField.append(text);
    }

    @Override
    public void setKeysEnabled(boolean enabled) {
        // Only the views bound as mKeyViewsNotForFirstSymbol are toggled; every other key keeps
        // its state.
        for (View view : mKeyViewsNotForFirstSymbol) {
            view.setEnabled(enabled);
        }
    }

    @Override
    public boolean handleBackKeyboard() {
        // While the custom panel is visible, back slides it out and consumes the event; otherwise
        // back passes through.
        if (ViewUtils.isVisible(mKeyboard)) {
            KeyboardUtils.post(animateKeyboardOutTask);
            return true;
        }
        return false;
    }

    /**
     * Returns true when the keys must shrink. For example, root 1000 minus input 200 leaves 800;
     * if keyboard 500 plus tip 400 (900) does not fit, each button gets 800 / 4 = 200.
     */
    private boolean adjustForKeyboardLayout() {
        // If any of these views is null, as after the view has been destroyed, nothing is resized
        // and the result is false.
        if (mRootContainer != null && mInputContainer != null && mScrollView != null && mKeyboard != null && mTipSwitcher != null) {
            int availableHeight = mRootContainer.getHeight() - mInputContainer.getHeight();
            // Once the scroll view is hidden, the space is always treated as short, so the buttons
            // stay sized to the available height.
            if (ViewUtils.isInvisible(mScrollView)) {
                setButtonsHeight(availableHeight / 4);
                return true;
            }
            if (availableHeight < (mKeyboard.getHeight() + mTipSwitcher.getHeight())) {
                setButtonsHeight(availableHeight / 4);
                return true;
            }
        }
        return false;
    }

    private void setButtonsHeight(int h) {
        // Each button's layout params are changed and set again, so the new height takes effect in
        // the next layout pass.
        for (View view : mAllButtons) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = h;
            view.setLayoutParams(lp);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.mi_action_add) {
            submitTracking(mCPIView.getEditText().getText().toString());
            return true;
        }
        if (item.getItemId() == R.id.system_keyboard) {
            ((TrackedItemAddPresenter) getPresenter()).onSystemKeyboardToggled(!item.isChecked());
            return true;
        }
        return false;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!textChangeGuard) {
            textChangeGuard = true;
            ((TrackedItemAddPresenter) getPresenter()).onInputChanged();
            textChangeGuard = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void insertText(String text) {
        // Inserts at the selection start without replacing any selected text.
        int cursorPosition = getCursorPosition();
        inputField.getText().replace(cursorPosition, cursorPosition, text, 0, text.length());
    }

    @Override
    public f getMvpPresenter() {
        return providePresenter();
    }

    public TrackedItemAddPresenter providePresenter() {
        return ((TrackedItemAddComponent) getComponent(TrackedItemAddComponent.class)).trackedItemAddPresenter();
    }

    @Override
    public void showDefaultTip() {
        // Child 0 of the switcher holds the default tip and child 1 the error tip.
        mTipSwitcher.setDisplayedChild(0);
    }

    @Override
    public void showErrorTip() {
        mTipSwitcher.setDisplayedChild(1);
        // When the keys are shrunk in landscape, the error is also shown as a toast that joins
        // both error strings with a space.
        if (keyboardVisible) {
            final String msg = String.format("%s %s", getString(R.string.tracking_addition_err_tip1), getString(R.string.tracking_addition_err_tip2));
            showToast(ToastFactory.error(getContext(), msg));
        }
    }

    @Override
    public void injectDependencies() {
        ((TrackedItemAddComponent) getComponent(TrackedItemAddComponent.class)).inject(this);
    }

    @Override
    public int getTitleRes() {
        return R.string.ym_location_ti_add;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tracked_item_add;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BARCODE_SCANNER && resultCode == Activity.RESULT_OK) {
            // Only a successful scanner result is submitted, using the barcode from the result
            // extra.
            submitTracking(data.getStringExtra("EXTRA_OUTPUT_BARCODE"));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a TrackedItemAddActivity; otherwise the cast throws a
        // ClassCastException.
        hostActivity = (TrackedItemAddActivity) context;
    }

    @SuppressWarnings("unused")
    @OnClick
    public void onBackspaceClick() {
        ((TrackedItemAddPresenter) getPresenter()).onBackspacePressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a rotation the keyboard is hidden and the in-task is queued on the keyboard view,
        // so it runs after the new layout. Because the open flag stays true, the keyboard
        // reappears without sliding, and in landscape the pre-draw listener is re-registered.
        // A hidden keyboard (open flag false) is left as it is.
        if (mKeyboardOpenAnimated) {
            ViewUtils.setInvisible(mKeyboard);
            mKeyboard.post(animateKeyboardInTask);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the listeners set in onViewCreated and showDoneButton before the views are
        // released.
        mCPIView.getEditText().removeTextChangedListener(this);
        mCPIView.setOnEditorActionListener(null);
        mDeleteBtn.setOnTouchListener(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Clears the listener set in onViewCreated and drops the toolbar and host references, so
        // they are not kept after detach.
        toolbar.setOnMenuItemClickListener(null);
        toolbar = null;
        hostActivity = null;
        super.onDetach();
    }

    @SuppressWarnings("unused")
    @OnClick
    public void onDoneClick() {
        submitTracking(getInputText());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Actions other than Done are consumed without doing anything, and the event is still
        // reported as handled.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return true;
        }
        String text = v.getText().toString();
        submitTracking(text);
        getAnalytics().trackEvent(getTitleRes(), R.string.ym_target_done_button_keyboard, R.string.ym_id_tap);
        return true;
    }

    @SuppressWarnings("unused")
    @OnClick
    public void onKeyboardKeyClick(View view) {
        ((TrackedItemAddPresenter) getPresenter()).onKeyPressed(((TextView) view).getText().toString());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_BARCODE_SCANNER) {
            // Asks the permission helper again instead of reading grantResults. The scanner opens
            // only if the permission is no longer needed.
            if (permissionChecker.needsCameraPermission()) {
                showToast(ToastFactory.error(getContext(), R.string.no_permission_for_camera));
            } else {
                trackingRouter.openBarcodeScanner(REQUEST_BARCODE_SCANNER);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The back handler is registered only between onStart and onStop, so handleBackKeyboard
        // sees back presses only while the fragment is started.
        hostActivity.addBackHandler(this);
    }

    @Override
    public void onStop() {
        hostActivity.removeBackHandler((BackHandler) this);
        super.onStop();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the host has no toolbar, menu clicks are not wired up.
        toolbar = hostActivity.getToolbar();
        if (toolbar != null) {
            toolbar.setOnMenuItemClickListener(this);
        }

        Drawable deleteIcon = android.support.v4.content.ContextCompat.getDrawable(getContext(), R.drawable.ic_backspace_white_18dp);
        deleteIcon = ViewUtils.tint(deleteIcon, android.support.v4.content.ContextCompat.getColor(getContext(), R.color.keyboard_text_color));
        mDeleteBtn.setImageDrawable(deleteIcon);

        inputField = mCPIView.getEditText();
        inputField.addTextChangedListener(this);
        // Input is upper-cased as it is typed, is selectable, and the keyboard is asked not to
        // offer suggestions.
        inputField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        inputField.setTextIsSelectable(true);
        inputField.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // Holding backspace starts repeated deletion after 1000 ms, then once every 200 ms. A 1500
        // ms hold repeats at 1000, 1200 and 1400 ms before release cancels it.
        mDeleteBtn.setOnTouchListener(new View.OnTouchListener() {
            final private Runnable repeatTask = new Runnable() {
                @Override
                public void run() {
                    ((TrackedItemAddPresenter) getPresenter()).onBackspacePressed();
                    // Posts itself again, so it keeps repeating until ACTION_UP or ACTION_CANCEL
                    // cancels it.
                    KeyboardUtils.postDelayed(this, 200L);
                }
            };

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.postDelayed(repeatTask, 1000L);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    KeyboardUtils.cancel(repeatTask);
                }
                // Returning false leaves the touch to the button's own handling, so its click
                // binding still runs.
                return false;
            }
        });
    }

    @SuppressWarnings("unused")
    @OnClick
    public void openScanner() {
        if (permissionChecker.needsCameraPermission()) {
            // Without the camera permission this only asks for it; the scanner opens from
            // onRequestPermissionsResult.
            requestPermissions(permissionChecker.getCameraPermissions(), REQUEST_BARCODE_SCANNER);
        } else {
            trackingRouter.openBarcodeScanner(REQUEST_BARCODE_SCANNER);
        }
        getAnalytics().trackEvent(getTitleRes(), R.string.ym_target_scan_barcode_button, R.string.ym_id_tap);
    }

    private void submitTracking(String text) {
        getAnalytics().trackEvent(getTitleRes(), R.string.ym_target_add_button, R.string.ym_id_tap);
        // Passes the text to the router and then finishes the host activity, so every submit path
        // closes this screen.
        trackingRouter.addTrackedItem(text, true, false, true);
        getActivity().finish();
    }

    @Override
    public boolean isBackBlocked() {
        return false;
    }

    //region TrackedItemAddView impl

    @Override
    public void showDoneButton() {
        toolbar.getMenu().findItem(R.id.mi_action_add).setVisible(true);
        // The IME Done listener is attached only while the done button is shown, so the keyboard
        // cannot submit while it is hidden.
        mCPIView.setOnEditorActionListener(this);
        ViewUtils.setVisible(mDoneButton);
    }

    @Override
    public void hideDoneButton() {
        toolbar.getMenu().findItem(R.id.mi_action_add).setVisible(false);
        mCPIView.setOnEditorActionListener(null);
        ViewUtils.setGone(mDoneButton);
    }

    @Override
    public String getInputText() {
        return inputField.getText().toString();
    }

    public int getCursorPosition() {
        return inputField.getSelectionStart();
    }

    @Override
    public void deleteCharBeforeCursor() {
        int cursor = getCursorPosition();
        // Removes the single character just before the cursor; for example, with the cursor at 5
        // it removes the character at index 4.
        inputField.getText().replace(cursor - 1, cursor, "", 0, 0);
    }

    @Override
    public void showSystemKeyboard() {
        // Applies the system-keyboard switch 500 ms later, as showCustomKeyboardDelayed does for
        // the custom panel.
        KeyboardUtils.postDelayed(systemKeyboardTask, 500L);
    }
    //endregion
}
