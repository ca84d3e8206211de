/*
 * Shows the user's saved postal codes in a list and lets the user add, edit, copy and group-delete
 * them, while PostalCodePresenter handles loading and saving. The presenter loads data on each
 * onStart and answers through the PostalCodeView methods, which keep viewModels and the adapter in
 * step and redraw the whole list. Row clicks, the edit dialog, the search item and the selection
 * action mode all call back into this fragment. Because the instance is retained, adapter and
 * selection outlive a single view.
 */
package com.norroria.welreza.client.android.ui.pc;

import com.norroria.welreza.client.android.ui.pc.PostalCodeEditDialog.Companion.ShowReason;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.fragment.ApiCheckerMvpFragment;
import com.norroria.welreza.client.android.databinding.FragmentPostalCodeBinding;
import com.norroria.welreza.client.android.ui.StubPm;
import com.norroria.welreza.client.android.ui.pc.viewmodel.PostalCodeViewModel;
import com.norroria.welreza.client.android.ui.pc.viewmodel.PostalCodeViewModels;
import com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.address.AddressSuggestScreen;
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackagePm;
import com.norroria.welreza.client.android.ui.shared.NavigationInterceptor;
import com.norroria.welreza.client.android.ui.shared.pc.PostalCodeDividerDecoration;
import com.norroria.welreza.client.android.ui.shared.selection.GroupDeleteModeCallback;
import com.norroria.welreza.client.android.ui.shared.selection.viewmodel.SelectionViewModel;

import java.util.ArrayList;
import java.util.List;

import ru.welreza.android.domain.model.sendpackage.AddressSuggestionResult;
import ru.welreza.android.utils.AppUtils;
import ru.welreza.android.utils.SafeRunnable;
import ru.welreza.android.utils.ToastFactory;
import ru.welreza.entities.sendpackage.AddressType;

public final class PostalCodeFragment extends ApiCheckerMvpFragment<PostalCodeView, PostalCodePresenter, StubPm, FragmentPostalCodeBinding> implements PostalCodeView, NavigationInterceptor, PostalCodeAdapter.Listener, GroupDeleteModeCallback.Listener, MenuItem.OnActionExpandListener, PostalCodeEditDialog.CodeUpdatedEventListener {
   /**
    * The list currently shown; showCreatedCode and showUpdatedCode edit it in place, so
    * showPostalCodes must have run first.
    */
   PostalCodeViewModels viewModels;
   PostalCodeAdapter adapter;
   SelectionViewModel selection;
   private GroupDeleteModeCallback groupDeleteModeCallback;
   ProgressBar progressBar;
   RecyclerView recyclerView;
   private ActionMode actionMode;
   private MenuItem searchMenuItem;
   /**
    * Last model passed to clearEditor(); getCurrentPostalCode() returns it.
    */
   PostalCodeViewModel currentPostalCode;
   /**
    * Posted from onBackPressed so the search item collapses after the current back event;
    * SafeRunnable runs the body through runSafely().
    */
   private final Runnable collapseSearchRunnable = new SafeRunnable() {
      @Override
      protected void runSafely() {
         PostalCodeFragment.getSearchMenuItem(PostalCodeFragment.this).collapseActionView();
      }
   };
   Fragment.SavedState savedState;
   View focusEater;

   public PostalCodeFragment() {
      super();
   }

   static MenuItem getSearchMenuItem(PostalCodeFragment fragment) {
      return fragment.searchMenuItem;
   }

   public static PostalCodeFragment newInstance() {
      return new PostalCodeFragment();
   }

   @Override
   public void clearEditor(PostalCodeViewModel model) {
      // Remembers the model and marks it selected in the adapter; the whole list is redrawn
      // because the previously selected row changes too.
      this.currentPostalCode = model;
      this.adapter.setSelectedItem(model);
      this.adapter.notifyDataSetChanged();
   }

   @Override
   public void clearSelection() {
      FragmentActivity activity = this.getActivity();
      // Starts the group-delete action mode only when none is active and the host is a
      // PostalCodeActivity; actionMode itself is assigned later, in onMenuPrepared.
      if (this.actionMode != null || activity == null || !(activity instanceof PostalCodeActivity)) {
         return;
      }

      ((PostalCodeActivity)activity).startSupportActionMode(this.groupDeleteModeCallback);
   }

   @Override
   public boolean onMenuItemActionCollapse(MenuItem item) {
      return false;
   }

   @Override
   public boolean onMenuItemActionExpand(MenuItem item) {
      // Expanding search opens the address-suggest screen with the adapter's formatted address
      // instead of searching inline; returning false stops the action view from expanding.
      if (item.getItemId() == R.id.mi_action_search) {
         this.onCopyAddress(this.adapter.getFormattedAddress());
      }

      return false;
   }

   @Override
   public FragmentPostalCodeBinding createBinding(LayoutInflater inflater, ViewGroup group) {
      return FragmentPostalCodeBinding.inflate(inflater);
   }

