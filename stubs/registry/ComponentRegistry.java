// Stand-in for Firebase's component registry (FirebaseApp.getInstance().get(...)): holds the one
// Remote Config component of the running application.
package registry;

import android.content.Context;

import config.RemoteConfigComponent;

public final class ComponentRegistry {
    private static ComponentRegistry instance;

    private final RemoteConfigComponent remoteConfigComponent;

    private ComponentRegistry(Context context) {
        this.remoteConfigComponent = new RemoteConfigComponent(context);
    }

    /**
     * Firebase finds the application through its init provider; this stand-in asks the framework
     * for the running application instead.
     */
    public static synchronized ComponentRegistry getInstance() {
        if (instance == null) {
            try {
                Context application = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                instance = new ComponentRegistry(application);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process", e);
            }
        }
        return instance;
    }

    public Object get(Class<?> componentClass) {
        if (componentClass == RemoteConfigComponent.class) {
            return remoteConfigComponent;
        }
        throw new IllegalArgumentException("No component registered for " + componentClass.getName());
    }
}
