// Stand-in for Firebase's direct executor (FirebaseExecutors.directExecutor()).
package executors;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
