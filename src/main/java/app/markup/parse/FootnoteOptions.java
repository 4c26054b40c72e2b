/*
 * Reads the footnote extension's reference prefix and suffix, back-reference text, link and
 * back-link classes, and the parser's list item indent from a flexmark DataHolder once, so that
 * later code reads final fields instead of looking up each key again.
 */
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
public class FootnoteOptions {
    final public String footnoteRefPrefix;
    final public String footnoteRefSuffix;
    final public String footnoteBackRefString;
    final public String footnoteLinkRefClass;
    final public String footnoteBackLinkRefClass;
    final public int itemIndent;

    public FootnoteOptions(DataHolder options) {
        // Each key's get returns the value set in the holder, or that key's default when the
        // holder does not set it.
        footnoteRefPrefix = FootnoteExtension.FOOTNOTE_REF_PREFIX.get(options);
        footnoteRefSuffix = FootnoteExtension.FOOTNOTE_REF_SUFFIX.get(options);
        footnoteBackRefString = FootnoteExtension.FOOTNOTE_BACK_REF_STRING.get(options);
        footnoteLinkRefClass = FootnoteExtension.FOOTNOTE_LINK_REF_CLASS.get(options);
        footnoteBackLinkRefClass = FootnoteExtension.FOOTNOTE_BACK_LINK_REF_CLASS.get(options);
        // LISTS_ITEM_INDENT must hold an integer. A null value throws when it is unboxed.
        itemIndent = Parser.LISTS_ITEM_INDENT.get(options);
    }

}
