/*
 * Carries the ArrayList<String> generic type so Gson can deserialize string lists.
 */
package ru.welreza.payments.data.repositories

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

internal class StringListTypeToken: TypeToken<ArrayList<String>>()
