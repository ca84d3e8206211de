/*
 * Holds typed references to the views of the post office details layout, so callers use fields
 * instead of repeated lookups. The inflate methods build the layout and pass its root to bind.
 * bind finds each required child by id in a fixed order, wraps included sub-layouts in their own
 * binding classes, and passes the results to the private constructor. The root is a ViewAnimator
 * and is exposed both by getRoot and by the animator field. If any lookup returns null, bind stops
 * at that id and throws NullPointerException naming it, so a binding exists only once every one of
 * its views was found.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.po.details.traffic_indicator.TrafficIndicatorView;
import com.norroria.welreza.client.android.ui.shared.po.ExpandablePanel;
import com.norroria.welreza.client.android.ui.shared.po.PostOfficePhoneFaxView;
import com.norroria.welreza.client.android.ui.shared.po.PostOfficePhoneView;
import com.norroria.welreza.client.android.ui.shared.po.PostOfficeScheduleView;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;
import com.norroria.welreza.client.android.ui.shared.widget.TitleSubtitleButton;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

import ru.welreza.mobileapp.widget.BannerView;

/**
 * Instances never change: every field is final and is set once in the constructor.
 */
public final class FragmentPostOfficeDetailsBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it, and it is the same object as animator.
   */
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final AppCompatTextView addressOfOffice;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it, so this
   * field and getRoot can never differ.
   */
  @NonNull
  public final ViewAnimator animator;

  @NonNull
  public final ButtonWithProgressFrame booking;

  /**
   * Filled from the id bvIsOnlyForPrivate, so the field name and the layout id differ; search the
   * layout by the id, not by this name.
   */
  @NonNull
  public final BannerView bannerIsOnlyForPrivate;

  /**
   * Filled from the id bvTemporaryAddressSection, which differs from the field name in the same
   * way.
   */
  @NonNull
  public final BannerView bannerTemporaryAddressSection;

  @NonNull
  public final ConstraintLayout clTraffic;

  /**
   * Wraps an included sub-layout; its inner views are reached through this nested binding, not
   * through fields of this class.
   */
  @NonNull
  public final ListItemPoClosedBinding closedSection;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ListItemPoDisabledServiceBinding disabledServiceSection;

  /**
   * One of nine ViewDividerBinding fields; each wraps a different divider view found by its own
   * id, so they are not interchangeable even though they share a type.
   */
  @NonNull
  public final ViewDividerBinding disabledServiceSectionDivider;

  @NonNull
  public final TypefaceTextView error;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final ListItemPoFeedbackCorrectionBinding feedbackPoCorrectionSection;

  @NonNull
  public final ListItemPoFeedbackEvaluationBinding feedbackPoEvaluationSection;

  @NonNull
  public final ViewDividerBinding feedbackPoEvaluationSectionDivider;

  @NonNull
  public final ViewDividerBinding headerSectionDivider;

  @NonNull
  public final AppCompatTextView indexOfOffice;

  @NonNull
  public final ImageView ivTrafficDay;

  @NonNull
  public final TitleSubtitleButton makeDirections;

  @NonNull
  public final AppCompatTextView makeDirectionsWithoutLocation;

  @NonNull
  public final AppCompatImageView mapSection;

  @NonNull
  public final FrameLayout mapSectionClickable;

  @NonNull
  public final LinearLayout partnerContainer;

  @NonNull
  public final AppCompatTextView partnerName;

  @NonNull
  public final PostOfficePhoneFaxView phonesFaxSection;

  @NonNull
  public final ViewDividerBinding phonesFaxSectionDivider;

  @NonNull
  public final PostOfficePhoneView phonesSection;

  @NonNull
  public final ViewDividerBinding phonesSectionDivider;

  @NonNull
  public final ExpandablePanel postOfficeGetTo;

  @NonNull
  public final ViewDividerBinding postOfficeGetToDivider;

  @NonNull
  public final AppCompatImageView postOfficeType;

  /**
   * Nested binding built from the view with id progress, typed by the shimmer layout's binding
   * class rather than as a plain view.
   */
  @NonNull
  public final LayoutPostOfficeDetailShimmerBinding progress;

  @NonNull
  public final PostOfficeScheduleView scheduleSection;

  @NonNull
  public final ViewDividerBinding scheduleSectionDivider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ListItemPoServicesBinding servicesSection;

  @NonNull
  public final ViewDividerBinding servicesSectionDivider;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ViewDividerBinding trafficSectionDivider;

  @NonNull
  public final AppCompatTextView tvTrafficDay;

  /**
   * Declared and passed before tvTrafficEmptyDescription, although bind looks the two up in the
   * opposite order; the constructor call matches arguments by position, so keep the parameter list
   * and the call aligned when editing either.
   */
  @NonNull
  public final TextView tvTrafficTitle;

  @NonNull
  public final TextView tvTrafficEmptyDescription;

  @NonNull
  public final TrafficIndicatorView vTrafficIndicator;

  /**
   * Private so that instances come only from bind, which has already checked every view; each
   * argument is stored as given, with no further checks.
   */
  private FragmentPostOfficeDetailsBinding(@NonNull ViewAnimator rootView,
      @NonNull LinearLayout addressContainer, @NonNull AppCompatTextView addressOfOffice,
      @NonNull ViewAnimator animator, @NonNull ButtonWithProgressFrame booking,
      @NonNull BannerView bannerIsOnlyForPrivate, @NonNull BannerView bannerTemporaryAddressSection,
      @NonNull ConstraintLayout clTraffic, @NonNull ListItemPoClosedBinding closedSection,
      @NonNull FrameLayout content, @NonNull ListItemPoDisabledServiceBinding disabledServiceSection,
      @NonNull ViewDividerBinding disabledServiceSectionDivider,
      @NonNull TypefaceTextView error, @NonNull FrameLayout errorContainer,
      @NonNull ListItemPoFeedbackCorrectionBinding feedbackPoCorrectionSection,
      @NonNull ListItemPoFeedbackEvaluationBinding feedbackPoEvaluationSection,
      @NonNull ViewDividerBinding feedbackPoEvaluationSectionDivider,
      @NonNull ViewDividerBinding headerSectionDivider, @NonNull AppCompatTextView indexOfOffice,
      @NonNull ImageView ivTrafficDay, @NonNull TitleSubtitleButton makeDirections,
      @NonNull AppCompatTextView makeDirectionsWithoutLocation,
      @NonNull AppCompatImageView mapSection, @NonNull FrameLayout mapSectionClickable,
      @NonNull LinearLayout partnerContainer, @NonNull AppCompatTextView partnerName,
      @NonNull PostOfficePhoneFaxView phonesFaxSection,
      @NonNull ViewDividerBinding phonesFaxSectionDivider,
      @NonNull PostOfficePhoneView phonesSection, @NonNull ViewDividerBinding phonesSectionDivider,
      @NonNull ExpandablePanel postOfficeGetTo, @NonNull ViewDividerBinding postOfficeGetToDivider,
      @NonNull AppCompatImageView postOfficeType,
      @NonNull LayoutPostOfficeDetailShimmerBinding progress,
      @NonNull PostOfficeScheduleView scheduleSection,
      @NonNull ViewDividerBinding scheduleSectionDivider, @NonNull NestedScrollView scrollView,
      @NonNull ListItemPoServicesBinding servicesSection,
      @NonNull ViewDividerBinding servicesSectionDivider,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewDividerBinding trafficSectionDivider, @NonNull AppCompatTextView tvTrafficDay,
      @NonNull TextView tvTrafficTitle, @NonNull TextView tvTrafficEmptyDescription,
      @NonNull TrafficIndicatorView vTrafficIndicator) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressOfOffice = addressOfOffice;
    this.animator = animator;
    this.booking = booking;
    this.bannerIsOnlyForPrivate = bannerIsOnlyForPrivate;
    this.bannerTemporaryAddressSection = bannerTemporaryAddressSection;
    this.clTraffic = clTraffic;
    this.closedSection = closedSection;
    this.content = content;
    this.disabledServiceSection = disabledServiceSection;
    this.disabledServiceSectionDivider = disabledServiceSectionDivider;
    this.error = error;
    this.errorContainer = errorContainer;
    this.feedbackPoCorrectionSection = feedbackPoCorrectionSection;
    this.feedbackPoEvaluationSection = feedbackPoEvaluationSection;
    this.feedbackPoEvaluationSectionDivider = feedbackPoEvaluationSectionDivider;
    this.headerSectionDivider = headerSectionDivider;
    this.indexOfOffice = indexOfOffice;
    this.ivTrafficDay = ivTrafficDay;
    this.makeDirections = makeDirections;
    this.makeDirectionsWithoutLocation = makeDirectionsWithoutLocation;
    this.mapSection = mapSection;
    this.mapSectionClickable = mapSectionClickable;
    this.partnerContainer = partnerContainer;
    this.partnerName = partnerName;
    this.phonesFaxSection = phonesFaxSection;
    this.phonesFaxSectionDivider = phonesFaxSectionDivider;
    this.phonesSection = phonesSection;
    this.phonesSectionDivider = phonesSectionDivider;
    this.postOfficeGetTo = postOfficeGetTo;
    this.postOfficeGetToDivider = postOfficeGetToDivider;
    this.postOfficeType = postOfficeType;
    this.progress = progress;
    this.scheduleSection = scheduleSection;
    this.scheduleSectionDivider = scheduleSectionDivider;
    this.scrollView = scrollView;
    this.servicesSection = servicesSection;
    this.servicesSectionDivider = servicesSectionDivider;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.trafficSectionDivider = trafficSectionDivider;
    this.tvTrafficDay = tvTrafficDay;
    this.tvTrafficTitle = tvTrafficTitle;
    this.tvTrafficEmptyDescription = tvTrafficEmptyDescription;
    this.vTrafficIndicator = vTrafficIndicator;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    // Returns the ViewAnimator itself, narrowing the ViewBinding return type so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentPostOfficeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because addView is then called on it
   * directly.
   */
  @NonNull
  public static FragmentPostOfficeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but passing false lets LayoutInflater build the root's LayoutParams from
    // that parent while leaving attachment to the step below.
    View root = inflater.inflate(R.layout.fragment_post_office_details, parent, false);
    // Attaching here rather than passing true to inflate keeps root pointing at the layout's own
    // top view, because inflate with true returns the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_post_office_details: a view without the expected
   * children fails with the missing-id exception, and one that is not a ViewAnimator fails at the
   * cast.
   */
  @NonNull
  public static FragmentPostOfficeDetailsBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw after it; the later String local may share the label's name because Java keeps labels
    // in a separate namespace.
    missingId: {
      id = R.id.addressContainer;
      // findChildViewById returns null when the view is not found, which is what every null check
      // below depends on.
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.addressOfOffice;
      AppCompatTextView addressOfOffice = ViewBindings.findChildViewById(rootView, id);
      if (addressOfOffice == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a root of the wrong type that also lacks
      // addressContainer reports the missing id instead of a ClassCastException.
      ViewAnimator animator = (ViewAnimator) rootView;

      id = R.id.booking;
      ButtonWithProgressFrame booking = ViewBindings.findChildViewById(rootView, id);
      if (booking == null) {
        break missingId;
      }

      id = R.id.bvIsOnlyForPrivate;
      BannerView bannerIsOnlyForPrivate = ViewBindings.findChildViewById(rootView, id);
      if (bannerIsOnlyForPrivate == null) {
        break missingId;
      }

      id = R.id.bvTemporaryAddressSection;
      BannerView bannerTemporaryAddressSection = ViewBindings.findChildViewById(rootView, id);
      if (bannerTemporaryAddressSection == null) {
        break missingId;
      }

      id = R.id.clTraffic;
      ConstraintLayout clTraffic = ViewBindings.findChildViewById(rootView, id);
      if (clTraffic == null) {
        break missingId;
      }

      // Included layouts are found as a plain View and then wrapped at once, because the field
      // holds the nested binding rather than the view itself.
      id = R.id.closed_section;
      View closedSection = ViewBindings.findChildViewById(rootView, id);
      if (closedSection == null) {
        break missingId;
      }
      ListItemPoClosedBinding bindingClosedSection = ListItemPoClosedBinding.bind(closedSection);

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disabled_service_section;
      View disabledServiceSection = ViewBindings.findChildViewById(rootView, id);
      if (disabledServiceSection == null) {
        break missingId;
      }
      ListItemPoDisabledServiceBinding bindingDisabledServiceSection = ListItemPoDisabledServiceBinding.bind(disabledServiceSection);

      id = R.id.disabled_service_section_divider;
      View disabledServiceSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (disabledServiceSectionDivider == null) {
        break missingId;
      }
      // Each divider is wrapped the same way, by its own id, right after its null check.
      ViewDividerBinding bindingDisabledServiceSectionDivider = ViewDividerBinding.bind(disabledServiceSectionDivider);

      id = R.id.error;
      TypefaceTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.feedback_po_correction_section;
      View feedbackPoCorrectionSection = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPoCorrectionSection == null) {
        break missingId;
      }
      ListItemPoFeedbackCorrectionBinding bindingFeedbackPoCorrectionSection = ListItemPoFeedbackCorrectionBinding.bind(feedbackPoCorrectionSection);

      id = R.id.feedback_po_evaluation_section;
      View feedbackPoEvaluationSection = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPoEvaluationSection == null) {
        break missingId;
      }
      ListItemPoFeedbackEvaluationBinding bindingFeedbackPoEvaluationSection = ListItemPoFeedbackEvaluationBinding.bind(feedbackPoEvaluationSection);

      id = R.id.feedback_po_evaluation_section_divider;
      View feedbackPoEvaluationSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPoEvaluationSectionDivider == null) {
        break missingId;
      }
      ViewDividerBinding bindingFeedbackPoEvaluationSectionDivider = ViewDividerBinding.bind(feedbackPoEvaluationSectionDivider);

      id = R.id.header_section_divider;
      View headerSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerSectionDivider == null) {
        break missingId;
      }
      ViewDividerBinding bindingHeaderSectionDivider = ViewDividerBinding.bind(headerSectionDivider);

      id = R.id.indexOfOffice;
      AppCompatTextView indexOfOffice = ViewBindings.findChildViewById(rootView, id);
      if (indexOfOffice == null) {
        break missingId;
      }

      id = R.id.ivTrafficDay;
      ImageView ivTrafficDay = ViewBindings.findChildViewById(rootView, id);
      if (ivTrafficDay == null) {
        break missingId;
      }

      id = R.id.makeDirections;
      TitleSubtitleButton makeDirections = ViewBindings.findChildViewById(rootView, id);
      if (makeDirections == null) {
        break missingId;
      }

      id = R.id.makeDirectionsWithoutLocation;
      AppCompatTextView makeDirectionsWithoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (makeDirectionsWithoutLocation == null) {
        break missingId;
      }

      id = R.id.mapSection;
      AppCompatImageView mapSection = ViewBindings.findChildViewById(rootView, id);
      if (mapSection == null) {
        break missingId;
      }

      id = R.id.mapSectionClickable;
      FrameLayout mapSectionClickable = ViewBindings.findChildViewById(rootView, id);
      if (mapSectionClickable == null) {
        break missingId;
      }

      id = R.id.partnerContainer;
      LinearLayout partnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnerContainer == null) {
        break missingId;
      }

      id = R.id.partnerName;
      AppCompatTextView partnerName = ViewBindings.findChildViewById(rootView, id);
      if (partnerName == null) {
        break missingId;
      }

      id = R.id.phones_fax_section;
      PostOfficePhoneFaxView phonesFaxSection = ViewBindings.findChildViewById(rootView, id);
      if (phonesFaxSection == null) {
        break missingId;
      }

      id = R.id.phones_fax_section_divider;
      View phonesFaxSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (phonesFaxSectionDivider == null) {
        break missingId;
      }
      ViewDividerBinding bindingPhonesFaxSectionDivider = ViewDividerBinding.bind(phonesFaxSectionDivider);

      id = R.id.phones_section;
      PostOfficePhoneView phonesSection = ViewBindings.findChildViewById(rootView, id);
      if (phonesSection == null) {
        break missingId;
      }

      id = R.id.phones_section_divider;
      View phonesSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (phonesSectionDivider == null) {
        break missingId;
      }
      ViewDividerBinding bindingPhonesSectionDivider = ViewDividerBinding.bind(phonesSectionDivider);

      id = R.id.postOfficeGetTo;
      ExpandablePanel postOfficeGetTo = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeGetTo == null) {
        break missingId;
      }

      id = R.id.postOfficeGetToDivider;
      View postOfficeGetToDivider = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeGetToDivider == null) {
        break missingId;
      }
      ViewDividerBinding bindingPostOfficeGetToDivider = ViewDividerBinding.bind(postOfficeGetToDivider);

      id = R.id.postOfficeType;
      AppCompatImageView postOfficeType = ViewBindings.findChildViewById(rootView, id);
      if (postOfficeType == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LayoutPostOfficeDetailShimmerBinding bindingProgress = LayoutPostOfficeDetailShimmerBinding.bind(progress);

      id = R.id.schedule_section;
      PostOfficeScheduleView scheduleSection = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSection == null) {
        break missingId;
      }

      id = R.id.schedule_section_divider;
      View scheduleSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSectionDivider == null) {
        break missingId;
      }
      ViewDividerBinding bindingScheduleSectionDivider = ViewDividerBinding.bind(scheduleSectionDivider);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.services_section;
      View servicesSection = ViewBindings.findChildViewById(rootView, id);
      if (servicesSection == null) {
        break missingId;
      }
      ListItemPoServicesBinding bindingServicesSection = ListItemPoServicesBinding.bind(servicesSection);

      id = R.id.services_section_divider;
      View servicesSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (servicesSectionDivider == null) {
        break missingId;
      }
      ViewDividerBinding bindingServicesSectionDivider = ViewDividerBinding.bind(servicesSectionDivider);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.traffic_section_divider;
      View trafficSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (trafficSectionDivider == null) {
        break missingId;
      }
      ViewDividerBinding bindingTrafficSectionDivider = ViewDividerBinding.bind(trafficSectionDivider);

      id = R.id.tvTrafficDay;
      AppCompatTextView tvTrafficDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficDay == null) {
        break missingId;
      }

      // Looked up before tvTrafficTitle; the order only decides which id is reported when several
      // are missing, so with both absent the message names tvTrafficEmptyDescription.
      id = R.id.tvTrafficEmptyDescription;
      TextView tvTrafficEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tvTrafficTitle;
      TextView tvTrafficTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficTitle == null) {
        break missingId;
      }

      id = R.id.vTrafficIndicator;
      TrafficIndicatorView vTrafficIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vTrafficIndicator == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root appears twice in the
      // argument list, once as the root and once as animator, and nested bindings are passed in
      // place of their raw views.
      return new FragmentPostOfficeDetailsBinding((ViewAnimator) rootView, addressContainer,
          addressOfOffice, animator, booking, bannerIsOnlyForPrivate, bannerTemporaryAddressSection,
          clTraffic, bindingClosedSection, content, bindingDisabledServiceSection,
          bindingDisabledServiceSectionDivider, error, errorContainer,
          bindingFeedbackPoCorrectionSection, bindingFeedbackPoEvaluationSection,
          bindingFeedbackPoEvaluationSectionDivider, bindingHeaderSectionDivider, indexOfOffice,
          ivTrafficDay, makeDirections, makeDirectionsWithoutLocation, mapSection,
          mapSectionClickable, partnerContainer, partnerName, phonesFaxSection,
          bindingPhonesFaxSectionDivider, phonesSection, bindingPhonesSectionDivider,
          postOfficeGetTo, bindingPostOfficeGetToDivider, postOfficeType, bindingProgress,
          scheduleSection, bindingScheduleSectionDivider, scrollView, bindingServicesSection,
          bindingServicesSectionDivider, swipeRefreshLayout, bindingTrafficSectionDivider,
          tvTrafficDay, tvTrafficTitle, tvTrafficEmptyDescription, vTrafficIndicator);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout id, for example bvIsOnlyForPrivate rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
