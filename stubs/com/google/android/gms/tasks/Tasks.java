// Stand-in for play-services-tasks' Tasks (not served; cameraview 2.x calls it): ready-made tasks and a blocking wait.
package com.google.android.gms.tasks;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.trySet(result, null, false);
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        Task<TResult> task = new Task<>();
        // A null exception is not rejected here, unlike play-services.
        task.trySet(null, e, false);
        return task;
    }

    public static <TResult> Task<TResult> forCanceled() {
        Task<TResult> task = new Task<>();
        task.trySet(null, null, true);
        return task;
    }

    /** Runs callable on the main thread. */
    public static <TResult> Task<TResult> call(Callable<TResult> callable) {
        Task<TResult> task = new Task<>();
        Task.MAIN_THREAD.execute(() -> {
            try {
                task.trySet(callable.call(), null, false);
            } catch (Exception e) {
                task.trySet(null, e, false);
            }
        });
        return task;
    }

    /** Blocks until task completes; not on the main thread. */
    public static <TResult> TResult await(Task<TResult> task)
            throws ExecutionException, InterruptedException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
        task.await();
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        if (task.getException() != null) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
