// Stand-in for the parser piece that app.plugin.DefaultPluginFactory registers (the flexmark class
// it copies is not known): a special lead-in handler that escapes a line made only of '=' marks,
// which would otherwise be read as a setext heading underline.
package app.plugin;

import com.vladsch.flexmark.util.data.DataHolder;
import com.vladsch.flexmark.util.sequence.BasedSequence;
import com.vladsch.flexmark.util.sequence.mappers.SpecialLeadInHandler;

import java.util.function.Consumer;

public class DefaultSyntax {

    public static class Handler implements SpecialLeadInHandler {

        @Override
        public boolean escape(BasedSequence sequence, DataHolder options, Consumer<CharSequence> consumer) {
            if (sequence.isEmpty() || sequence.countLeading('=') != sequence.length()) {
                return false;
            }
            consumer.accept("\\");
            consumer.accept(sequence);
            return true;
        }

        @Override
        public boolean unEscape(BasedSequence sequence, DataHolder options, Consumer<CharSequence> consumer) {
            if (sequence.length() < 2 || sequence.charAt(0) != '\\' || sequence.subSequence(1).countLeading('=') != sequence.length() - 1) {
                return false;
            }
            consumer.accept(sequence.subSequence(1));
            return true;
        }
    }
}
