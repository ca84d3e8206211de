/*
 * Adds the current device as a test entry in the Firebase Realtime Database under the TestDevices
 * node. setTestDevice reads that node once, counts its children, and writes a TestDevice under the
 * next key. The record holds the device name, a fixed version string, the current time, the given
 * token and the service.
 */
package com.norroria.welreza.client.android.base.helper.firebase

import android.os.Build
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebaseDatabaseHelper @Inject constructor() {
    private val TEST_DEVICE_TABLE = "TestDevices"
    /**
     * Produces the day, month and four-digit year, then the 24-hour time; this text becomes the
     * date field of each record.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
    private val database: DatabaseReference = FirebaseDatabase.getInstance().getReference(TEST_DEVICE_TABLE)

    private fun getCurrentDate(): String = dateFormat.format(Date(System.currentTimeMillis()))
    private fun getDeviceName(): String = Build.MANUFACTURER + " " + Build.MODEL

    fun setTestDevice(token: String, service: String) {
        database.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(data: DataSnapshot) {
                // Counting loads every child of the node; with three entries, size is 3 and the
                // record is written under key "4".
                val size = data.children.toList().size
                val device = TestDevice(
                    getDeviceName(),
                    "8.9.1.1-hms-8-9-1-1.27392.CI_1817260",
                    getCurrentDate(),
                    token,
                    service
                )
                // The device is stored under the next numeric key after the existing entries
                database.child((size + 1).toString()).setValue(device)
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }
}
