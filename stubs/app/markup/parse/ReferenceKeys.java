// Stand-in for the option keys of the footnotes extension copied under app.markup.parse (the
// real one is flexmark-ext-footnotes' FootnoteExtension). Only REPOSITORY is here: the copy keeps
// its footnote definitions in its own DefinitionList, which the real FOOTNOTES key does not hold,
// so each document gets one DefinitionList under this key.
package app.markup.parse;

import com.vladsch.flexmark.util.data.DataKey;

public final class ReferenceKeys {
    public static final DataKey<DefinitionList> REPOSITORY =
            new DataKey<>("FOOTNOTES", new DefinitionList(null), DefinitionList::new);

    private ReferenceKeys() {
    }
}
