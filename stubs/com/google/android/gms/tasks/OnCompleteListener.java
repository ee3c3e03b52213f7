// Stand-in for Google Play services' task completion listener (com.google.android.gms.tasks, not on Maven Central).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
