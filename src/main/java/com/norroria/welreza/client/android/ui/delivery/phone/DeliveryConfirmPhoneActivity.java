/*
 * Hosts the phone confirmation screen. makeLaunchIntent stores the phone number as an extra.
 * onCreate sets the shared base layout and the toolbar and, on first creation only, places a
 * DeliveryConfirmPhoneFragment built from that number. injectDependencies builds a
 * DeliveryComponent, which the fragment reaches through getComponent because this activity
 * implements HasComponent.
 */
package com.norroria.welreza.client.android.ui.delivery.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.base.view.activity.BaseActivity;
import com.norroria.welreza.client.android.di.HasComponent;
import com.norroria.welreza.client.android.di.module.ActivityModule;
import com.norroria.welreza.client.android.ui.delivery.DaggerDeliveryComponent;
import com.norroria.welreza.client.android.ui.delivery.DeliveryComponent;

public class DeliveryConfirmPhoneActivity extends BaseActivity implements HasComponent<DeliveryComponent> {

  /**
   * The extras key written by makeLaunchIntent and read back in onCreate.
   */
  private static final String EXTRA_PHONE = "EXTRA_PHONE";

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  private DeliveryComponent mDeliveryComponent;

  public static Intent makeLaunchIntent(@NonNull Context context, @NonNull String phoneNumber) {
    Intent intent = new Intent(context, DeliveryConfirmPhoneActivity.class);
    intent.putExtra(EXTRA_PHONE, phoneNumber);
    return intent;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base);
    mToolbar.setTitle(R.string.confirm_phone_title);
    mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    // After a restore the fragment manager re-creates the existing fragment itself, so replacing
    // it again would throw away that restored instance.
    if (savedInstanceState == null) {
      String phoneNumber = getIntent().getStringExtra(EXTRA_PHONE);
      getSupportFragmentManager().beginTransaction().replace(R.id.primary_content_container,
          DeliveryConfirmPhoneFragment.newInstance(phoneNumber), DeliveryConfirmPhoneFragment.FRAGMENT_TAG).commit();
    }
  }


  @Override
  public void injectDependencies() {
    super.injectDependencies();

    // The component combines the app component with an ActivityModule holding this activity. The
    // fragment's injectDependencies and createPresenter reach it through getComponent, and
    // getComponent returns null until this has run.
    mDeliveryComponent = DaggerDeliveryComponent.builder()
        .appComponent(getAppComponent())
        .activityModule(new ActivityModule(this))
        .build();
  }

  @Override
  public DeliveryComponent getComponent() {
    return mDeliveryComponent;
  }

  @Nullable
  @Override
  public Toolbar toolbar() {
    return mToolbar;
  }
}
