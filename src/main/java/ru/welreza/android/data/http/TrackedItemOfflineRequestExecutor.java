/*
 * Replays locally recorded changes to tracked items against the mobile API and reconciles the
 * local database with the outcome. collectResults reads the device and access tokens and loads the
 * current user's items through loadPendingItems. groupItemsByRequest then turns each item's change
 * flags into requests, mapping every request to the items it covers. Each request goes through the
 * inherited execute. After success, create, update, rating and payment calls refresh the stored
 * row's flags and deletes remove rows; a failed create drops the local item. The whole pass runs
 * under the instance lock.
 */
package ru.welreza.android.data.http;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.FeedbackRequestFactory;
import ru.welreza.android.data.http.request.factory.PaymentRequestFactory;
import ru.welreza.android.data.http.request.factory.TrackedItemRequestFactory;
import ru.welreza.android.data.storage.impl.AccountDiskStorage;
import ru.welreza.android.domain.repository.UsersRepository;
import ru.welreza.android.logger.Logger;
import ru.welreza.entities.ti.TrackedItemPreviewStorage;
import ru.welreza.entities.user.UserStorage;
import ru.welreza.mobileapp.network.api.ApiException;
import ru.welreza.mobileapp.network.api.ConnectionException;
import ru.welreza.storage.room.Database;

@Singleton
public class TrackedItemOfflineRequestExecutor extends BaseOfflineRequestExecutor<TrackedItemPreviewStorage> {
    private static final String logTag = "TrackedItemOfflineRequestExecutor";

    private final TrackedItemRequestFactory trackedItemRequestFactory;
    private final FeedbackRequestFactory feedbackRequestFactory;
    private final PaymentRequestFactory paymentRequestFactory;
    private final Database database;
    private final UsersRepository usersRepository;
    private final AccountDiskStorage accountDiskStorage;

    public TrackedItemOfflineRequestExecutor(MobileApiRequestExecutor mobileApiRequestExecutor,
                                             TrackedItemRequestFactory trackedItemRequestFactory, PaymentRequestFactory paymentRequestFactory,
                                             FeedbackRequestFactory feedbackRequestFactory, Database database, UsersRepository usersRepository,
                                             AccountDiskStorage accountDiskStorage) {
        super(mobileApiRequestExecutor);
        this.trackedItemRequestFactory = trackedItemRequestFactory;
        this.feedbackRequestFactory = feedbackRequestFactory;
        this.paymentRequestFactory = paymentRequestFactory;
        this.database = database;
        this.usersRepository = usersRepository;
        this.accountDiskStorage = accountDiskStorage;
    }

    /**
     * Builds delete requests for soft-deleted items, grouped by token pair. The tokens are read
     * once and the key is built from them rather than from the item, so all items land in one
     * group and at most one request is made: items A, B and C with tokens "d" and "a" give key
     * "d|||a" and one request for {A, B, C}. An empty input skips the token reads and returns an
     * empty map.
     */
    private Map<Request, Collection<TrackedItemPreviewStorage>> buildRequestMap(Set<TrackedItemPreviewStorage> toDelete) {
        final Map<Request, Collection<TrackedItemPreviewStorage>> trackItemsToDeleteRequestMap = new HashMap<>();
        if (!toDelete.isEmpty()) {
            final String deviceToken = accountDiskStorage.getDeviceToken();
            final String accessToken = accountDiskStorage.getAccessToken();
            final Map<String, Set<TrackedItemPreviewStorage>> itemsPerTokenPair = new HashMap<>();
            for (final TrackedItemPreviewStorage item : toDelete) {
                final String key = buildKey(deviceToken, accessToken);
                if (itemsPerTokenPair.containsKey(key)) {
                    itemsPerTokenPair.get(key).add(item);
                } else {
                    itemsPerTokenPair.put(key, new HashSet<TrackedItemPreviewStorage>() {
                        {
                            add(item);
                        }
                    });
                }
            }
            for (Map.Entry<String, Set<TrackedItemPreviewStorage>> entry : itemsPerTokenPair.entrySet()) {
                final Set<String> barcodes = new HashSet<>();
                for (TrackedItemPreviewStorage item : entry.getValue()) {
                    barcodes.add(item.getBarcode());
                }
                final String[] tokenPair = splitKey(entry.getKey());
                // The length checks cover keys whose split loses parts: String.split drops
                // trailing empty strings, so "d|||" yields ["d"] and the access token is passed as
                // null, and "|||" yields an empty array, so both are null; a leading empty part is
                // kept, so "|||a" passes an empty device token.
                trackItemsToDeleteRequestMap.put(trackedItemRequestFactory.createDeleteItemsRequest(barcodes,
                    tokenPair.length > 0 ? tokenPair[0] : null,
                    tokenPair.length > 1 ? tokenPair[1] : null), entry.getValue());
            }
        }
        return trackItemsToDeleteRequestMap;
    }

