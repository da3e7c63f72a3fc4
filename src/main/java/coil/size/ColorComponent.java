package coil.size;

/** Helper of the app's letter avatars: the number written by prefix + digit, times factor, plus offset. */
public final class ColorComponent {
    public static int parse(int factor, int offset, String digit, StringBuilder prefix) {
        return Integer.parseInt(prefix.append(digit).toString()) * factor + offset;
    }
}
