package app.layout;

import j6.Element;
import j6.Node;

/**
 * Leaf node that always reports no children, via Element's shared empty array.
 */
public class EmptyNode extends Node {

    @Override
    public r7.Value[] getChildren() {
        return Element.EMPTY_CHILDREN;
    }
}
