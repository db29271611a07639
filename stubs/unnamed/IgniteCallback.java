// Stand-in for Digital Turbine Ignite's session callback, which no registry here serves: what an
// IgniteSession reports to. No call on it is made by the project.
package unnamed;

public interface IgniteCallback {
}
