/*
 * An ordered list of class-to-Glide-Encoder entries, where lookup returns the encoder of the first
 * entry whose type accepts the requested class.
 */
package registry;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class ClassHandlerRegistry {

    public static final class HandlerEntry {
        public final Class type;
        public final Encoder handler;

        public HandlerEntry(Class type, Encoder handler) {
            this.type = type;
            this.handler = handler;
        }

        /**
         * True when cls is the registered type or a subtype of it. Example: an entry for Object
         * matches every class.
         */
        public boolean matches(Class cls) {
            return type.isAssignableFrom(cls);
        }
    }

    public final List handlers = new ArrayList();

    public synchronized void register(Class type, Encoder handler) {
        handlers.add(new HandlerEntry(type, handler));
    }

    /**
     * Registration order decides which entry wins when several match; returns null when none
     * match.
     */
    public synchronized Encoder find(Class type) {
        for (HandlerEntry entry : (List<HandlerEntry>) handlers) {
            if (entry.matches(type)) {
                return entry.handler;
            }
        }
        return null;
    }
}
