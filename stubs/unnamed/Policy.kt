// Stand-in for BidMachine's analytics internals (io.bidmachine.analytics), which no registry here serves:
// the policy that its analytics holder (`io.bidmachine.analytics.internal.a.a`) keeps, and its default.
// Types only: nothing here asks a policy anything.
package unnamed

interface Policy

class DefaultPolicy : Policy
