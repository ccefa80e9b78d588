// Stand-in for play-services-tasks' OnSuccessListener (not served; cameraview 2.x calls it).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
