/*
 * Binds a row for one enclosed item in a foreign shipment form. The row is a ConstraintLayout
 * holding a guideline, an item number label, a name InputView, a tnVadCode InputView, a remove
 * button, and four TextInputLayout fields for country, price, quantity and weight, each with its
 * own AppCompatEditText. bind looks up all thirteen children under the root in a fixed order. It
 * builds the binding only when every child is present, and otherwise throws a NullPointerException
 * naming the first missing id. Callers then fill and read the fields through the public
 * references.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.InputView;

public final class ListItemForeignEncloseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    /**
     * Each TextInputLayout and its AppCompatEditText are separate fields, found by their own ids.
     * Code that reads the input uses the edit text, while code that sets hints or errors uses the
     * layout. bind does not check that the edit text sits inside its layout.
     */
    @NonNull
    public final TextInputLayout itemCountry;

    @NonNull
    public final AppCompatEditText itemCountryEditText;

    @NonNull
    public final InputView itemName;

    /**
     * itemNumber is a plain AppCompatTextView label, not an input field. Any numbering shown in it
     * is set by callers.
     */
    @NonNull
    public final AppCompatTextView itemNumber;

    @NonNull
    public final TextInputLayout itemPrice;

    @NonNull
    public final AppCompatEditText itemPriceEditText;

    @NonNull
    public final TextInputLayout itemQuantity;

    @NonNull
    public final AppCompatEditText itemQuantityEditText;

    @NonNull
    public final TextInputLayout itemWeight;

    @NonNull
    public final AppCompatEditText itemWeightEditText;

    /**
     * removeItem is only bound here. Its click handling is attached elsewhere.
     */
    @NonNull
    public final ButtonView removeItem;

    @NonNull
    public final InputView tnVadCode;

    /**
     * All parameters are positional, and several share a type: four TextInputLayouts, four
     * AppCompatEditTexts and two InputViews. Reordering them either here or at the call in bind
     * would still compile, but it would wire fields to the wrong views.
     */
    private ListItemForeignEncloseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline,
            @NonNull TextInputLayout itemCountry,
            @NonNull AppCompatEditText itemCountryEditText,
            @NonNull InputView itemName,
            @NonNull AppCompatTextView itemNumber,
            @NonNull TextInputLayout itemPrice,
            @NonNull AppCompatEditText itemPriceEditText,
            @NonNull TextInputLayout itemQuantity,
            @NonNull AppCompatEditText itemQuantityEditText,
            @NonNull TextInputLayout itemWeight,
            @NonNull AppCompatEditText itemWeightEditText,
            @NonNull ButtonView removeItem,
            @NonNull InputView tnVadCode
    ) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.itemCountry = itemCountry;
        this.itemCountryEditText = itemCountryEditText;
        this.itemName = itemName;
        this.itemNumber = itemNumber;
        this.itemPrice = itemPrice;
        this.itemPriceEditText = itemPriceEditText;
        this.itemQuantity = itemQuantity;
        this.itemQuantityEditText = itemQuantityEditText;
        this.itemWeight = itemWeight;
        this.itemWeightEditText = itemWeightEditText;
        this.removeItem = removeItem;
        this.tnVadCode = tnVadCode;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemForeignEncloseBinding bind(@NonNull View rootView) {
        int id;
        // The nested checks run in the order guideline, itemCountry, itemCountryEditText,
        // itemName, itemNumber, itemPrice, itemPriceEditText, itemQuantity, itemQuantityEditText,
        // itemWeight, itemWeightEditText, removeItem, tnVadCode. Any null result drops to the
        // break below, with id still naming that child.
        missingId:
        {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline != null) {
                id = R.id.itemCountry;
                TextInputLayout itemCountry = ViewBindings.findChildViewById(rootView, id);
                if (itemCountry != null) {
                    id = R.id.itemCountryEditText;
                    AppCompatEditText itemCountryEditText = ViewBindings.findChildViewById(rootView, id);
                    if (itemCountryEditText != null) {
                        id = R.id.itemName;
                        InputView itemName = ViewBindings.findChildViewById(rootView, id);
                        if (itemName != null) {
                            id = R.id.itemNumber;
                            AppCompatTextView itemNumber = ViewBindings.findChildViewById(rootView, id);
                            if (itemNumber != null) {
                                id = R.id.itemPrice;
                                TextInputLayout itemPrice = ViewBindings.findChildViewById(rootView, id);
                                if (itemPrice != null) {
                                    // For example, if itemPrice is found but itemPriceEditText is
                                    // not, id stays R.id.itemPriceEditText. The quantity, weight,
                                    // removeItem and tnVadCode lookups are then skipped.
                                    id = R.id.itemPriceEditText;
                                    AppCompatEditText itemPriceEditText = ViewBindings.findChildViewById(rootView, id);
                                    if (itemPriceEditText != null) {
                                        id = R.id.itemQuantity;
                                        TextInputLayout itemQuantity = ViewBindings.findChildViewById(rootView, id);
                                        if (itemQuantity != null) {
                                            id = R.id.itemQuantityEditText;
                                            AppCompatEditText itemQuantityEditText = ViewBindings.findChildViewById(rootView, id);
                                            if (itemQuantityEditText != null) {
                                                id = R.id.itemWeight;
                                                TextInputLayout itemWeight = ViewBindings.findChildViewById(rootView, id);
                                                if (itemWeight != null) {
                                                    id = R.id.itemWeightEditText;
                                                    AppCompatEditText itemWeightEditText = ViewBindings.findChildViewById(rootView, id);
                                                    if (itemWeightEditText != null) {
                                                        id = R.id.removeItem;
                                                        ButtonView removeItem = ViewBindings.findChildViewById(rootView, id);
                                                        if (removeItem != null) {
                                                            id = R.id.tnVadCode;
                                                            InputView tnVadCode = ViewBindings.findChildViewById(rootView, id);
                                                            if (tnVadCode != null) {
                                                                // Reached only when all thirteen lookups succeeded.
                                                                // The root must be a ConstraintLayout, or the cast
                                                                // throws ClassCastException.
                                                                return new ListItemForeignEncloseBinding((ConstraintLayout) rootView, guideline,
                                                                        itemCountry, itemCountryEditText, itemName, itemNumber, itemPrice,
                                                                        itemPriceEditText, itemQuantity, itemQuantityEditText, itemWeight,
                                                                        itemWeightEditText, removeItem, tnVadCode);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only one view is ever reported: the first missing child in lookup order. Views absent
        // later in the order stay unreported until that one is fixed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