    /**
     * The separator is escaped because split takes a regular expression, where | means
     * alternation; the round trip with buildKey holds only while neither token contains "|||".
     */
    private static String[] splitKey(String key) {
        return key.split("\\|\\|\\|");
    }

    /**
     * Reads the stored preview for the barcode under the current user's timestamp, with
     * blockingGet waiting for the users source; returns null when no row exists or the row is
     * marked deleted.
     */
    private TrackedItemPreviewStorage findUndeletedItem(String barcode) {
        UserStorage currentUser = usersRepository.getUsers().blockingGet();
        TrackedItemPreviewStorage item = database.getTrackedItemDao().getPreview(
            barcode, currentUser.getTimestamp());
        if (item != null && !item.isDeleted()) {
            return item;
        }
        return null;
    }

    /**
     * Same lookup as findUndeletedItem but keeps rows marked deleted.
     */
    private TrackedItemPreviewStorage findItem(String barcode) {
        UserStorage currentUser = usersRepository.getUsers().blockingGet();
        return database.getTrackedItemDao().getPreview(barcode, currentUser.getTimestamp());
    }

    /**
     * Null tokens become empty strings, so a missing token never appears as the text "null" in the
     * key; device "d" with no access token gives "d|||".
     */
    private static String buildKey(String deviceToken, String accessToken) {
        if (deviceToken == null) {
            deviceToken = "";
        }
        if (accessToken == null) {
            accessToken = "";
        }
        return deviceToken + "|||" + accessToken;
    }

    /**
     * Returns a result for each executed create, update, rating, booking or payment request and
     * for every failed request; successful deletes add none, and a request whose API method
     * matches no branch leaves no result and no database change.
     */
    @Override
    public List<OfflineRequestExecutor.Result> collectResults() {
        Logger.debug(logTag, () -> "Sync started");
        final List<OfflineRequestExecutor.Result> results = new ArrayList<>();

        // The instance lock serialises passes, so a second caller waits until the first has
        // finished writing to the database.
        synchronized (this) {
            // Any Throwable outside the per-request handlers ends the pass: it is logged, the
            // remaining requests are not sent and the results gathered so far are returned.
            try {
                final String deviceToken = accountDiskStorage.getDeviceToken();
                final String accessToken = accountDiskStorage.getAccessToken();
                final List<TrackedItemPreviewStorage> allItems = loadPendingItems(deviceToken, accessToken);
                final Map<Request, Collection<TrackedItemPreviewStorage>> trackItemsRequests =
                    groupItemsByRequest(allItems);
                // Iteration follows HashMap order, not item order, so a create and a rating for
                // the same barcode can be sent in either order.
                for (Request requestToExecute : trackItemsRequests.keySet()) {
                    try {
                        String response = execute(requestToExecute);
                        // After a successful delete, the barcodes are regrouped under the same
                        // single token key as in buildRequestMap, so every barcode of this request
                        // is removed with its details in one call.
                        if ("track.items.delete"
                            .equals(requestToExecute.getApiMethod())) {
                            final Map<String, Set<String>> itemsPerTokenPair = new HashMap<>();
                            for (final TrackedItemPreviewStorage item :
                                trackItemsRequests.get(requestToExecute)) {
                                final String key = buildKey(deviceToken, accessToken);
                                if (itemsPerTokenPair.containsKey(key)) {
                                    itemsPerTokenPair.get(key).add(item.getBarcode());
                                } else {
                                    itemsPerTokenPair.put(key, new HashSet<String>() {
                                        {
                                            add(item.getBarcode());
                                        }
                                    });
                                }
                            }
                            for (Map.Entry<String, Set<String>> item : itemsPerTokenPair.entrySet()) {
                                ArrayList<String> barcodes = new ArrayList<>(item.getValue());
                                database.getTrackedItemDao().deleteItemsAndDetails(barcodes);
                            }
                        } else if ("track.item.create"
                                .equals(requestToExecute.getApiMethod()) ||
                            "track.item.update"
                                .equals(requestToExecute.getApiMethod()) ||
                            "feedback.delivery.rating"
                                .equals(requestToExecute.getApiMethod()) ||
                            "ems.booking.book".equals(requestToExecute.getApiMethod())) {
                            // Only the first item is consulted; groupItemsByRequest gives create,
                            // update and rating requests a single-item list. The row is re-read so
                            // flags are applied to the current stored state rather than to the
                            // snapshot taken before the call.
                            final TrackedItemPreviewStorage relatedItem =
                                findUndeletedItem(trackItemsRequests.get(requestToExecute).iterator().next().getBarcode());
                            if (relatedItem != null && !relatedItem.getBarcode().isEmpty()) {
                                // Sets the first sync flag and clears the other five before
                                // writing the row back; a row deleted since the snapshot is left
                                // alone.
                                relatedItem.updateSyncFlags(true, false,
                                    false, false, false, false);
                                database.getTrackedItemDao().update(relatedItem);
                            }
                            results.add(new OfflineRequestExecutor.Result(requestToExecute, response));
                        } else if ("customs.payment.done".equals(requestToExecute.getApiMethod())) {
                            TrackedItemPreviewStorage relatedItem = trackItemsRequests.get(requestToExecute).iterator().next();
                            final TrackedItemPreviewStorage updatedRelatedItem =
                                findUndeletedItem(relatedItem.getBarcode());
                            if (updatedRelatedItem != null && !updatedRelatedItem.getBarcode().isEmpty()) {
                                // Clears the customs payment flag; synced is set only when the
                                // pre-call snapshot reports no other changes.
                                updatedRelatedItem.setCustomsPaymentMade(false);
                                if (relatedItem.isUnchanged()) {
                                    updatedRelatedItem.setSynced(true);
                                }
                                database.getTrackedItemDao().update(updatedRelatedItem);
                            }
                            results.add(new OfflineRequestExecutor.Result(requestToExecute, response));
                        }
                    } catch (final ConnectionException error) {
                        // A connection failure only records the error; local rows are not touched,
                        // so their flags still hold the pending change.
                        results.add(new OfflineRequestExecutor.Result(requestToExecute, error));
                    } catch (final ApiException error) {
                        // при ошибке создания удаляем локальную запись отправления
                        if ("track.item.create"
                            .equals(requestToExecute.getApiMethod())) {
                            // findItem is used instead of findUndeletedItem, so a row already
                            // marked deleted is removed too; an API error for any other method
                            // changes nothing locally.
                            final TrackedItemPreviewStorage relatedFullItem =
                                findItem(trackItemsRequests.get(requestToExecute).iterator().next().getBarcode());
                            if (relatedFullItem != null && !relatedFullItem.getBarcode().isEmpty()) {
                                List<String> trackedItemsList = new ArrayList<>();
                                trackedItemsList.add(relatedFullItem.getBarcode());
                                database.getTrackedItemDao().deleteItems(trackedItemsList);
                            }
                        }
                        results.add(new OfflineRequestExecutor.Result(requestToExecute, error));
                    }
                }
            } catch (Throwable e) {
                Logger.warn(logTag, e::getMessage, e);
            }

        }
        Logger.debug(logTag, () -> "Sync ended with results: " + results);
        return results;
    }

