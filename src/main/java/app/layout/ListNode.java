/*
 * Flexmark block built by handing the given List to Block's constructor; it reports no segments
 * and allocates a new empty array on each call.
 */
package app.layout;

import com.vladsch.flexmark.util.ast.Block;

import java.util.List;

public class ListNode extends Block {

    public ListNode(List children) {
        super(children);
    }

    @Override
    public com.vladsch.flexmark.util.sequence.BasedSequence[] getSegments() {
        return new com.vladsch.flexmark.util.sequence.BasedSequence[0];
    }
}
