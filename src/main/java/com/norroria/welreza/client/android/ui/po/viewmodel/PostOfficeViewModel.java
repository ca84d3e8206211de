package com.norroria.welreza.client.android.ui.po.viewmodel;

import android.content.res.Resources;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.res.ResourcesCompat;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;
import com.norroria.welreza.client.android.R;

import ru.welreza.entities.po.PostOfficeType;

/** View model post office instance. */
@ParcelablePlease
public final class PostOfficeViewModel implements Parcelable {

    /** Builds a new {@link PostOfficeViewModel} instance. */
    public static final class Builder {
        private String name;
        private String address;
        private String contactInfo;
        public Location location;
        public boolean highlighted;
        private boolean available;
        private PostOfficeType type;
        private boolean visible;
        private boolean enabled;
        private boolean twentyFourHours;
        private boolean bookable;
        private boolean pickup;
        private CharSequence workHours;
        private CharSequence shortWorkHours;
        private String subtitle;
        private String note;
        private String title;
        private String comment;
        private int primaryColorRes;
        private int secondaryColorRes;
        private int queueLength;
        private int ticketCount;
        private int rating;
        private int distanceMeters;
        private int loadPercent;
        private int capacity;
        public Location userLocation;
        private CurrentLoadingViewModel currentLoading;

        /** Sets the name for this post office instance. */
        public Builder setName(String name) {
            this.name = name;

            return this;
        }

        /** Sets the address for this post office instance. */
        public Builder setAddress(String address) {
            this.address = address;

            return this;
        }

        /** Sets contact info */
        public Builder setContactInfo(String contactInfo) {
            this.contactInfo = contactInfo;

            return this;
        }

        /** Sets the location for this post office instance. */
        public Builder setLocation(Location location) {
            this.location = location;

            return this;
        }

        /** Sets whether this post office should be highlighted on the list view. */
        public Builder setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;

            return this;
        }

        /** Sets whether this post office is available. */
        public Builder setAvailable(boolean available) {
            this.available = available;

            return this;
        }

        /** Sets the post office type. */
        public Builder setType(PostOfficeType type) {
            this.type = type;

            return this;
        }

        /** Sets whether this post office should be visible at map at the moment. */
        public Builder setVisible(boolean visible) {
            this.visible = visible;

            return this;
        }

        /** Sets the count of tickets for queues in the post office. */
        public Builder setTicketCount(int ticketCount) {
            this.ticketCount = ticketCount;

            return this;
        }

        /** Sets number of people waiting in queue. */
        public Builder setQueueLength(int queueLength) {
            this.queueLength = queueLength;

            return this;
        }

        /** Sets post office card's subtitle. */
        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;

