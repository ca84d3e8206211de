/*
 * Turns the root of the user-profile layout into one object whose public final fields point
 * straight at the views and nested bindings a screen works with. Callers use inflate, which
 * creates the tree, or bind, which takes an existing tree. Both paths end in bind, which resolves
 * each ID in a fixed order and hands the results to the private constructor. If a required view is
 * absent, bind stops at that ID and throws an exception naming it, so a partly filled binding is
 * never built. The root must be a ViewAnimator, and the same object also fills the animator field.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.CheckBoxDisabledClickable;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.Cell;
import ru.welreza.mobileapp.widget.CellView;
import ru.welreza.mobileapp.widget.InputView;
import ru.welreza.mobileapp.widget.SwitchItemView;

/**
 * A fast access wrapper for the {@code fragment_user_profile} layout.
 *
 * @see R.layout#fragment_user_profile
 */
public final class FragmentUserProfileBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object as the public animator
     * field, because bind passes the cast rootView into both constructor slots.
     */
    private final ViewAnimator root;

    /**
     * The {@link CheckBoxDisabledClickable} view on the root layout.
     */
    public final CheckBoxDisabledClickable advAgreementCheckBox;

    /**
     * The {@link RelativeLayout} view on the root layout.
     */
    public final RelativeLayout advContainer;

    /**
     * The {@link ViewAnimator} view on the root layout.
     */
    public final ViewAnimator animator;

    /**
     * The {@link BannerView} view on the root layout.
     */
    public final BannerView bonusProgramAddressBanner;

    /**
     * The {@link SwitchItemView} view on the root layout.
     */
    public final SwitchItemView bonusProgramSwitcher;

    /**
     * The {@link View} view on the root layout.
     */
    public final View bonusProgramSwitcherDivider;

    /**
     * The {@link ItemProfileBonusesBinding} view-binding holder.
     */
    public final ItemProfileBonusesBinding bonusesLayout;

    /**
     * The {@link AppCompatImageView} view on the root layout.
     */
    public final AppCompatImageView btnPep;

    /**
     * The {@link View} view on the root layout.
     */
    public final View btnPepDivider;

    /**
     * The {@link BannerView} view on the root layout.
     */
    public final BannerView ezpSuggestion;

    /**
     * The {@link BannerView} view on the root layout.
     */
    public final BannerView lockTip;

    /**
     * The {@link BannerView} view on the root layout.
     */
    public final BannerView parcelByPhoneInfo;

    /**
     * The {@link Cell} view on the root layout.
     */
    public final Cell cardsCell;

    /**
     * The {@link View} view on the root layout.
     */
    public final View cardsCellDivider;

    /**
     * The {@link AppCompatTextView} view on the root layout.
     */
    public final AppCompatTextView contactsTitle;

    /**
     * The {@link NestedScrollView} view on the root layout.
     */
    public final NestedScrollView contentContainer;

    /**
     * The {@link InputView} view on the root layout.
     */
    public final InputView address;

    /**
     * The {@link InputView} view on the root layout.
     */
    public final InputView email;

    /**
     * The {@link InputView} view on the root layout.
     */
    public final InputView firstName;

    /**
     * The {@link InputView} view on the root layout.
     */
    public final InputView lastName;

    /**
     * The {@link InputView} view on the root layout.
     */
    public final InputView middleName;

    /**
     * The {@link InputView} view on the root layout.
     */
    public final InputView phone;

    /**
     * The {@link CellView} view on the root layout.
     */
    public final CellView cvE22;

    /**
     * The {@link View} view on the root layout.
     */
    public final View cvE22Divider;

    /**
     * The {@link CellView} view on the root layout.
     */
    public final CellView epoaDocuments;

    /**
     * The {@link View} view on the root layout.
     */
    public final View turnOffDivider;

    /**
     * The {@link TextView} view on the root layout.
     */
    public final TextView ezpEmailHint;

    /**
     * The {@link View} view on the root layout.
     */
    public final View ezpSuggestionDivider;

    /**
     * The {@link LayoutUserProfileShimmerBinding} view-binding holder.
     */
    public final LayoutUserProfileShimmerBinding shimmer;

    /**
     * The {@link AppCompatImageView} view on the root layout.
     */
    public final AppCompatImageView lockAdv;

    /**
     * The {@link SwitchItemView} view on the root layout.
     */
    public final SwitchItemView parcelByPhone;

    /**
     * The {@link View} view on the root layout.
     */
    public final View parcelByPhoneDivider;

    /**
     * The {@link BannerView} view on the root layout.
     */
    public final BannerView profileRequiredFieldsWarning;

    /**
     * The {@link View} view on the root layout.
     */
    public final View qrCodeDivider;

    /**
     * The {@link ButtonView} view on the root layout.
     */
    public final ButtonView qrCodeMoreButton;

    /**
     * The {@link SwitchItemView} view on the root layout.
     */
    public final SwitchItemView qrCodeSwitcher;

    /**
     * The {@link TextView} view on the root layout.
     */
    public final TextView readOnlyWarning;

    /**
     * The {@link AppCompatTextView} view on the root layout.
     */
    public final AppCompatTextView servicesTitle;

    /**
     * The {@link SwitchItemView} view on the root layout.
     */
    public final SwitchItemView sivE22;

    /**
     * The {@link View} view on the root layout.
     */
    public final View sivE22Divider;

    /**
     * The {@link SwitchItemView} view on the root layout.
     */
    public final SwitchItemView epoaSwitch;

    /**
     * The {@link SwipeRefreshLayout} view on the root layout.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The {@link TextView} view on the root layout.
     */
    public final TextView turnOffGosuslugi;

    /**
     * The {@link Cell} view on the root layout.
     */
    public final Cell pepCell;

    /**
     * The {@link TextView} view on the root layout.
     */
    public final TextView changePasswordButton;

    /**
     * The {@link TextView} view on the root layout.
     */
    public final TextView signOutButton;

    /**
     * The {@link View} view on the root layout.
     */
    public final View epoaDivider;

    /**
     * Private so that only bind can create an instance, which means every argument has already
     * been found and is non-null. The argument order must match the call in bind exactly. Several
     * neighbouring parameters share a type (many View dividers, six InputView fields, several
     * BannerView fields), so a swapped pair would still compile and silently bind the wrong view
     * to a field.
     */
    private FragmentUserProfileBinding(ViewAnimator root,
            CheckBoxDisabledClickable advAgreementCheckBox, RelativeLayout advContainer,
            ViewAnimator animator, BannerView bonusProgramAddressBanner,
            SwitchItemView bonusProgramSwitcher, View bonusProgramSwitcherDivider,
            ItemProfileBonusesBinding bonusesLayout, AppCompatImageView btnPep,
            View btnPepDivider, BannerView ezpSuggestion, BannerView lockTip,
            BannerView parcelByPhoneInfo, Cell cardsCell, View cardsCellDivider,
            AppCompatTextView contactsTitle, NestedScrollView contentContainer, InputView address,
            InputView email, InputView firstName, InputView lastName, InputView middleName,
            InputView phone, CellView cvE22, View cvE22Divider, CellView epoaDocuments,
            View turnOffDivider, TextView ezpEmailHint, View ezpSuggestionDivider,
            LayoutUserProfileShimmerBinding shimmer, AppCompatImageView lockAdv,
            SwitchItemView parcelByPhone, View parcelByPhoneDivider,
            BannerView profileRequiredFieldsWarning, View qrCodeDivider,
            ButtonView qrCodeMoreButton, SwitchItemView qrCodeSwitcher, TextView readOnlyWarning,
            AppCompatTextView servicesTitle, SwitchItemView sivE22, View sivE22Divider,
            SwitchItemView epoaSwitch, SwipeRefreshLayout swipeRefreshLayout,
            TextView turnOffGosuslugi, Cell pepCell, TextView changePasswordButton,
            TextView signOutButton, View epoaDivider) {
        // Plain field copies; the constructor does no checking of its own and relies on bind for
        // that.
        this.root = root;
        this.advAgreementCheckBox = advAgreementCheckBox;
        this.advContainer = advContainer;
        this.animator = animator;
        this.bonusProgramAddressBanner = bonusProgramAddressBanner;
        this.bonusProgramSwitcher = bonusProgramSwitcher;
        this.bonusProgramSwitcherDivider = bonusProgramSwitcherDivider;
        // Stores the nested binding object, not the raw view, so callers reach that included
        // layout's children through the nested binding's own fields.
        this.bonusesLayout = bonusesLayout;
        this.btnPep = btnPep;
        this.btnPepDivider = btnPepDivider;
        this.ezpSuggestion = ezpSuggestion;
        this.lockTip = lockTip;
        this.parcelByPhoneInfo = parcelByPhoneInfo;
        this.cardsCell = cardsCell;
        this.cardsCellDivider = cardsCellDivider;
        this.contactsTitle = contactsTitle;
        this.contentContainer = contentContainer;
        this.address = address;
        this.email = email;
        this.firstName = firstName;
        this.lastName = lastName;
        this.middleName = middleName;
        this.phone = phone;
        this.cvE22 = cvE22;
        this.cvE22Divider = cvE22Divider;
        this.epoaDocuments = epoaDocuments;
        this.turnOffDivider = turnOffDivider;
        this.ezpEmailHint = ezpEmailHint;
        this.ezpSuggestionDivider = ezpSuggestionDivider;
        // Like bonusesLayout, this holds a nested binding built in bind rather than the included
        // view itself.
        this.shimmer = shimmer;
        this.lockAdv = lockAdv;
        this.parcelByPhone = parcelByPhone;
        this.parcelByPhoneDivider = parcelByPhoneDivider;
        this.profileRequiredFieldsWarning = profileRequiredFieldsWarning;
        this.qrCodeDivider = qrCodeDivider;
        this.qrCodeMoreButton = qrCodeMoreButton;
        this.qrCodeSwitcher = qrCodeSwitcher;
        this.readOnlyWarning = readOnlyWarning;
        this.servicesTitle = servicesTitle;
        this.sivE22 = sivE22;
        this.sivE22Divider = sivE22Divider;
        this.epoaSwitch = epoaSwitch;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.turnOffGosuslugi = turnOffGosuslugi;
        this.pepCell = pepCell;
        this.changePasswordButton = changePasswordButton;
        this.signOutButton = signOutButton;
        this.epoaDivider = epoaDivider;
    }

    /**
     * Satisfies ViewBinding with a narrower return type, so callers can use ViewAnimator methods
     * such as setDisplayedChild without a cast.
     */
    @Override
    public ViewAnimator getRoot() {
        return root;
    }

    /**
     * Creates a fresh view tree from fragment_user_profile and returns its binding. Each call
     * inflates new views, so two calls give two independent bindings over separate trees.
     */
    public static FragmentUserProfileBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than the
        // parent, which is what bind expects. Passing the parent still lets the inflater build
        // layout parameters that fit it; a null parent leaves the root's layout parameters unset.
        View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
        // Attaching here, after inflation, rather than through the inflater keeps root pointing at
        // the layout root in both cases.
        if (attachToParent) {
            // Needs a non-null parent; with a null parent and attachToParent true this line throws
            // NullPointerException.
            parent.addView(root);
        }
        // Runs after the optional attach, so if bind throws, the inflated tree is already inside
        // the parent.
        return bind(root);
    }

    /**
     * Resolves every required child of rootView and returns a fully populated binding, or throws.
     * The first absent ID ends the search, so only that one is reported even when several are
     * absent. rootView must be a ViewAnimator; otherwise the casts below fail with
     * ClassCastException instead of the missing-view message.
     */
    public static FragmentUserProfileBinding bind(View rootView) {
        // Declared outside the labelled block so that after a break it still holds the ID that
        // failed, which the code after the block turns into a resource name for the message.
        int id;
        // Labelled block used as a single exit. Each null lookup breaks out to the throw after the
        // block, while the success path returns from inside it and never reaches that code.
        missingId: {
            // id is written before every lookup. A new lookup added without this step would report
            // the previous view's name when it fails.
            id = R.id.advAgreementCheckBox;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. The result is cast to the declared type on assignment, so a view
            // with this ID but an unrelated class throws ClassCastException rather than reaching
            // the null check.
            CheckBoxDisabledClickable advAgreementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (advAgreementCheckBox == null) {
                break missingId;
            }

            // The lookups do not depend on one another; their order only decides which ID is
            // reported when more than one is absent.
            id = R.id.advContainer;
            RelativeLayout advContainer = ViewBindings.findChildViewById(rootView, id);
            if (advContainer == null) {
                break missingId;
            }

            // Taken by cast rather than looked up, because the child search never matches the
            // root. This local and the root argument therefore end up as the same object. A
            // rootView of another class fails here with ClassCastException, after the two lookups
            // above have already succeeded.
            ViewAnimator animator = (ViewAnimator) rootView;

            id = R.id.bonusProgramAddressBanner;
            BannerView bonusProgramAddressBanner = ViewBindings.findChildViewById(rootView, id);
            if (bonusProgramAddressBanner == null) {
                break missingId;
            }

            id = R.id.bonusProgramSwitcher;
            SwitchItemView bonusProgramSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (bonusProgramSwitcher == null) {
                break missingId;
            }

            id = R.id.bonusProgramSwitcherDivider;
            View bonusProgramSwitcherDivider = ViewBindings.findChildViewById(rootView, id);
            if (bonusProgramSwitcherDivider == null) {
                break missingId;
            }

            // Included layout: the raw view is found under its own ID and null-checked first,
            // before it is wrapped.
            id = R.id.bonusesLayout;
            View bonusesLayout = ViewBindings.findChildViewById(rootView, id);
            if (bonusesLayout == null) {
                break missingId;
            }
            // Wraps the found view in its own binding right away, so that binding's lookups run
            // before the remaining IDs of this layout. The raw view is not kept; only the wrapper
            // is passed on.
            ItemProfileBonusesBinding bonusesLayoutBinding = ItemProfileBonusesBinding.bind(bonusesLayout);

            // Several resource IDs differ from their field names (btn_pep becomes btnPep,
            // bvEzpSuggestion becomes ezpSuggestion, cpiEmail becomes email). A failure message
            // names the resource ID, not the field.
            id = R.id.btn_pep;
            AppCompatImageView btnPep = ViewBindings.findChildViewById(rootView, id);
            if (btnPep == null) {
                break missingId;
            }

            id = R.id.btnPepDivider;
            View btnPepDivider = ViewBindings.findChildViewById(rootView, id);
            if (btnPepDivider == null) {
                break missingId;
            }

            id = R.id.bvEzpSuggestion;
            BannerView ezpSuggestion = ViewBindings.findChildViewById(rootView, id);
            if (ezpSuggestion == null) {
                break missingId;
            }

            id = R.id.bvLockTip;
            BannerView lockTip = ViewBindings.findChildViewById(rootView, id);
            if (lockTip == null) {
                break missingId;
            }

            id = R.id.bvParcelByPhoneInfo;
            BannerView parcelByPhoneInfo = ViewBindings.findChildViewById(rootView, id);
            if (parcelByPhoneInfo == null) {
                break missingId;
            }

            id = R.id.cardsCell;
            Cell cardsCell = ViewBindings.findChildViewById(rootView, id);
            if (cardsCell == null) {
                break missingId;
            }

            id = R.id.cardsCellDivider;
            View cardsCellDivider = ViewBindings.findChildViewById(rootView, id);
            if (cardsCellDivider == null) {
                break missingId;
            }

            id = R.id.contactsTitle;
            AppCompatTextView contactsTitle = ViewBindings.findChildViewById(rootView, id);
            if (contactsTitle == null) {
                break missingId;
            }

            id = R.id.content_container;
            NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            // The six InputView fields are looked up one after another, each under a cpi-prefixed
            // ID, and each gets its own null check.
            id = R.id.cpiAddress;
            InputView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.cpiEmail;
            InputView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.cpiFirstName;
            InputView firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.cpiLastName;
            InputView lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.cpiMiddleName;
            InputView middleName = ViewBindings.findChildViewById(rootView, id);
            if (middleName == null) {
                break missingId;
            }

            id = R.id.cpiPhone;
            InputView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.cvE22;
            CellView cvE22 = ViewBindings.findChildViewById(rootView, id);
            if (cvE22 == null) {
                break missingId;
            }

            id = R.id.cvE22Divider;
            View cvE22Divider = ViewBindings.findChildViewById(rootView, id);
            if (cvE22Divider == null) {
                break missingId;
            }

            id = R.id.cv_epoa_documents;
            CellView epoaDocuments = ViewBindings.findChildViewById(rootView, id);
            if (epoaDocuments == null) {
                break missingId;
            }

            // dividerTurnOff is stored as turnOffDivider. The word order differs between the ID
            // and the field, which matters when tracing a field back to its view in the layout.
            id = R.id.dividerTurnOff;
            View turnOffDivider = ViewBindings.findChildViewById(rootView, id);
            if (turnOffDivider == null) {
                break missingId;
            }

            id = R.id.ezpEmailHint;
            TextView ezpEmailHint = ViewBindings.findChildViewById(rootView, id);
            if (ezpEmailHint == null) {
                break missingId;
            }

            id = R.id.ezpSuggestionDivider;
            View ezpSuggestionDivider = ViewBindings.findChildViewById(rootView, id);
            if (ezpSuggestionDivider == null) {
                break missingId;
            }

            // Same pattern as bonusesLayout: the included view is null-checked under its own ID,
            // then wrapped by its binding class. Only the wrapper is stored, in the shimmer field.
            id = R.id.layout_user_profile_shimmer;
            View shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }
            LayoutUserProfileShimmerBinding shimmer = LayoutUserProfileShimmerBinding.bind(shimmerView);

            id = R.id.lockAdv;
            AppCompatImageView lockAdv = ViewBindings.findChildViewById(rootView, id);
            if (lockAdv == null) {
                break missingId;
            }

            id = R.id.parcelByPhone;
            SwitchItemView parcelByPhone = ViewBindings.findChildViewById(rootView, id);
            if (parcelByPhone == null) {
                break missingId;
            }

            id = R.id.parcelByPhoneDivider;
            View parcelByPhoneDivider = ViewBindings.findChildViewById(rootView, id);
            if (parcelByPhoneDivider == null) {
                break missingId;
            }

            id = R.id.profileRequiredFieldsWarning;
            BannerView profileRequiredFieldsWarning = ViewBindings.findChildViewById(rootView, id);
            if (profileRequiredFieldsWarning == null) {
                break missingId;
            }

            id = R.id.qrCodeDivider;
            View qrCodeDivider = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeDivider == null) {
                break missingId;
            }

            id = R.id.qrCodeMoreButton;
            ButtonView qrCodeMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeMoreButton == null) {
                break missingId;
            }

            id = R.id.qrCodeSwitcher;
            SwitchItemView qrCodeSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeSwitcher == null) {
                break missingId;
            }

            id = R.id.readOnlyWarning;
            TextView readOnlyWarning = ViewBindings.findChildViewById(rootView, id);
            if (readOnlyWarning == null) {
                break missingId;
            }

            id = R.id.servicesTitle;
            AppCompatTextView servicesTitle = ViewBindings.findChildViewById(rootView, id);
            if (servicesTitle == null) {
                break missingId;
            }

            id = R.id.sivE22;
            SwitchItemView sivE22 = ViewBindings.findChildViewById(rootView, id);
            if (sivE22 == null) {
                break missingId;
            }

            id = R.id.sivE22Divider;
            View sivE22Divider = ViewBindings.findChildViewById(rootView, id);
            if (sivE22Divider == null) {
                break missingId;
            }

            id = R.id.siv_epoa_sw;
            SwitchItemView epoaSwitch = ViewBindings.findChildViewById(rootView, id);
            if (epoaSwitch == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.turnOffGosuslugi;
            TextView turnOffGosuslugi = ViewBindings.findChildViewById(rootView, id);
            if (turnOffGosuslugi == null) {
                break missingId;
            }

            // The ID tv_pep is bound to a field of type Cell named pepCell. The view in the layout
            // under this ID must be a Cell or a subclass for the assignment cast to pass.
            id = R.id.tv_pep;
            Cell pepCell = ViewBindings.findChildViewById(rootView, id);
            if (pepCell == null) {
                break missingId;
            }

            id = R.id.user_profile_change_password_button;
            TextView changePasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (changePasswordButton == null) {
                break missingId;
            }

            id = R.id.user_profile_sign_out_button;
            TextView signOutButton = ViewBindings.findChildViewById(rootView, id);
            if (signOutButton == null) {
                break missingId;
            }

            // Last lookup; once it passes, every local used in the constructor call below is
            // non-null.
            id = R.id.view_epoa_divider;
            View epoaDivider = ViewBindings.findChildViewById(rootView, id);
            if (epoaDivider == null) {
                break missingId;
            }

            // rootView is cast again for the root parameter and animator is passed separately, so
            // both constructor slots hold the same ViewAnimator. The argument order mirrors the
            // constructor parameters one for one.
            return new FragmentUserProfileBinding((ViewAnimator) rootView, advAgreementCheckBox,
                    advContainer, animator, bonusProgramAddressBanner, bonusProgramSwitcher,
                    bonusProgramSwitcherDivider, bonusesLayoutBinding, btnPep, btnPepDivider,
                    ezpSuggestion, lockTip, parcelByPhoneInfo, cardsCell, cardsCellDivider,
                    contactsTitle, contentContainer, address, email, firstName, lastName,
                    middleName, phone, cvE22, cvE22Divider, epoaDocuments, turnOffDivider,
                    ezpEmailHint, ezpSuggestionDivider, shimmer, lockAdv, parcelByPhone,
                    parcelByPhoneDivider, profileRequiredFieldsWarning, qrCodeDivider,
                    qrCodeMoreButton, qrCodeSwitcher, readOnlyWarning, servicesTitle, sivE22,
                    sivE22Divider, epoaSwitch, swipeRefreshLayout, turnOffGosuslugi, pepCell,
                    changePasswordButton, signOutButton, epoaDivider);
        }
        // Reached only through a break. getResourceName turns the failing int ID into its full
        // name, in the form package:id/cpiEmail when the email lookup broke out. It throws
        // Resources.NotFoundException if the ID has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on this path, so a caller either gets a complete binding or this
        // NullPointerException naming the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
