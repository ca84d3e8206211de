/*
 * Shows the services of a single group as rows, even though its items are group view models. The
 * row count and each row's text both come from the first group in the list, and any later groups
 * are ignored. An empty list gives zero rows.
 */
package com.norroria.welreza.client.android.ui.po.services

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.ListAdapter
import com.norroria.welreza.client.android.databinding.ListItemPostServiceBinding
import com.norroria.welreza.client.android.ui.po.services.viewmodel.PostServiceGroupViewModel
import ru.welreza.android.domain.model.po.PostService

class PostServiceGroupAdapter(activity: Activity) : ListAdapter<PostServiceGroupViewModel>() {

  private val resources: Resources = activity.resources

  /**
   * Counts services, not groups. For example, one group with three services gives three rows, and
   * an empty list gives 0.
   */
  override fun getItemCount(): Int = itemsCopy.firstOrNull()?.services?.size ?: 0

  override fun getLayoutRes(viewType: Int) = R.layout.list_item_post_service

  override val comparator: Comparator<PostServiceGroupViewModel>? = null

  @SuppressLint("SetTextI18n")
  override fun onBindItem(item: PostServiceGroupViewModel, position: Int, viewBinding: ViewBinding) {
    viewBinding as ListItemPostServiceBinding

    // position indexes the first group's services, not the item list. Each element is cast to
    // PostService to read its name for the template.
    viewBinding.text.text = resources.getString(
      R.string.post_service_name_template,
      (itemsCopy.first().services[position] as PostService).name
    )
  }

  override fun getBindingInflater(viewType: Int) = ListItemPostServiceBinding::bind
}
