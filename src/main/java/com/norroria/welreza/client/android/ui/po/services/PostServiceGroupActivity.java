/*
 * Hosts one post-service group screen. It builds the PostOfficeComponent for its fragments and
 * shows the group name in the toolbar. On first creation only, it adds a PostServiceGroupFragment
 * built from the intent's description, group id and postal code. getComponent returns null until
 * onDelegateInit has assigned the component, so that call must come before any fragment asks for
 * it.
 */
package com.norroria.welreza.client.android.ui.po.services;

import android.content.Intent;
import android.os.Bundle;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.di.HasComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.ui.po.DaggerPostOfficeComponent;
import com.norroria.welreza.client.android.ui.po.PostOfficeComponent;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import ru.welreza.android.utils.ActivityUtils;

public final class PostServiceGroupActivity extends BaseActivity implements HasComponent<PostOfficeComponent>
{

	/**
	 * Extra keys carry the package prefix from ActivityUtils; a caller must put values under these
	 * same keys for onCreate to find them.
	 */
	private static final String postalCodeExtra =
			ActivityUtils.withPackagePrefix("EXTRA_POSTAL_CODE");
	private static final String isPochtomatExtra =
			ActivityUtils.withPackagePrefix("EXTRA_IS_POCHTOMAT");
	private static final String groupIdExtra =
			ActivityUtils.withPackagePrefix("EXTRA_GROUP_ID");
	private static final String groupNameExtra =
			ActivityUtils.withPackagePrefix("EXTRA_GROUP_NAME");
	private static final String groupDescriptionExtra =
			ActivityUtils.withPackagePrefix("EXTRA_GROUP_DESCRIPTION");

	@Override
	public TypefaceToolbar getToolbar()
	{
		// Looks the toolbar up by id on each call, so it is only found after setContentView has
		// run.
		return (TypefaceToolbar) findViewById(R.id.toolbar);
	}

	private PostOfficeComponent component;

	@Override
	public void onDelegateInit()
	{
		super.onDelegateInit();
		component = DaggerPostOfficeComponent.builder()
				.setPresentationComponent(getAppComponent())
				.setActivityModule(new ActivityModule(this))
				.build();
	}

	@Override
	public PostOfficeComponent getComponent()
	{
		return component;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_service_group);

		Intent intent = getIntent();
		String postalCode = intent.getStringExtra(postalCodeExtra);
		String groupName = intent.getStringExtra(groupNameExtra);
		String groupDescription = intent.getStringExtra(groupDescriptionExtra);
		// A missing group id falls back to -1, which is passed to the fragment unchanged.
		int groupId = intent.getIntExtra(groupIdExtra, -1);

		TypefaceToolbar toolbar = getToolbar();
		toolbar.setTitle(groupName);
		toolbar.setNavigationIcon(R.drawable.ic_arrow_back_blue_24dp);

		// On recreation the fragment manager restores the existing fragment, so adding it again
		// here would put a second copy in the container.
		if (savedInstanceState == null)
		{
			PostServiceGroupFragment serviceGroupFragment = PostServiceGroupFragmentBuilder.newInstance(
					groupDescription,
					groupId,
					postalCode
			);
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.primary_content_container, serviceGroupFragment, PostServiceGroupFragment.TAG)
					.commit();
		}
	}
}
