// Stand-in for play-services-tasks' Task (not served; cameraview 2.x calls it): a result that completes once, listeners run
// on their executor (the main thread by default).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                // A canceled task's getResult throws IllegalStateException here, where
                // play-services throws CancellationException.
                throw new IllegalStateException("Task was canceled");
            }
            if (exception != null) {
                // A failed task's getResult throws a plain RuntimeException around the cause,
                // where play-services throws its RuntimeExecutionException.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(MAIN_THREAD, listener);
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenComplete(() -> executor.execute(() -> listener.onComplete(this)));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(() -> {
            if (isSuccessful()) {
                MAIN_THREAD.execute(() -> listener.onSuccess(result));
            }
        });
        return this;
    }

    public <T> Task<T> continueWithTask(Executor executor, Continuation<TResult, Task<T>> continuation) {
        Task<T> next = new Task<>();
        addOnCompleteListener(executor, task -> {
            try {
                next.follow(continuation.then(task));
            } catch (Exception e) {
                // Whatever the continuation throws becomes next's exception unchanged;
                // play-services unwraps a RuntimeExecutionException to its cause first.
                next.trySet(null, e, false);
            }
        });
        return next;
    }

    public <T> Task<T> onSuccessTask(SuccessContinuation<TResult, T> continuation) {
        Task<T> next = new Task<>();
        addOnCompleteListener(MAIN_THREAD, task -> {
            if (task.isCanceled()) {
                next.trySet(null, null, true);
            } else if (task.getException() != null) {
                next.trySet(null, task.getException(), false);
            } else {
                try {
                    next.follow(continuation.then(task.result));
                } catch (Exception e) {
                    next.trySet(null, e, false);
                }
            }
        });
        return next;
    }

    /** Completes this task as other completes. */
    private void follow(Task<TResult> other) {
        if (other == null) {
            trySet(null, new NullPointerException("Continuation returned null"), false);
            return;
        }
        other.whenComplete(() -> trySet(other.result, other.exception, other.canceled));
    }

    private void whenComplete(Runnable action) {
        synchronized (lock) {
            if (!complete) {
                pending.add(action);
                return;
            }
        }
        action.run();
    }

    boolean trySet(TResult result, Exception exception, boolean canceled) {
        List<Runnable> actions;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            lock.notifyAll();
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
        return true;
    }

    void await() throws InterruptedException {
        synchronized (lock) {
            while (!complete) {
                lock.wait();
            }
        }
    }
}
