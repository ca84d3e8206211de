/*
 * Contract between the fragment and PostServiceGroupPresenter. The view supplies the request
 * inputs (postal code, group id and group description) and the last shown view model. It accepts a
 * model to show or a switch to the error screen.
 */
package com.norroria.welreza.client.android.ui.po.services;

import com.norroria.welreza.client.android.base.view.ApiCheckerView;
import com.norroria.welreza.client.android.base.view.LoaderView;
import com.norroria.welreza.client.android.ui.po.services.viewmodel.PostServiceGroupViewModel;

public interface PostServiceGroupView extends LoaderView, ApiCheckerView
{

	PostServiceGroupViewModel getViewModel();

	void showViewModel(PostServiceGroupViewModel viewModel);

	String getPostalCode();

	int getGroupId();

	void showError();

	String getGroupDescription();
}
