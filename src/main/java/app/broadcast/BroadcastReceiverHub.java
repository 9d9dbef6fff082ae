/*
 * Shares one broadcast receiver for an intent filter among the hub's listeners, keeping it
 * registered on the application context only while the hub is active or has any listener.
 * setActive, notifyListeners and isRegistered all run under the hub's lock. Subclasses turn
 * received intents into events in onReceive.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import m0.ContextHelper;
import m0.TagLogger;

public abstract class BroadcastReceiverHub {
  protected final Set listeners;
  protected final TagLogger logger;
  private final IntentFilter filter;
  private final Context appContext;
  private HubReceiver receiver;
  private volatile boolean active;

  protected BroadcastReceiverHub(TagLogger logger, IntentFilter filter, Context context) {
    this.listeners = new HashSet();
    this.receiver = null;
    this.active = false;
    this.logger = logger;
    this.filter = filter;
    // Registration and unregistration both go through this one stored context, so they always
    // match.
    this.appContext = ContextHelper.getAppContext(context);
  }

  // Keeps the receiver registered while the hub is active or has listeners, and unregisters it otherwise.
  private final void updateRegistration() {
    // Creating the receiver only when none exists stops a second registration when setActive(true)
    // is called twice.
    if ((this.active || !this.listeners.isEmpty()) && this.receiver == null) {
      this.receiver = new HubReceiver(this, null);
      this.appContext.registerReceiver(this.receiver, this.filter);
    }

    if (!this.active && this.listeners.isEmpty()) {
      HubReceiver current = this.receiver;
      if (current != null) {
        this.appContext.unregisterReceiver(current);
        this.receiver = null;
      }
    }
  }

  public final synchronized void setActive(boolean active) {
    this.active = active;
    this.updateRegistration();
  }

  public final synchronized void notifyListeners(Object event) {
    // Iterating a copy lets a listener add or remove listeners inside onUpdate without a
    // ConcurrentModificationException.
    for (Iterator iterator = new HashSet(this.listeners).iterator(); iterator.hasNext();) {
      HubListener listener = (HubListener) iterator.next();
      listener.onUpdate(event);
    }
  }

  protected abstract void onReceive(Context context, Intent intent);

  public final synchronized boolean isRegistered() {
    return this.receiver != null;
  }
}
