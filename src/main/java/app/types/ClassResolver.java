package app.types;

import function.Mapper;

import tree.TreeElement;

public class ClassResolver implements Mapper {
    public static final ClassResolver INSTANCE = new ClassResolver();

    @Override
    public Object resolve(Object value) {
        // Throws ClassCastException unless the value is a TreeElement; a null value throws
        // NullPointerException.
        return getClassOf((TreeElement) value);
    }

    public Class getClassOf(TreeElement value) {
        return value.getClass();
    }
}
