package ru.rustore.sdk.reactive.single

/**
 * An action a [ru.rustore.sdk.reactive.core.Scheduler] runs once, after its delay, on the
 * scheduler's thread.
 */
interface ScheduledAction : () -> Unit
