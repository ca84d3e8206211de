/*
 * Connects the data binding runtime to the generated binding classes of 24 payment layouts.
 * getDataBinder turns an R.layout id into a local id through layoutIds, checks the root view's tag
 * against the single literal that layout accepts and constructs the matching binding
 * implementation. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a BR id into its name. All lookup tables are static and filled once in
 * static initializers, and the two inner holder classes are initialized only when first read.
 * collectDependencies adds the androidx base adapters mapper as the only dependency.
 */
package ru.welreza.payments;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.welreza.payments.databinding.PsFragmentAuthDialogBindingImpl;
import ru.welreza.payments.databinding.PsFragmentCardPaymentBindingImpl;
import ru.welreza.payments.databinding.PsFragmentFormBindingImpl;
import ru.welreza.payments.databinding.PsFragmentScanBindingImpl;
import ru.welreza.payments.databinding.PsFragmentSimpleDialogBindingImpl;
import ru.welreza.payments.databinding.PsFragmentViewCheckBindingImpl;
import ru.welreza.payments.databinding.PsFragmentWebViewBindingImpl;
import ru.welreza.payments.databinding.PsItemAutoCompleteTextViewBindingImpl;
import ru.welreza.payments.databinding.PsItemBannerViewBindingImpl;
import ru.welreza.payments.databinding.PsItemButtonTogleViewBindingImpl;
import ru.welreza.payments.databinding.PsItemCellViewBindingImpl;
import ru.welreza.payments.databinding.PsItemChargeViewBindingImpl;
import ru.welreza.payments.databinding.PsItemCheckboxRightViewBindingImpl;
import ru.welreza.payments.databinding.PsItemCheckboxViewBindingImpl;
import ru.welreza.payments.databinding.PsItemContainerViewBindingImpl;
import ru.welreza.payments.databinding.PsItemDividerViewBindingImpl;
import ru.welreza.payments.databinding.PsItemEmptyViewBindingImpl;
import ru.welreza.payments.databinding.PsItemExtendedButtonViewBindingImpl;
import ru.welreza.payments.databinding.PsItemHistoryViewBindingImpl;
import ru.welreza.payments.databinding.PsItemImageViewBindingImpl;
import ru.welreza.payments.databinding.PsItemInputViewBindingImpl;
import ru.welreza.payments.databinding.PsItemSpinnerViewBindingImpl;
import ru.welreza.payments.databinding.PsItemTextViewBindingImpl;
import ru.welreza.payments.databinding.PsItemValueCellViewBindingImpl;

