/*
 * Builds feedback POST requests for the mobile API: a delivery rating, an office mistake report
 * and an extended office rating. Each method creates the request by API method name, sets auth
 * headers and the API-version header, adds its own fields, stamps feedbackDate from the current
 * UTC time, and ends by adding location through the location helper. Repeated fields use names
 * ending in [] and photos go through file parameters, so each request carries both text and file
 * pairs.
 */
package ru.welreza.android.data.http.request.factory;

import java.util.Collection;

import javax.inject.Singleton;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

import ru.welreza.android.data.http.request.Request;
import ru.welreza.android.data.http.request.factory.helper.MobileApiRequestFactoryHelper;
import ru.welreza.android.data.http.request.factory.helper.auth.AuthRequestHelper;
import ru.welreza.android.data.http.request.factory.helper.location.LocationRequestHelper;
import ru.welreza.android.data.http.request.factory.helper.location.MobileApiLocationRequestHelper;
import ru.welreza.android.domain.model.po.PostOfficeFeedback;
import ru.welreza.android.domain.model.po.PostOfficeMistake;
import ru.welreza.android.utils.DateTimeUtils;
import ru.welreza.android.utils.LocaleUtils;

@Singleton
public class FeedbackRequestFactory {

    private final MobileApiRequestFactoryHelper mMobileApiRequestFactoryHelper;

    private final AuthRequestHelper mAuthRequestHelper;

    /**
     * Declared with the LocationRequestHelper type, while the constructor accepts only a
     * MobileApiLocationRequestHelper.
     */
    private final LocationRequestHelper mLocationRequestHelper;

    public FeedbackRequestFactory(MobileApiRequestFactoryHelper mobileApiRequestFactoryHelper,
                                  AuthRequestHelper authRequestHelper,
                                  MobileApiLocationRequestHelper locationRequestHelper) {
        mMobileApiRequestFactoryHelper = mobileApiRequestFactoryHelper;
        mAuthRequestHelper = authRequestHelper;
        mLocationRequestHelper = locationRequestHelper;
    }

    /**
     * Unlike the other two methods, it takes the auth token and type from the caller and applies
     * them with applyHeaders rather than addAuthHeaders.
     */
    public Request createDeliveryRatingRequest(String rpoId, Integer estimate, Collection<String> complaints,
                                               String humanRole, String authToken, String authType) {
        Request request = mMobileApiRequestFactoryHelper.createPostRequest("feedback.delivery.rating");

        mAuthRequestHelper.applyHeaders(request, authToken, authType);
        mMobileApiRequestFactoryHelper.addApiVersionHeader(request);
        mMobileApiRequestFactoryHelper.addParam(request, "rpoId", rpoId);
        // The Integer estimate is sent under the name rating, not estimate.
        mMobileApiRequestFactoryHelper.addParam(request, "rating", estimate);
        // The whole complaints collection goes to addParams under the bracketed name used for
        // repeated fields.
        mMobileApiRequestFactoryHelper.addParams(request, "complaints[]", complaints);
        mMobileApiRequestFactoryHelper.addParam(request, "humanRole", humanRole);
        // feedbackDate is the current UTC wall-clock time in the pattern yyyy-MM-dd'T'HH:mm:ss. No
        // offset is written, so the UTC meaning is implicit, and the time is taken when the
        // request is built, not when it is sent.
        mMobileApiRequestFactoryHelper.addParam(request, "feedbackDate", DateTimeUtils.formatLocal(LocalDateTime.now(DateTimeZone.UTC), "yyyy-MM-dd'T'HH:mm:ss", LocaleUtils.getRussianLocale()));
        // Location is added last, after all feedback fields, and the same true flag is passed in
        // all three methods.
        mLocationRequestHelper.addLocation(request, true);

        return request;
    }

    public Request createOfficeMistakeRequest(PostOfficeMistake postOfficeMistake) {
        Request request = mMobileApiRequestFactoryHelper.createPostRequest("feedback.office.mistake");

        mAuthRequestHelper.addAuthHeaders(request);
        mMobileApiRequestFactoryHelper.addApiVersionHeader(request);
        mMobileApiRequestFactoryHelper.addParam(request, "postalCode", postOfficeMistake.getPostalCode());
        mMobileApiRequestFactoryHelper.addParam(request, "comment", postOfficeMistake.getComment());
        // Only the keys of the mistakes map are sent; its values never reach the request.
        mMobileApiRequestFactoryHelper.addParams(request, "dataMistake[]", postOfficeMistake.getMistakes().keySet());
        // Photos go through addFileParams under photo[], unlike the text fields.
        mMobileApiRequestFactoryHelper.addFileParams(request, "photo[]", postOfficeMistake.getPhotos());
        mMobileApiRequestFactoryHelper.addParam(request, "feedbackDate", DateTimeUtils.formatLocal(LocalDateTime.now(DateTimeZone.UTC), "yyyy-MM-dd'T'HH:mm:ss", LocaleUtils.getRussianLocale()));
        mLocationRequestHelper.addLocation(request, true);

        return request;
    }

    /**
     * Targets feedback.office.rating.ex and sends four separate ratings, waiting time, comment,
     * visit purposes, photos, rating type, rpoId and humanRole, all alongside postalCode.
     */
    public Request createOfficeRatingRequest(PostOfficeFeedback postOfficeFeedback) {
        Request request = mMobileApiRequestFactoryHelper.createPostRequest("feedback.office.rating.ex");

        mAuthRequestHelper.addAuthHeaders(request);
        mMobileApiRequestFactoryHelper.addApiVersionHeader(request);
        mMobileApiRequestFactoryHelper.addParam(request, "postalCode", postOfficeFeedback.getPostalCode());
        mMobileApiRequestFactoryHelper.addParam(request, "convenienceRating", postOfficeFeedback.getConvenienceRating());
        mMobileApiRequestFactoryHelper.addParam(request, "tidinessRating", postOfficeFeedback.getTidinessRating());
        mMobileApiRequestFactoryHelper.addParam(request, "friendlinessRating", postOfficeFeedback.getFriendlinessRating());
        mMobileApiRequestFactoryHelper.addParam(request, "competenceRating", postOfficeFeedback.getCompetenceRating());
        mMobileApiRequestFactoryHelper.addParam(request, "waitingTime", postOfficeFeedback.getWaitingTime());
        mMobileApiRequestFactoryHelper.addParam(request, "comment", postOfficeFeedback.getComment());
        mMobileApiRequestFactoryHelper.addParams(request, "visitPurpose[]", postOfficeFeedback.getVisitPurposes());
        mMobileApiRequestFactoryHelper.addFileParams(request, "photo[]", postOfficeFeedback.getPhotos());
        mMobileApiRequestFactoryHelper.addParam(request, "ratingType", postOfficeFeedback.getRatingType());
        mMobileApiRequestFactoryHelper.addParam(request, "rpoId", postOfficeFeedback.getRpoId());
        // Uses the same date pattern, locale and UTC source as the other two methods, so all
        // feedback dates share one format.
        mMobileApiRequestFactoryHelper.addParam(request, "feedbackDate", DateTimeUtils.formatLocal(LocalDateTime.now(DateTimeZone.UTC), "yyyy-MM-dd'T'HH:mm:ss", LocaleUtils.getRussianLocale()));
        mMobileApiRequestFactoryHelper.addParam(request, "humanRole", postOfficeFeedback.getHumanRole());
        mLocationRequestHelper.addLocation(request, true);

        return request;
    }
}
