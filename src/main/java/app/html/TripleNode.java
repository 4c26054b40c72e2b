package app.html;

import j6.n_2;
import j6.o_2;

import r7.a_2;

public class TripleNode extends n_2 implements o_2 {
    public int depth;
    public a_2 first;
    public a_2 second;
    public a_2 third;


    /**
     * The super call uses container and close, so both must be non-null; open is only stored.
     */
    public TripleNode(int depth,a_2 container,a_2 open,a_2 close) {
        super(container.V(container.B(),close.e()));

        this.depth = depth;
        this.first = container;
        this.second = open;
        this.third = close;

    }

    @Override
    public a_2[] A0() {
        return new a_2[]{first,second,third};
    }

    /**
     * H replaces only second; the value given to super at construction is not recomputed.
     */
    @Override
    public void H(a_2 b) {
        this.second = b;
    }

    public int getDepth() {
        return depth;
    }
}