/**
 * DataBinderMapper implementation that looks up generated DataBinders
 * for the specified layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holder class: under Java class initialization rules, brNames is filled only when
     * convertBrIdToString first reads it, not when DataBinderMapperImpl loads.
     */
    private static class InnerBrLookup {
        /**
         * Raw SparseArray keyed by BR id with String values; get returns null for a key that was
         * never put, such as 4 or -1.
         */
        static final SparseArray brNames = new SparseArray(4);

        static {
            // The keys must stay equal to BR._all, BR.fv, BR.vm and BR.fieldValue. A renumbered BR constant would
            // otherwise map to the wrong name.
            brNames.put(0, "_all");
            // convertBrIdToString(1) reads this entry and returns "fv".
            brNames.put(1, "fv");
            brNames.put(2, "vm");
            brNames.put(3, "fieldValue");
        }
    }

    /**
     * Holder for the tag map, initialized on the first getLayoutId call with a non-null tag, since
     * a null tag returns before this class is touched.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Raw HashMap from tag String to boxed R.layout id; getLayoutId casts each value back to
         * Integer, so every value stored here must be an Integer.
         */
        static final HashMap tagToLayoutId = new HashMap(24);

        static {
            // Each tag ends in "_0". getDataBinder compares against the same literals, so renaming a layout
            // means changing this key, the layoutIds entry and the switch case together.
            tagToLayoutId.put("layout/ps_fragment_auth_dialog_0", R.layout.ps_fragment_auth_dialog);
            // Example: getLayoutId("layout/ps_fragment_card_payment_0") finds this key and returns
            // R.layout.ps_fragment_card_payment.
            tagToLayoutId.put("layout/ps_fragment_card_payment_0", R.layout.ps_fragment_card_payment);
            tagToLayoutId.put("layout/ps_fragment_form_0", R.layout.ps_fragment_form);
            tagToLayoutId.put("layout/ps_fragment_scan_0", R.layout.ps_fragment_scan);
            tagToLayoutId.put("layout/ps_fragment_simple_dialog_0", R.layout.ps_fragment_simple_dialog);
            tagToLayoutId.put("layout/ps_fragment_view_check_0", R.layout.ps_fragment_view_check);
            tagToLayoutId.put("layout/ps_fragment_web_view_0", R.layout.ps_fragment_web_view);
            tagToLayoutId.put("layout/ps_item_auto_complete_text_view_0", R.layout.ps_item_auto_complete_text_view);
            tagToLayoutId.put("layout/ps_item_banner_view_0", R.layout.ps_item_banner_view);
            tagToLayoutId.put("layout/ps_item_button_togle_view_0", R.layout.ps_item_button_togle_view);
            tagToLayoutId.put("layout/ps_item_cell_view_0", R.layout.ps_item_cell_view);
            tagToLayoutId.put("layout/ps_item_charge_view_0", R.layout.ps_item_charge_view);
            tagToLayoutId.put("layout/ps_item_checkbox_right_view_0", R.layout.ps_item_checkbox_right_view);
            tagToLayoutId.put("layout/ps_item_checkbox_view_0", R.layout.ps_item_checkbox_view);
            tagToLayoutId.put("layout/ps_item_container_view_0", R.layout.ps_item_container_view);
            tagToLayoutId.put("layout/ps_item_divider_view_0", R.layout.ps_item_divider_view);
            tagToLayoutId.put("layout/ps_item_empty_view_0", R.layout.ps_item_empty_view);
            tagToLayoutId.put("layout/ps_item_extended_button_view_0", R.layout.ps_item_extended_button_view);
            tagToLayoutId.put("layout/ps_item_history_view_0", R.layout.ps_item_history_view);
            tagToLayoutId.put("layout/ps_item_image_view_0", R.layout.ps_item_image_view);
            tagToLayoutId.put("layout/ps_item_input_view_0", R.layout.ps_item_input_view);
            tagToLayoutId.put("layout/ps_item_spinner_view_0", R.layout.ps_item_spinner_view);
            tagToLayoutId.put("layout/ps_item_text_view_0", R.layout.ps_item_text_view);
            // Last of 24 entries, one per local layout id; a tag absent from this map makes
            // getLayoutId return 0.
            tagToLayoutId.put("layout/ps_item_value_cell_view_0", R.layout.ps_item_value_cell_view);
        }
    }

    /**
     * Local ids run from 1 to 24 without gaps. They start at 1 because SparseIntArray.get returns
     * 0 for a missing key. In the getDataBinder methods, 0 therefore means "not a layout of this mapper". A
     * constant of 0 would make its layout unreachable.
     */
    private static final int LAYOUT_PSFRAGMENTAUTHDIALOG = 1;
    private static final int LAYOUT_PSFRAGMENTCARDPAYMENT = 2;
    private static final int LAYOUT_PSFRAGMENTFORM = 3;
    private static final int LAYOUT_PSFRAGMENTSCAN = 4;
    private static final int LAYOUT_PSFRAGMENTSIMPLEDIALOG = 5;
    private static final int LAYOUT_PSFRAGMENTVIEWCHECK = 6;
    private static final int LAYOUT_PSFRAGMENTWEBVIEW = 7;
    private static final int LAYOUT_PSITEMAUTOCOMPLETETEXTVIEW = 8;
    private static final int LAYOUT_PSITEMBANNERVIEW = 9;
    private static final int LAYOUT_PSITEMBUTTONTOGLEVIEW = 10;
    private static final int LAYOUT_PSITEMCELLVIEW = 11;
    private static final int LAYOUT_PSITEMCHARGEVIEW = 12;
    private static final int LAYOUT_PSITEMCHECKBOXRIGHTVIEW = 13;
    private static final int LAYOUT_PSITEMCHECKBOXVIEW = 14;
    private static final int LAYOUT_PSITEMCONTAINERVIEW = 15;
    private static final int LAYOUT_PSITEMDIVIDERVIEW = 16;
    private static final int LAYOUT_PSITEMEMPTYVIEW = 17;
    private static final int LAYOUT_PSITEMEXTENDEDBUTTONVIEW = 18;
    private static final int LAYOUT_PSITEMHISTORYVIEW = 19;
    private static final int LAYOUT_PSITEMIMAGEVIEW = 20;
    private static final int LAYOUT_PSITEMINPUTVIEW = 21;
    private static final int LAYOUT_PSITEMSPINNERVIEW = 22;
    private static final int LAYOUT_PSITEMTEXTVIEW = 23;
    /**
     * 24 is the highest local id and matches the initial capacity 24 given to tagToLayoutId and
     * layoutIds.
     */
    private static final int LAYOUT_PSITEMVALUECELLVIEW = 24;

    /**
     * Translates R.layout resource ids into the local 1 to 24 ids. A layout missing from this
     * table makes the getDataBinder methods return null for it.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(24);

    static {
        // Keys are resource ids and values are local ids. Each local id must appear once here and
        // once as a switch case in getDataBinder.
        layoutIds.put(R.layout.ps_fragment_auth_dialog, LAYOUT_PSFRAGMENTAUTHDIALOG);
        // Example: R.layout.ps_fragment_card_payment maps to 2, which selects the
        // LAYOUT_PSFRAGMENTCARDPAYMENT case in getDataBinder.
        layoutIds.put(R.layout.ps_fragment_card_payment, LAYOUT_PSFRAGMENTCARDPAYMENT);
        layoutIds.put(R.layout.ps_fragment_form, LAYOUT_PSFRAGMENTFORM);
        layoutIds.put(R.layout.ps_fragment_scan, LAYOUT_PSFRAGMENTSCAN);
        layoutIds.put(R.layout.ps_fragment_simple_dialog, LAYOUT_PSFRAGMENTSIMPLEDIALOG);
        layoutIds.put(R.layout.ps_fragment_view_check, LAYOUT_PSFRAGMENTVIEWCHECK);
        layoutIds.put(R.layout.ps_fragment_web_view, LAYOUT_PSFRAGMENTWEBVIEW);
        layoutIds.put(R.layout.ps_item_auto_complete_text_view, LAYOUT_PSITEMAUTOCOMPLETETEXTVIEW);
        layoutIds.put(R.layout.ps_item_banner_view, LAYOUT_PSITEMBANNERVIEW);
        layoutIds.put(R.layout.ps_item_button_togle_view, LAYOUT_PSITEMBUTTONTOGLEVIEW);
        layoutIds.put(R.layout.ps_item_cell_view, LAYOUT_PSITEMCELLVIEW);
        layoutIds.put(R.layout.ps_item_charge_view, LAYOUT_PSITEMCHARGEVIEW);
        layoutIds.put(R.layout.ps_item_checkbox_right_view, LAYOUT_PSITEMCHECKBOXRIGHTVIEW);
        layoutIds.put(R.layout.ps_item_checkbox_view, LAYOUT_PSITEMCHECKBOXVIEW);
        layoutIds.put(R.layout.ps_item_container_view, LAYOUT_PSITEMCONTAINERVIEW);
        layoutIds.put(R.layout.ps_item_divider_view, LAYOUT_PSITEMDIVIDERVIEW);
        layoutIds.put(R.layout.ps_item_empty_view, LAYOUT_PSITEMEMPTYVIEW);
        layoutIds.put(R.layout.ps_item_extended_button_view, LAYOUT_PSITEMEXTENDEDBUTTONVIEW);
        layoutIds.put(R.layout.ps_item_history_view, LAYOUT_PSITEMHISTORYVIEW);
        layoutIds.put(R.layout.ps_item_image_view, LAYOUT_PSITEMIMAGEVIEW);
        layoutIds.put(R.layout.ps_item_input_view, LAYOUT_PSITEMINPUTVIEW);
        layoutIds.put(R.layout.ps_item_spinner_view, LAYOUT_PSITEMSPINNERVIEW);
        layoutIds.put(R.layout.ps_item_text_view, LAYOUT_PSITEMTEXTVIEW);
        // The table is written only in this static block; both getDataBinder methods only read it.
        layoutIds.put(R.layout.ps_item_value_cell_view, LAYOUT_PSITEMVALUECELLVIEW);
    }

    /**
     * Returns a new one-element list on every call, holding a new instance of the androidx base
     * adapters mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is needed because the dependency has the same simple name as
        // this class, so an import would clash.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an id not in the table, for example a layout that is not
        // one of these 24, which skips the whole block and returns null below.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Any positive value here is one of the local ids 1 to 24 put in the static block.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is checked once for all 24 layouts: a known layout whose root view has no
            // tag fails with RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each value from 1 to 24 has its own case, and each case returns or throws, so
            // control never leaves this switch normally.
            switch(localizedLayoutId) {
                case  LAYOUT_PSFRAGMENTAUTHDIALOG: {
                    // The literal is the receiver of equals, so a tag of another type, or a string
                    // with another suffix such as "layout/ps_fragment_auth_dialog_1", is false and
                    // goes to the throw below.
                    if ("layout/ps_fragment_auth_dialog_0".equals(tag)) {
                        return new PsFragmentAuthDialogBindingImpl(component, view);
                    }
                    // String concatenation puts the received tag into the message, so a wrong tag
                    // shows up in the stack trace.
                    throw new IllegalArgumentException("The tag for ps_fragment_auth_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_PSFRAGMENTCARDPAYMENT: {
                    if ("layout/ps_fragment_card_payment_0".equals(tag)) {
                        return new PsFragmentCardPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_fragment_card_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_PSFRAGMENTFORM: {
                    if ("layout/ps_fragment_form_0".equals(tag)) {
                        return new PsFragmentFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_fragment_form is invalid. Received: " + tag);
                }
                case  LAYOUT_PSFRAGMENTSCAN: {
                    if ("layout/ps_fragment_scan_0".equals(tag)) {
                        return new PsFragmentScanBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_fragment_scan is invalid. Received: " + tag);
                }
                case  LAYOUT_PSFRAGMENTSIMPLEDIALOG: {
                    if ("layout/ps_fragment_simple_dialog_0".equals(tag)) {
                        return new PsFragmentSimpleDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_fragment_simple_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_PSFRAGMENTVIEWCHECK: {
                    if ("layout/ps_fragment_view_check_0".equals(tag)) {
                        return new PsFragmentViewCheckBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_fragment_view_check is invalid. Received: " + tag);
                }
                case  LAYOUT_PSFRAGMENTWEBVIEW: {
                    if ("layout/ps_fragment_web_view_0".equals(tag)) {
                        return new PsFragmentWebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_fragment_web_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PSITEMAUTOCOMPLETETEXTVIEW: {
                    if ("layout/ps_item_auto_complete_text_view_0".equals(tag)) {
                        return new PsItemAutoCompleteTextViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_auto_complete_text_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PSITEMBANNERVIEW: {
                    if ("layout/ps_item_banner_view_0".equals(tag)) {
                        return new PsItemBannerViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_banner_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PSITEMBUTTONTOGLEVIEW: {
                    if ("layout/ps_item_button_togle_view_0".equals(tag)) {
                        return new PsItemButtonTogleViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_button_togle_view is invalid. Received: " + tag);
                }
                // Same check as the first case: the tag must equal this layout's key in
                // tagToLayoutId exactly, including the "_0" ending.
                case  LAYOUT_PSITEMCELLVIEW: {
                    if ("layout/ps_item_cell_view_0".equals(tag)) {
                        return new PsItemCellViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_cell_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PSITEMCHARGEVIEW: {
                    if ("layout/ps_item_charge_view_0".equals(tag)) {
                        return new PsItemChargeViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_charge_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PSITEMCHECKBOXRIGHTVIEW: {
                    if ("layout/ps_item_checkbox_right_view_0".equals(tag)) {
                        return new PsItemCheckboxRightViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_checkbox_right_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PSITEMCHECKBOXVIEW: {
                    if ("layout/ps_item_checkbox_view_0".equals(tag)) {
                        return new PsItemCheckboxViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_checkbox_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PSITEMCONTAINERVIEW: {
                    if ("layout/ps_item_container_view_0".equals(tag)) {
                        return new PsItemContainerViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_container_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PSITEMDIVIDERVIEW: {
                    if ("layout/ps_item_divider_view_0".equals(tag)) {
                        return new PsItemDividerViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_divider_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PSITEMEMPTYVIEW: {
                    if ("layout/ps_item_empty_view_0".equals(tag)) {
                        return new PsItemEmptyViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_empty_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PSITEMEXTENDEDBUTTONVIEW: {
                    if ("layout/ps_item_extended_button_view_0".equals(tag)) {
                        return new PsItemExtendedButtonViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_extended_button_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PSITEMHISTORYVIEW: {
                    if ("layout/ps_item_history_view_0".equals(tag)) {
                        return new PsItemHistoryViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_history_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PSITEMIMAGEVIEW: {
                    if ("layout/ps_item_image_view_0".equals(tag)) {
                        return new PsItemImageViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_image_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PSITEMINPUTVIEW: {
                    if ("layout/ps_item_input_view_0".equals(tag)) {
                        return new PsItemInputViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_input_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PSITEMSPINNERVIEW: {
                    if ("layout/ps_item_spinner_view_0".equals(tag)) {
                        return new PsItemSpinnerViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_spinner_view is invalid. Received: " + tag);
                }
                case  LAYOUT_PSITEMTEXTVIEW: {
                    if ("layout/ps_item_text_view_0".equals(tag)) {
                        return new PsItemTextViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_text_view is invalid. Received: " + tag);
                }
                // Local id 24, the last one: R.layout.ps_item_value_cell_view with tag
                // "layout/ps_item_value_cell_view_0" yields a PsItemValueCellViewBindingImpl.
                case  LAYOUT_PSITEMVALUECELLVIEW: {
                    if ("layout/ps_item_value_cell_view_0".equals(tag)) {
                        return new PsItemValueCellViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ps_item_value_cell_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId, because every case in the block
        // above either returns or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/ps_item_text_view_0" returns R.layout.ps_item_text_view, while
        // "layout/ps_item_text_view" without the suffix finds no key and returns 0.
        Integer layoutId = (Integer) InnerLayoutIdLookup.tagToLayoutId.get(tag);
        // The null check comes before unboxing; returning layoutId directly on a missing tag would
        // throw NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Example: 2 returns "vm" and 3 returns "fieldValue"; any id outside 0 to 3 returns null.
        return (String) InnerBrLookup.brNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, because reading it would
        // throw.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view method; an unknown id gives 0 and leads straight
        // to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and a missing tag throws just as in the
            // single-view method.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so once the tag check passes, every known layout id falls
            // through to the null return.
            switch(localizedLayoutId) {
            }
        }
        // Every call that does not throw returns null, whatever the layout id or views.
        return null;
    }
}
