/*
 * Retrofit converter factory that reads one named property of a JSON response object when the
 * service method carries @Unwrap, and otherwise hands response conversion to the wrapped factory.
 * Request bodies always go to the delegate.
 */
package ru.welreza.android.data.http.client;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import ru.welreza.entities.tools.Unwrap;

public class UnwrapConverterFactory extends Converter.Factory {

    private final Converter.Factory delegate;
    private final Gson gson;

    public UnwrapConverterFactory(final Converter.Factory delegate, final Gson gson) {
        this.delegate = delegate;
        this.gson = gson;
    }

    /**
     * Returns the first annotation whose type is exactly Unwrap, or null when none is present.
     */
    private Unwrap findUnwrapAnnotation(final Annotation[] annotations) {
        for (final Annotation annotation : annotations) {
            if (annotation.annotationType() == Unwrap.class)
                return (Unwrap) annotation;
        }
        return null;
    }

    private Object readUnwrappedBody(
            final Unwrap unwrap, final Type type, final ResponseBody responseBody
    ) throws IOException {
        try {
            // beginObject requires the body to be a JSON object; any other top-level value throws
            // before anything is returned.
            final JsonReader jsonReader = gson.newJsonReader(new InputStreamReader(responseBody.byteStream()));
            // Start enclosing object
            jsonReader.beginObject();
            // Skip values up to target property
            while (jsonReader.hasNext() && !jsonReader.nextName().equals(unwrap.value())) {
                // nextName in the loop condition consumes each name, so on a match the reader sits
                // on that property's value: for {"status":"ok","data":{...}} with value "data",
                // "ok" is skipped and the data object is read with the adapter for the target
                // type.
                jsonReader.skipValue();
            }
            // Return null if no unwrapped object present
            if (jsonReader.peek() == JsonToken.END_OBJECT)
                return null;
            return gson.getAdapter(TypeToken.get(type)).read(jsonReader);
        } finally {
            // Closes the body on every path, including a missing property or a parse failure.
            responseBody.close();
        }
    }

    @Override
    public Converter requestBodyConverter(final Type type, final Annotation[] parameterAnnotations, final Annotation[] methodAnnotations, final Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Unwrap unwrap = findUnwrapAnnotation(annotations);
        if (unwrap == null) {
            return delegate.responseBodyConverter(type, annotations, retrofit);
        }
        // The lambda reuses the annotation and target type found once here for every response.
        return body -> readUnwrappedBody(unwrap, type, body);
    }
}
