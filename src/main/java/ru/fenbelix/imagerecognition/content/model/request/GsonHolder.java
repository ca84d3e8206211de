package ru.fenbelix.imagerecognition.content.model.request;

import com.google.gson.Gson;

/**
 * The one Gson that requests share; Request.toString creates it on first use.
 */
final class GsonHolder {
    static volatile Gson gson;

    private GsonHolder() {
    }
}
