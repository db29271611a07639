// Stand-in for Digital Turbine Ignite's AIDL service interface, which no registry here serves: the
// bound Ignite service that an IgniteSession holds. No call on it is made by the project.
package com.digitalturbine.ignite.cl.aidl;

public interface IIgniteServiceAPI {
}
