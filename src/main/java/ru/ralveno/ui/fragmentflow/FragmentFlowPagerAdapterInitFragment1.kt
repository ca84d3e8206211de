/*
 * Deferred action that hands the shared bundle LiveData to a FlowFragment through setData. Both
 * lateinit fields must be assigned before invoke, or reading them throws.
 */
package ru.ralveno.ui.fragmentflow

import android.os.Bundle
import androidx.lifecycle.MutableLiveData

import flow.FlowFragment

import kotlin.jvm.internal.Lambda

class FragmentFlowPagerAdapterInitFragment1 protected constructor() : Lambda<Unit>(0), () -> Unit {
    lateinit var flowFragment: FlowFragment
    lateinit var bundleData: MutableLiveData<Bundle>

    override fun invoke() {
        flowFragment.setData(bundleData)
    }
}
