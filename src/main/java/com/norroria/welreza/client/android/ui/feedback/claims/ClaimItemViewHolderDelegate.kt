/*
 * Renders claims as rows in a delegate-based list: the delegate claims any Claim item, inflates
 * the row binding and supplies a diff callback. Each view holder attaches one shared click
 * listener when created. On bind it stores the claim in the root view's tag, so the listener can
 * read it back and pass it to onClick. Bind fills the cell's icon, title, two subtitles and meta
 * date from the claim's status, id, type, barcode and dates.
 */
package com.norroria.welreza.client.android.ui.feedback.claims

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.ListItemClaimBinding
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.android.utils.extensions.formatIdentifier
import ru.welreza.android.utils.extensions.getColorStateList
import ru.welreza.android.utils.extensions.getString
import ru.welreza.entities.claims.Claim
import ru.welreza.mobileapp.widget.adapterdelegates.BaseViewHolder
import ru.welreza.mobileapp.widget.adapterdelegates.ViewHolderDelegate

/**
 * Делегат холдеров для рендеринга заявок.
 *
 * @param onClick Обработчик нажатия на заявку в списке.
 */
class ClaimItemViewHolderDelegate(
  private val onClick: (claim: Claim) -> Unit
) : ViewHolderDelegate<Claim, ListItemClaimBinding> {

  /**
   * The layout resource id also serves as the view type.
   */
  override val viewType: Int = R.layout.list_item_claim

  /**
   * One listener serves every row; it depends on bind having put a Claim in the tag, or the cast
   * fails.
   */
  private val clickListener = View.OnClickListener {
    val claim = it.tag as Claim
    onClick(claim)
  }

  /**
   * Rows match by uuId, so a claim with changed fields is rebound in place rather than treated as
   * a new row.
   */
  override val diffCallback: DiffUtil.ItemCallback<Claim> = object : DiffUtil.ItemCallback<Claim>() {
    override fun areItemsTheSame(oldItem: Claim, newItem: Claim): Boolean {
      return oldItem.uuId == newItem.uuId
    }

    override fun areContentsTheSame(oldItem: Claim, newItem: Claim): Boolean {
      return oldItem == newItem
    }
  }

  override fun isForItem(item: Any): Boolean = item is Claim

  override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<Claim, ListItemClaimBinding> {
    val binding = ListItemClaimBinding.inflate(inflater, parent, false)
    return ViewHolder(binding)
  }

  inner class ViewHolder(binding: ListItemClaimBinding) : BaseViewHolder<Claim, ListItemClaimBinding>(binding) {

    /**
     * Subtitle 0 keeps one color for the holder's lifetime; subtitle 1's color depends on status
     * and is reset on every bind.
     */
    init {
      binding.root.setOnClickListener(clickListener)

      binding.multiCell.run {
        getColorStateList(R.color.grayscale_plastique)?.also {
          setSubtitleColor(0, it)
        }
      }
    }

    override fun bind(item: Claim?) {
      // A null item leaves the row showing its previous content.
      item ?: return
      binding.root.tag = item
      binding.multiCell.run {
        val iconRes = when (item.status) {
          Claim.Status.NEW -> R.drawable.ic24_postal_letter_opened
          Claim.Status.REGISTERED -> R.drawable.ic24_postal_letter_done
          Claim.Status.UNDER_CONSIDERATION -> R.drawable.ic24_action_catalog
          Claim.Status.COMPLETED -> R.drawable.ic24_file_stand_done
        }
        setDrawableStart(iconRes)

        // Shows the formatted number once the claim has an id, otherwise the
        // waiting-for-registration text.
        setTitle(
          item.id?.let {
            resources.getString(R.string.claim_number_format, item.id)
          } ?: run { resources.getString(R.string.claim_wait_registration) }
        )
        // A claim type with a barcode gives the type, a comma and the formatted barcode; without a
        // barcode, just the type.
        setSubtitle(
          0,
          mutableListOf(item.claimType).apply {
            item.barcode?.let { add(it.formatIdentifier()) }
          }.joinToString(", ")
        )

        val statusPair = when (item.status) {
          Claim.Status.NEW -> getString(R.string.claim_new) to R.color.common_citron
          Claim.Status.REGISTERED -> getString(R.string.claim_registred) to R.color.common_sky
          Claim.Status.UNDER_CONSIDERATION -> getString(R.string.claim_under_consideration) to R.color.common_mandarin
          Claim.Status.COMPLETED -> getString(R.string.claim_completed) to R.color.grayscale_carbon
          else -> null to R.color.grayscale_carbon
        }
        setSubtitle(1, statusPair.first)
        getColorStateList(statusPair.second)?.also { setSubtitleColor(1, it) }

        // Completed claims show the answer date, or no meta when it is null; all others show the
        // creation date.
        if (item.status == Claim.Status.COMPLETED) {
          setMeta(item.answerDate?.let {
            DateTimeUtils.formatDate(it, "dd.MM.YYYY")
          })
        } else {
          setMeta(DateTimeUtils.formatDate(item.createDate, "dd.MM.YYYY"))
        }
      }
    }
  }
}
