// Stand-in for the ads SDK's executors (obfuscated name s4.g30): see README.
package s4;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class g30 {
    public static final Executor a = pool("ads-a", 2);
    public static final Executor b = pool("ads-b", 1);

    // Daemon threads, so they never keep the process alive.
    private static ExecutorService pool(String name, int threads) {
        return Executors.newFixedThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }
}
