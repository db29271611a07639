// Stand-in for Digital Turbine Ignite's service helper, which no registry here serves: the helper
// that an IgniteSession builds over itself.
package unnamed;

public class ServiceHelper {

    public final IgniteSession session;

    public ServiceHelper(IgniteSession session) {
        this.session = session;
    }
}
