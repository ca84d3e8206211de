/*
 * Lays out one tracked item as a RecyclerView list: a single header row at adapter position 0 with
 * the name input, subscription offer and next/progress buttons, then one row per history event,
 * then footers chosen from the model. setData copies parts of the model into fields, builds the
 * footer table and resets the generated ids. getItemViewType picks a row type from the event's
 * future, past or current status and from state read off the TrackedItemView given to setView, and
 * the matching bindViewHolder and initViewHolder overloads fill and wire each holder. Past events
 * can be folded into one summary row, and the shared expand/collapse listener toggles this and
 * sends the matching change notifications. User actions reach the screen through the four callback
 * interfaces at the end, each null-checked before use.
 */
package com.norroria.welreza.client.android.ui.tracking.details;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.BaseRecyclerAdapter;
import com.norroria.welreza.client.android.ui.delivery.model.DeliveryChoiceData;
import com.norroria.welreza.client.android.ui.po.model.PostOfficeModel;
import com.norroria.welreza.client.android.ui.shared.storage.StorageExpirationInfo;
import com.norroria.welreza.client.android.ui.tracking.model.TrackedItemModel;
import com.norroria.welreza.client.android.ui.tracking.model.evaluation.Complaint;
import com.norroria.welreza.client.android.ui.tracking.model.evaluation.ComplaintList;
import com.norroria.welreza.client.android.ui.tracking.model.history.HistoryItemModel;
import com.norroria.welreza.client.android.ui.tracking.model.history.HistoryList;
import com.norroria.welreza.client.android.ui.tracking.model.invoice.InvoiceInfoModel;

import ru.welreza.android.util.KeyboardUtils;
import ru.welreza.android.util.ThrowingRunnable;
import ru.welreza.android.util.ViewUtils;

/**
 * Адаптер для RecyclerView для отображения списка событий
 * Обрабатывает только один {@link TrackedItemModel}
 * Содержит хедеры {@link #HEADER}
 * Контент {@link #COLLAPSED_COMMON} {@link #COLLAPSED_ALL_HISTORY} {@link #COLLAPSED_WITH_DATE}
 * Футеры {@link #FOOTER_BLANK} {@link #FOOTER_DELIVERY} {@link #FOOTER_DESCRIPTION} {@link #FOOTER_INVOICES}
 */
public final class TrackedItemDetailsAdapter extends BaseRecyclerAdapter<TrackedItemModel> implements ViewHolderAdapter {

    // Header row
    public final int HEADER = 1;

    // Delivery method footer
    public final int FOOTER_DELIVERY = 2;

    // Footer with invoices info
    public final int FOOTER_INVOICES = 3;

    // Contents
    // Collapsed common row
    public final int COLLAPSED_COMMON = 5;

    // For item collapsing
    public final int COLLAPSED_WITH_DATE = 6;

    // For item collapsing
    public final int COLLAPSED_ALL_HISTORY = 7;

    // Expanded common row
    public final int EXPANDED_COMMON = 8;

    // Row with rating controls
    public final int EXPANDED_WITH_RATING_PANEL = 9;

    // Item expanded with a post office preview
    public final int EXPANDED_WITH_POST_OFFICE_PREVIEW = 10;

    // Row with thank message
    public final int EXPANDED_WITH_THANKS = 11;

    // Row with delivery formed message
    public final int EXPANDED_WITH_DELIVERY_FORMED = 12;

    // Item which expanded with "mini-card" of post office
    public final int EXPANDED_WITH_POST_OFFICE_SNIPPET = 13;

    // Description footer
    public final int FOOTER_DESCRIPTION = 14;

    // Expanded current item
    public final int EXPANDED_COMMON_CURRENT = 15;

    // Blank footer
    public final int FOOTER_BLANK = 16;

    // Initial values for generated item ids
    private static final int INIT_PAST_ID = 20000;

    /**
     * Future rows get generated ids counting up from this value and past rows from INIT_PAST_ID,
     * so the two generated ranges stay apart from each other and from CURRENT_ID as long as fewer
     * than 10000 ids are handed out in each range.
     */
    private static final int INIT_FUTURE_ID = 10000;

    /**
     * The header and footer ids are small fixed numbers below both generated ranges, so they
     * cannot collide with any generated row id.
     */
    private static final int HEADER_ID = 1;

    private static final int FOOTER_DELIVERY_ID = 2;

    private static final int FOOTER_INVOICES_ID = 3;

    private static final int FOOTER_DESCRIPTION_ID = 5;

    private static final int FOOTER_BLANK_ID = 6;

    /**
     * Every variant of the current-event row gets this id, so switching between the rating,
     * thanks, post office or plain current layouts is seen by RecyclerView as the same item
     * changing, not as one removed and another inserted.
     */
    private static final int CURRENT_ID = 30_000;

    // Arrow vertical offsets
    private final int mArrowVerticalOffsetSmall;

    /**
     * A small offset is used for collapsed rows and a big one for expanded rows when the arrow is
     * placed on the first row.
     */
    private final int mArrowVerticalOffsetBig;

    // Arrow heights
    private final int mArrowHeightSmall;

    /**
     * Both heights are half of a circle diameter and are used as the arrow container height on the
     * last row, which ends the connecting line at the middle of the icon circle.
     */
    private final int mArrowHeightBig;

    private final Resources mRes;

    private final Resources.Theme mTheme;

    private final int mTintColor;

    /**
     * Tinted with mTintColor and set on the blank footer button when that holder is created.
     */
    private final Drawable mGenerateBlankDrawable;

    /**
     * A single Drawable instance reused by every row that shows storage expiration; it is
     * re-tinted on each bind with the colour from the model.
     */
    private final Drawable mStorageExpiringIcon;

    // Footer view types by footer position
    private final SparseIntArray mFooters = new SparseIntArray();

