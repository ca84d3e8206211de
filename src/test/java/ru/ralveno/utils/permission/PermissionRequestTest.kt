/*
 * Checks the camera permission flow: PermissionUtilImpl either answers at once when the permission
 * is held or starts PermissionActivity, whose result or rationale dialog decides which callback
 * runs. setUp binds the app as Koin's Context and registers CAMERA as a dangerous permission with
 * the shadow package manager, and each test builds the started activity from the recorded intent
 * and drives it by hand.
 */
package ru.ralveno.utils.permission

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionRequestTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val results = mutableListOf<String>()

    @Before
    fun setUp() {
        // tearDown stops this start, so every test begins with a fresh graph.
        startKoin { modules(module { single<Context> { app } }) }
        shadowOf(app.packageManager).addPermissionInfo(PermissionInfo().apply {
            name = Manifest.permission.CAMERA
            protectionLevel = PermissionInfo.PROTECTION_DANGEROUS
        })
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Each callback appends its own word, so a test sees both which one ran and how many times.
     */
    private fun request() = PermissionUtilImpl().requestPermissions(
        listOf(Manifest.permission.CAMERA), { results += "granted" }, { results += "denied" })

    /** The user is asked through PermissionActivity, and the answer reaches the caller's callback. */
    @Test
    fun askedPermissionIsAnsweredThroughTheActivity() {
        request()
        val started = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, started).create().get()
        // The result is fed to the activity directly; idling the main looper then lets the answer
        // reach the callback before the check.
        activity.onRequestPermissionsResult(777, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("granted"), results)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aDeniedOrInterruptedAnswerCountsAsDenied() {
        request()
        val started = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(PermissionActivity::class.java, started).create().get()
        // Empty arrays stand for an interrupted request, which must count as denied.
        activity.onRequestPermissionsResult(777, emptyArray(), intArrayOf())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("denied"), results)
    }

    @Test
    fun cancellingTheRationaleAnswersDeniedOnce() {
        // With the rationale due, the activity shows a dialog before asking.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        request()
        Robolectric.buildActivity(PermissionActivity::class.java, shadowOf(app).nextStartedActivity).create()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Broadcasts of the denied action are counted, so one cancel must send exactly one.
        assertEquals(1, shadowOf(app).broadcastIntents.count { it.action == "onPermissionsDeniedAction" })
    }

    @Test
    fun aGrantedPermissionIsNotAskedAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        request()
        assertEquals(listOf("granted"), results)
        // No activity was started: a held permission is answered directly.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(PermissionUtilImpl().hasPermission(Manifest.permission.CAMERA))
    }
}
