package app.html;

import d7.i_2;

import q7.d_2;

import z6.e_2;

public class HtmlPlugin  implements i_2.c_2, e_2.c_2 {


    public static i6.a_2 create() {
        return new HtmlPlugin();
    }

    @Override
    public void a(e_2.b_2 builder, String url) {
        // Only the "HTML" key adds an extension, and other keys leave the builder untouched. A
        // null url throws NullPointerException in the switch.
        switch (url){

            case "HTML":
                   builder.i(new o1.b_2.b_3());
                break;
        }
    }



    @Override
    public void b(i_2.b_2 builder) {
      builder.q  ( new o1.a_2());
    }

    @Override
    public void c(d_2 options) {

    }

    @Override
    public void d(d_2 options) {

    }



}
