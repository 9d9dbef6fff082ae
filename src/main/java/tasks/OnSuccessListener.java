/*
 * Receives the result of a task that finished successfully.
 */
package tasks;

public interface OnSuccessListener<ResultT> {
    public void onSuccess(ResultT t);
}
