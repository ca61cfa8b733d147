/*
 * Creates threads whose name and setup depend on a selector fixed at construction.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Despite its name, this value chooses which kind of thread newThread builds. It is not
     * applied as a thread priority.
     */
    public final int priority;

    public NamedThreadFactory(int priority) {
        super();
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (priority) {
            case 0:
                // Case 0 wraps the task in a RunnableWrapper of kind 0 instead of running it
                // directly.
                return new Thread(new RunnableWrapper(0, r), "glide-active-resources");
            case 1:
                return new Thread(r, "oss-android-multipart-thread");
            case 2:
                return new Thread(r, "oss-android-extensionapi-thread");
            case 3:
                return new PriorityThread(r);
            case 4:
                Thread result = new Thread(r);
                // 10 equals Thread.MAX_PRIORITY, so this thread gets the highest scheduling
                // priority Java allows.
                result.setPriority(10);
                result.setName("CameraX-" + "camerax_high_priority");
                return result;
            case 5:
                return new Thread(r, "oss-android-api-thread");
            case 6:
                return new Thread(r, "oss-android-log-thread");
            case 7:
                return new PriorityThread(r, "fonts-androidx", 3);
            // Any selector outside 0 to 7 falls back to the same thread name as case 1.
            default:
                return new Thread(r, "oss-android-multipart-thread");
        }
    }




}
