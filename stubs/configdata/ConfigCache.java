// Stand-in for Firebase Remote Config's config cache (defaults, fetched or activated values), in memory.
package configdata;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }

    public synchronized ConfigContainer peek() {
        return container;
    }
}
