/*
 * Extends Glide's request builder so each overridden chained call returns GlideRequest with the
 * same type parameter, keeping the subtype across a chain of calls. Every override forwards its
 * arguments to the superclass and casts the result. GlideRequests.c creates instances through the
 * package-private constructor.
 */
package ru.welreza.android.data.http.client;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * {@link RequestBuilder} whose chained calls return {@link GlideRequest}.
 *
 * @param <TranscodeType> The type of resource that will be delivered to the
 * {@link com.bumptech.glide.request.target.Target}.
 *
 * @see RequestBuilder
 * @see BaseRequestOptions
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
  /**
   * Package-private, so code outside this package cannot call it directly; the arguments go
   * unchanged to the base builder.
   */
  GlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * The generic cast is unchecked: erasure means the JVM verifies only that the object is a
   * GlideRequest, not its TranscodeType, so a type mismatch would surface later where a value is
   * used.
   */
  @Override
  public GlideRequest<TranscodeType> n0(RequestListener listener) {
    return (GlideRequest<TranscodeType>) super.n0(listener);
  }

  @Override
  public GlideRequest<TranscodeType> b(BaseRequestOptions options) {
    return (GlideRequest<TranscodeType>) super.b(options);
  }

  /**
   * Narrows the clone to GlideRequest; the copy itself is made by the superclass.
   */
  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequest<TranscodeType> j(Class resourceClass) {
    return (GlideRequest<TranscodeType>) super.j(resourceClass);
  }

  @Override
  public GlideRequest<TranscodeType> k(DiskCacheStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.k(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> l(DownsampleStrategy strategy) {
    return (GlideRequest<TranscodeType>) super.l(strategy);
  }

  /**
   * Like the other argument-free overrides here, only narrows the return type.
   */
  @Override
  public GlideRequest<TranscodeType> m() {
    return (GlideRequest<TranscodeType>) super.m();
  }

  @Override
  public GlideRequest<TranscodeType> A0(RequestListener listener) {
    return (GlideRequest<TranscodeType>) super.A0(listener);
  }

  @Override
  public GlideRequest<TranscodeType> B0(Object value) {
    return (GlideRequest<TranscodeType>) super.B0(value);
  }

  @Override
  public GlideRequest<TranscodeType> C0(String value) {
    return (GlideRequest<TranscodeType>) super.C0(value);
  }

  @Override
  public GlideRequest<TranscodeType> Q() {
    return (GlideRequest<TranscodeType>) super.Q();
  }

  @Override
  public GlideRequest<TranscodeType> R(boolean flag) {
    return (GlideRequest<TranscodeType>) super.R(flag);
  }

  @Override
  public GlideRequest<TranscodeType> S() {
    return (GlideRequest<TranscodeType>) super.S();
  }

  @Override
  public GlideRequest<TranscodeType> T() {
    return (GlideRequest<TranscodeType>) super.T();
  }

  @Override
  public GlideRequest<TranscodeType> U() {
    return (GlideRequest<TranscodeType>) super.U();
  }

  /**
   * Width and height are passed through as given; this class checks no range.
   */
  @Override
  public GlideRequest<TranscodeType> X(int width, int height) {
    return (GlideRequest<TranscodeType>) super.X(width, height);
  }

  @Override
  public GlideRequest<TranscodeType> Y(Drawable drawable) {
    return (GlideRequest<TranscodeType>) super.Y(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> Z(Priority priority) {
    return (GlideRequest<TranscodeType>) super.Z(priority);
  }

  /**
   * The option and its value are forwarded untyped, so whether they match is left to the
   * superclass.
   */
  @Override
  public GlideRequest<TranscodeType> e0(Option option, Object value) {
    return (GlideRequest<TranscodeType>) super.e0(option, value);
  }

  @Override
  public GlideRequest<TranscodeType> f0(Key key) {
    return (GlideRequest<TranscodeType>) super.f0(key);
  }

  @Override
  public GlideRequest<TranscodeType> g0(float value) {
    return (GlideRequest<TranscodeType>) super.g0(value);
  }

  @Override
  public GlideRequest<TranscodeType> h0(boolean flag) {
    return (GlideRequest<TranscodeType>) super.h0(flag);
  }

  @Override
  public GlideRequest<TranscodeType> i0(Transformation transformation) {
    return (GlideRequest<TranscodeType>) super.i0(transformation);
  }

  @Override
  public GlideRequest<TranscodeType> I0(TransitionOptions options) {
    return (GlideRequest<TranscodeType>) super.I0(options);
  }

  @Override
  public GlideRequest<TranscodeType> m0(boolean flag) {
    return (GlideRequest<TranscodeType>) super.m0(flag);
  }
}
