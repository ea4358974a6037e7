// Stand-in for the Firebase Analytics connector's event checks (an internal class, used under the name
// EventLogger imports): no origin is blocked; an event needs a name, and every origin may log it.
package eventrules;

import android.os.Bundle;

import java.util.Collections;
import java.util.Set;

public final class EventRules {
    public static final Set<String> blockedOrigins = Collections.emptySet();

    private EventRules() {
    }

    public static boolean isValidEvent(String name, Bundle params) {
        return name != null && !name.isEmpty();
    }

    public static boolean isAllowedForOrigin(String origin, String name, Bundle params) {
        return true;
    }
}
