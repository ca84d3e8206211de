/*
 * Holds the check viewer layout's two constraint guidelines, a PdfRendererView and an action
 * ButtonView, plus the ViewCheckViewModel that the button click is forwarded to. The references
 * are fixed at construction; only the view model slot is reassigned.
 */
package ru.welreza.payments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.payments.features.payment.ui.ViewCheckViewModel;

public abstract class PsFragmentViewCheckBinding extends ViewDataBinding {

  public final androidx.constraintlayout.widget.Guideline startGuideline;

  public final androidx.constraintlayout.widget.Guideline endGuideline;

  public final com.rajat.pdfviewer.PdfRendererView pdfView;

  public final ButtonView actionButton;

  /**
   * May be null until it is set; the click handler checks for null before calling it.
   */
  protected ViewCheckViewModel viewCheckViewModel;

  protected PsFragmentViewCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Guideline startGuideline,
      androidx.constraintlayout.widget.Guideline endGuideline,
      com.rajat.pdfviewer.PdfRendererView pdfView, ButtonView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.pdfView = pdfView;
    this.actionButton = actionButton;
  }
}
