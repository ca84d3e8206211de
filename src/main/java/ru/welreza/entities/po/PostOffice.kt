/*
 * Holds one post office record read from JSON through Gson, where each annotation binds a property
 * to its JSON key. A record can nest another whole record as its nearest office, and holds lists
 * of working days, phones, services and traffic data. The helper methods answer common questions
 * from these fields, such as closure state, working hours or office type.
 */
package ru.welreza.entities.po

import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from the property names: "prescribed" fills isSupporting, "currentLoad"
 * fills currentTraffic and "historicLoad" fills daysTraffic. Only distance among the constructor
 * properties is a var, so it can be changed after parsing.
 */
data class PostOffice(
    @SerializedName("latitude")
    val latitude: Double = 0.0,
    @SerializedName("longitude")
    val longitude: Double = 0.0,
    @SerializedName("distance")
    var distance: Double? = null,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("addressSource")
    val addressSource: String? = null,
    @SerializedName("typeId")
    val typeId: Int = PostOfficeType.UNKNOWN.code,
    @SerializedName("typeCode")
    val typeCode: String? = null,
    @SerializedName("isClosed")
    val isClosed: Boolean = false,
    @SerializedName("isTemporaryClosed")
    val isTemporaryClosed: Boolean = false,
    @SerializedName("temporaryClosedReason")
    val temporaryClosedReason: String? = null,
    @SerializedName("temporaryAddressSource")
    val temporaryAddressSource: String? = null,
    @SerializedName("temporaryRegionSettlement")
    val temporaryRegionSettlement: String? = null,
    @SerializedName("worksOnSaturdays")
    val isWorksOnSaturdays: Boolean = false,
    @SerializedName("worksOnSundays")
    val isWorksOnSundays: Boolean = false,
    @SerializedName("isPrivateCategory")
    val isPrivateCategory: Boolean = false,
    @SerializedName("regionSettlement")
    val regionSettlement: String? = null,
    @SerializedName("workingHours")
    val workingHours: List<PostWorkDay>? = null,
    @SerializedName("holidays")
    val holidays: List<PostHoliday?>? = null,
    @SerializedName("nearestPostOfficeDetail")
    val nearestPostOffice: PostOffice? = null,
    @SerializedName("popularServices")
    val popularServices: List<PopularService?>? = null,
    @SerializedName("partner")
    val postOfficePartner: PostOfficePartner? = null,
    @SerializedName("phones")
    val phones: List<PostPhone?>? = null,
    @SerializedName("getTo")
    val getTo: String? = null,
    @SerializedName("serviceGroups")
    val serviceGroups: List<PostServiceGroup>? = null,
    @SerializedName("disabledService")
    val postOfficeDisabledService: PostOfficeDisabledService? = null,

    @SerializedName("prescribed")
    val isSupporting: Boolean = false,

    @SerializedName("bookingAvailable")
    val bookingAvailable: Boolean = false,

    @SerializedName("bookingHasEmptySlots")
    val bookingHasEmptySlots: Boolean? = null,


    @SerializedName("currentLoad")
    val currentTraffic: HourTrafficEntity? = null,

    @SerializedName("historicLoad")
    val daysTraffic: List<TrafficInfoEntity>? = null,

    @SerializedName("nearestOfficePostalCode")
    val nearestOfficePostalCode: String? = null,

    @SerializedName("serviceGroupsFull")
    val serviceGroupsFull: List<ServiceGroupFullEntity>? = null,

    @SerializedName("roles")
    val roles: List<String>? = null
) {
    // Forms a tree, because subServices holds more ServiceEntity items; a null list ends a branch.
    data class ServiceEntity(
        @SerializedName("code")
        val code: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("level")
        val level: Int,

        @SerializedName("subServices")
        val services: List<ServiceEntity>?
    )

    // Its JSON keys carry a "serviceGroup" prefix that the property names drop, except for level
    // and services.
    data class ServiceGroupFullEntity(
        @SerializedName("serviceGroupPostId")
        val postId: Int,

        @SerializedName("serviceGroupCode")
        val code: String,

        @SerializedName("serviceGroupName")
        val name: String,

        @SerializedName("level")
        val level: Int,

        @SerializedName("serviceGroupDescription")
        val description: String?,

        @SerializedName("services")
        val services: List<ServiceEntity>
    )

    // Being declared in the body and not in the constructor, the anchor properties are left out of
    // the data class equals, hashCode, copy and toString.
    var anchorLatitude: Double = 0.0
        private set
    var anchorLongitude: Double = 0.0
        private set
    // Unlike the two anchor coordinates, this one has a public setter.
    var anchorDistance: Double = 0.0

    // Builds a record from only a postal code and coordinates; every other property takes its
    // default.
    constructor(postalCode: String?, latitude: Double, longitude: Double) : this(
        latitude = latitude, longitude = longitude, postalCode = postalCode, distance = null
    )

    // True when either the permanent or the temporary closure flag is set.
    fun isClosedOrTemporaryClosed(): Boolean = isClosed || isTemporaryClosed

    fun hasPartner(): Boolean = postOfficePartner != null

    /**
     * Признак того, что у отделения заполнены часы работы.
     */
    fun hasWorkingDayFlagged(): Boolean = workingHours?.any { it.hasWorkHours() } ?: false

    // Returns the first day whose weekDayId matches, so later duplicates are ignored; returns null
    // if the list is null or has no match.
    fun findWorkingDay(weeksDayId: Int): PostWorkDay? {
        return workingHours?.firstOrNull { it.weekDayId == weeksDayId }
    }

    // Computes the type from typeId on each call; the result is not stored.
    fun getPostOfficeType(): PostOfficeType = PostOfficeType.fromCode(typeId)
}
