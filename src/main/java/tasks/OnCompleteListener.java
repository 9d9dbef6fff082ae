/*
 * Called with the finished task, whether it succeeded or failed.
 */
package tasks;

public interface OnCompleteListener<ResultT> {
    public void onComplete(Task<ResultT> task);
}
