// Stand-in for the task pool's callback deliverer (obfuscated d.a.a.c.b_2): delivers on the worker thread.
package d.a.a.c;

import java.util.concurrent.Executor;

public class b_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
