// Stand-in for play-services-tasks' OnCompleteListener (not served; cameraview 2.x calls it).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
