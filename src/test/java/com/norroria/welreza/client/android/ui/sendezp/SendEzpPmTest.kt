/*
 * Tests SendEzpPm's form: pricing, enabling submit, the arguments it sends to SendEzpRepository,
 * and deleting attachments. Each dependency is a dynamic proxy, and only the repository's calls
 * are recorded. Use cases run on trampoline schedulers, and the main looper is idled after the
 * form is filled. As a result, the repository's Single answers reach the model's states before the
 * assertions read them.
 */
package com.norroria.welreza.client.android.ui.sendezp

import android.app.Application
import android.os.Looper
import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import me.soldavio.rxpm.PresentationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.welreza.android.domain.model.sendpackage.SendParcelInfo
import ru.welreza.android.domain.model.ud.AddressInfo
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.SendEzpRepository
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps
import ru.welreza.entities.ezp.EzpOrganisationEntity
import ru.welreza.entities.ezp.EzpPaymentFormEntity
import ru.welreza.entities.ezp.EzpRecipientEntity
import ru.welreza.entities.media.FileType
import ru.welreza.entities.settings.Settings
import ru.welreza.entities.ti.DeliveryPaymentKindType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendEzpPmTest {

    /**
     * Each repository call as its method name and arguments; a call with no arguments records an
     * empty list.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * By default every method returns null; T must be an interface.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args)
        } as T

    /**
     * The entity the fake send returns; submitResultCommand is expected to emit this same object.
     */
    private val letter = EzpPaymentFormEntity("L1", "https://pay.test", "s", "f", "c", DeliveryPaymentKindType.values().first())

    private fun pm(): SendEzpPm {
        // getPrice answers 120.0, send answers letter, and deleteAttachment completes; every other
        // method returns null.
        val repository = fake<SendEzpRepository> { name, args ->
            calls += name to args.orEmpty().toList()
            when (name) {
                "getPrice" -> Single.just(120.0)
                "send" -> Single.just(letter)
                "deleteAttachment" -> Completable.complete()
                else -> null
            }
        }
        // Trampoline runs the work on the calling thread, so each result is ready when accept
        // returns.
        val deps = BaseRxUseCaseDeps(Schedulers.trampoline(), Schedulers.trampoline())
        // The first fake answers fetchSettings with a default Settings; observeProcessing never
        // emits; GetCachedUser's source always completes empty.
        return SendEzpPm(
            fake { name, _ -> if (name == "fetchSettings") Single.just(Settings()) else null },
            repository,
            GetCachedUser(deps, fake { _, _ -> Observable.empty<Any>() }),
            fake(), fake(),
            fake { name, _ -> if (name == "observeProcessing") Observable.never<Any>() else null },
            fake(), GeneralEventsSourceContainer(), fake()
        ).also { it.lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED) }
    }

    /**
     * A successfully loaded PDF preview; a null id stands for an attachment without a server id.
     */
    private fun preview(id: String?) =
        PreviewData(PreviewData.Attach(id, FileType.PDF, "/tmp/$id.pdf", null, null), Status.SUCCESS)

    /**
     * Fills the sender, the recipient's index address and two attachments, leaving the recipient's
     * name empty.
     */
    private fun fill(pm: SendEzpPm) {
        pm.senderAddressAction.accept(AddressInfo("hid", "Moscow, Tverskaya 1", 101000))
        pm.indexAddressAction.accept(SendParcelInfo.IndexAddress(190000, "Saint Petersburg, Nevsky 2", addressEng = null, displayAddress = null))
        pm.attachmentsLoadedAction.accept(listOf(preview("a1"), preview("a2")))
        // Runs the tasks queued on the main looper, so states set through it are current.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun letterIsSentToThePersonOrTheChosenOrganisation() {
        val pm = pm()
        val results = pm.submitResultCommand.observable.test()
        fill(pm)
        // The price comes from the fake's getPrice; submit stays disabled until a recipient name
        // is typed.
        assertEquals(120.0, pm.priceState.value, 0.0)
        assertFalse(pm.submitEnabledState.value)

        pm.recipientNameInput.text.accept("Ivan Petrov")
        assertTrue(pm.submitEnabledState.value)
        pm.submitAction.accept(Unit)
        results.assertValue(letter)
        // The send arguments, in order: recipient address, recipient name, sender address, human
        // flag true, two nulls for the organisation numbers, then the attachment ids a1 and a2.
        assertEquals(
            listOf("Saint Petersburg, Nevsky 2", "Ivan Petrov", "Moscow, Tverskaya 1", true, null, null, listOf("a1", "a2")),
            calls.last { it.first == "send" }.second
        )

        // Picking an organisation clears the human check; its name and the numbers 7700 and
        // 1027700 replace the person's name and the two nulls.
        pm.organisationAction.accept(EzpOrganisationEntity("Moscow", EzpRecipientEntity(false, "Roga LLC", "7700", "1027700", null)))
        assertFalse(pm.humanCheck.checked.value)
        pm.submitAction.accept(Unit)
        assertEquals(
            listOf("Saint Petersburg, Nevsky 2", "Roga LLC", "Moscow, Tverskaya 1", false, "7700", "1027700", listOf("a1", "a2")),
            calls.last { it.first == "send" }.second
        )
    }

    @Test
    fun removedPreviewDeletesOnlyAnUploadedAttachment() {
        val pm = pm()
        val removed = pm.previewAddedCommand.observable.test()
        // Only the preview with id a1 produces a deleteAttachment call; the null-id preview
        // produces none, yet both emit on previewAddedCommand.
        pm.addAttachmentAction.accept(preview("a1"))
        pm.addAttachmentAction.accept(preview(null))
        assertEquals(listOf(listOf<Any?>("a1")), calls.filter { it.first == "deleteAttachment" }.map { it.second })
        assertEquals(2, removed.valueCount())
    }
}
