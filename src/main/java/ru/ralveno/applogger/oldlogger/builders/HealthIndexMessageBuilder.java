package ru.ralveno.applogger.oldlogger.builders;

import ru.ralveno.applogger.api.model.Index;
import ru.ralveno.applogger.oldlogger.model.OldLoggerModel;

/**
 * The type Health index message builder.
 */
public class HealthIndexMessageBuilder {

    private String mUserId;
    private Index.IndexName mIndexName;

    private long mTimestampBegin;
    private long mTimestampEnd;

    /**
     * Instantiates a new Health index message builder.
     *
     * @param indexName the index name
     */
    public HealthIndexMessageBuilder(Index.IndexName indexName) {
        // The index name is fixed at construction and has no setter.
        this.mIndexName = indexName;
    }

    /**
     * Build old logger model.
     *
     * @return the old logger model
     */
    public OldLoggerModel build() {

        // Nothing is derived here. Timestamps that were never set go in as 0, and a user id that
        // was never set goes in as null.
        return new OldLoggerModel(mUserId, mIndexName, mTimestampBegin, mTimestampEnd);
    }

    /**
     * Sets timestamp begin.
     *
     * @param tsBegin the ts begin
     * @return the timestamp begin
     */
    public HealthIndexMessageBuilder setTimestampBegin(long tsBegin) {
        this.mTimestampBegin = tsBegin;
        return this;
    }

    /**
     * Sets timestamp end.
     *
     * @param tsEnd the ts end
     * @return the timestamp end
     */
    public HealthIndexMessageBuilder setTimestampEnd(long tsEnd) {
        this.mTimestampEnd = tsEnd;
        return this;
    }

    /**
     * Sets user id.
     *
     * @param ID the id
     * @return the user id
     */
    public HealthIndexMessageBuilder setUserId(String ID) {
        this.mUserId = ID;
        return this;
    }
}
