/*
 * Gives callers one class for many string helpers. Each public static method passes its arguments
 * unchanged to the method of the same name on a holder class and returns that result. It does no
 * checking, converting or caching of its own. Most calls go to StringsKt__StringsKt; the rest go
 * to n_2, m_2, k_2, g_2, StringsKt__IndentKt or the superclass p_2. The facade holds no state, so
 * the order of calls does not matter, and any exception a callee throws reaches the caller
 * unchanged.
 */
package kotlin.text;

import java.io.IOException;
import java.util.List;

import functions.Transformer;
import ranges.IndexRange;

/** Facade that forwards to the string extension implementations. */
public final class f_2 extends p_2 {
    /**
     * The trailing mask and marker arguments are passed on untouched here and in every overload
     * like it, so only the callee decides what they mean.
     */
    public static boolean A(CharSequence text, CharSequence other, boolean flag, int mask, Object marker) {
        return StringsKt__StringsKt.A(text, other, flag, mask, marker);
    }

    public static String B0(String text, char ch, String other, int mask, Object marker) {
        return StringsKt__StringsKt.B0(text, ch, other, mask, marker);
    }

    public static String C0(String text, String first, String second, int mask, Object marker) {
        return StringsKt__StringsKt.C0(text, first, second, mask, marker);
    }

    public static boolean D(CharSequence text, char ch, boolean flag, int mask, Object marker) {
        return StringsKt__StringsKt.D(text, ch, flag, mask, marker);
    }

    /**
     * Unlike its neighbours, D0 has no mask or marker parameters and forwards just the three
     * strings, as s0 does.
     */
    public static String D0(String text, String first, String second) {
        return StringsKt__StringsKt.D0(text, first, second);
    }

    public static String E0(String text, String first, String second, int mask, Object marker) {
        return StringsKt__StringsKt.E0(text, first, second, mask, marker);
    }

    public static CharSequence F0(CharSequence text) {
        return StringsKt__StringsKt.F0(text);
    }

    public static IndexRange G(CharSequence text) {
        return StringsKt__StringsKt.G(text);
    }

    /**
     * The varargs chars arrive as an array and are passed on as that same array, so calling G0
     * with no chars forwards an empty array.
     */
    public static String G0(String text, char... chars) {
        return StringsKt__StringsKt.G0(text, chars);
    }

    public static int H(CharSequence text) {
        return StringsKt__StringsKt.H(text);
    }

    /**
     * p_2 is named here on purpose. f_2 extends p_2 and declares its own static H0, which hides
     * the inherited one. An unqualified call would therefore resolve to this method and recurse
     * until the stack overflows.
     */
    public static String H0(String text, int count) {
        return p_2.H0(text, count);
    }

    /**
     * Names p_2 explicitly, for the same reason as H0.
     */
    public static String I0(String text, int count) {
        return p_2.I0(text, count);
    }

    /**
     * Names p_2 explicitly, as H0 and I0 do, so the call does not resolve back to this method.
     */
    public static char J0(CharSequence text) {
        return p_2.J0(text);
    }

    public static int M(CharSequence text, char ch, int index, boolean flag, int mask, Object marker) {
        return StringsKt__StringsKt.M(text, ch, index, flag, mask, marker);
    }

    public static int N(CharSequence text, String other, int index, boolean flag, int mask, Object marker) {
        return StringsKt__StringsKt.N(text, other, index, flag, mask, marker);
    }

    public static int S(CharSequence text, String other, int index, boolean flag, int mask, Object marker) {
        return StringsKt__StringsKt.S(text, other, index, flag, mask, marker);
    }

    public static List V(CharSequence text) {
        return StringsKt__StringsKt.V(text);
    }

    /**
     * An IOException from writing to the Appendable inside g_2.a is declared here and reaches the
     * caller; nothing is returned.
     */
    public static void a(Appendable appendable, Object element, Transformer transformer) throws IOException {
        g_2.a(appendable, element, transformer);
    }

    public static String b0(String text, CharSequence other) {
        return StringsKt__StringsKt.b0(text, other);
    }

    public static String c0(String text, CharSequence other) {
        return StringsKt__StringsKt.c0(text, other);
    }

    public static String d0(String text, CharSequence first, CharSequence second) {
        return StringsKt__StringsKt.d0(text, first, second);
    }

    /**
     * This is the only method that goes to StringsKt__IndentKt.
     */
    public static String e(String text) {
        return StringsKt__IndentKt.e(text);
    }

    public static StringBuilder f(StringBuilder builder, String... values) {
        return k_2.f(builder, values);
    }

    /**
     * g and i differ only in boxed result type, Integer against Long; both results come straight
     * from m_2.
     */
    public static Integer g(String text) {
        return m_2.g(text);
    }

    public static Long i(String text) {
        return m_2.i(text);
    }

    /**
     * i0 and j0 differ only in how delimiters are given, a char array against a String array;
     * flag, count, mask and marker stay in the same positions.
     */
    public static List i0(CharSequence text, char[] chars, boolean flag, int count, int mask, Object marker) {
        return StringsKt__StringsKt.i0(text, chars, flag, count, mask, marker);
    }

    public static List j0(CharSequence text, String[] values, boolean flag, int count, int mask, Object marker) {
        return StringsKt__StringsKt.j0(text, values, flag, count, mask, marker);
    }

    /**
     * The single-letter methods l through v all go to n_2, while the names ending in 0 nearby go
     * to StringsKt__StringsKt.
     */
    public static boolean l(String text, String other, boolean flag, int mask, Object marker) {
        return n_2.l(text, other, flag, mask, marker);
    }

    public static boolean m(String text, String other, boolean flag) {
        return n_2.m(text, other, flag);
    }

    public static boolean n(CharSequence text) {
        return n_2.n(text);
    }

    public static boolean o0(CharSequence text, char ch, boolean flag, int mask, Object marker) {
        return StringsKt__StringsKt.o0(text, ch, flag, mask, marker);
    }

    public static String p(CharSequence text, int count) {
        return n_2.p(text, count);
    }

    /**
     * s and t have the same shape, with text, two values, a flag, then mask and marker; s takes
     * chars and t takes Strings.
     */
    public static String s(String text, char first, char second, boolean flag, int mask, Object marker) {
        return n_2.s(text, first, second, flag, mask, marker);
    }

    public static String s0(String text, String first, String second) {
        return StringsKt__StringsKt.s0(text, first, second);
    }

    public static String t(String text, String first, String second, boolean flag, int mask, Object marker) {
        return n_2.t(text, first, second, flag, mask, marker);
    }

    public static String t0(String text, char ch, String other, int mask, Object marker) {
        return StringsKt__StringsKt.t0(text, ch, other, mask, marker);
    }

    public static String u0(String text, String first, String second, int mask, Object marker) {
        return StringsKt__StringsKt.u0(text, first, second, mask, marker);
    }

    public static boolean v(String text, String other, boolean flag, int mask, Object marker) {
        return n_2.v(text, other, flag, mask, marker);
    }

    public static String x0(String text, char ch, String other, int mask, Object marker) {
        return StringsKt__StringsKt.x0(text, ch, other, mask, marker);
    }

    public static String y0(String text, String first, String second, int mask, Object marker) {
        return StringsKt__StringsKt.y0(text, first, second, mask, marker);
    }

    /**
     * z has the same signature as D, taking text, a char, a flag, mask and marker, but calls a
     * different method on StringsKt__StringsKt.
     */
    public static boolean z(CharSequence text, char ch, boolean flag, int mask, Object marker) {
        return StringsKt__StringsKt.z(text, ch, flag, mask, marker);
    }
}
