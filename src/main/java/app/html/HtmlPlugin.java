package app.html;

import com.vladsch.flexmark.parser.Parser;

import com.vladsch.flexmark.util.data.MutableDataHolder;

import com.vladsch.flexmark.html.HtmlRenderer;

public class HtmlPlugin  implements Parser.ParserExtension, HtmlRenderer.HtmlRendererExtension {


    public static com.vladsch.flexmark.util.misc.Extension create() {
        return new HtmlPlugin();
    }

    @Override
    public void extend(HtmlRenderer.Builder builder, String rendererType) {
        // Only the "HTML" key adds an extension, and other keys leave the builder untouched. A
        // null rendererType throws NullPointerException in the switch.
        switch (rendererType){

            case "HTML":
                   builder.nodeRendererFactory(new MarkNodeRenderer.Factory());
                break;
        }
    }



    @Override
    public void extend(Parser.Builder builder) {
      builder.customDelimiterProcessor  ( new MarkDelimiterProcessor());
    }

    @Override
    public void parserOptions(MutableDataHolder options) {

    }

    @Override
    public void rendererOptions(MutableDataHolder options) {

    }



}
