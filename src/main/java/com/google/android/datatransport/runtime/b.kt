/*
 * Builds the Firebase user-agent publisher from the registered LibraryVersion set and a single
 * process-wide registrar, and checks that longs are non-negative. Static helpers make a read-only
 * snapshot of a map and, after null checks, return the first value of a list.
 */
package com.google.android.datatransport.runtime

import com.yandex.div.evaluable.Evaluable
import com.yandex.div.internal.parser.ValueValidator
import java.util.Collections
import java.util.HashMap

class b(
    @JvmField val kind: Int
) : com.google.firebase.components.ComponentFactory, ValueValidator<Long> {

    override fun create(container: com.google.firebase.components.ComponentContainer): Any {
        val set = container.setOf(com.google.firebase.platforminfo.LibraryVersion::class.java)
        // Lazily created shared instance, guarded by its class lock
        var instance = com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar.INSTANCE
        // The second read inside the lock stops two threads that both saw null from each creating
        // a registrar.
        if (instance == null) {
            synchronized(com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar::class.java) {
                instance = com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar.INSTANCE
                if (instance == null) {
                    instance = com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar()
                    com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar.INSTANCE = instance
                }
            }
        }
        // The publisher gets every LibraryVersion the container holds, together with the shared
        // registrar.
        return com.google.firebase.platforminfo.DefaultUserAgentPublisher(set, instance)
    }

    /**
     * Zero counts as valid.
     */
    override fun isValid(value: Long): Boolean = value >= 0L

    companion object {
        /**
         * Copying into a new HashMap before wrapping means later changes to the caller's map do
         * not show in the result.
         */
        @JvmStatic
        fun c(map: HashMap<Any?, Any?>): Map<Any?, Any?> =
            Collections.unmodifiableMap(HashMap(map))

        @JvmStatic
        fun b(
            evaluable: Evaluable?,
            evaluableName: String,
            args: List<Any?>?,
            argsName: String,
            values: List<Any?>
        ): Any? {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evaluable, evaluableName)
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, argsName)
            // first() throws NoSuchElementException when values is empty; evaluable and args are
            // only null-checked.
            return values.first()
        }
    }
}
