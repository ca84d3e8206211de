/*
 * Keeps tracked items in memory, keyed by the barcode from g(), and exposes reads and writes as
 * RxJava streams. The write and removal streams change the map only when the returned Completable
 * is subscribed, and the reads defer to subscription time. storeItem marks its item's barcode in
 * pendingBarcode, and the next storeItems call takes that mark and skips that barcode.
 */
package ru.welreza.android.data.storage.impl;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.logger.Logger;
import ru.welreza.entities.ti.TrackedItemEntity;
import ru.welreza.entities.ti.TrackedItemPayOnlineInfo;

@Singleton
public class TrackedItemMemoryCache {

  private static final String TAG = "TrackedItemMemoryCache";

  private final Map<String, TrackedItemEntity> itemsByBarcode;
  // Barcode of the item last stored by storeItem; the next storeItems call skips it.
  private final AtomicReference<String> pendingBarcode = new AtomicReference<>();

  @Inject
  public TrackedItemMemoryCache() {
    itemsByBarcode = Collections.synchronizedMap(new HashMap<String, TrackedItemEntity>());
  }

  public Completable storeItems(List<TrackedItemEntity> items) {
    // The mark is taken and cleared when storeItems is called, not on subscription. For example,
    // storeItem(A) then storeItems([A, B]) skips A and stores B, and a later storeItems([A])
    // stores A again.
    String barcodeToSkip = pendingBarcode.getAndSet(null);
    Logger.m(() -> storeDebugMessage(items, barcodeToSkip));
    // toList waits until every kept item has gone through mergeItem, and ignoreElement turns that
    // into a Completable that completes after the last put.
    return Observable.fromCallable(() -> items)
            .flatMapIterable(i -> i)
            .filter(item -> isNotExcluded(barcodeToSkip, item))
            .map(this::mergeItem)
            .toList()
            .ignoreElement()
            .doOnComplete(() -> logStoreCount(items));
  }

  public Completable storeItem(TrackedItemEntity item) {
    // The mark is set at call time, so it affects the next storeItems call even if this
    // Completable is never subscribed.
    pendingBarcode.set(item.g());
    return Completable.fromCallable(() -> putItem(item))
            .doOnComplete(() -> logStore(item));
  }

  public Completable clearAll() {
    return Completable.fromAction(itemsByBarcode::clear)
            .doOnComplete(this::logClear);
  }

  public Completable removeItems(List<String> itemsToRemove) {
    // Each string is first removed as a map key and then matched against t(), and the second step
    // removes at most one item.
    return Observable.fromCallable(() -> itemsToRemove)
            .flatMapIterable(i -> i)
            .map(this::removeByBarcode)
            .map(this::removeMatching)
            .ignoreElements();
  }

  public Observable<List<TrackedItemEntity>> getAllItems() {
    return Observable.defer(this::loadAllItems);
  }

  public Observable<TrackedItemEntity> getItem(String barcode) {
    return Observable.defer(() -> loadItemByBarcode(barcode));
  }

  private TrackedItemEntity mergeItem(TrackedItemEntity item) {
    TrackedItemEntity probPrev = itemsByBarcode.get(item.g());
    TrackedItemPayOnlineInfo prevPayInfo = probPrev != null
            ? probPrev.q0()
            : null;
    // The old pay info carries over only when the new item has a q0() whose b() is null. For
    // example, an old entry holding P and a new item with q0().b() == null ends up holding P,
    // while a new item with a null q0() is stored as it is.
    if (prevPayInfo != null) {
      if (item.q0() != null && item.q0().b() == null) {
        item.m1(prevPayInfo);
      }
    }
    itemsByBarcode.put(item.g(), item);
    return item;
  }

  private Object putItem(TrackedItemEntity item) {
    return itemsByBarcode.put(item.g(), item);
  }

  private String removeByBarcode(String barcode) {
    itemsByBarcode.remove(barcode);
    return barcode;
  }

  private String removeMatching(String barcode) {
    // Iterating a synchronized map's values requires holding its lock. Breaking right after remove
    // keeps the iterator from advancing, which would throw ConcurrentModificationException.
    synchronized (itemsByBarcode) {
      for (TrackedItemEntity existing : itemsByBarcode.values()) {
        if (barcode.equals(existing.t())) {
          itemsByBarcode.remove(existing.g());
          break;
        }
      }
    }
    return barcode;
  }

  private ObservableSource<List<TrackedItemEntity>> loadAllItems() {
    Logger.J(TAG, () -> "Get all size" + itemsByBarcode.size());
    // An empty cache completes with no emission instead of emitting an empty list. Otherwise the
    // values are copied into a new list, so later map changes do not alter what a subscriber
    // received.
    if (itemsByBarcode.isEmpty()) {
      return Observable.empty();
    }
    return Observable.just(new ArrayList<>(itemsByBarcode.values()));
  }

  private ObservableSource<TrackedItemEntity> loadItemByBarcode(String barcode) {
    Logger.J(TAG, () -> "Get item with barcode = " + barcode);
    TrackedItemEntity item = itemsByBarcode.get(barcode);
    if (item == null) {
      return Observable.empty();
    }
    return Observable.just(item);
  }

  private static boolean isNotExcluded(String barcodeToSkip, TrackedItemEntity i) {
    // A null mark excludes nothing.
    return barcodeToSkip == null || !i.g().equals(barcodeToSkip);
  }

  private static String storeDebugMessage(List<TrackedItemEntity> items, String barcodeToSkip) {
    return "memcache debug, store, count: " + (items != null ? items.size() : 0)
            + " excludedBarcode: " + barcodeToSkip;
  }

  private static void logStoreCount(List<TrackedItemEntity> items) {
    // Logs the input list's size, counting any skipped item, not the number of entries stored.
    Logger.m(() -> "Store item list size= %s", items != null ? items.size() : 0);
  }

  private static void logStore(TrackedItemEntity item) {
    Logger.J(TAG, () -> "Store item = " + item);
  }

  private void logClear() {
    Logger.O(TAG, () -> "Clear all");
  }

}
