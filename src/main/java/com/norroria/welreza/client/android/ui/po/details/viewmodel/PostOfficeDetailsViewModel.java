/*
 * Holds the display-ready data for a post office details screen. A model is made in one of two
 * ways: Builder.build() copies every builder field through the private constructor, and CREATOR
 * starts from an empty model and lets PostOfficeDetailsViewModelParcelablePlease fill its
 * package-private fields in parcel order. writeToParcel delegates to the same helper, so the field
 * order is defined there. The Builder keeps a parallel set of fields and exposes them to the
 * constructor through static accessors.
 */
package com.norroria.welreza.client.android.ui.po.details.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;
import com.norroria.welreza.client.android.ui.po.viewmodel.PostOfficeViewModel;

import java.util.Collections;
import java.util.List;

import ru.welreza.entities.po.HourTrafficEntity;
import ru.welreza.entities.po.PostOfficePartner;
import ru.welreza.entities.po.PostOfficeType;

@ParcelablePlease
public final class PostOfficeDetailsViewModel implements Parcelable {

    String name;
    PostOfficeViewModel officeViewModel;
    CharSequence holidaysText;
    CharSequence scheduleText;
    PostOfficeDisabledServiceViewModel disabledService;
    /**
     * These are raw lists, so their element types are fixed only by the mapper that fills them and
     * by the baggers that parcel them.
     */
    List serviceGroups;
    List phones;
    boolean active;
    boolean pochtomat;
    boolean closed;
    boolean fullDay;
    PostOfficeViewModel relatedOffice;
    /**
     * Both construction paths overwrite this false initializer. A Builder-made model takes the
     * builder's value, which stays null unless setAvailable receives a non-null value. A
     * parcel-made model gets null when the parcel marks the value absent.
     */
    Boolean available = false;
    /**
     * As with available, the initializer does not survive construction. setFeatured maps null to
     * false, so this is null only when setFeatured was never called on the builder.
     */
    Boolean featured = false;
    String temporaryAddress;
    String address;
    PostOfficeType type;
    /**
     * Private, so the parcel helper neither writes nor reads it, and a model rebuilt from a Parcel
     * has this null.
     */
    private List additionalPhones;
    /**
     * Also private and left out of the parcel, so it is null after a parcel round trip.
     */
    private PostOfficePartner partner;
    String note;
    List trafficInfo;
    HourTrafficEntity hourTraffic;

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public Boolean getAvailable() {
        return available;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public HourTrafficEntity getHourTraffic() {
        return hourTraffic;
    }

    /**
     * Returns the shared immutable empty list instead of null, so callers can iterate without a
     * null check. The other list getters return their fields as they are.
     */
    public List getTrafficInfo() {
        if (trafficInfo != null) {
            return trafficInfo;
        }
        return Collections.EMPTY_LIST;
    }

    public String getNote() {
        return note;
    }

    public PostOfficeDisabledServiceViewModel getDisabledService() {
        return disabledService;
    }

    public CharSequence getHolidaysText() {
        return holidaysText;
    }

    public PostOfficeViewModel getRelatedOffice() {
        return relatedOffice;
    }

    public List getPhones() {
        return phones;
    }

    public List getAdditionalPhones() {
        return additionalPhones;
    }

    public PostOfficePartner getPartner() {
        return partner;
    }

    public PostOfficeType getType() {
        return type;
    }

    public PostOfficeViewModel getOfficeViewModel() {
        return officeViewModel;
    }

    public String getName() {
        return name;
    }

    public CharSequence getScheduleText() {
        return scheduleText;
    }

    public List getServiceGroups() {
        return serviceGroups;
    }

    public String getTemporaryAddress() {
        return temporaryAddress;
    }

    public String getAddress() {
        return address;
    }

    public boolean getClosed() {
        return closed;
    }

    public boolean getPochtomat() {
        return pochtomat;
    }

    public boolean getActive() {
        return active;
    }

    public boolean getFullDay() {
        return fullDay;
    }

    /**
     * Field order and encoding are defined in PostOfficeDetailsViewModelParcelablePlease and must
     * mirror its readFromParcel.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        PostOfficeDetailsViewModelParcelablePlease.writeToParcel(this, p, flags);
    }

    /**
     * Rebuilds a model by creating an empty instance with the private no-argument constructor,
     * then letting the helper assign each field in the order it was written.
     */
    public static final Parcelable.Creator<PostOfficeDetailsViewModel> CREATOR = new Parcelable.Creator<PostOfficeDetailsViewModel>() {
        @Override
        public PostOfficeDetailsViewModel createFromParcel(Parcel p) {
            PostOfficeDetailsViewModel model = new PostOfficeDetailsViewModel();
            PostOfficeDetailsViewModelParcelablePlease.readFromParcel(model, p);
            return model;
        }

        @Override
        public PostOfficeDetailsViewModel[] newArray(int size) {
            return new PostOfficeDetailsViewModel[size];
        }
    };

    /**
     * Copies every builder field one-to-one, with no defaults or validation. An unset object field
     * becomes null here and an unset primitive becomes false. List references are shared with the
     * builder, not copied.
     */
    private PostOfficeDetailsViewModel(Builder builder) {
        this.name = Builder.getName(builder);
        this.officeViewModel = Builder.getOfficeViewModel(builder);
        this.holidaysText = Builder.getHolidaysText(builder);
        this.scheduleText = Builder.getScheduleText(builder);
        this.serviceGroups = Builder.getServiceGroups(builder);
        this.disabledService = Builder.getDisabledService(builder);
        this.phones = Builder.getPhones(builder);
        this.active = Builder.getActive(builder);
        this.pochtomat = Builder.getPochtomat(builder);
        this.closed = Builder.getClosed(builder);
        this.additionalPhones = Builder.getAdditionalPhones(builder);
        this.fullDay = Builder.getFullDay(builder);
        this.relatedOffice = Builder.getRelatedOffice(builder);
        this.address = Builder.getAddress(builder);
        this.temporaryAddress = Builder.getTemporaryAddress(builder);
        this.type = Builder.getType(builder);
        this.partner = Builder.getPartner(builder);
        this.note = Builder.getNote(builder);
        this.available = Builder.getAvailable(builder);
        this.featured = Builder.getFeatured(builder);
        this.trafficInfo = Builder.getTrafficInfo(builder);
        this.hourTraffic = Builder.getHourTraffic(builder);
    }

    /**
     * Mutable fluent builder: each setter stores its argument and returns this, so calls chain and
     * a later call to the same setter overwrites an earlier one. build() can be called repeatedly,
     * and each call yields a separate model that shares the same referenced objects.
     */
    public static final class Builder {
        private String name;
        private PostOfficeViewModel officeViewModel;
        private CharSequence holidaysText;
        private CharSequence scheduleText;
        private List serviceGroups;
        private PostOfficeDisabledServiceViewModel disabledService;
        private List phones;
        private boolean active;
        private boolean pochtomat;
        private boolean closed;
        private List additionalPhones;
        private boolean fullDay;
        private PostOfficeViewModel relatedOffice;
        private String address;
        private String temporaryAddress;
        private PostOfficeType type;
        private PostOfficePartner partner;
        private String note;
        private Boolean available;
        private Boolean featured;
        private List trafficInfo;
        private HourTrafficEntity hourTraffic;

        /**
         * Package-private static accessors that let the outer constructor read the builder's
         * private fields.
         */
        static HourTrafficEntity getHourTraffic(Builder builder) {
            return builder.hourTraffic;
        }

        static List getTrafficInfo(Builder builder) {
            return builder.trafficInfo;
        }

        static Boolean getAvailable(Builder builder) {
            return builder.available;
        }

        static Boolean getFeatured(Builder builder) {
            return builder.featured;
        }

        static boolean getClosed(Builder builder) {
            return builder.closed;
        }

        static PostOfficeDisabledServiceViewModel getDisabledService(Builder builder) {
            return builder.disabledService;
        }

        static String getNote(Builder builder) {
            return builder.note;
        }

        static CharSequence getHolidaysText(Builder builder) {
            return builder.holidaysText;
        }

        static PostOfficeViewModel getRelatedOffice(Builder builder) {
            return builder.relatedOffice;
        }

        static List getPhones(Builder builder) {
            return builder.phones;
        }

        static boolean getPochtomat(Builder builder) {
            return builder.pochtomat;
        }

        static List getAdditionalPhones(Builder builder) {
            return builder.additionalPhones;
        }

        static PostOfficePartner getPartner(Builder builder) {
            return builder.partner;
        }

        static PostOfficeType getType(Builder builder) {
            return builder.type;
        }

        static PostOfficeViewModel getOfficeViewModel(Builder builder) {
            return builder.officeViewModel;
        }

        static boolean getActive(Builder builder) {
            return builder.active;
        }

        static String getName(Builder builder) {
            return builder.name;
        }

        static CharSequence getScheduleText(Builder builder) {
            return builder.scheduleText;
        }

        static List getServiceGroups(Builder builder) {
            return builder.serviceGroups;
        }

        static String getTemporaryAddress(Builder builder) {
            return builder.temporaryAddress;
        }

        static boolean getFullDay(Builder builder) {
            return builder.fullDay;
        }

        static String getAddress(Builder builder) {
            return builder.address;
        }

        /**
         * Collapses null to false, so a value set here is never null; for example, null gives
         * false and TRUE gives true.
         */
        public Builder setFeatured(Boolean featured) {
            this.featured = featured != null && featured;
            return this;
        }

        public Builder() {
        }

        public Builder setClosed(boolean closed) {
            this.closed = closed;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

        public Builder setHolidaysText(CharSequence holidaysText) {
            this.holidaysText = holidaysText;
            return this;
        }

        public Builder setRelatedOffice(PostOfficeViewModel relatedOffice) {
            this.relatedOffice = relatedOffice;
            return this;
        }

        public Builder setPhones(List phones) {
            this.phones = phones;
            return this;
        }

        public Builder setPochtomat(boolean pochtomat) {
            this.pochtomat = pochtomat;
            return this;
        }

        public Builder setAdditionalPhones(List additionalPhones) {
            this.additionalPhones = additionalPhones;
            return this;
        }

        public Builder setDisabledService(PostOfficeDisabledServiceViewModel disabledService) {
            this.disabledService = disabledService;
            return this;
        }

        public Builder setPartner(PostOfficePartner partner) {
            this.partner = partner;
            return this;
        }

        public Builder setType(PostOfficeType type) {
            this.type = type;
            return this;
        }

        public Builder setOfficeViewModel(PostOfficeViewModel officeViewModel) {
            this.officeViewModel = officeViewModel;
            return this;
        }

        public Builder setActive(boolean active) {
            this.active = active;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setScheduleText(CharSequence scheduleText) {
            this.scheduleText = scheduleText;
            return this;
        }

        public Builder setServiceGroups(List serviceGroups) {
            this.serviceGroups = serviceGroups;
            return this;
        }

        public Builder setTemporaryAddress(String temporaryAddress) {
            this.temporaryAddress = temporaryAddress;
            return this;
        }

        public Builder setFullDay(boolean fullDay) {
            this.fullDay = fullDay;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        /**
         * Snapshot of the current builder state: later setter calls do not change an already built
         * model, but changes to the shared lists and objects do show through.
         */
        public PostOfficeDetailsViewModel build() {
            return new PostOfficeDetailsViewModel(this);
        }

        public Builder setHourTraffic(HourTrafficEntity hourTraffic) {
            this.hourTraffic = hourTraffic;
            return this;
        }

        public Builder setTrafficInfo(List trafficInfo) {
            this.trafficInfo = trafficInfo;
            return this;
        }

        /**
         * Unlike setFeatured, this stores null as given, so the model can hold null, and the
         * parcel helper encodes that with a presence byte.
         */
        public Builder setAvailable(Boolean available) {
            this.available = available;
            return this;
        }
    }

    /**
     * Used only by CREATOR. Fields keep their initial values until the parcel helper assigns them.
     */
    private PostOfficeDetailsViewModel() {
    }

}
