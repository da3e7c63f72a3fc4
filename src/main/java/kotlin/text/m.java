package kotlin.text;

/** Outlined helper that the pay SDK files call: z() is String.replace(old, new, ignoreCase). */
public final class m {
    public static String z(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
