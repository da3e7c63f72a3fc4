package androidx.activity;

/** toString tail of the SDK's data classes: appends a number and the closing character. */
public final class ToStringTail {
    public static String appendLast(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
