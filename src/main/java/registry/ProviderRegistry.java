/*
 * An ordered list of class-to-ResourceEncoder entries, where lookup returns the first encoder
 * whose type accepts the requested class.
 */
package registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class ProviderRegistry {

    public static final class ProviderEntry {
        public final Class type;
        public final ResourceEncoder provider;

        public ProviderEntry(Class type, ResourceEncoder provider) {
            this.type = type;
            this.provider = provider;
        }

        /**
         * True for the registered type and its subtypes, so an entry for a superclass also serves
         * subclasses.
         */
        public boolean matches(Class cls) {
            return type.isAssignableFrom(cls);
        }
    }

    public final List entries = new ArrayList();

    public synchronized void register(Class type, ResourceEncoder provider) {
        entries.add(new ProviderEntry(type, provider));
    }

    /**
     * The earliest registered matching entry wins; returns null when none match.
     */
    public synchronized ResourceEncoder find(Class type) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            ProviderEntry entry = (ProviderEntry) entries.get(i);
            if (entry.matches(type)) {
                return entry.provider;
            }
        }
        return null;
    }
}
