// Stand-in for the myTarget ads SDK (com.my.target), which no registry serves: only the members that
// ru/elsator/mediation calls. An ad network is not rebuilt here: every load answers "no ad".
package com.my.target.common

class CustomParams {
    private var age: Int? = null
    private var gender: Int? = null

    /** Sets the user's age. */
    fun setAge(age: Int) {
        this.age = age
    }

    /** Sets the user's gender: 1 male, 2 female. */
    fun setGender(gender: Int) {
        this.gender = gender
    }
}
