/*
 * Holds one payment requisite of twelve properties, one of them nullable, with equals, hashCode
 * and toString written by hand instead of using a data class.
 */
package ru.welreza.payments.entities.gosposhlina.zags

class Requisite {
    /**
     * All properties except accountKs are lateinit with private setters, so reading one before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var id: String; private set
    lateinit var serviceGroup: ServiceGroup; private set
    lateinit var kbk: String; private set
    lateinit var bankName: String; private set
    lateinit var inn: String; private set
    /**
     * accountKs is the only nullable field; two nulls compare equal and a null hashes as 0.
     */
    var accountKs: String? = null; private set
    lateinit var companyName: String; private set
    lateinit var oktmo: String; private set
    lateinit var kpp: String; private set
    lateinit var bankBik: String; private set
    lateinit var accountRs: String; private set
    lateinit var regionCode: String; private set

    /**
     * Compares every field, so two instances are equal only when all twelve match, and it throws
     * if any lateinit field is still unassigned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Requisite) return false

        if (id != other.id) return false
        if (serviceGroup != other.serviceGroup) return false
        if (kbk != other.kbk) return false
        if (bankName != other.bankName) return false
        if (inn != other.inn) return false
        if (accountKs != other.accountKs) return false
        if (companyName != other.companyName) return false
        if (oktmo != other.oktmo) return false
        if (kpp != other.kpp) return false
        if (bankBik != other.bankBik) return false
        if (accountRs != other.accountRs) return false
        if (regionCode != other.regionCode) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step, so equal
     * objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + serviceGroup.hashCode()
        result = 31 * result + kbk.hashCode()
        result = 31 * result + bankName.hashCode()
        result = 31 * result + inn.hashCode()
        result = 31 * result + (accountKs?.hashCode() ?: 0)
        result = 31 * result + companyName.hashCode()
        result = 31 * result + oktmo.hashCode()
        result = 31 * result + kpp.hashCode()
        result = 31 * result + bankBik.hashCode()
        result = 31 * result + accountRs.hashCode()
        result = 31 * result + regionCode.hashCode()
        return result
    }

    /**
     * Reads every field, so logging a partly filled Requisite throws instead of printing.
     */
    override fun toString(): String {
        return "Requisite(id=$id, serviceGroup=$serviceGroup, kbk=$kbk, bankName=$bankName, inn=$inn, " +
                "accountKs=$accountKs, companyName=$companyName, oktmo=$oktmo, kpp=$kpp, bankBik=$bankBik," +
                " accountRs=$accountRs, regionCode=$regionCode)"
    }
}
