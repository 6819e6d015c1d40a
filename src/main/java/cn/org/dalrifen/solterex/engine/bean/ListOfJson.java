/*
 * Erasure hides T in List<T>, so this ParameterizedType spells it out: raw type List, one argument
 * wrapped, and no owner. Passed to Gson's fromJson, new ListOfJson<>(Foo.class) stands for
 * List<Foo>.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The type List&lt;T&gt; for Gson, built from T's class at run time.
 */
public class ListOfJson<T> implements ParameterizedType {
    private final Class<?> wrapped;

    public ListOfJson(Class<T> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[] {wrapped};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
