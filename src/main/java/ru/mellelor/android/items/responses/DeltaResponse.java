package ru.mellelor.android.items.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.mellelor.android.items.delta.DeltaFullUpdate;
import ru.mellelor.android.items.delta.DeltaItem;

/**
 * The chat server's answer to a delta or login request: a full update of the session, the list of
 * changes since the last request, or both.
 */
public final class DeltaResponse extends ErrorResponse {

    @SerializedName("fullUpdate")
    private DeltaFullUpdate fullUpdate;
    @SerializedName("deltaList")
    private List<DeltaItem> deltaList;
    @SerializedName("revision")
    private Long revision;

    public DeltaFullUpdate getFullUpdate() {
        return fullUpdate;
    }

    public List<DeltaItem> getDeltaList() {
        return deltaList;
    }

    public Long getRevision() {
        return revision;
    }
}
