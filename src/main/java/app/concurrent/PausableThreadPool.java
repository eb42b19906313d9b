/*
 * Thread pool whose worker threads wait before running each task for as long as the paused flag is
 * true, using pauseLock and its resumed condition. Two factories build it, one sized from the CPU
 * count found at class load and one single-threaded. Both use a 100-slot queue.
 */
package app.concurrent;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class PausableThreadPool extends ThreadPoolExecutor {
    private boolean paused;
    private ReentrantLock pauseLock = new ReentrantLock();
    private Condition resumed = pauseLock.newCondition();


    /**
     * Computed once when the class loads; if 4 CPUs are found it is 1 + 4 * 2 = 9.
     */
    private static final int POOL_SIZE = estimatePoolSize();

    /**
     * Core size equals maximum size in both factories, so the pool never grows. With all threads
     * busy and 100 tasks waiting, the default handler rejects further tasks with
     * RejectedExecutionException.
     */
    private PausableThreadPool(int corePoolSize, int maximumPoolSize) {
        super(
                corePoolSize, // core pool size (threads kept alive).
                maximumPoolSize, // maximum pool size (should not exceed this number)
                0L, // time to wait before resizing pool
                TimeUnit.MILLISECONDS,
                new ArrayBlockingQueue(100)); // queue of waiting tasks
    }

    /**
     * タスク投入されたCPUの数とコアの数を元にいい感じにプールするスレッドの数を決める
     */
    private static int estimatePoolSize() {
        int cpuCount = countMatchingEntries("/sys/devices/system/cpu/", "cpu[0-9]+");
        if (cpuCount <= 0) {
            cpuCount = Runtime.getRuntime().availableProcessors();
        }
        if (cpuCount <= 0) {
            // 1番安全な方向に振る
            return 1;
        }
        return (1 + (cpuCount * 2));
    }

    private static int countMatchingEntries(String directory, final String regex_pattern) {
        final Pattern pattern = Pattern.compile(regex_pattern);
        try {
            File[] files;
            files = new File(directory).listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    // matches() needs the whole name to fit, so cpu0 and cpu12 count but cpufreq
                    // and cpuidle do not.
                    return pattern.matcher(file.getName()).matches();
                }
            });
            return (files != null) ? files.length : 0;
        } catch (SecurityException se) {
            return 0;
        }
    }


    /**
     * CPUの数に応じた数のスレッドを持つプールを返します
     */
    public static PausableThreadPool newCpuBoundPool() {
        return new PausableThreadPool(POOL_SIZE, POOL_SIZE);
    }

    /**
     * SingleThreadのプールを返します。
     */
    public static PausableThreadPool newSingleThreadPool() {
        return new PausableThreadPool(1, 1);
    }


    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        pauseLock.lock();
        try {
            while (paused) resumed.await();
        } catch (InterruptedException ie) {
            // On interruption the worker's interrupt status is restored and the wait ends, so the
            // task then runs even if paused is still true.
            t.interrupt();
        } finally {
            pauseLock.unlock();
        }
    }
}
