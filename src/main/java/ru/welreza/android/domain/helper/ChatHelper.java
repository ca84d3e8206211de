/*
 * Contract for building the body and subject of support chat messages for post office ratings,
 * post office data corrections and delivery ratings, plus a default subject made from a message.
 */
package ru.welreza.android.domain.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import java.util.List;
import ru.welreza.android.domain.model.po.PostOfficeFeedback;
import ru.welreza.android.domain.model.po.PostOfficeMistake;
import ru.welreza.android.domain.model.ti.TrackedItemComplaint;

public interface ChatHelper {

    String createPostOfficeEvaluationMessage(@NonNull PostOfficeFeedback feedback);

    String createPostOfficeDataCorrectionMessage(@NonNull PostOfficeMistake feedback);

    /**
     * Only alias may be null; the complaint list and the picked ids come in separately, and both
     * must be non-null even when nothing was picked.
     */
    String createDeliveryEvaluationMessage(@NonNull String barcode, @Nullable String alias, int rating, @NonNull List<TrackedItemComplaint> complaints, @NonNull List<String> selectedComplaintIds);

    String createDeliveryEvaluationSubject(@NonNull String barcode);

    String createPostOfficeEvaluationSubject(@NonNull PostOfficeFeedback feedback);

    String createPostOfficeDataCorrectionSubject(@NonNull PostOfficeMistake feedback);

    String createDefaultSubject(@NonNull String message);
}

