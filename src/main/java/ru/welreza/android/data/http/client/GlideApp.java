package ru.welreza.android.data.http.client;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Returns Glide's request manager for a context, a view or an activity.
 */
public final class GlideApp {

  public static RequestManager withContext(Context context) {
    return Glide.with(context);
  }

  public static RequestManager with(View view) {
    return Glide.with(view);
  }

  public static RequestManager with(FragmentActivity activity) {
    return Glide.with(activity);
  }
}
