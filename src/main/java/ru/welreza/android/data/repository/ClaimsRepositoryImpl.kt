/*
 * Serves claim lists and claim details by pairing Room storage with the claims API through
 * anonymous NetworkBoundResource subclasses. Each subclass supplies a database source, a network
 * call and a save step, and observe() turns it into a Flowable of NetworkData. Both resources
 * fetch on every subscription, because shouldFetch ignores the cached data. For a detail,
 * attachments that carry a Base64 payload are also written as files under a per-claim folder.
 */
package ru.welreza.android.data.repository

import android.util.Base64
import io.reactivex.Flowable
import java.io.File
import ru.welreza.android.data.provider.api.ClaimsApi
import ru.welreza.android.data.provider.api.entities.claims.ClaimDetailNetwork
import ru.welreza.android.domain.helper.FileHelper
import ru.welreza.android.domain.repository.ClaimsRepository
import ru.welreza.core.rx.NetworkBoundResource
import ru.welreza.core.rx.scheduler.AppSchedulers
import ru.welreza.entities.NetworkData
import ru.welreza.entities.copyWithListCopy
import ru.welreza.entities.claims.Claim
import ru.welreza.entities.claims.ClaimDetail
import ru.welreza.entities.claims.ClaimDetailStorage
import ru.welreza.storage.room.Database

class ClaimsRepositoryImpl(private val api: ClaimsApi, private val db: Database,
                           private val appSchedulers: AppSchedulers, private val fileHelper: FileHelper) : ClaimsRepository {

    override fun getClaims(): Flowable<NetworkData<List<Claim>>> {
        return object : NetworkBoundResource<List<Claim>, List<Claim>>(appSchedulers) {

            override fun shouldFetch(data: List<Claim>?) = true

            override fun loadFromDb() = db.claimsDao.getClaims()

            override fun createCall() = api.claimList()

            override fun saveCallResult(item: List<Claim>) = db.runInTransaction { saveClaims(this@ClaimsRepositoryImpl, item) }

            /**
             * Deleting before inserting inside one transaction replaces the whole cached list, so
             * claims missing from the response disappear. If the insert throws, Room rolls back
             * the delete.
             */
            private fun saveClaims(repository: ClaimsRepositoryImpl, item: List<Claim>){
                repository.db.claimsDao.deleteAll()
                repository.db.claimsDao.insertAll(item)
            }
        }.observe()
    }

    override fun clear() {
        db.claimsDao.deleteAll()
        fileHelper.deleteFile(CLAIMS_FOLDER)
    }

    override fun getClaimsStatus() = db.claimsDao.getClaimDetails()

    override fun getClaimById(uuId: String): Flowable<NetworkData<ClaimDetail?>> {
        return object : NetworkBoundResource<List<ClaimDetail>, ClaimDetailNetwork>(appSchedulers) {
            private val file = fileHelper.getFileForName("$CLAIMS_FOLDER/$uuId/")

            override fun shouldFetch(data: List<ClaimDetail>?) = true

            override fun loadFromDb() = db.claimsDao.getClaimById(uuId)

            override fun createCall() = api.claimDetail(uuId)

            /**
             * Stores the claim row and its detail row in one transaction, then writes the
             * attachment files outside it. A failure while writing a file therefore leaves the
             * rows already committed.
             */
            override fun saveCallResult(item: ClaimDetailNetwork) {
                val claim = Claim(uuId, item.id, item.createDate, item.answerDate, item.status, item.claimType, item.barcode)
                val attachments = item.attachments?.map { ClaimDetail.Attachment(it.filename) }
                val details = ClaimDetailStorage(uuId, item.claimDescription, item.deadlineDate, attachments)
                db.runInTransaction { saveClaimDetail(this@ClaimsRepositoryImpl, claim, details) }

                // Only attachments that have a payload and a filename resolving inside the claim
                // folder are written. Every other attachment keeps just its filename in the detail
                // row.
                item.attachments?.filter {it.payload != null && isInsideFolder(file, it.filename)}?.forEach {
                    val payload = Base64.decode(it.payload, Base64.DEFAULT)
                    fileHelper.writeFile(it.filename, payload, file)
                }
            }

            private fun saveClaimDetail(claimsRepositoryImpl: ClaimsRepositoryImpl, claim: Claim, details: ClaimDetailStorage) {
                claimsRepositoryImpl.db.claimsDao.insertAll(listOf(claim))
                claimsRepositoryImpl.db.claimsDao.insertDetail(details)
            }
        }.observe().map(this::unwrapNetworkData)
    }

    override fun getClaimFile(claimUuId: String, fileName: String): File {
        // For claimUuId abc this asks for claims/abc/.
        val dir = fileHelper.getFileForName("$CLAIMS_FOLDER$claimUuId/")
        return File(dir, fileName)
    }

    /**
     * Resolves name against the folder canonically and requires the result to lie strictly below
     * it. For folder /f and name ../x, the target /x fails the prefix /f/, and the trailing
     * separator also rejects a sibling such as /f2. Null or empty names return false.
     */
    private fun isInsideFolder(folder: File, name: String?): Boolean {
        if (name.isNullOrEmpty()) return false
        val base = folder.canonicalFile
        val target = File(base, name).canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * Keeps status and error and takes the first detail as data, so an empty or null list gives
     * null data.
     */
    private fun unwrapNetworkData(it: NetworkData<List<ClaimDetail>>) : NetworkData<ClaimDetail?> {
        val localList = it.copyWithListCopy()
        return NetworkData(localList.status, localList.data?.firstOrNull(), localList.error)
    }

    companion object {
        private const val CLAIMS_FOLDER = "claims/"
    }
}
