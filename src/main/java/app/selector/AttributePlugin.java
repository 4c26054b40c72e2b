package app.selector;

import com.vladsch.flexmark.parser.Parser;

import com.vladsch.flexmark.util.ast.KeepType;

import com.vladsch.flexmark.html.HtmlRenderer;
import com.vladsch.flexmark.util.data.DataHolder;
import com.vladsch.flexmark.util.data.DataKey;
import com.vladsch.flexmark.util.data.DataNotNullValueFactory;
import com.vladsch.flexmark.util.data.MutableDataHolder;
import com.vladsch.flexmark.util.misc.Extension;
import com.vladsch.flexmark.ext.attributes.internal.AttributesAttributeProvider;
import com.vladsch.flexmark.ext.attributes.internal.AttributesInlineParserExtension;
import com.vladsch.flexmark.ext.attributes.internal.AttributesNodePostProcessor;
import com.vladsch.flexmark.ext.attributes.internal.NodeAttributeRepository;

public class AttributePlugin  implements Parser.ParserExtension, HtmlRenderer.HtmlRendererExtension {


    /**
     * Each holder gets a new NodeAttributeRepository built from it. apply casts its argument to DataHolder, so any other
     * type throws ClassCastException.
     */
    public static final DataKey nodeAttributesKey = new DataKey("NODE_ATTRIBUTES", new NodeAttributeRepository(null), new DataNotNullValueFactory<Object>() {
        public NodeAttributeRepository createAttributes(DataHolder holder) {
            return new NodeAttributeRepository(holder);
        }

        @Override
        public Object apply(DataHolder object) {
            return createAttributes((DataHolder) object);
        }
    });


    public static final DataKey attributesKeepKey = new DataKey("ATTRIBUTES_KEEP", KeepType.FIRST);

    /**
     * The renderer option this extension turns on. flexmark 0.64.8's HtmlRenderer no longer has
     * it, so the key is kept here and nothing in the renderer reads it.
     */
    public static final DataKey<Boolean> WRAP_TIGHT_ITEM_PARAGRAPH_IN_SPAN =
            new DataKey<>("WRAP_TIGHT_ITEM_PARAGRAPH_IN_SPAN", false);

    public static Extension create() {
        return new AttributePlugin();
    }

    @Override
    public void extend(HtmlRenderer.Builder builder, String rendererType) {
        builder.attributeProviderFactory( new AttributesAttributeProvider.Factory());
    }

    @Override
    public void extend(Parser.Builder builder) {
        builder.postProcessorFactory( new AttributesNodePostProcessor.Factory());
        builder.customInlineParserExtensionFactory(new AttributesInlineParserExtension.Factory());
    }

    @Override
    public void parserOptions(MutableDataHolder options) {

    }

    @Override
    public void rendererOptions(MutableDataHolder options) {
        // WRAP_TIGHT_ITEM_PARAGRAPH_IN_SPAN is set to TRUE only when options does not contain it; otherwise the existing setting
        // is kept.
        if (!options.contains(WRAP_TIGHT_ITEM_PARAGRAPH_IN_SPAN)) {
            options.set(WRAP_TIGHT_ITEM_PARAGRAPH_IN_SPAN, Boolean.TRUE);
        }
    }





}
