package ru.welreza.android.domain.model.aboutapp

import com.google.gson.annotations.SerializedName

class AboutApp(
    @SerializedName("about_app_items")
    val items: List<AboutAppItem>,
    @SerializedName("copyright")
    val copyright: String
)
