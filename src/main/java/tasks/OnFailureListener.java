/*
 * Receives the exception of a task that did not succeed.
 */
package tasks;

public interface OnFailureListener {
    public void onFailure(Exception e);
}
