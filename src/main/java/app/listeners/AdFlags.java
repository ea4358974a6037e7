package app.listeners;

/**
 * Shared static flags and counter.
 */
public abstract class AdFlags {

    /**
     * Boxed static state shared process-wide. The counter starts at 0 and the flags at false.
     */
    public static Integer adCount = 0;

    public static Boolean adLoaded = false;

    public static Boolean adShown = false;

    public static Boolean adFailed = false;
}
