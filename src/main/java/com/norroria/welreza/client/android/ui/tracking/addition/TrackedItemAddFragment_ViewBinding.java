/*
 * Connects a TrackedItemAddFragment to the views of its inflated layout and later detaches it
 * again. The constructor looks up each required view by id inside the given source view and stores
 * it in a fragment field. For clickable views it installs a listener that forwards the click to a
 * fragment method: one each for backspace, done and the scanner, and one shared key handler for
 * the 36 digit and letter keys. The binding keeps its own reference to every view that received a
 * listener, so unbind can remove those listeners later. unbind clears the fragment's view fields
 * and all of those listeners, and a second call throws.
 */
package com.norroria.welreza.client.android.ui.tracking.addition;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.SearchInputView;

/**
 * Implements the library's Unbinder, so the fragment can release every binding below through a
 * single unbind call.
 */
public class TrackedItemAddFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set in the constructor and reset to null by unbind, which treats
   * the null as its marker that bindings were already cleared.
   */
  private TrackedItemAddFragment target;

  /**
   * These view fields exist only so unbind can reach the views that received click listeners; the
   * scanner button and the keys have no field on the fragment, so they could not be reached any
   * other way.
   */
  private View backspaceView;

  private View doneView;

  /**
   * The scanner button is bound only to a method, so this field is the one reference to it held
   * outside the view tree.
   */
  private View scannerButtonView;

  /**
   * One field per keyboard key, digits first and then letters; each holds the same view that the
   * lists at the end of the constructor also pick up by id.
   */
  private View key1View;

  private View key2View;

  private View key3View;

  private View key4View;

  private View key5View;

  private View key6View;

  private View key7View;

  private View key8View;

  private View key9View;

  private View key0View;

  private View keyAView;

  private View keyBView;

  private View keyCView;

  private View keyDView;

  private View keyEView;

  private View keyFView;

  private View keyGView;

  private View keyHView;

  private View keyIView;

  private View keyJView;

  private View keyKView;

  private View keyLView;

  private View keyMView;

  private View keyNView;

  private View keyOView;

  private View keyPView;

  private View keyQView;

  private View keyRView;

  private View keySView;

  private View keyTView;

  private View keyUView;

  private View keyVView;

  private View keyWView;

  private View keyXView;

  private View keyYView;

  private View keyZView;

  /**
   * source is the root to search. Every lookup is required, so a missing id or a wrong view type
   * throws with the quoted description in its message. Binding then stops at that point, and the
   * fields and listeners set before it stay in place.
   */
  public TrackedItemAddFragment_ViewBinding(final TrackedItemAddFragment target, View source) {
    // Stored so unbind can find the fragment; the listeners below use the final parameter directly
    // instead.
    this.target = target;

    // Reused for each lookup that needs both a field and a listener, or a listener only, so the
    // untyped view can be kept for unbind.
    View view;
    // findRequiredViewAsType finds and casts in one step; it is used where the view gets a
    // fragment field but no listener.
    target.mCPIView = Utils.findRequiredViewAsType(source, R.id.barcode_cpi, "field 'mCPIView'", SearchInputView.class);
    // mTipSwitcher must be a ViewSwitcher and mKeyboard may be any ViewGroup; a view of another
    // class makes the typed lookup throw instead of binding.
    target.mTipSwitcher = Utils.findRequiredViewAsType(source, R.id.tip_switcher, "field 'mTipSwitcher'", ViewSwitcher.class);
    target.mKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mKeyboard'", ViewGroup.class);
    // Backspace needs both a typed field and a listener, so it is found untyped first and cast
    // separately into mDeleteBtn; the description names both uses so an error reports both.
    view = Utils.findRequiredView(source, R.id.btn_backspace, "field 'mDeleteBtn' and method 'onBackspaceClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.btn_backspace, "field 'mDeleteBtn'", ImageButton.class);
    backspaceView = view;
    // The library's debouncing listener drops a click that arrives before the re-enable it posts
    // after each accepted click has run. That check is shared by every such listener, so two
    // near-simultaneous taps on different keys yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener closes over the constructor parameter target, not the field, so it keeps
        // calling the fragment after unbind nulls this.target; only removing the listener stops
        // it.
        target.onBackspaceClick();
      }
    });
    // Same find, cast and keep pattern as backspace; a view that is not an ImageButton makes
    // castView throw.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mDoneButton' and method 'onDoneClick'");
    target.mDoneButton = Utils.castView(view, R.id.btn_done, "field 'mDoneButton'", ImageButton.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    // The layout containers are only stored on the fragment; they get no listener and so need no
    // field here.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mInputContainer = Utils.findRequiredViewAsType(source, R.id.input_container, "field 'mInputContainer'", ViewGroup.class);
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootContainer'", ViewGroup.class);
    // The scanner button has no fragment field, so the description names only the method, and
    // openScanner is called without the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_to_barcode_scanner, "method 'openScanner'");
    scannerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openScanner();
      }
    });
    // Each key passes the clicked view p0 into onKeyboardKeyClick. One handler serves all 36 keys,
    // so it must tell them apart from the view itself, since no key value is passed.
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'onKeyboardKeyClick'");
    key1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "method 'onKeyboardKeyClick'");
    key2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "method 'onKeyboardKeyClick'");
    key3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4, "method 'onKeyboardKeyClick'");
    key4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_5, "method 'onKeyboardKeyClick'");
    key5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_6, "method 'onKeyboardKeyClick'");
    key6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_7, "method 'onKeyboardKeyClick'");
    key7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_8, "method 'onKeyboardKeyClick'");
    key8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_9, "method 'onKeyboardKeyClick'");
    key9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    // 0 is bound after 9, in keypad order rather than numeric order; mAllButtons follows the same
    // order.
    view = Utils.findRequiredView(source, R.id.btn_0, "method 'onKeyboardKeyClick'");
    key0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    // Letter keys follow in alphabetical order from a to z, each wired to the same handler as the
    // digits.
    view = Utils.findRequiredView(source, R.id.btn_a, "method 'onKeyboardKeyClick'");
    keyAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_b, "method 'onKeyboardKeyClick'");
    keyBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_c, "method 'onKeyboardKeyClick'");
    keyCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_d, "method 'onKeyboardKeyClick'");
    keyDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_e, "method 'onKeyboardKeyClick'");
    keyEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_f, "method 'onKeyboardKeyClick'");
    keyFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_g, "method 'onKeyboardKeyClick'");
    keyGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_h, "method 'onKeyboardKeyClick'");
    keyHView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_i, "method 'onKeyboardKeyClick'");
    keyIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_j, "method 'onKeyboardKeyClick'");
    keyJView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_k, "method 'onKeyboardKeyClick'");
    keyKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_l, "method 'onKeyboardKeyClick'");
    keyLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_m, "method 'onKeyboardKeyClick'");
    keyMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_n, "method 'onKeyboardKeyClick'");
    keyNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_o, "method 'onKeyboardKeyClick'");
    keyOView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_p, "method 'onKeyboardKeyClick'");
    keyPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_q, "method 'onKeyboardKeyClick'");
    keyQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_r, "method 'onKeyboardKeyClick'");
    keyRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_s, "method 'onKeyboardKeyClick'");
    keySView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_t, "method 'onKeyboardKeyClick'");
    keyTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_u, "method 'onKeyboardKeyClick'");
    keyUView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_v, "method 'onKeyboardKeyClick'");
    keyVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_w, "method 'onKeyboardKeyClick'");
    keyWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_x, "method 'onKeyboardKeyClick'");
    keyXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_y, "method 'onKeyboardKeyClick'");
    keyYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_z, "method 'onKeyboardKeyClick'");
    keyZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyboardKeyClick(p0);
      }
    });
    // Builds a list of 19 letter keys: every letter except c, e, l, r, s, v and z, and no digits.
    // They come in the order of a QWERTY layout (q w t y u i o p, then a d f g h j k, then x b n
    // m) rather than alphabetically. Each view is looked up again by id, so each entry is the view
    // found for that id, the same one held by the matching key field.
    target.mKeyViewsNotForFirstSymbol = Utils.listOf(Utils.findRequiredView(source, R.id.btn_q, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_w, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_t, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_y, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_u, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_i, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_o, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_p, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_a, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_d, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_f, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_g, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_h, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_j, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_k, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_x, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_b, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_n, "field 'mKeyViewsNotForFirstSymbol'"), Utils.findRequiredView(source, R.id.btn_m, "field 'mKeyViewsNotForFirstSymbol'"));
    // Builds a list of 37 views: the ten digits 1 to 9 then 0, all 26 letters alphabetically, and
    // backspace last. The done and scanner buttons are not in it, so code that walks this list
    // never reaches them.
    target.mAllButtons = Utils.listOf(Utils.findRequiredView(source, R.id.btn_1, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_2, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_3, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_4, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_5, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_6, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_7, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_8, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_9, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_0, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_a, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_b, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_c, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_d, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_e, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_f, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_g, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_h, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_i, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_j, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_k, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_l, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_m, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_n, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_o, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_p, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_q, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_r, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_s, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_t, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_u, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_v, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_w, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_x, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_y, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_z, "field 'mAllButtons'"), Utils.findRequiredView(source, R.id.btn_backspace, "field 'mAllButtons'"));
  }

  /**
   * Releases what the constructor bound; it works once, and a second call throws because target is
   * already null.
   */
  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fragment fields are reset through
    // the local.
    TrackedItemAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops the fragment and a repeated call hits the check above
    // even if a later step throws.
    this.target = null;

    // The fragment's view fields are set to null so it no longer references these views; the two
    // lists are dropped whole, and their views are not touched here.
    target.mCPIView = null;
    target.mTipSwitcher = null;
    target.mKeyboard = null;
    target.mDeleteBtn = null;
    target.mDoneButton = null;
    target.mScrollView = null;
    target.mInputContainer = null;
    target.mRootContainer = null;
    target.mKeyViewsNotForFirstSymbol = null;
    target.mAllButtons = null;

    // Removing each listener drops the anonymous listener, and with it the captured fragment, from
    // the view; then the binding's own reference is cleared. Backspace and done are reached
    // through these fields because mDeleteBtn and mDoneButton were already nulled above.
    backspaceView.setOnClickListener(null);
    backspaceView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    scannerButtonView.setOnClickListener(null);
    scannerButtonView = null;
    // Every key gets the same two steps. A key added to the constructor needs a field and a
    // matching pair here, or its listener keeps calling the fragment after unbind.
    key1View.setOnClickListener(null);
    key1View = null;
    key2View.setOnClickListener(null);
    key2View = null;
    key3View.setOnClickListener(null);
    key3View = null;
    key4View.setOnClickListener(null);
    key4View = null;
    key5View.setOnClickListener(null);
    key5View = null;
    key6View.setOnClickListener(null);
    key6View = null;
    key7View.setOnClickListener(null);
    key7View = null;
    key8View.setOnClickListener(null);
    key8View = null;
    key9View.setOnClickListener(null);
    key9View = null;
    key0View.setOnClickListener(null);
    key0View = null;
    keyAView.setOnClickListener(null);
    keyAView = null;
    keyBView.setOnClickListener(null);
    keyBView = null;
    keyCView.setOnClickListener(null);
    keyCView = null;
    keyDView.setOnClickListener(null);
    keyDView = null;
    keyEView.setOnClickListener(null);
    keyEView = null;
    keyFView.setOnClickListener(null);
    keyFView = null;
    keyGView.setOnClickListener(null);
    keyGView = null;
    keyHView.setOnClickListener(null);
    keyHView = null;
    keyIView.setOnClickListener(null);
    keyIView = null;
    keyJView.setOnClickListener(null);
    keyJView = null;
    keyKView.setOnClickListener(null);
    keyKView = null;
    keyLView.setOnClickListener(null);
    keyLView = null;
    keyMView.setOnClickListener(null);
    keyMView = null;
    keyNView.setOnClickListener(null);
    keyNView = null;
    keyOView.setOnClickListener(null);
    keyOView = null;
    keyPView.setOnClickListener(null);
    keyPView = null;
    keyQView.setOnClickListener(null);
    keyQView = null;
    keyRView.setOnClickListener(null);
    keyRView = null;
    keySView.setOnClickListener(null);
    keySView = null;
    keyTView.setOnClickListener(null);
    keyTView = null;
    keyUView.setOnClickListener(null);
    keyUView = null;
    keyVView.setOnClickListener(null);
    keyVView = null;
    keyWView.setOnClickListener(null);
    keyWView = null;
    keyXView.setOnClickListener(null);
    keyXView = null;
    keyYView.setOnClickListener(null);
    keyYView = null;
    // z is the last of the 36 keys; after this pair, none of the 39 views given a listener in the
    // constructor still holds one from this binding.
    keyZView.setOnClickListener(null);
    keyZView = null;
  }
}
