// Stand-in for play-services-tasks' TaskCompletionSource (not served; cameraview 2.x calls it): the producer side of a Task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.trySet(result, null, false)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(TResult result) {
        return task.trySet(result, null, false);
    }

    public boolean trySetException(Exception e) {
        // Accepts null, completing as a null success; play-services rejects null.
        return task.trySet(null, e, false);
    }
}
