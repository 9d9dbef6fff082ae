/*
 * Combines both callbacks so one object, such as LatchWaiter, hears either outcome.
 */
package tasks;

interface SuccessFailureListener extends OnSuccessListener, OnFailureListener {
}
