package ru.telvolin.analytics.sdk

/** How far sending has backed off after a batch the collector found too large: Idle, then Active, then Closed. */
internal sealed class OversizeState {
    object IdleState : OversizeState()
    object ActiveState : OversizeState()
    object ClosedState : OversizeState()
}
