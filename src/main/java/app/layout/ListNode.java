package app.layout;

import j6.ListBase;

import java.util.List;

/**
 * Layout node built from a list that still reports no children of its own.
 */
public class ListNode extends ListBase {

    public ListNode(List children) {
        super(children);
    }

    @Override
    public r7.Value[] getChildren() {
        // Returns a new empty array on every call, whatever list was passed in.
        return new r7.Value[0];
    }
}