    /**
     * Attached to the collapsed rows and to the expand buttons; toggles the history expansion held
     * by the view and tells RecyclerView which rows changed.
     */
    private final View.OnClickListener mExpandCollapseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a view there is no expansion state to toggle.
            if (mView == null) {
                return;
            }
            mView.setHistoryExpanded(!mView.isHistoryExpanded());
            // Adapter position of the first past row: one header row, plus the index of the
            // current event, plus one. Example: two future events put the current event at index
            // 2, so the first past row is at position 4.
            int position = getHeadersCount() + getCurrentItemContentPosition() + 1;
            // With collapsible history, the collapsed state shows one summary row for all past
            // events, so expanding or collapsing adds or removes pastCount - 1 rows after it.
            // Example: four past events and the position 4 from above, expanding rebinds row 4 and
            // inserts three rows at positions 5 to 7.
            if (mData.hasCollapsibleHistory()) {
                // The rest of a view will be removed (if now is collapsed) or added
                notifyItemChanged(position);
                if (mView.isHistoryExpanded()) {
                    notifyItemRangeInserted(position + 1, getPastCount() - 1);
                } else {
                    notifyItemRangeRemoved(position + 1, getPastCount() - 1);
                }
            } else {
                // Just notify about count changes
                notifyItemRangeChanged(position, getPastCount());
            }
        }
    };

    /**
     * Set through setView and queried for all UI state (expansion, rating, complaints, screen
     * mode); several bind paths fall back to defaults while it is null.
     */
    private TrackedItemView mView;

    /**
     * Built in setData from the model's history; its indexes match adapter positions minus the one
     * header row.
     */
    private HistoryList mHistoryViewModels;

    private DeliveryChoiceData mDeliveryInfoViewModel;

    private InvoiceInfoModel mInvoiceInfoViewModel;

    private ComplaintList mComplaints;

    /**
     * One-shot flag set by notifyHeaderChanged(true) and cleared by the next header bind, which
     * then focuses the name input.
     */
    private boolean mFocusNameOnNextBinding;

    /**
     * True when the model already carries a nonzero rating; it keeps the rating panel from being
     * chosen for the current row.
     */
    private boolean mRated;

    /**
     * True when the item has no history events; the header then shows its empty-history view
     * unless the description message is shown there.
     */
    private boolean mEmptyHistory;

    /**
     * When true, the description message is shown inside the header and no description footer is
     * added.
     */
    private boolean mIsNeedShowDescriptionMessage;

    private String mDescriptionMessage;

    // Whether rating can be shown
    private boolean mEvaluatingEnabled;

    // Counters for ids generating
    private int mFutureCounter = INIT_FUTURE_ID;

    private int mPastCounter = INIT_PAST_ID;

    /**
     * Maps an adapter position to the id it was first given. A value of 0 means no id yet, since
     * SparseIntArray.get returns 0 for a missing key and both counters start far above 0.
     */
    private final SparseIntArray mPositionToIdSparseArray = new SparseIntArray();

    // UI callbacks
    private HeaderCallbacks mHeaderCallbacks;

    private ContentCallbacks mContentCallbacks;

    private BlanksCallback mBlanksCallback;

    private DeliveryCallback mDeliveryCallback;

    /**
     * Stable ids let RecyclerView match rows across notifications by getItemId; colours, drawables
     * and sizes are resolved once against the activity theme.
     */
    public TrackedItemDetailsAdapter(final Activity activity) {
        super(activity);
        setHasStableIds(true);

        mRes = activity.getResources();
        mTheme = activity.getTheme();
        mTintColor = ResourcesCompat.getColor(mRes, R.color.rp_blue, mTheme);
        mGenerateBlankDrawable = ResourcesCompat.getDrawable(mRes, R.drawable.ic_blank, mTheme);
        mStorageExpiringIcon = ResourcesCompat.getDrawable(mRes, R.drawable.vd_ic_storage_expiration, mTheme);

        mArrowVerticalOffsetSmall = mRes.getDimensionPixelOffset(R.dimen.small_margin);
        mArrowVerticalOffsetBig = mRes.getDimensionPixelOffset(R.dimen.normal_margin);
        // Half of the circle diameter, for the end of the line at the last row.
        mArrowHeightSmall = mRes.getDimensionPixelSize(R.dimen.circle_diameter) / 2;
        mArrowHeightBig = mRes.getDimensionPixelSize(R.dimen.circle_big_diameter) / 2;
    }

    /**
     * Sets an arrow
     *
     * @param group   group whose first child is the ruler
     * @param rowPos  row which will have an icon
     * @param collapse whether it will be expanded or collapsed
     */
    private void drawArrow(ViewGroup group, final int rowPos, boolean collapse) {
        // Counts visible content rows, so in collapsed mode the last row is the past summary row
        // and not the oldest event.
        final int count = getContentsCount();
        // Consider storage expiring
        final boolean hasStorage = mData.getStorageExpiration() != null;

        // If a counter will be shown
        final boolean hasCounter = mData.getCounterText() != null;

        // And initialize need fields
        View ruler = group.getChildAt(0);

        // When only one item and no expiration will be shown - hide ruler
        if (count == 1 && !hasStorage) {
            ViewUtils.hide(group);
            return;
        }

        // Else show ruler
        ViewUtils.show(group);

        int ycor = 0;
        int height = 0;

        // If current position is last and the first too (only one row)
        // And counter doesn't shown
        if (count == 1 && !hasCounter) {
            ycor = collapse ? mArrowVerticalOffsetSmall : mArrowVerticalOffsetBig;
            height = mArrowHeightSmall;
        } else if (rowPos == 0) { // If current position is first
            ycor = collapse ? mArrowVerticalOffsetSmall : mArrowVerticalOffsetBig;
            group.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            ViewUtils.show(ruler);
            height = 0;
        } else if (rowPos == count - 1) { // If current position is last
            group.getLayoutParams().height = collapse ? mArrowHeightSmall : mArrowHeightBig;
            ViewUtils.hide(ruler);
            ycor = 0;
        } else { // In all other cases
            group.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            ViewUtils.hide(ruler);
            ycor = 0;
            height = 0;
        }

        // Offsets the ruler
        ViewCompat.a(group, 0, ycor, 0, height);
    }

    /**
     * The counter is shown only on the current row and only when the model has counter text; every
     * other bind hides it, so a recycled holder does not keep an old counter.
     */
    private void drawCounter(View counterContainer, TextView counter, boolean hasState) {
        String counterStr = mData.getCounterText();
        if (hasState && counterStr != null) {
            ViewUtils.show(counterContainer);
            counter.setText(counterStr);
        } else {
            ViewUtils.hide(counterContainer);
        }
    }

    /**
     * Shows the expand button only on the row directly below the current event, which is the first
     * past row. Row 0 never gets one because no row lies above it. Example: current at index 2
     * gives the button to index 3.
     */
    private void drawExpandCollapseButton(View button, int modelPosition) {
        if (modelPosition == 0) {
            ViewUtils.hide(button);
        } else if (mHistoryViewModels.get(modelPosition - 1).isCurrent()) {
            ViewUtils.show(button);
        } else {
            ViewUtils.hide(button);
        }
    }

    /**
     * Storage expiration is shown only on the current row and only when the model has expiration
     * info; other binds hide the container.
     */
    private void drawStorageDateExpiration(View storageExpirationContainer, TextView storageExpirationText, ImageView storageExpirationIcon, boolean hasState) {
        final StorageExpirationInfo storageExpirationInfo = mData.getStorageExpiration();
        if (storageExpirationInfo != null && hasState) {
            storageExpirationText.setText(storageExpirationInfo.getText());
            storageExpirationText.setTextColor(storageExpirationInfo.getTextColor());

            // Tint icon
            ViewUtils.tint(mStorageExpiringIcon, storageExpirationInfo.getIconColor());
            storageExpirationIcon.setImageDrawable(mStorageExpiringIcon);
            // Invalidated after re-tinting so the new colour is drawn even when the same drawable
            // is already set.
            storageExpirationIcon.invalidateDrawable(mStorageExpiringIcon);

            ViewUtils.show(storageExpirationContainer);
        } else {
            ViewUtils.hide(storageExpirationContainer);
        }
    }

    /**
     * Returns items collection position of current content position
     *
     * @param contentPosition view holders position
     * @return items collection position
     */
    private int getContentPosition(int contentPosition) {
        // Removes the single header row: adapter position 3 maps to history index 2.
        return contentPosition - getHeadersCount();
    }

    /**
     * The full list is shown unless collapsing applies, which needs a view with a screen mode,
     * more than one event, a mode that allows collapsing and history not expanded.
     */
    private int getContentsCount() {
        // If not needed display only current event row = count all items
        if (mView == null || mView.getScreenMode() == null || mHistoryViewModels == null || mHistoryViewModels.size() <= 1 || !mView.getScreenMode().isHistoryCollapsible() || mView.isHistoryExpanded()) {
            return mHistoryViewModels == null ? 0 : mHistoryViewModels.size();
        }
        int futureCount = 0;
        for (HistoryItemModel model : mHistoryViewModels) {
            if (model.isFuture()) {
                futureCount++;
            }
        }
        // Collapsed count is every future event, the current event and one summary row if any past
        // events exist. Example: two future, one current and five past events give 4 rows; with no
        // past events it is 3.
        return futureCount + 1 + (getPastCount() == 0 ? 0 : 1);
    }

    /**
     * Returns items collection position of current footer position
     *
     * @param footerPosition view holders position
     * @return adapter position
     */
    private int getFooterPosition(int footerPosition) {
        // Subtracts the header and the visible content rows. Example: one header and four content
        // rows make adapter position 5 footer index 0.
        return footerPosition - getHeadersCount() - getContentsCount();
    }

    private int getFooterViewType(int footerPosition) {
        // A missing footer index yields 0, which matches none of the view type constants.
        return mFooters.get(getFooterPosition(footerPosition));
    }

    private int getFootersCount() {
        return mFooters.size();
    }

    private int getFutureCount() {
        return mHistoryViewModels.getFutureCount();
    }

    private int getHeadersCount() {
        // The list always has exactly one header row, at position 0.
        return 1;
    }

    private int getPastCount() {
        return mHistoryViewModels.getPastCount();
    }

    /**
     * Chooses between the two thank-you strings depending on whether the feedback is still waiting
     * to be sent.
     */
    private CharSequence getThanksLabel(boolean waitingNext) {
        return mRes.getString(waitingNext ? R.string.thank_you_feedback_will_be_sent : R.string.thank_you_feedback_has_been_sent);
    }

    /**
     * The first child of the layout is not a complaint; after it comes one CheckedTextView per
     * complaint. Extra children are first removed from the end, then missing ones are inflated,
     * and finally each is bound to its complaint.
     */
    private void initComplaints(LinearLayout view) {
        final int complaintCount = mComplaints == null ? 0 : mComplaints.size();
        // Example: six children and three complaints give 2, so two are removed; with no
        // complaints everything but the first child is removed. A negative result skips the loop.
        int childCount = view.getChildCount() - 1 - complaintCount;
        for (int i = 0; i < childCount; i++) {
            view.removeViewAt(view.getChildCount() - 1);
        }
        if (mComplaints != null && complaintCount > 0) {
            // Children still missing: with only the first child present and three complaints,
            // three checkboxes are inflated.
            childCount = Math.max(0, complaintCount - view.getChildCount() + 1);

            final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LayoutInflater inflater = LayoutInflater.from(view.getContext());
            for (int i = 0; i < childCount; i++) {
                view.addView((CheckedTextView) inflater.inflate(R.layout.layout_tracking_evaluation_complaint, view, false), lp); // Not attached to root
            }

            // The first child is not a complaint
            int i = 1;
            for (final Complaint complaint : mComplaints) {
                CheckedTextView checkBox = (CheckedTextView) view.getChildAt(i++);
                checkBox.setText(complaint.getTitle());
                // The tag lets the rating row bind find each checkbox's complaint when it re-reads
                // the checked state.
                checkBox.setTag(complaint);
                checkBox.setChecked(mView != null && mView.isComplaintChecked(complaint));
                // The click only forwards the complaint; the checked mark is refreshed from the
                // view on the next bind of the rating row.
                checkBox.setOnClickListener(v -> mContentCallbacks.onComplaintClicked(complaint));
            }
        }
    }

    /**
     * Every expand control shares the one listener, so the toggle logic lives in a single place.
     */
    private void initExpandCollapse(final View expandCollapse) {
        expandCollapse.setOnClickListener(mExpandCollapseListener);
    }

    private boolean isFooterPosition(int contentPosition) {
        // Uses the current content count, so which positions are footers moves when history is
        // collapsed or expanded.
        return contentPosition - getHeadersCount() - getContentsCount() >= 0;
    }

    private boolean isHeaderPosition(int contentPosition) {
        return contentPosition == 0;
    }

    /**
     * Clearing the position map makes ids regenerate from the initial values for the new data.
     */
    private void resetCounters() {
        mFutureCounter = INIT_FUTURE_ID;
        mPastCounter = INIT_PAST_ID;
        mPositionToIdSparseArray.clear();
    }

    @Override
    public void bindViewHolder(TrackedItemHolders.ExpandCollapseHolder holder, int position) {
        // Binds the collapsed past-history summary row; collapse mode gives the small arrow
        // offsets.
        int modelPosition = getContentPosition(position);
        drawExpandCollapseButton(holder.expandButton, modelPosition);
        drawArrow(holder.arrowContainer, modelPosition, true);
    }

    @Override
    public void bindViewHolder(TrackedItemHolders.SimpleTextHolder holder, int position) {
        int modelPosition = getContentPosition(position);
        // Binds a collapsed future event, which shows only its summary line.
        HistoryItemModel model = mHistoryViewModels.get(modelPosition);
        holder.text.setText(model.getSummary());
        drawArrow(holder.arrowContainer, modelPosition, true);
    }

    @Override
    public void bindViewHolder(TrackedItemHolders.ExpandCollapseDetailHolder holder, int position) {
        // Binds a collapsed past row that also shows the date and may carry the expand button.
        int modelPosition = getContentPosition(position);
        HistoryItemModel model = mHistoryViewModels.get(modelPosition);
        holder.container.setContentDescription(model.getContentDescription());
        holder.dateText.setText(model.getDate());
        holder.text.setText(model.getSummary());
        drawExpandCollapseButton(holder.expandButton, modelPosition);
        drawArrow(holder.arrowContainer, modelPosition, true);
    }

    @Override
    public void bindViewHolder(TrackedItemHolders.CounterHolder holder, int position) {
        // Binds an expanded row with icon, title and subtitle; expanded mode gives the big arrow
        // offset.
        int modelPosition = getContentPosition(position);
        HistoryItemModel model = mHistoryViewModels.get(modelPosition);
        holder.container.setContentDescription(model.getContentDescription());
        holder.icon.setContentDescription(model.getIconDescription());
        holder.icon.setImageDrawable(ResourcesCompat.getDrawable(mRes, model.getIconRes(), mTheme));
        holder.titleText.setText(model.getTitle());
        holder.subtitleText.setText(model.getSubtitle());
        drawArrow(holder.arrowContainer, modelPosition, false);
        // Counter and storage expiration only appear when this row holds the current event.
        boolean isCurrent = modelPosition == getCurrentItemContentPosition();
        drawCounter(holder.counterContainer, holder.counterText, isCurrent);
        drawStorageDateExpiration(holder.storageContainer, holder.storageText, holder.storageIcon, isCurrent);
        drawExpandCollapseButton(holder.expandButton, modelPosition);
    }

    @Override
    public void bindViewHolder(TrackedItemHolders.CounterStorageHolder holder, int position) {
        // Same as the counter row, plus the icon gets the model's transition name.
        int modelPosition = getContentPosition(position);
        HistoryItemModel model = mHistoryViewModels.get(modelPosition);
        holder.container.setContentDescription(model.getContentDescription());
        holder.icon.setContentDescription(model.getIconDescription());
        holder.icon.setImageDrawable(ResourcesCompat.getDrawable(mRes, model.getIconRes(), mTheme));
        holder.titleText.setText(model.getTitle());
        holder.subtitleText.setText(model.getSubtitle());
        ViewCompat.a(holder.icon, mData.getTransitionName());
        drawArrow(holder.arrowContainer, modelPosition, false);
        boolean isCurrent = modelPosition == getCurrentItemContentPosition();
        drawCounter(holder.counterContainer, holder.counterText, isCurrent);
        drawStorageDateExpiration(holder.storageContainer, holder.storageText, holder.storageIcon, isCurrent);
        drawExpandCollapseButton(holder.expandButton, modelPosition);
    }

    @Override
    public void bindViewHolder(TrackedItemHolders.CurrentStatusHolder holder, int position) {
        // The view supplies a string resource id for the delivery-formed message; 0 is passed when
        // there is no view.
        holder.statusText.setText(mView == null ? 0 : mView.getDeliveryFormedMessage());
    }

    @Override
    public void bindViewHolder(TrackedItemHolders.PostOfficeHolder holder, int position) {
        int modelPosition = getContentPosition(position);
        // Binds a row with a post office card; the card fields are filled only when the model has
        // a post office.
        HistoryItemModel model = mHistoryViewModels.get(modelPosition);
        holder.container.setContentDescription(model.getContentDescription());
        holder.icon.setContentDescription(model.getIconDescription());
        holder.icon.setImageDrawable(ResourcesCompat.getDrawable(mRes, model.getIconRes(), mTheme));
        holder.titleText.setText(model.getTitle());
        PostOfficeModel postOffice = model.getPostOffice();
        if (postOffice != null) {
            holder.postOfficeView.setTag(postOffice); // Read by the click listener
            holder.postOfficeName.setText(postOffice.getName());
            String street = postOffice.getAddress();
            holder.addressText.setText(street);
            holder.addressText.setTextColor(postOffice.getAddressColor(mRes, mTheme));
            ViewUtils.setStartIcon(holder.addressText, postOffice.getAddressIcon(mRes, mTheme));
            // The address line and its icon are hidden when there is no address text.
            if (street != null) {
                ViewUtils.show(holder.addressText);
            } else {
                ViewUtils.hide(holder.addressText);
            }

            String phone = postOffice.getPhone();
            holder.phoneText.setText(phone);
            holder.phoneText.setTextColor(postOffice.getPhoneColor(mRes, mTheme));
            ViewUtils.setEndIcon(holder.phoneText, postOffice.getPhoneIcon(mRes, mTheme));
            // The phone line and its icon are hidden when there is no phone number.
            if (phone != null) {
                ViewUtils.show(holder.phoneText);
            } else {
                ViewUtils.hide(holder.phoneText);
            }
        }
        drawArrow(holder.arrowContainer, modelPosition, false);
        boolean isCurrent = modelPosition == getCurrentItemContentPosition();
        drawCounter(holder.counterContainer, holder.counterText, isCurrent);
        drawStorageDateExpiration(holder.storageContainer, holder.storageText, holder.storageIcon, isCurrent);
        ViewCompat.a(holder.icon, mData.getTransitionName());
    }

    @Override
    public void bindViewHolder(TrackedItemHolders.ItemWithLinkHolder holder, int position) {
        // Binds a row whose link opens a post office; the link view carries no address or phone.
        int modelPosition = getContentPosition(position);
        HistoryItemModel model = mHistoryViewModels.get(modelPosition);
        holder.container.setContentDescription(model.getContentDescription());
        holder.icon.setContentDescription(model.getIconDescription());
        holder.icon.setImageDrawable(ResourcesCompat.getDrawable(mRes, model.getIconRes(), mTheme));
        holder.titleText.setText(model.getTitle());
        holder.linkText.setText(model.getLinkText());
        // The post office is read back from this tag by the link click listener set in
        // initViewHolder.
        holder.linkText.setTag(model.getPostOffice());
        drawArrow(holder.arrowContainer, modelPosition, false);
        boolean isCurrent = modelPosition == getCurrentItemContentPosition();
        drawCounter(holder.counterContainer, holder.counterText, isCurrent);
        drawStorageDateExpiration(holder.storageContainer, holder.storageText, holder.storageIcon, isCurrent);
        drawExpandCollapseButton(holder.expandButton, modelPosition);
    }

    @Override
    public void bindViewHolder(TrackedItemHolders.RatingHolder holder, int position) {
        int modelPosition = getContentPosition(position);
        // Binds the current row with the rating panel; rating, complaint checks and panel
        // visibility come from the view.
        HistoryItemModel model = mHistoryViewModels.get(modelPosition);
        holder.container.setContentDescription(model.getContentDescription());
        holder.icon.setContentDescription(model.getIconDescription());
        holder.icon.setImageDrawable(ResourcesCompat.getDrawable(mRes, model.getIconRes(), mTheme));
        holder.titleText.setText(model.getTitle());
        holder.subtitleText.setText(model.getSubtitle());

        // Rating
        holder.ratingBar.setRating(mView == null ? 0F : mView.getRating());
        boolean isCurrent = false;
        // Re-syncs every checkbox with the view through the complaint stored in its tag; the
        // first, non-checkbox child is skipped by the type check.
        for (int i = 0; i < holder.complaintsLayout.getChildCount(); i++) {
            View checkBox = holder.complaintsLayout.getChildAt(i);
            if (checkBox instanceof CheckedTextView) {
                ((CheckedTextView) checkBox).setChecked(mView.isComplaintChecked((Complaint) checkBox.getTag()));
            }
        }
        // The complaint list and submit button are shown or hidden as the view decides.
        holder.complaintsLayout.setVisibility(mView.isComplaintsVisible() ? View.VISIBLE : View.GONE);
        holder.submitButton.setVisibility(mView.isSubmitVisible() ? View.VISIBLE : View.GONE);

        drawArrow(holder.arrowContainer, modelPosition, false);
        isCurrent = modelPosition == getCurrentItemContentPosition();
        drawCounter(holder.counterContainer, holder.counterText, isCurrent);
        drawStorageDateExpiration(holder.storageContainer, holder.storageText, holder.storageIcon, isCurrent);
        ViewCompat.a(holder.icon, mData.getTransitionName());
    }

    @Override
    public void bindViewHolder(TrackedItemHolders.ThanksHolder holder, int position) {
        int modelPosition = getContentPosition(position);
        // Binds the current row after evaluation is finished, with a thank-you label.
        HistoryItemModel model = mHistoryViewModels.get(modelPosition);
        holder.container.setContentDescription(model.getContentDescription());
        holder.icon.setContentDescription(model.getIconDescription());
        holder.icon.setImageDrawable(ResourcesCompat.getDrawable(mRes, model.getIconRes(), mTheme));
        holder.titleText.setText(model.getTitle());
        holder.subtitleText.setText(model.getSubtitle());
        // The label depends on whether the view reports the feedback as still pending; without a
        // view the already-sent text is used.
        holder.thanksText.setText(getThanksLabel(mView != null && mView.isFeedbackPending()));
        drawArrow(holder.arrowContainer, modelPosition, false);
        boolean isCurrent = modelPosition == getCurrentItemContentPosition();
        drawCounter(holder.counterContainer, holder.counterText, isCurrent);
        drawStorageDateExpiration(holder.storageContainer, holder.storageText, holder.storageIcon, isCurrent);

        // Notify once the icon is about to be drawn
        holder.icon.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself, so onLayoutReady fires once per registration; for
                // this row a new listener is added on every bind, while the other icon rows
                // register once in initViewHolder.
                holder.icon.getViewTreeObserver().removeOnPreDrawListener(this);
                if (mContentCallbacks != null) {
                    mContentCallbacks.onLayoutReady();
                }
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    /**
     * The blank footer needs no per-bind data; its click handler and tint are set once in
     * initViewHolder.
     */
    @Override
    public void bindViewHolder(TrackedItemHolders.BlankHolder holder, int position) {
    }

    @Override
    public void bindViewHolder(TrackedItemHolders.DeliveryInfoHolder holder, int position) {
        // FOOTER_DELIVERY is added in setData only when delivery info exists, so the delivery
        // model is set whenever this footer is bound.
        holder.deliveryText.setText(mDeliveryInfoViewModel.getDeliveryType().getTitle(mRes));
        // The delivery footer text is hidden once evaluation is finished or when there is no view.
        holder.deliveryText.setVisibility(mView == null || mView.isEvaluationFinished() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindViewHolder(TrackedItemHolders.DescriptionHolder holder, int position) {
        // This footer exists only when the description is non-empty and not already shown in the
        // header.
        holder.descriptionText.setText(mData.getDescriptionMessage());
    }

    @Override
    public void bindViewHolder(TrackedItemHolders.InvoiceHolder holder, int position) {
        // FOOTER_INVOICES is added only when invoice info exists, so the invoice model is set
        // here.
        holder.titleText.setText(mInvoiceInfoViewModel.getTitle());

        // The subtitle view is shown only when the invoice info reports a subtitle.
        if (mInvoiceInfoViewModel.hasSubtitle()) {
            ViewUtils.show(holder.subtitleText);
            holder.subtitleText.setText(mInvoiceInfoViewModel.getSubtitle());
        } else {
            ViewUtils.hide(holder.subtitleText);
        }

        holder.subtitleText.setText(mInvoiceInfoViewModel.getSubtitle());
        holder.detailsText.setText(mInvoiceInfoViewModel.getDetails());
    }

    @Override
    public void bindViewHolder(TrackedItemHolders.SubscriptionHolder holder, int position) {
        // setTextKeepState keeps the cursor and selection across rebinds; setting text also fires
        // the name TextWatcher, so the callback hears the bound name as well.
        holder.nameInput.setTextKeepState(mView == null ? "" : mView.getItemName());
        ViewUtils.setVisible(holder.nextButton, mView.isNextButtonVisible());
        boolean isSubscribed = mView.isSubscriptionOfferVisible();
        ViewUtils.setVisible(holder.subscriptionPanel, isSubscribed);
        // The empty-history view shows only when there are no events and the description message
        // does not take its place.
        ViewUtils.setVisible(holder.emptyHistoryView, mEmptyHistory && !mIsNeedShowDescriptionMessage);
        ViewUtils.setVisible(holder.descriptionText, mIsNeedShowDescriptionMessage);

        if (mIsNeedShowDescriptionMessage) {
            holder.descriptionText.setText(mDescriptionMessage);
        }

        // The progress button appears only when no subscription offer is shown and the screen mode
        // allows the next step.
        boolean showNextButton = !isSubscribed && mView.getScreenMode() != null && mView.getScreenMode().isNextButtonAllowed();

        // The view decides whether the progress button shows its spinner.
        boolean isEvaluated = mView.isProgressVisible();

        ViewUtils.setVisible(holder.progressButton, showNextButton);
        if (isEvaluated) {
            holder.progressButton.showProgress();
        } else {
            holder.progressButton.hideProgress();
        }

        // The flag is cleared before use, so focus and keyboard are requested on one bind only.
        if (mFocusNameOnNextBinding) {
            mFocusNameOnNextBinding = false;
            // Posted so focus and keyboard are requested after the current bind and layout pass.
            holder.nameInput.post(new ThrowingRunnable() {
                @Override
                protected void execute() throws Throwable {
                    holder.nameInput.requestFocus();
                    KeyboardUtils.showKeyboard(holder.nameInput);
                }
            });
        }
    }

    public int getCurrentItemContentPosition() {
        // Index of the current event in the history list, used to mark the row that shows counter
        // and storage info.
        return mHistoryViewModels.getCurrentPosition();
    }

    @Override
    public int getItemCount() {
        // With no data the list is empty; otherwise one header, the visible content rows and the
        // footers.
        return mData == null ? 0 : getHeadersCount() + getContentsCount() + getFootersCount();
    }

    /**
     * Header and footers get fixed ids and every current-row variant gets CURRENT_ID. Future rows
     * take ids from the future counter and past rows from the past counter, the first time each
     * position is asked; a position then keeps that id until setData resets the map.
     */
    @Override
    public long getItemId(final int position) {
        long id;

        // Consider that ids will be unique for active content types only
        switch (getItemViewType(position)) {
            case HEADER:
                id = HEADER_ID;
                break;
            case FOOTER_DELIVERY:
                id = FOOTER_DELIVERY_ID;
                break;
            case FOOTER_INVOICES:
                id = FOOTER_INVOICES_ID;
                break;
            case FOOTER_DESCRIPTION:
                id = FOOTER_DESCRIPTION_ID;
                break;
            case FOOTER_BLANK:
                id = FOOTER_BLANK_ID;
                break;
            case COLLAPSED_COMMON:
                // Lazily assigns the next future id to this position, so ids follow the order in
                // which positions are first queried.
                if (mPositionToIdSparseArray.get(position) == 0) {
                    mPositionToIdSparseArray.put(position, mFutureCounter++);
                }
                id = mPositionToIdSparseArray.get(position);
                break;
            case EXPANDED_COMMON:
                // Past rows take a generated past id; any other event with this type falls back to
                // CURRENT_ID.
                if (mHistoryViewModels.get(getContentPosition(position)).isPast()) {
                    if (mPositionToIdSparseArray.get(position) == 0) {
                        mPositionToIdSparseArray.put(position, mPastCounter++);
                    }
                    id = mPositionToIdSparseArray.get(position);
                } else {
                    id = CURRENT_ID;
                }
                break;
            case EXPANDED_COMMON_CURRENT:
                id = CURRENT_ID;
                break;
            // All current-row variants share one id, so switching layout after rating or
            // evaluation keeps row identity.
            case EXPANDED_WITH_RATING_PANEL:
            case EXPANDED_WITH_DELIVERY_FORMED:
            case EXPANDED_WITH_POST_OFFICE_PREVIEW:
            case EXPANDED_WITH_THANKS:
                id = CURRENT_ID;
                break;
            case COLLAPSED_WITH_DATE:
            // A past row keeps its generated id whether it shows collapsed with date or expanded
            // with a post office snippet.
            case EXPANDED_WITH_POST_OFFICE_SNIPPET:
                if (mPositionToIdSparseArray.get(position) == 0) {
                    mPositionToIdSparseArray.put(position, mPastCounter++);
                }
                id = mPositionToIdSparseArray.get(position);
                break;
            case COLLAPSED_ALL_HISTORY:
                // Takes the first value the past counter hands out, so while that counter is
                // unused, expanding lets the first past row keep the id the summary row had.
                id = INIT_PAST_ID;
                break;
            default:
                // Any other type, including 0 from a missing footer index, gets CURRENT_ID.
                id = CURRENT_ID;
                break;
        }

        return id;
    }

    @Override
    public int getItemViewType(final int position) {
        if (isHeaderPosition(position)) {
            return HEADER;
        }
        if (isFooterPosition(position)) {
            return getFooterViewType(position);
        }

        int modelPosition = getContentPosition(position);
        HistoryItemModel model = mHistoryViewModels.get(modelPosition);
        int orderType;
        // Future events always use the compact collapsed row.
        if (model.isFuture()) {
            orderType = COLLAPSED_COMMON;
        } else if (model.isPast()) {
            // Expanded past events show a post office snippet when they happened at a post office
            // with known details, otherwise the plain expanded row.
            if (mView != null && mView.isHistoryExpanded()) {
                if (model.isInPostOffice() && model.getPostOffice() != null) {
                    orderType = EXPANDED_WITH_POST_OFFICE_SNIPPET;
                } else {
                    orderType = EXPANDED_COMMON;
                }
            } else {
                // Collapsed past events use the summary row when the model has collapsible
                // history, otherwise a row with date.
                if (mData.hasCollapsibleHistory()) {
                    orderType = COLLAPSED_ALL_HISTORY;
                } else {
                    orderType = COLLAPSED_WITH_DATE;
                }
            }
        } else {
            // The current event's layout is chosen in this order: delivery formed (evaluation
            // finished, message set, current event at index 0), thanks (evaluation finished),
            // rating panel (rateable, evaluation enabled, not yet rated), post office preview,
            // plain current row. Example: current at index 0, evaluation finished, message 0,
            // gives the thanks row.
            if (mView != null && mView.isEvaluationFinished() && mView.getDeliveryFormedMessage() != 0 && modelPosition == 0) {
                orderType = EXPANDED_WITH_DELIVERY_FORMED;
            } else if (mView != null && mView.isEvaluationFinished()) {
                orderType = EXPANDED_WITH_THANKS;
            } else if (model.isRateable() && mEvaluatingEnabled && !mRated) {
                orderType = EXPANDED_WITH_RATING_PANEL;
            } else if (model.isInPostOffice() && model.getPostOffice() != null) {
                orderType = EXPANDED_WITH_POST_OFFICE_PREVIEW;
            } else {
                orderType = EXPANDED_COMMON_CURRENT;
            }
        }

        return orderType;
    }

    @Override
    public void initViewHolder(TrackedItemHolders.ExpandCollapseHolder viewHolder, View content, ViewGroup parent) {
        // Both the whole summary row and its button toggle the history.
        initExpandCollapse(viewHolder.container);
        initExpandCollapse(viewHolder.expandButton);
    }

    @Override
    public void initViewHolder(TrackedItemHolders.ExpandCollapseDetailHolder viewHolder, View content, ViewGroup parent) {
        initExpandCollapse(viewHolder.container);
        initExpandCollapse(viewHolder.expandButton);
    }

    @Override
    public void initViewHolder(TrackedItemHolders.CounterHolder viewHolder, View content, ViewGroup parent) {
        // Only the expand button toggles; the rest of the row is not clickable here.
        initExpandCollapse(viewHolder.expandButton);
    }

    @Override
    public void initViewHolder(TrackedItemHolders.CounterStorageHolder viewHolder, View content, ViewGroup parent) {
        initExpandCollapse(viewHolder.expandButton);

        // Notify once the icon is about to be drawn
        viewHolder.icon.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                viewHolder.icon.getViewTreeObserver().removeOnPreDrawListener(this);
                if (mContentCallbacks != null) {
                    mContentCallbacks.onLayoutReady();
                }
                return true;
            }
        });
    }

    @Override
    public void initViewHolder(final TrackedItemHolders.PostOfficeHolder viewHolder, View content, ViewGroup parent) {
        // The post office comes from the tag set when the row was bound.
        viewHolder.postOfficeView.setOnClickListener(v -> {
            if (mContentCallbacks != null) {
                mContentCallbacks.onPostOfficeClicked((PostOfficeModel) v.getTag());
            }
        });

        // Notify once the icon is about to be drawn
        viewHolder.icon.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                viewHolder.icon.getViewTreeObserver().removeOnPreDrawListener(this);
                if (mContentCallbacks != null) {
                    mContentCallbacks.onLayoutReady();
                }
                return true;
            }
        });
    }

    @Override
    public void initViewHolder(TrackedItemHolders.ItemWithLinkHolder viewHolder, View content, ViewGroup parent) {
        initExpandCollapse(viewHolder.expandButton);

        // A colour state list so the link colour can change with the pressed state.
        viewHolder.linkText.setTextColor(ResourcesCompat.getColorStateList(mRes, R.color.link_text_blue, mTheme));
        viewHolder.linkText.setOnClickListener(v -> {
            if (mContentCallbacks != null) {
                mContentCallbacks.onPostOfficeClicked((PostOfficeModel) v.getTag());
            }
        });
    }

    @Override
    public void initViewHolder(final TrackedItemHolders.RatingHolder viewHolder, View content, ViewGroup parent) {
        // Changes made by setRating in bind arrive with fromUser false and are dropped, so
        // rebinding never echoes a rating back.
        viewHolder.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Accept from user only
            if (!fromUser) {
                return;
            }
            if (mContentCallbacks != null) {
                // The float rating is truncated to an int: 3.5 is sent as 3.
                mContentCallbacks.onRatingChanged((int) rating);
            }
        });
        viewHolder.submitButton.setOnClickListener(v -> {
            if (mContentCallbacks != null) {
                mContentCallbacks.onRatingSubmitted();
            }
        });

        // Notify once the icon is about to be drawn
        viewHolder.icon.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                viewHolder.icon.getViewTreeObserver().removeOnPreDrawListener(this);
                if (mContentCallbacks != null) {
                    mContentCallbacks.onLayoutReady();
                }
                return true;
            }
        });

        // Complaint checkboxes are built once per holder, from the complaints known when the
        // holder is created.
        initComplaints(viewHolder.complaintsLayout);
    }

    @Override
    public void initViewHolder(TrackedItemHolders.BlankHolder viewHolder, View content, ViewGroup parent) {
        // Clicks are ignored until a blanks callback is set.
        viewHolder.blankButton.setOnClickListener(v -> {
            if (mBlanksCallback == null) {
                return;
            }
            mBlanksCallback.onBlanksClicked();
        });
        ViewUtils.setTintedDrawable(viewHolder.blankButton, mGenerateBlankDrawable, mTintColor);
    }

    @Override
    public void initViewHolder(TrackedItemHolders.DeliveryInfoHolder viewHolder, View content, ViewGroup parent) {
        viewHolder.deliveryText.setOnClickListener(v -> {
            // Ignored until both the callback and the delivery model are set.
            if (mDeliveryCallback == null || mDeliveryInfoViewModel == null) {
                return;
            }
            mDeliveryCallback.onDeliveryInfoClicked(mDeliveryInfoViewModel);
        });
    }

    @Override
    public void initViewHolder(TrackedItemHolders.SubscriptionHolder viewHolder, View content, ViewGroup parent) {
        // The not-now button sends choice 1 and the yes button sends choice 2.
        viewHolder.subscriptionPanel.findViewById(R.id.not_now_btn).setOnClickListener(v -> {
            if (mHeaderCallbacks != null) {
                mHeaderCallbacks.onSubscriptionChoice(1);
            }
        });
        viewHolder.subscriptionPanel.findViewById(R.id.yes_want_btn).setOnClickListener(v -> {
            if (mHeaderCallbacks != null) {
                mHeaderCallbacks.onSubscriptionChoice(2);
            }
        });

        // A click on the progress button is reported as a cancel.
        viewHolder.progressButton.setOnClickListener(v -> {
            if (mHeaderCallbacks != null) {
                mHeaderCallbacks.onCancelClicked();
            }
        });

        viewHolder.nextButton.setOnClickListener(v -> {
            if (mHeaderCallbacks != null) {
                mHeaderCallbacks.onNextClicked();
            }
        });

        // Every edit, including text set while binding, forwards the full current text.
        viewHolder.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mHeaderCallbacks != null) {
                    mHeaderCallbacks.onNameChanged(s.toString());
                }
            }
        });

        // The editor action is consumed in every case, so the IME's default handling does not run;
        // only DONE reaches the callback.
        viewHolder.nameInput.setOnEditorActionListener((v, actionId, event) -> {
            // Need only DONE action
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return true;
            }
            mHeaderCallbacks.onEditorDone();
            return true;
        });

        viewHolder.nameInput.setOnFocusChangeListener((v, hasFocus) -> {
            // Hide the keyboard when focus is lost
            if (!hasFocus) {
                KeyboardUtils.hideKeyboard(v);
            }
        });
    }

    /**
     * Notifies the current item
     */
    void notifyCurrentItemChanged() {
        // A null payload asks for a full rebind of the current row.
        notifyCurrentItemChanged(null);
    }

    /**
     * Notifies only partial update of a view (payload dependent)
     *
     * @param payload payload for the binder
     */
    void notifyCurrentItemChanged(Object payload) {
        // The current row is taken to sit at one header plus the number of future events, which
        // holds as long as the current event follows all future ones in the history.
        notifyItemChanged(getHeadersCount() + getFutureCount(), payload);
    }

    void notifyFooterChanged() {
        // Rebinds every footer; they start right after the header and the visible content rows.
        notifyItemRangeChanged(getHeadersCount() + getContentsCount(), getFootersCount());
    }

    /**
     * Notifies header
     */
    void notifyHeaderChanged() {
        notifyHeaderChanged(false);
    }

    /**
     * Notifies needs binding header (name or subscription buttons and text)
     */
    void notifyHeaderChanged(final boolean focusName) {
        // The flag is set before the header is marked changed, so the rebind it triggers sees it.
        mFocusNameOnNextBinding = focusName;
        notifyItemChanged(0);
    }

    void setBlanksCallback(final BlanksCallback blanksCallback) {
        mBlanksCallback = blanksCallback;
    }

    void setContentCallbacks(final ContentCallbacks contentCallbacks) {
        mContentCallbacks = contentCallbacks;
    }

    @Override
    public void setData(TrackedItemModel data) {
        super.setData(data);

        // Wraps the model's history for position, future, past and current lookups.
        mHistoryViewModels = new HistoryList(data.getHistory());
        mDeliveryInfoViewModel = data.getDeliveryInfo();
        mInvoiceInfoViewModel = data.getInvoiceInfo();
        mComplaints = data.getComplaints();
        // A rating of 0 counts as not yet rated and keeps the rating panel available.
        mRated = data.getRating() != 0;
        mEmptyHistory = mHistoryViewModels.isEmpty();
        mIsNeedShowDescriptionMessage = data.isNeedShowDescriptionMessage();
        mDescriptionMessage = data.getDescriptionMessage();

        // The footer table is rebuilt with keys equal to its size at each insert, so keys stay
        // consecutive in the order delivery, invoices, description, blank. Example: delivery info
        // and blanks only give {0: FOOTER_DELIVERY, 1: FOOTER_BLANK}.
        mFooters.clear();
        if (data.getDeliveryInfo() != null) {
            mFooters.put(getFootersCount(), FOOTER_DELIVERY);
        }
        if (data.getInvoiceInfo() != null) {
            mFooters.put(getFootersCount(), FOOTER_INVOICES);
        }
        // The description becomes a footer only when it is non-empty and not already shown in the
        // header.
        if (!TextUtils.isEmpty(data.getDescriptionMessage()) && !data.isNeedShowDescriptionMessage()) {
            mFooters.put(getFootersCount(), FOOTER_DESCRIPTION);
        }
        if (data.hasBlanks()) {
            mFooters.put(getFootersCount(), FOOTER_BLANK);
        }

        // Ids restart before the full refresh, so rows of the new data get freshly generated ids.
        resetCounters();

        notifyDataSetChanged();
    }

    void setDeliveryCallback(final DeliveryCallback deliveryCallback) {
        mDeliveryCallback = deliveryCallback;
    }

    /**
     * Sets flag for whether user is able to evaluate delivery
     *
     * @param enabled whether evaluating is enabled
     */
    void setEvaluatingEnabled(final boolean enabled) {
        // No notification is sent here; the new value takes effect when the current row is next
        // bound.
        mEvaluatingEnabled = enabled;
    }

    void setHeaderCallbacks(final HeaderCallbacks listener) {
        mHeaderCallbacks = listener;
    }

    /**
     * No notification is sent; the next bind or count query reads the new view.
     */
    public void setView(final TrackedItemView view) {
        mView = view;
    }

    /**
     * Callback for header
     */
    interface HeaderCallbacks {

        void onNextClicked();

        /**
         * Fired by a click on the progress button in the header.
         */
        void onCancelClicked();

        /**
         * Fired after every text change in the name input, including text set during binding.
         */
        void onNameChanged(String name);

        /**
         * Fired only for the IME DONE action of the name input.
         */
        void onEditorDone();

        /**
         * Receives 1 from the not-now button and 2 from the yes button.
         */
        void onSubscriptionChoice(int choice);

    }

    /**
     * Callback for content
     */
    interface ContentCallbacks {

        /**
         * Fired only for user changes, with the rating truncated to an int.
         */
        void onRatingChanged(int rating);

        void onRatingSubmitted();

        /**
         * Fired from the post office card and from the link row, with the post office taken from
         * the clicked view's tag.
         */
        void onPostOfficeClicked(PostOfficeModel postOfficeModel);

        /**
         * Fired on a complaint checkbox click; the checked state is then expected back from the
         * view.
         */
        void onComplaintClicked(Complaint complaint);

        /**
         * Fired on the first pre-draw of a current-row icon; it can fire more than once because
         * several holders register listeners.
         */
        void onLayoutReady();

    }

    /**
     * Callback for delivery method footer
     */
    interface DeliveryCallback {

        /**
         * Receives the delivery model set in setData, only when it is non-null.
         */
        void onDeliveryInfoClicked(DeliveryChoiceData delivery);

    }

    /**
     * Callback for blank footer
     */
    interface BlanksCallback {

        /**
         * Fired from the blank footer button.
         */
        void onBlanksClicked();

    }

}
