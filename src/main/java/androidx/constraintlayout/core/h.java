package androidx.constraintlayout.core;

/** The app's outlined helper: a builder that holds the two parts in order. */
public final class h {
    public static StringBuilder b(String a, String b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        return sb;
    }
}
