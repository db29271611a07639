/*
 * Holds a service API handle and callback, plus a ServiceHelper built from this session before its
 * service field is set.
 */
package unnamed;

import com.digitalturbine.ignite.cl.aidl.IIgniteServiceAPI;

public final class IgniteSession {
    public IIgniteServiceAPI service;
    public IgniteCallback callback;
    public ServiceHelper helper;

    public IgniteSession(IIgniteServiceAPI service, IgniteCallback callback) {
        this.callback = callback;
        helper = new ServiceHelper(this);
        this.service = service;
    }
}