            return this;
        }

        /** Sets user location to measure distance. */
        public Builder setUserLocation(Location location) {
            this.userLocation = location;

            return this;
        }

        /** Sets distance to the post office, in meters. */
        public Builder setDistanceMeters(int distanceMeters) {
            this.distanceMeters = distanceMeters;

            return this;
        }

        /** Sets average post office rating. */
        public Builder setRating(int rating) {
            this.rating = rating;

            return this;
        }

        /** Sets post office note. */
        public Builder setNote(String note) {
            this.note = note;

            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;

            return this;
        }

        /** Sets post office is it available for booking. */
        public Builder setBookable(boolean bookable) {
            this.bookable = bookable;

            return this;
        }

        /** Sets post office is it available for pickup booking; null means no. */
        public Builder setPickup(Boolean pickup) {
            // A null Boolean stores false instead of failing on unboxing.
            this.pickup = pickup != null ? pickup.booleanValue() : false;

            return this;
        }

        /** Sets office worktime. */
        public Builder setShortWorkHours(CharSequence hours) {
            this.shortWorkHours = hours;

            return this;
        }

        /** Sets office worktime. */
        public Builder setWorkHours(CharSequence hours) {
            this.workHours = hours;

            return this;
        }

        /** Sets office comment. */
        public Builder setComment(String comment) {
            this.comment = comment;

            return this;
        }

        /** Sets office title. */
        public Builder setTitle(String title) {
            this.title = title;

            return this;
        }

        /** Sets secondary color resource number */
        public Builder setSecondaryColorRes(int color) {
            this.secondaryColorRes = color;

            return this;
        }

        /** Sets post office capacity */
        public Builder setCapacity(int capacity) {
            this.capacity = capacity;

            return this;
        }

        /** Sets load value in percent */
        public Builder setLoadPercent(int percent) {
            this.loadPercent = percent;

            return this;
        }

        /** Sets traffic object */
        public Builder setCurrentLoading(CurrentLoadingViewModel currentLoading) {
            this.currentLoading = currentLoading;

            return this;
        }

        /** Builds a new {@link PostOfficeViewModel} instance. */
        public PostOfficeViewModel build() {
            return new PostOfficeViewModel(this);
        }
    }

    /**
     * Used only by CREATOR, which then fills every field from the parcel.
     */
    private PostOfficeViewModel() {
    }

    /**
     * Copies every builder field except favorite, which starts false and changes only through
     * setFavorite or unparcelling.
     */
    private PostOfficeViewModel(Builder builder) {
        name = builder.name;
        address = builder.address;
        contactInfo = builder.contactInfo;
        location = builder.location;
        available = builder.available;
        highlighted = builder.highlighted;
        visible = builder.visible;
        enabled = builder.enabled;
        twentyFourHours = builder.twentyFourHours;
        bookable = builder.bookable;
        pickup = builder.pickup;
        workHours = builder.workHours;
        shortWorkHours = builder.shortWorkHours;
        subtitle = builder.subtitle;
        title = builder.title;
        comment = builder.comment;
        primaryColorRes = builder.primaryColorRes;
        secondaryColorRes = builder.secondaryColorRes;
        queueLength = builder.queueLength;
        ticketCount = builder.ticketCount;
        rating = builder.rating;
        distanceMeters = builder.distanceMeters;
        loadPercent = builder.loadPercent;
        capacity = builder.capacity;
        note = builder.note;
        userLocation = builder.userLocation;
        type = builder.type;
        currentLoading = builder.currentLoading;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public Location getLocation() {
        return location;
    }

    public PostOfficeType getType() {
        return type;
    }

    /**
     * Equality looks only at name: two offices with the same name, or both with null names, are
     * equal whatever their other fields hold.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        PostOfficeViewModel that = (PostOfficeViewModel) object;

        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order is fixed in PostOfficeViewModelParcelablePlease, and CREATOR reads them
        // back in that same order.
        PostOfficeViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    /** Post office full human readable name. */
    String name;

    /** Post office address. */
    String address;

    /** Post office contact info */
    String contactInfo;

    /** Post office location. */
    Location location;

    /** User location to measure distance. */
    Location userLocation;

    /** Is this post office currently available. */
    boolean available;

    /** Is this post office should be highlighted in map. */
    boolean highlighted;

    /** Whether post office is visible on the map or not. */
    boolean visible;

    /** Is this post office enabled. */
    boolean enabled;

    /** Is this post office working 24 hours. */
    boolean twentyFourHours;

    /** Post office type. */
    PostOfficeType type;

    /** Is this post office added to favorites. */
    boolean favorite;

    /** Is this post office available for booking. */
    boolean bookable;

    /** Is this post office available for pickup. */
    boolean pickup;

    /** Post office worktime intervals */
    CharSequence workHours;
    /**
     * Short form of the work hours; hasShortWorkHoursAndContact checks it together with
     * contactInfo.
     */
    CharSequence shortWorkHours;

    /** Subtitle with any usable information */
    String subtitle;

    /** Post office note */
    String note;

    String title;

    String comment;

    /**
     * Category shown in the map marker's snippet (MarkerFactory) for an office that is not of the
     * private category. Nothing fills it yet, so the snippet stays empty.
     */
    String categoryName;

    /** Primary color resource; 0 falls back to the default color. */
    int primaryColorRes;

    /** Secondary color resource; 0 falls back to the default color. */
    int secondaryColorRes;

    /** Number of people waiting in queue. */
    int queueLength;

    /** Count of tickets for queues in the post office. */
    int ticketCount;

    /** Average post office rating. */
    int rating;

    /** Distance to the post office, in meters. */
    int distanceMeters;

    /** Load value in percent. */
    int loadPercent;

    /** Post office capacity. */
    int capacity;

    /** Post office's current traffic. */
    CurrentLoadingViewModel currentLoading;

    public boolean getAvailable() {
        return available;
    }

    public boolean getVisible() {
        return visible;
    }

    public CharSequence getWorkHours() {
        return workHours;
    }

    public CharSequence getShortWorkHours() {
        return shortWorkHours;
    }

    /**
     * Checks only for null, so an empty text still counts as present.
     */
    public boolean hasShortWorkHoursAndContact() {
        return shortWorkHours != null && contactInfo != null;
    }

    /**
     * Resolves the color against the given theme; 0 selects R.color.grayscale_asphalt.
     */
    public int getPrimaryColor(Resources resources, Resources.Theme theme) {
        return primaryColorRes == 0
                ? ResourcesCompat.getColor(resources, R.color.grayscale_asphalt, theme)
                : ResourcesCompat.getColor(resources, primaryColorRes, theme);
    }

    /**
     * Same fallback as getPrimaryColor, applied to secondaryColorRes.
     */
    public int getSecondaryColor(Resources resources, Resources.Theme theme) {
        return secondaryColorRes == 0
                ? ResourcesCompat.getColor(resources, R.color.grayscale_asphalt, theme)
                : ResourcesCompat.getColor(resources, secondaryColorRes, theme);
    }

    public int getQueueLength() {
        return queueLength;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Location getUserLocation() {
        return userLocation;
    }

    public String getNote() {
        return note;
    }

    public String getComment() {
        return comment;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getLoadPercent() {
        return loadPercent;
    }

    public int getCapacity() {
        return capacity;
    }

    public CurrentLoadingViewModel getCurrentLoading() {
        return currentLoading;
    }

    public boolean getTwentyFourHours() {
        return twentyFourHours;
    }

    public boolean getFavorite() {
        return favorite;
    }

    /**
     * The only field callers can change after build. It is parcelled with the other flags, so the
     * value is kept across a parcel round trip.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reading must follow exactly the order writeToParcel uses, or every later field gets the
     * wrong value.
     */
    public static final Creator<PostOfficeViewModel> CREATOR = new Creator<PostOfficeViewModel>() {
        public PostOfficeViewModel createFromParcel(Parcel source) {
            PostOfficeViewModel target = new PostOfficeViewModel();
            PostOfficeViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        public PostOfficeViewModel[] newArray(int size) {
            return new PostOfficeViewModel[size];
        }
    };
}
