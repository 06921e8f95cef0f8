// Stand-in for a small task-pool library (obfuscated d.a.a.b_2, builder a_2): a fixed pool whose
// tasks run on threads named as set in a() and report to a TaskCallback through the task's deliverer.
package d.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import task.callback.TaskCallback;

public class b_2 {
    private final Task next = new Task();
    private final ExecutorService pool;
    private final TaskCallback callback;

    private b_2(a_2 builder) {
        callback = builder.e;
        pool = builder.executor != null ? builder.executor : Executors.newFixedThreadPool(builder.size, r -> {
            Thread thread = new Thread(r);
            thread.setPriority(builder.c);
            return thread;
        });
    }

    public Task a() {
        return next;
    }

    public void execute(Runnable runnable) {
        String name = next.a;
        Executor deliverer = next.c != null ? next.c : Runnable::run;
        pool.execute(() -> {
            Thread.currentThread().setName(name);
            deliverer.execute(() -> callback.onStart(name));
            try {
                runnable.run();
                deliverer.execute(() -> callback.onCompleted(name));
            } catch (Throwable e) {
                deliverer.execute(() -> callback.onError(name, e));
            }
        });
    }

    public static class Task {
        public String a;
        public Executor c;
    }

    public static class a_2 {
        public int c = Thread.NORM_PRIORITY;
        public TaskCallback e;
        private final int size;
        private final ExecutorService executor;

        public a_2(int size, int mode, ExecutorService executor) {
            this.size = size;
            this.executor = executor;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
