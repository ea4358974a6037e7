// Stand-in for Firebase Remote Config's fetch handler. taskProvider holds the last fetched values;
// there is no backend in this build, so a fetch that the cache cannot answer fails (see FetchRequest).
package configdata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetcher {
    public static final long defaultMinimumFetchInterval = 12 * 60 * 60;

    public final ConfigMetadataClient metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache taskProvider = new ConfigCache();
    public final Executor executor;

    public ConfigFetcher(Context context, Executor executor) {
        this.metadata = new ConfigMetadataClient(context);
        this.executor = executor;
    }
}
