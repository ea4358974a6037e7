// Stand-in for Firebase Remote Config's fetch step: values fetched within the minimum interval are
// answered from the cache; anything else would need the backend, which this build does not have.
package requests;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigContainer;
import configdata.ConfigFetcher;

import java.io.IOException;
import java.util.Map;

public final class FetchRequest implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetcher fetcher;
    private final long minimumFetchIntervalInSeconds;

    public FetchRequest(ConfigFetcher fetcher, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.fetcher = fetcher;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cachedFetch) {
        ConfigContainer cached = cachedFetch.isSuccessful() ? cachedFetch.getResult() : null;
        if (cached != null
                && System.currentTimeMillis() - cached.getFetchTime().getTime() < minimumFetchIntervalInSeconds * 1000L) {
            return Tasks.forResult(cached);
        }
        return Tasks.forException(new IOException("No Remote Config backend is reachable from this build"));
    }
}
