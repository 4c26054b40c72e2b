package app.selector;

import d7.i_2;

import i7.h_2;

import z6.e_2;

public class AttributePlugin  implements i_2.c_2, e_2.c_2 {


    /**
     * Each holder gets a new o6.e_2 built from it. d casts its argument to q7.a_2, so any other
     * type throws ClassCastException.
     */
    public static final q7.b_2 nodeAttributesKey = new q7.b_2("NODE_ATTRIBUTES", new j7.e_2() {
        public o6.e_2 createAttributes(q7.a_2 holder) {
            return new o6.e_2(holder);
        }

        @Override
        public Object d(Object object) {
            return createAttributes((q7.a_2) object);
        }
    });


    public static final q7.b_2 attributesKeepKey = new q7.b_2("ATTRIBUTES_KEEP", h_2.FIRST);

    public static i6.a_2 create() {
        return new AttributePlugin();
    }

    @Override
    public void a(e_2.b_2 builder, String url) {
        builder.e( new o6.b_2.a_2());
    }

    @Override
    public void b(i_2.b_2 builder) {
        builder.v( new o6.d_2.a_2());
        builder.r(new o6.c_2.a_2());
    }

    @Override
    public void c(q7.d_2 options) {

    }

    @Override
    public void d(q7.d_2 options) {
        // e_2.W is set to TRUE only when options.b(e_2.W) is false; otherwise the existing setting
        // is kept.
        if (!options.b(e_2.W)) {
            options.n(e_2.W, Boolean.TRUE);
        }
    }





}
