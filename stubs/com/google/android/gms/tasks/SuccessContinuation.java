// Stand-in for play-services-tasks' SuccessContinuation (not served; cameraview 2.x calls it).
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
