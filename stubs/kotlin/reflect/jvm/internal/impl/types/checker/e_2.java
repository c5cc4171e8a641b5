// Stand-in for Kotlin reflection's type checker (internal): the shared checker that b_2.a holds; it
// holds two types equal, and a subtype of another, when they are the same type.
package kotlin.reflect.jvm.internal.impl.types.checker;

import types.Type;

public final class e_2 {
    public static final e_2 b = new e_2();

    public b_2 a() {
        // Both methods compare with equals here; Kotlin's type checker also relates distinct
        // types, such as a proper subtype to its supertype.
        return new b_2() {
            @Override
            public boolean b(Type first, Type second) {
                return first.equals(second);
            }

            @Override
            public boolean c(Type first, Type second) {
                return first.equals(second);
            }
        };
    }
}