    /**
     * One item can yield several requests, such as a create plus a rating, each mapped to a
     * single-item list. Requests are HashMap keys, so if two requests are equal only the last item
     * list put survives.
     */
    protected Map<Request, Collection<TrackedItemPreviewStorage>> groupItemsByRequest(List<TrackedItemPreviewStorage> allItems) {
        final String deviceToken = accountDiskStorage.getDeviceToken();
        final String accessToken = accountDiskStorage.getAccessToken();
        final Map<Request, Collection<TrackedItemPreviewStorage>> trackItemsRequests = new HashMap<>();
        final Set<TrackedItemPreviewStorage> toDelete = new HashSet<>();
        for (final TrackedItemPreviewStorage item : allItems) {
            // For deleted items updateSyncFlags runs first, on the in-memory object only, so the
            // create, update, rating and payment checks below read the flags as it left them.
            if (item.isDeleted()) {
                item.updateSyncFlags(false, false,
                    true, false, false, false);
            }
            if (item.isCreated()) {
                trackItemsRequests.put(trackedItemRequestFactory.createTrackItemRequest(
                    item.getBarcode(), item.getItemName(), deviceToken, accessToken),
                    Collections.singletonList(item));
            }
            if (item.isUpdated()) {
                trackItemsRequests.put(trackedItemRequestFactory.createUpdateTrackItemRequest(
                    item.getBarcode(), item.getItemName(), deviceToken, accessToken),
                    Collections.singletonList(item));
            }
            // A rating is sent only when a human role is set; otherwise its flag stays as stored.
            if (item.isRatingUpdated() && item.getHumanRole() != null) {
                trackItemsRequests.put(feedbackRequestFactory.createDeliveryRatingRequest(item.getBarcode(), item.getRating(),
                    item.getComplaintsToUpdate(),item.getHumanRole(), deviceToken, accessToken),
                    Collections.singletonList(item));
            }
            if (item.isCustomsPaymentMade()) {
                trackItemsRequests.put(paymentRequestFactory.createPaymentDoneRequest(item.getBarcode()),
                    Collections.singletonList(item));
            }
            if (item.isDeleted()) {
                toDelete.add(item);
            }
        }
        trackItemsRequests.putAll(buildRequestMap(toDelete));
        return trackItemsRequests;
    }

    /**
     * Loads every item stored under the current user's timestamp; the token arguments are unused
     * here but available to an overriding subclass.
     */
    protected List<TrackedItemPreviewStorage> loadPendingItems(String deviceToken, String accessToken) {
        final UserStorage currentUser = usersRepository.getUsers().blockingGet();
        return database.getTrackedItemDao().getItems(currentUser.getTimestamp());
    }

}
