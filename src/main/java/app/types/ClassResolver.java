package app.types;

import java.util.function.Function;

import com.vladsch.flexmark.util.ast.Node;

public class ClassResolver implements Function {
    public static final ClassResolver INSTANCE = new ClassResolver();

    @Override
    public Object apply(Object value) {
        // Throws ClassCastException unless the value is a Node; a null value throws
        // NullPointerException.
        return getClassOf((Node) value);
    }

    public Class getClassOf(Node value) {
        return value.getClass();
    }
}
