/*
 * Checks identity loosely: two profiles count as one user when their names, phone and email match,
 * even if other fields differ.
 */
@file:JvmName("UserInfoKt")

package ru.welreza.android.domain.model.ud

infix fun UserInfo?.isSameUser(userInfo: UserInfo?): Boolean {
    return if (this == userInfo) {
        true
    } else this != null && userInfo != null &&
        firstName == userInfo.firstName &&
        middleName == userInfo.middleName &&
        lastName == userInfo.lastName &&
        phone == userInfo.phone &&
        email == userInfo.email
}
