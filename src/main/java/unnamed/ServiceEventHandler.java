/*
 * Moves event handling and lookups onto one background HandlerThread, started in the constructor.
 * attach installs a registry action that posts each ServiceEvent as message 2, and stores the
 * source's state in the tracker. scheduleLookup stores the query and posts it as message 1,
 * replacing any lookup still queued. handleMessage runs on that thread, so event handling, lookups
 * and listener notifications happen one at a time there.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.List;

/**
 * Delegates event processing to a {@link HandlerThread}.
 */
public final class ServiceEventHandler implements Handler.Callback {

    public final EventStateTracker stateTracker;
    public final Handler handler;
    public final ResourceLookup resourceLookup;
    public final ListenerRegistry listenerSet;

    public ServiceEventHandler() {
        this.stateTracker = new EventStateTracker();
        this.resourceLookup = new ResourceLookup();
        this.listenerSet = new ListenerRegistry();
        final HandlerThread handlerThread = new HandlerThread(TextDecoder.decode(new byte[]{}, new byte[]{}));
        handlerThread.start();
        // Passing this as the callback routes every message on the new looper to handleMessage.
        this.handler = new Handler(handlerThread.getLooper(), this);
    }

    public void attach(final EventSource eventListener) {
        this.listenerSet.setAction(new ListenerAction() {

            @Override
            public void invoke(Object obj, Object obj2) {
                // dispatch ignores its registry argument and forwards only the event.
                dispatch((ListenerRegistry) obj, (ServiceEvent) obj2);
            }

            public void dispatch(ListenerRegistry registry, ServiceEvent event) {
                Message message = Message.obtain();
                message.what = 2;
                message.obj = event;
                handler.sendMessage(message);
            }
        });
        this.stateTracker.attachState(eventListener.getState());
    }

    public void scheduleLookup(String str) {
        this.stateTracker.setQuery(str);
        // Removing queued lookups collapses rapid calls, so only the newest queued query is looked
        // up. A lookup that is already running still finishes.
        if (this.handler.hasMessages(1)) {
            this.handler.removeMessages(1);
        }
        Message message = Message.obtain();
        message.what = 1;
        message.obj = str;
        this.handler.sendMessage(message);
    }

    @Override
    public boolean handleMessage(Message message) {
        int what = message.what;
        Object obj = message.obj;
        if (what == 2) {
            if (obj instanceof ServiceEvent) {
                this.stateTracker.handleEvent(this.listenerSet, (ServiceEvent) obj);
            }
        } else if (what == 1 && (obj instanceof String)) {
            String str = (String) obj;
            List results = this.resourceLookup.lookup(str);
            // A null result keeps the previous results and skips notifying listeners.
            if (results != null) {
                this.stateTracker.setResults(results);
                this.stateTracker.notifyListeners(this.listenerSet);
            }

        }

        // Returning true marks every message as handled, including unknown what codes, so
        // Handler's own handleMessage never runs.
        return true;
    }


}
