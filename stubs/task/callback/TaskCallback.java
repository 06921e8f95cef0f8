// Stand-in for the task pool's callback interface (task.callback.TaskCallback).
package task.callback;

public interface TaskCallback {
    void onStart(String name);

    void onCompleted(String name);

    void onError(String name, Throwable e);
}
