/*
 * Declares two boolean checks over pairs of Types, a shared instance taken from e_2, and a nested
 * TypeElement-pair check.
 */
package kotlin.reflect.jvm.internal.impl.types.checker;

import types.Type;
import types.TypeElement;

public interface b_2 {
    b_2 a = e_2.b.a();

    boolean b(Type first, Type second);

    boolean c(Type first, Type second);

    interface a_2 {
        boolean a(TypeElement first, TypeElement second);
    }
}
