// Stand-in for the RuStore core SDK's task cancellation (named ru.rustore.sdk.core.tasks.a in the code): holds the task's
// cancel hook.
package ru.rustore.sdk.core.tasks;

public final class a {
    public final CancelCallback a;

    public a(CancelCallback a) {
        this.a = a;
    }
}
