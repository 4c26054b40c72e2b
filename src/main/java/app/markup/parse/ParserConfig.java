package app.markup.parse;

import com.vladsch.flexmark.util.data.DataHolder;
import com.vladsch.flexmark.parser.Parser;
import com.vladsch.flexmark.ext.footnotes.FootnoteExtension;

/**
 * Collected Parser Configuration
 * 解析器配置
 * Initialized from data-holder
 * 从容器中初始化
 */
public class ParserConfig {
    final public String key;
    final public String label;
    final public String format;
    final public String mode;
    final public String source;
    final public int limit;

    public ParserConfig(DataHolder options) {
        key = (String) FootnoteExtension.FOOTNOTE_REF_PREFIX.get(options);
        label = (String) FootnoteExtension.FOOTNOTE_REF_SUFFIX.get(options);
        format = (String) FootnoteExtension.FOOTNOTE_BACK_REF_STRING.get(options);
        mode = (String) FootnoteExtension.FOOTNOTE_LINK_REF_CLASS.get(options);
        source = (String) FootnoteExtension.FOOTNOTE_BACK_LINK_REF_CLASS.get(options);
        // LIMIT must hold an integer. A null value throws when it is unboxed.
        limit = (int) Parser.LISTS_ITEM_INDENT.get(options);
    }

}
