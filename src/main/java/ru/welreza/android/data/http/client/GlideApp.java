package ru.welreza.android.data.http.client;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Returns Glide's request manager typed as GlideRequests. The cast fails if Glide does not build
 * GlideRequests.
 */
public final class GlideApp {

  public static GlideRequests withContext(Context context) {
    return (GlideRequests) Glide.with(context);
  }

  public static GlideRequests withView(View view) {
    return (GlideRequests) Glide.with(view);
  }

  public static GlideRequests withActivity(FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }
}
