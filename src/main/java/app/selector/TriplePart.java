package app.selector;

import j6.n_2;
import j6.o_2;
import j6.t_2;

import r7.a_2;

public class TriplePart extends n_2 implements o_2,t_2 {

    public a_2 first;
    public a_2 second;
    public a_2 third;


      /**
       * container and close must be non-null for the super call; H later does not change that
       * value.
       */
      public TriplePart(a_2 container, a_2 open, a_2 close) {
        super(container.V(container.B(), close.e()));

        this.first = container;
        this.second = open;
        this.third = close;



    }

    @Override
    public a_2[] A0() {
        return new a_2[]{first, second, third};
    }


    @Override
    public void H(a_2 value) {
        this.second = value;
    }

}
