/*
 * Binds the views of the post office correction feedback screen to fields of the fragment and
 * wires their click handlers, and unbind undoes both. The constructor looks up each view by id in
 * the given root view and stores it in the fragment. For each clickable view it also keeps the
 * view in a private field here and attaches a listener that calls back into the fragment. unbind
 * clears the fragment's fields, then uses those private fields to detach the listeners, so it can
 * run only once per binding.
 */
package com.norroria.welreza.client.android.ui.feedback.po.correction;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.CheckableWidget;

import ru.welreza.mobileapp.widget.InputView;

import viewbinding.DebouncingClickListener;
import viewbinding.ViewFinder;

public final class PostOfficeCorrectionFeedbackFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private PostOfficeCorrectionFeedbackFragment target;

  /**
   * Each private View field below holds a clickable view so that unbind can remove its listener
   * after the fragment's own field has been cleared.
   */
  private View errorContainerView;

  private View postOfficeTitleView;

  private View indexWidgetView;

  private View addressWidgetView;

  private View locationWidgetView;

  private View scheduleWidgetView;

  private View phonesWidgetView;

  private View servicesWidgetView;

  public PostOfficeCorrectionFeedbackFragment_ViewBinding(
      final PostOfficeCorrectionFeedbackFragment target, View source) {
    this.target = target;

    target.animator = ViewFinder.findOptionalViewAsType(source, R.ViewIds.animator, "field 'animator'", ViewAnimator.class);
    // These two use plain findViewById, which returns null when the layout has no such id, so the
    // fragment's progressBar and contentView can be null.
    target.progressBar = source.findViewById(R.ViewIds.progress_bar);
    target.contentView = source.findViewById(R.ViewIds.content_container);
    // The error container is stored as a plain View, and a click on it calls onErrorClick. The
    // anonymous listener captures the target parameter, which is why that parameter is final.
    View view = ViewFinder.findRequiredView(source, R.ViewIds.error_container, "method 'onErrorClick'");
    target.errorView = view;
    errorContainerView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onErrorClick();
      }
    });
    view = ViewFinder.findRequiredView(source, R.ViewIds.post_office, "method 'onPostOfficeTitleClick'");
    // The same view serves as the fragment's title TextView and as the click source for
    // onPostOfficeTitleClick.
    target.postOfficeView = ViewFinder.castView(view, R.ViewIds.post_office, "field 'postOfficeView'", TextView.class);
    postOfficeTitleView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostOfficeTitleClick();
      }
    });
    target.labelView = ViewFinder.findOptionalViewAsType(source, R.ViewIds.correction_label, "field 'labelView'", TextView.class);
    target.commentView = ViewFinder.findOptionalViewAsType(source, R.ViewIds.comment, "field 'commentView'", InputView.class);
    // All six checkable widgets below route to the single onCheckableWidgetClick handler.
    // castParam passes the clicked view in as a CheckableWidget so the handler can tell which one
    // was tapped; for example, a tap on the schedule widget arrives as the scheduleWidget
    // instance.
    view = ViewFinder.findRequiredView(source, R.ViewIds.checkable_index, "method 'onCheckableWidgetClick'");
    target.indexWidget = ViewFinder.castView(view, R.ViewIds.checkable_index, "field 'indexWidget'", CheckableWidget.class);
    indexWidgetView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckableWidgetClick(ViewFinder.castParam(p0, "doClick", 0, "onCheckableWidgetClick", 0, CheckableWidget.class));
      }
    });
    view = ViewFinder.findRequiredView(source, R.ViewIds.checkable_address, "method 'onCheckableWidgetClick'");
    target.addressWidget = ViewFinder.castView(view, R.ViewIds.checkable_address, "field 'addressWidget'", CheckableWidget.class);
    addressWidgetView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckableWidgetClick(ViewFinder.castParam(p0, "doClick", 0, "onCheckableWidgetClick", 0, CheckableWidget.class));
      }
    });
    view = ViewFinder.findRequiredView(source, R.ViewIds.checkable_location, "method 'onCheckableWidgetClick'");
    target.locationWidget = ViewFinder.castView(view, R.ViewIds.checkable_location, "field 'locationWidget'", CheckableWidget.class);
    locationWidgetView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckableWidgetClick(ViewFinder.castParam(p0, "doClick", 0, "onCheckableWidgetClick", 0, CheckableWidget.class));
      }
    });
    view = ViewFinder.findRequiredView(source, R.ViewIds.checkable_schedule, "method 'onCheckableWidgetClick'");
    target.scheduleWidget = ViewFinder.castView(view, R.ViewIds.checkable_schedule, "field 'scheduleWidget'", CheckableWidget.class);
    scheduleWidgetView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckableWidgetClick(ViewFinder.castParam(p0, "doClick", 0, "onCheckableWidgetClick", 0, CheckableWidget.class));
      }
    });
    view = ViewFinder.findRequiredView(source, R.ViewIds.checkable_phones, "method 'onCheckableWidgetClick'");
    target.phonesWidget = ViewFinder.castView(view, R.ViewIds.checkable_phones, "field 'phonesWidget'", CheckableWidget.class);
    phonesWidgetView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckableWidgetClick(ViewFinder.castParam(p0, "doClick", 0, "onCheckableWidgetClick", 0, CheckableWidget.class));
      }
    });
    view = ViewFinder.findRequiredView(source, R.ViewIds.checkable_services, "method 'onCheckableWidgetClick'");
    target.servicesWidget = ViewFinder.castView(view, R.ViewIds.checkable_services, "field 'servicesWidget'", CheckableWidget.class);
    servicesWidgetView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckableWidgetClick(ViewFinder.castParam(p0, "doClick", 0, "onCheckableWidgetClick", 0, CheckableWidget.class));
      }
    });
    target.imagesRecyclerView = ViewFinder.findOptionalViewAsType(source, R.ViewIds.images_recycler_view, "field 'imagesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so a second call
    // finds null and throws IllegalStateException instead of touching released views.
    PostOfficeCorrectionFeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animator = null;
    target.progressBar = null;
    target.contentView = null;
    target.errorView = null;
    target.postOfficeView = null;
    target.labelView = null;
    target.commentView = null;
    target.indexWidget = null;
    target.addressWidget = null;
    target.locationWidget = null;
    target.scheduleWidget = null;
    target.phonesWidget = null;
    target.servicesWidget = null;
    target.imagesRecyclerView = null;

    // Listeners are detached from the saved views rather than from the fragment's fields, which
    // were nulled above. Removing them also drops each listener's reference to the fragment.
    errorContainerView.setOnClickListener(null);
    errorContainerView = null;
    postOfficeTitleView.setOnClickListener(null);
    postOfficeTitleView = null;
    indexWidgetView.setOnClickListener(null);
    indexWidgetView = null;
    addressWidgetView.setOnClickListener(null);
    addressWidgetView = null;
    locationWidgetView.setOnClickListener(null);
    locationWidgetView = null;
    scheduleWidgetView.setOnClickListener(null);
    scheduleWidgetView = null;
    phonesWidgetView.setOnClickListener(null);
    phonesWidgetView = null;
    servicesWidgetView.setOnClickListener(null);
    servicesWidgetView = null;
  }
}