   @Override
   public StubPm createPm() {
      return new StubPm();
   }

   @Override
   public PostalCodePresenter createPresenter() {
      // The component memoizes the presenter, so repeated calls on one component return one
      // instance.
      return this.getComponent(PostalCodeComponent.class).getPostalCodePresenter();
   }

   @Override
   public boolean popFragmentBackStack() {
      // True means the press was consumed because search was open; false lets the caller keep
      // popping.
      return this.onBackPressed();
   }

   @Override
   public int getLayoutResource() {
      return R.layout.fragment_postal_code;
   }

   @Override
   public int getAnalyticsLocation() {
      return R.string.ym_location_pc_book;
   }

   @Override
   public void hideProgress() {
      // Only ends the selection mode and leaves the progress bar untouched; onItemClick also uses
      // it to leave selection mode when nothing is selected.
      ActionMode actionMode = this.actionMode;
      if (actionMode != null) {
         actionMode.finish();
      }
   }

   @Override
   public void onBeforeViewBind(View view) {
      super.onBeforeViewBind(view);
      this.focusEater = view.findViewById(R.id.focus_eater);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.postal_code_recycler);
      this.progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
   }

   @Override
   public void onStart() {
      super.onStart();
      // Reloads each time the fragment starts, so the list is refreshed whenever it returns to the
      // foreground.
      this.getPresenter().loadPostalCodes();
   }

   @Override
   public void injectDependencies() {
      super.injectDependencies();
      // The component sets adapter to a new PostalCodeAdapter, which onViewCreated then attaches
      // to the RecyclerView.
      this.getComponent(PostalCodeComponent.class).inject(this);
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Retained across configuration changes, so viewModels, adapter and selection survive while
      // the view is rebuilt; this is why onViewCreated creates selection only when it is null.
      this.setRetainInstance(true);
   }

   @Override
   public void onSaveInstanceState(Bundle bundle) {
      super.onSaveInstanceState(bundle);
      PostalCodeFragmentStateSaverKt.saveState(this, bundle);
   }

   @Override
   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      PostalCodeFragmentStateSaverKt.restoreState(this, bundle);
      // Assumes the host is a PostalCodeActivity; any other host throws ClassCastException here.
      Toolbar toolbar = ((PostalCodeActivity)this.getActivity()).getToolbar();
      toolbar.setTitle(R.string.bottom_navigation_more_item_postal_codes);
      // The menu is inflated on every view creation and cleared in onDestroyView, so its items
      // aren't added twice after recreation.
      toolbar.inflateMenu(R.menu.m_postal_codes);
      this.searchMenuItem = toolbar.getMenu().findItem(R.id.mi_action_search);
      this.searchMenuItem.setOnActionExpandListener(this);
      this.recyclerView.setHasFixedSize(true);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
      this.recyclerView.setAdapter(this.adapter);
      Drawable divider = ContextCompat.getDrawable(view.getContext(), R.drawable.divider_main);
      // getDrawable can return null, and then the list is shown without dividers.
      if (divider != null) {
         this.recyclerView.addItemDecoration(new PostalCodeDividerDecoration(divider));
      }

      this.adapter.setListener(this);
      if (this.selection == null) {
         this.selection = new SelectionViewModel();
      }

      // Rebuilt with each view because it holds the current activity; it shares adapter and
      // selection with this fragment.
      this.groupDeleteModeCallback = new GroupDeleteModeCallback(this.getActivity(), this.adapter, this.selection, this);
   }

   @Override
   public void onDestroyView() {
      ((PostalCodeActivity)this.getActivity()).getToolbar().getMenu().clear();
      // A selection mode goes with its activity's window; a recreated view starts its own.
      this.actionMode = null;
      // The retained adapter outlives this view, so its listener is dropped to stop row callbacks
      // while no view exists.
      this.adapter.setListener(null);
      super.onDestroyView();
   }

   @Override
   public PostalCodeViewModels getPostalCodeItems() {
      return this.viewModels;
   }

   @Override
   public void showPostalCodes(PostalCodeViewModels viewModels) {
      this.viewModels = viewModels;
      this.adapter.setItems(viewModels);
      this.adapter.notifyDataSetChanged();
   }

   @Override
   public SelectionViewModel getSelection() {
      return this.selection;
   }

   @Override
   public void showCreatedCode(PostalCodeViewModel model) {
      // Appends at the end; viewModels must be non-null, which means showPostalCodes has already
      // run.
      this.viewModels.add(model);
      this.adapter.setItems(this.viewModels);
      this.adapter.notifyDataSetChanged();
   }

   @Override
   public void showUpdatedCode(PostalCodeViewModel model) {
      // Linear search by id that replaces only the first match: for ids [3, 7, 9], an update for 7
      // replaces index 1. If nothing matches, the list stays the same but is still redrawn.
      for (int i = 0; i < this.viewModels.size(); i++) {
         if (this.viewModels.get(i).getId() == model.getId()) {
            this.viewModels.set(i, model);
            break;
         }
      }

      this.adapter.setItems(this.viewModels);
      this.adapter.notifyDataSetChanged();
   }

   @Override
   public void onCopyItem(PostalCodeViewModel model) {
      // Puts the code string on the clipboard under this label, then shows a confirmation toast
      // and logs a tap event.
      AppUtils.copyToClipboard(this.getContext(), "postal_code_label", model.getCode());
      this.showToast(ToastFactory.createLongToast(this.getContext(), R.string.copied_to_clipboard));
      this.getAnalyticsManager().logEvent(this.getAnalyticsLocation(), R.string.ym_target_copy_button, R.string.ym_id_tap);
   }

   @Override
   public void onCopyAddress(String index) {
      // onActivityResult checks request code 500 to pick up the chosen address.
      this.startActivityForResult(AddressSuggestScreen.Companion.createIntent(this.getContext(), new SendPackagePm.AddressData(AddressSuggestionResult.FromToAddressType.FROM, AddressType.REGULAR, index), AddressSuggestScreen.ScreenType.INDEX), 500);
   }

   @Override
   public void onEditItem(PostalCodeViewModel model) {
      // Opens the dialog with reason CREATE, so saving it leads onPostalCodeUpdated to call
      // createPostalCode.
      PostalCodeEditDialog.Companion.show(this, model, ShowReason.CREATE);
      this.getAnalyticsManager().logEvent(this.getAnalyticsLocation(), R.string.ym_target_save_button, R.string.ym_id_tap);
   }

   @Override
   public void onPostalCodeUpdated(PostalCodeEditDialog.PostalCodeUpdatedEvent event) {
      // The dialog's show reason picks the presenter call: CREATE creates, and any other reason,
      // such as UPDATE from a row click, updates.
      if (event.getShowReason() == ShowReason.CREATE) {
         this.getPresenter().createPostalCode(event.getPostalCodeViewModel());
      } else {
         this.getPresenter().updatePostalCode(event.getPostalCodeViewModel());
      }

      this.adapter.notifyDataSetChanged();
   }

   @Override
   public void onMenuPrepared(ActionMode mode) {
      this.actionMode = mode;
   }

   @Override
   public void onSelectionEnded() {
      this.actionMode = null;
   }

   @Override
   public void onItemClick(View view, int position) {
      // Outside selection mode a click opens the row for editing with reason UPDATE; inside it,
      // the click toggles that row's selection.
      if (this.actionMode == null) {
         PostalCodeEditDialog.Companion.show(this, this.adapter.getModelAt(position), ShowReason.UPDATE);
         return;
      }

      this.adapter.applySelectionState(view, position);
      // If the toggle leaves zero rows selected, the mode is ended; otherwise invalidate() lets
      // the callback refresh its menu for the new count.
      if (this.adapter.getViewModel() != null && this.adapter.getViewModel().getCount() == 0) {
         this.hideProgress();
         return;
      }

      this.actionMode.invalidate();
   }

   @Override
   public void onItemLongClick(View view, int position) {
      // A long click selects the row and starts selection mode; it is ignored while a mode is
      // active.
      if (this.actionMode == null) {
         this.adapter.applySelectionState(view, position);
         this.clearSelection();
      }
   }

   @Override
   public void onDeleteClicked(SparseBooleanArray checkedPositions) {
      // Keys are adapter positions and values say whether each is checked; only true entries are
      // collected, so {0: true, 2: false, 5: true} deletes the models at 0 and 5.
      List selected = new ArrayList<>();
      int size = checkedPositions.size();

      for (int i = 0; i < size; i++) {
         if (checkedPositions.valueAt(i)) {
            selected.add(this.adapter.getModelAt(checkedPositions.keyAt(i)));
         }
      }

      this.getPresenter().deletePostalCodes(selected);
   }

   @Override
   public void onShareClicked(SparseBooleanArray checkedPositions) {
   }

   @Override
   public PostalCodeViewModel getCurrentPostalCode() {
      return this.currentPostalCode;
   }

   @Override
   public boolean onBackPressed() {
      // Consumes the press while search is expanded and collapses it through a post rather than
      // inline.
      if (this.searchMenuItem.isActionViewExpanded()) {
         AppUtils.post(this.collapseSearchRunnable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent intent) {
      super.onActivityResult(requestCode, resultCode, intent);
      // -1 is Activity.RESULT_OK, so only a successful result from the address-suggest screen is
      // handled.
      if (requestCode == 500 && resultCode == -1) {
         AddressSuggestionResult result = (AddressSuggestionResult)intent.getSerializableExtra("addressSuggestionResult");
         PostalCodeViewModel model = new PostalCodeViewModel();
         // The int index becomes the code text, so 123456 turns into "123456"; the model then goes
         // through clearEditor.
         model.setCode(Integer.toString(result.getAddress().getIndex()));
         model.setAddress(result.getAddress().getAddress());
         this.clearEditor(model);
      }

   }

}
