/*
 * Converts a RequestBundle to and from a flat JSON object with five keys, as a Gson type adapter.
 * write emits every key in a fixed order, while read accepts the keys in any order, so a written
 * bundle reads back with the same title, description, mime type, visibility and uri.
 */
package ru.welreza.android.data.mapper.json;

import android.net.Uri;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.http.request.RequestBundle;

@Singleton
public class RequestBundleJsonAdapter extends TypeAdapter<RequestBundle> {

    private static final String TITLE = "title";
    private static final String DESCRIPTION = "description";
    private static final String MIME_TYPE = "mimeType";
    private static final String URI = "uri";
    private static final String VISIBILITY = "visibility";

    @Inject
    public RequestBundleJsonAdapter() {

    }

    @Override
    public RequestBundle read(JsonReader in) throws IOException {
        RequestBundle requestBundle = new RequestBundle();

        in.beginObject();

        // Keys absent from the input leave the new bundle's fields at their defaults, and unknown
        // keys are skipped, so {"title":"a","extra":1} yields a bundle with only the title set.
        while (in.hasNext()) {
            switch (in.nextName()) {
                case TITLE:
                    requestBundle.setTitle(in.nextString());
                    break;
                case DESCRIPTION:
                    requestBundle.setDescription(in.nextString());
                    break;
                case VISIBILITY:
                    // nextInt throws if the value is not a number that fits an int, which ends the
                    // whole read.
                    requestBundle.setNotificationVisibility(in.nextInt());
                    break;
                case URI:
                    // The stored string is parsed back into a Uri; write produces it with
                    // toString.
                    requestBundle.setDestinationUri(Uri.parse(in.nextString()));
                    break;
                case MIME_TYPE:
                    requestBundle.setMimeType(in.nextString());
                    break;
                default:
                    in.skipValue();
            }
        }

        in.endObject();

        return requestBundle;
    }

    @Override
    public void write(JsonWriter out, RequestBundle requestBundle) throws IOException {
        // The destination uri must be non-null, since toString is called on it while writing.
        out.beginObject()
                .name(TITLE)
                .value(requestBundle.getTitle())
                .name(DESCRIPTION)
                .value(requestBundle.getDescription())
                .name(MIME_TYPE)
                .value(requestBundle.getMimeType())
                .name(VISIBILITY)
                .value(requestBundle.getNotificationVisibility())
                .name(URI)
                .value(requestBundle.getDestinationUri().toString())
                .endObject();
    }
}
