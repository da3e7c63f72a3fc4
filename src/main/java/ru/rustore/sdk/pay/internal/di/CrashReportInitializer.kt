/*
 * Runs crash-report setup on the container's tracer for its side effect and returns Unit.
 */
package ru.rustore.sdk.pay.internal.di

class CrashReportInitializer(
    val container: PayComponent,
) : Function0<Any> {

    override fun invoke(): Any {
        ru.ok.tracer.lite.crash.report.CrashReportSetup(container.tracer.value)
        return Unit
    }
}
