// Stand-in for play-services-tasks' Continuation (not served; cameraview 2.x calls it).
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
