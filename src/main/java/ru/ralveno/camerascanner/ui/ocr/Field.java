/*
 * Holds one recognized field, either text or an image, with an acceptance flag, and lets it travel
 * between Android components through a Parcel. The two value constructors set is_image to match
 * the payload they receive. writeToParcel and the Parcel constructor must write and read the same
 * three items in the same order.
 */
package ru.ralveno.camerascanner.ui.ocr;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class Field implements Parcelable {
    public String name;
    public String value;
    public Bitmap image = null;

    public boolean is_image = false;
    public boolean accepted = false;

    public Field(String name, String value, boolean accepted) {
        this.name = name;
        this.value = value;
        this.accepted = accepted;
        this.is_image = false;
    }

    public Field(String name, Bitmap image, boolean accepted) {
        this.name = name;
        this.image = image;
        this.accepted = accepted;
        this.is_image = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the strings [name, value], then the booleans [accepted, is_image], then the
        // bitmap. A text field writes a null parcelable here, which reads back as null.
        dest.writeStringArray(new String[]{name, value});
        dest.writeBooleanArray(new boolean[]{accepted, is_image});
        dest.writeParcelable(image, flags);
    }

    public static final Creator<Field> CREATOR = new Creator<Field>() {
        public Field createFromParcel(Parcel in) {
            return new Field(in);
        }

        public Field[] newArray(int size) {
            return new Field[size];
        }
    };

    public Field(Parcel in) {
        // readStringArray needs an array of the written length, so both arrays here must stay at
        // two elements while writeToParcel writes two.
        String[] strings = new String[2];
        in.readStringArray(strings);
        this.name = strings[0];
        this.value = strings[1];
        boolean[] booleans = new boolean[2];
        in.readBooleanArray(booleans);
        this.accepted = booleans[0];
        this.is_image = booleans[1];
        image = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "Field{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", image=" + image +
                ", is_image=" + is_image +
                ", accepted=" + accepted +
                '}';
    }
}
