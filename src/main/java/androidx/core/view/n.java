package androidx.core.view;

/** Outlined toString tail of the SDK's data classes: appends a flag and the closing character. */
public final class n {
    public static String b(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
