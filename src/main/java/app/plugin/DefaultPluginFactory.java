/*
 * Hooks DefaultSyntax into flexmark parsing: putting create()'s result in a parser's extension
 * list makes the builder call extend, which installs DefaultSyntax.Handler as a special lead-in
 * handler.
 */
package app.plugin;

import com.vladsch.flexmark.parser.Parser;

import com.vladsch.flexmark.util.misc.Extension;

import com.vladsch.flexmark.util.data.MutableDataHolder;

public class DefaultPluginFactory implements Parser.ParserExtension {
    public static Extension create() {
        return new DefaultPluginFactory();
    }

    @Override
    public void extend(Parser.Builder builder) {
        // Registers only the default syntax handler; parserOptions leaves the options unchanged.
        builder.specialLeadInHandler(new DefaultSyntax.Handler());
    }

    @Override
    public void parserOptions(MutableDataHolder properties) {
    }
}
