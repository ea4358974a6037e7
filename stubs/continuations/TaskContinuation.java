// Stand-in for Firebase Remote Config's "(unused) -> Tasks.forResult(null)" continuation.
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigContainer;

public final class TaskContinuation implements SuccessContinuation<ConfigContainer, Void> {
    public final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(ConfigContainer unused) {
        return Tasks.forResult(null);
    }
}
