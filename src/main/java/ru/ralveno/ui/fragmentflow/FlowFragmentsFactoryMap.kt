/*
 * Maps string keys to FlowFragment.Factory values and iterates them in insertion order.
 */
package ru.ralveno.ui.fragmentflow

import java.util.LinkedHashMap

import flow.FlowFragment

class FlowFragmentsFactoryMap : LinkedHashMap<String, FlowFragment.Factory>()
