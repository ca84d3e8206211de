/*
 * Holds typed references to the views of the foreign-recipient screen layout, so callers reach
 * them as fields instead of looking each one up. An instance comes either from inflate, which
 * builds the view tree from R.layout.activity_select_foreign_recipient, or from bind on a tree
 * that already exists, and inflate ends by calling bind. bind looks up each required child by
 * resource id in a fixed order, wraps the two included sub-layouts in their own binding classes
 * and passes everything to the private constructor. If any required id is missing, bind throws a
 * NullPointerException naming that id, and no instance is created.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.CheckboxView;
import ru.welreza.mobileapp.widget.InputView;

/**
 * All fields are final and set once by the private constructor, which only bind calls, so the set
 * of referenced views cannot change after construction.
 */
public final class ActivitySelectForeignRecipientBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills this and parcelDataContainer from the
   * same view, so both refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bonusSummaryAccept;

  @NonNull
  public final AppCompatTextView categoryTitle;

  @NonNull
  public final AppCompatTextView currencyTitle;

  @NonNull
  public final AppCompatTextView deliveryTotalPrice;

  @NonNull
  public final AppCompatTextView destinationInfo;

  @NonNull
  public final BannerView infoBanner;

  @NonNull
  public final InputView ivAccountNumber;

  @NonNull
  public final InputView ivCertificateNumber;

  @NonNull
  public final InputView ivDocumentName;

  @NonNull
  public final InputView ivLicenseNumber;

  @NonNull
  public final InputView ivRecipientAddress;

  @NonNull
  public final InputView ivRecipientCity;

  @NonNull
  public final InputView ivRecipientEmail;

  @NonNull
  public final InputView ivRecipientIndex;

  @NonNull
  public final InputView ivRecipientName;

  @NonNull
  public final InputView ivRecipientPhone;

  @NonNull
  public final InputView ivSenderId;

  @NonNull
  public final AppCompatTextView mainTypeInfo;

  @NonNull
  public final BannerView offerBanner;

  @NonNull
  public final CheckboxView offerCheckbox;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field and
   * getRoot() are the same LinearLayout and changes made through either affect that one view.
   */
  @NonNull
  public final LinearLayout parcelDataContainer;

  @NonNull
  public final View parcelDataDivider;

  @NonNull
  public final AppCompatTextView parcelDataTitle;

  @NonNull
  public final ButtonWithProgressFrame payButton;

  @NonNull
  public final ProgressBar payButtonProgress;

  @NonNull
  public final BannerView promoCodeBanner;

  @NonNull
  public final AppCompatTextView recipientTitle;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final AppCompatTextView selectCategory;

  @NonNull
  public final AppCompatTextView selectCurrency;

  @NonNull
  public final AppCompatTextView selectedItemsTitle;

  /**
   * Binding of the included sub-layout found under R.id.selectedItemsView; the views inside it are
   * reached through this object, not as fields of this class.
   */
  @NonNull
  public final ForeignSelectedItemsViewBinding selectedItemsView;

  @NonNull
  public final AppCompatTextView senderAddress;

  @NonNull
  public final AppCompatTextView senderEmail;

  @NonNull
  public final AppCompatTextView senderName;

  @NonNull
  public final AppCompatTextView senderPhone;

  @NonNull
  public final AppCompatTextView senderTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvRecipientCountry;

  /**
   * Binding of the included sub-layout found under R.id.useBonusesContainerLayout, reached the
   * same way as selectedItemsView.
   */
  @NonNull
  public final LayoutUseBonusesComponentBinding useBonusesContainerLayout;

  @NonNull
  public final View vAnchorSnack;

  /**
   * Receives references that bind has already resolved and null-checked; it does no checks of its
   * own and only stores them.
   */
  private ActivitySelectForeignRecipientBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bonusSummaryAccept, @NonNull AppCompatTextView categoryTitle,
      @NonNull AppCompatTextView currencyTitle, @NonNull AppCompatTextView deliveryTotalPrice,
      @NonNull AppCompatTextView destinationInfo, @NonNull BannerView infoBanner,
      @NonNull InputView ivAccountNumber, @NonNull InputView ivCertificateNumber,
      @NonNull InputView ivDocumentName, @NonNull InputView ivLicenseNumber,
      @NonNull InputView ivRecipientAddress, @NonNull InputView ivRecipientCity,
      @NonNull InputView ivRecipientEmail, @NonNull InputView ivRecipientIndex,
      @NonNull InputView ivRecipientName, @NonNull InputView ivRecipientPhone,
      @NonNull InputView ivSenderId, @NonNull AppCompatTextView mainTypeInfo,
      @NonNull BannerView offerBanner, @NonNull CheckboxView offerCheckbox,
      @NonNull LinearLayout parcelDataContainer, @NonNull View parcelDataDivider,
      @NonNull AppCompatTextView parcelDataTitle, @NonNull ButtonWithProgressFrame payButton,
      @NonNull ProgressBar payButtonProgress, @NonNull BannerView promoCodeBanner,
      @NonNull AppCompatTextView recipientTitle, @NonNull ScrollView scrollContainer,
      @NonNull AppCompatTextView selectCategory, @NonNull AppCompatTextView selectCurrency,
      @NonNull AppCompatTextView selectedItemsTitle,
      @NonNull ForeignSelectedItemsViewBinding selectedItemsView,
      @NonNull AppCompatTextView senderAddress, @NonNull AppCompatTextView senderEmail,
      @NonNull AppCompatTextView senderName, @NonNull AppCompatTextView senderPhone,
      @NonNull AppCompatTextView senderTitle, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvRecipientCountry,
      @NonNull LayoutUseBonusesComponentBinding useBonusesContainerLayout,
      @NonNull View vAnchorSnack) {
    this.rootView = rootView;
    this.bonusSummaryAccept = bonusSummaryAccept;
    this.categoryTitle = categoryTitle;
    this.currencyTitle = currencyTitle;
    this.deliveryTotalPrice = deliveryTotalPrice;
    this.destinationInfo = destinationInfo;
    this.infoBanner = infoBanner;
    this.ivAccountNumber = ivAccountNumber;
    this.ivCertificateNumber = ivCertificateNumber;
    this.ivDocumentName = ivDocumentName;
    this.ivLicenseNumber = ivLicenseNumber;
    this.ivRecipientAddress = ivRecipientAddress;
    this.ivRecipientCity = ivRecipientCity;
    this.ivRecipientEmail = ivRecipientEmail;
    this.ivRecipientIndex = ivRecipientIndex;
    this.ivRecipientName = ivRecipientName;
    this.ivRecipientPhone = ivRecipientPhone;
    this.ivSenderId = ivSenderId;
    this.mainTypeInfo = mainTypeInfo;
    this.offerBanner = offerBanner;
    this.offerCheckbox = offerCheckbox;
    this.parcelDataContainer = parcelDataContainer;
    this.parcelDataDivider = parcelDataDivider;
    this.parcelDataTitle = parcelDataTitle;
    this.payButton = payButton;
    this.payButtonProgress = payButtonProgress;
    this.promoCodeBanner = promoCodeBanner;
    this.recipientTitle = recipientTitle;
    this.scrollContainer = scrollContainer;
    this.selectCategory = selectCategory;
    this.selectCurrency = selectCurrency;
    this.selectedItemsTitle = selectedItemsTitle;
    this.selectedItemsView = selectedItemsView;
    this.senderAddress = senderAddress;
    this.senderEmail = senderEmail;
    this.senderName = senderName;
    this.senderPhone = senderPhone;
    this.senderTitle = senderTitle;
    this.toolbar = toolbar;
    this.tvRecipientCountry = tvRecipientCountry;
    this.useBonusesContainerLayout = useBonusesContainerLayout;
    this.vAnchorSnack = vAnchorSnack;
  }

  /**
   * Returns the top-level LinearLayout, which is the view to pass to setContentView or add to a
   * parent; it is the same instance bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent and
   * the caller must place it in the hierarchy itself.
   */
  @NonNull
  public static ActivitySelectForeignRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectForeignRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false so that LayoutInflater returns the layout's own root and
    // not the parent; a non-null parent still supplies LayoutParams for that root, and attachment,
    // when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_select_foreign_recipient, parent, false);
    // parent is dereferenced on this branch, so a caller that passes true for attachToParent must
    // also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing the exception is thrown after
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView in declaration order and stops at the first one that
   * is missing. Example: if R.id.offerBanner is absent but all earlier ids exist, the lookups from
   * bonusSummaryAccept through mainTypeInfo succeed, the offerBanner check breaks out, the
   * exception names offerBanner, and the later ids are never checked.
   */
  @NonNull
  public static ActivitySelectForeignRecipientBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is declared outside the labelled block so the
    // error path after the block can read which id failed.
    int id;
    // Labelled block used as a forward jump: every failed null check breaks out to the shared
    // throw at the end, while the success path returns from inside the block and never reaches
    // that throw.
    missingId: {
      id = R.id.bonusSummaryAccept;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // generic result is cast to the declared widget type here, so a view that has the right id
      // but a different class throws ClassCastException instead of the missing-id error.
      AppCompatTextView bonusSummaryAccept = ViewBindings.findChildViewById(rootView, id);
      if (bonusSummaryAccept == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      AppCompatTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.currencyTitle;
      AppCompatTextView currencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (currencyTitle == null) {
        break missingId;
      }

      id = R.id.deliveryTotalPrice;
      AppCompatTextView deliveryTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTotalPrice == null) {
        break missingId;
      }

      id = R.id.destinationInfo;
      AppCompatTextView destinationInfo = ViewBindings.findChildViewById(rootView, id);
      if (destinationInfo == null) {
        break missingId;
      }

      id = R.id.infoBanner;
      BannerView infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.iv_accountNumber;
      InputView ivAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountNumber == null) {
        break missingId;
      }

      id = R.id.iv_certificateNumber;
      InputView ivCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateNumber == null) {
        break missingId;
      }

      id = R.id.iv_documentName;
      InputView ivDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentName == null) {
        break missingId;
      }

      id = R.id.iv_licenseNumber;
      InputView ivLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivLicenseNumber == null) {
        break missingId;
      }

      id = R.id.iv_recipientAddress;
      InputView ivRecipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipientAddress == null) {
        break missingId;
      }

      id = R.id.iv_recipientCity;
      InputView ivRecipientCity = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipientCity == null) {
        break missingId;
      }

      id = R.id.iv_recipientEmail;
      InputView ivRecipientEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipientEmail == null) {
        break missingId;
      }

      id = R.id.iv_recipientIndex;
      InputView ivRecipientIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipientIndex == null) {
        break missingId;
      }

      id = R.id.iv_recipientName;
      InputView ivRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipientName == null) {
        break missingId;
      }

      id = R.id.iv_recipientPhone;
      InputView ivRecipientPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipientPhone == null) {
        break missingId;
      }

      id = R.id.iv_senderId;
      InputView ivSenderId = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderId == null) {
        break missingId;
      }

      id = R.id.mainTypeInfo;
      AppCompatTextView mainTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (mainTypeInfo == null) {
        break missingId;
      }

      id = R.id.offerBanner;
      BannerView offerBanner = ViewBindings.findChildViewById(rootView, id);
      if (offerBanner == null) {
        break missingId;
      }

      id = R.id.offerCheckbox;
      CheckboxView offerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (offerCheckbox == null) {
        break missingId;
      }

      // No lookup here, so no id is recorded: the root itself fills this field, and the cast
      // throws ClassCastException if rootView is not a LinearLayout.
      LinearLayout parcelDataContainer = (LinearLayout) rootView;

      id = R.id.parcelDataDivider;
      View parcelDataDivider = ViewBindings.findChildViewById(rootView, id);
      if (parcelDataDivider == null) {
        break missingId;
      }

      id = R.id.parcelDataTitle;
      AppCompatTextView parcelDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (parcelDataTitle == null) {
        break missingId;
      }

      id = R.id.payButton;
      ButtonWithProgressFrame payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payButtonProgress;
      ProgressBar payButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (payButtonProgress == null) {
        break missingId;
      }

      id = R.id.promoCodeBanner;
      BannerView promoCodeBanner = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeBanner == null) {
        break missingId;
      }

      id = R.id.recipientTitle;
      AppCompatTextView recipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipientTitle == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.selectCategory;
      AppCompatTextView selectCategory = ViewBindings.findChildViewById(rootView, id);
      if (selectCategory == null) {
        break missingId;
      }

      id = R.id.selectCurrency;
      AppCompatTextView selectCurrency = ViewBindings.findChildViewById(rootView, id);
      if (selectCurrency == null) {
        break missingId;
      }

      id = R.id.selectedItemsTitle;
      AppCompatTextView selectedItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemsTitle == null) {
        break missingId;
      }

      id = R.id.selectedItemsView;
      View selectedItemsView = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemsView == null) {
        break missingId;
      }
      // The included layout is first found as a plain View so the null check above can report this
      // id; its own bind may then check further ids inside it, and a failure there escapes this
      // method before the remaining lookups run.
      ForeignSelectedItemsViewBinding binding_selectedItemsView = ForeignSelectedItemsViewBinding.bind(selectedItemsView);

      id = R.id.senderAddress;
      AppCompatTextView senderAddress = ViewBindings.findChildViewById(rootView, id);
      if (senderAddress == null) {
        break missingId;
      }

      id = R.id.senderEmail;
      AppCompatTextView senderEmail = ViewBindings.findChildViewById(rootView, id);
      if (senderEmail == null) {
        break missingId;
      }

      id = R.id.senderName;
      AppCompatTextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.senderPhone;
      AppCompatTextView senderPhone = ViewBindings.findChildViewById(rootView, id);
      if (senderPhone == null) {
        break missingId;
      }

      id = R.id.senderTitle;
      AppCompatTextView senderTitle = ViewBindings.findChildViewById(rootView, id);
      if (senderTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_recipientCountry;
      AppCompatTextView tvRecipientCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientCountry == null) {
        break missingId;
      }

      id = R.id.useBonusesContainerLayout;
      View useBonusesContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (useBonusesContainerLayout == null) {
        break missingId;
      }
      // Same two steps as for selectedItemsView: a plain View lookup with the missing-id check,
      // then wrapping in the sub-layout's binding.
      LayoutUseBonusesComponentBinding binding_useBonusesContainerLayout = LayoutUseBonusesComponentBinding.bind(useBonusesContainerLayout);

      id = R.id.vAnchorSnack;
      View vAnchorSnack = ViewBindings.findChildViewById(rootView, id);
      if (vAnchorSnack == null) {
        break missingId;
      }

      // Reached only when every check above has passed; rootView is cast again for the root field,
      // which gives the same object already stored as parcelDataContainer.
      return new ActivitySelectForeignRecipientBinding((LinearLayout) rootView, bonusSummaryAccept,
          categoryTitle, currencyTitle, deliveryTotalPrice, destinationInfo, infoBanner,
          ivAccountNumber, ivCertificateNumber, ivDocumentName, ivLicenseNumber, ivRecipientAddress,
          ivRecipientCity, ivRecipientEmail, ivRecipientIndex, ivRecipientName, ivRecipientPhone,
          ivSenderId, mainTypeInfo, offerBanner, offerCheckbox, parcelDataContainer,
          parcelDataDivider, parcelDataTitle, payButton, payButtonProgress, promoCodeBanner,
          recipientTitle, scrollContainer, selectCategory, selectCurrency, selectedItemsTitle,
          binding_selectedItemsView, senderAddress, senderEmail, senderName, senderPhone,
          senderTitle, toolbar, tvRecipientCountry, binding_useBonusesContainerLayout,
          vAnchorSnack);
    }
    // id still holds the id whose lookup returned null, because each step assigns id before
    // searching and breaks at once on failure; getResourceName turns that id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails here at bind time with the missing id
    // named, and no binding with an unfilled field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
