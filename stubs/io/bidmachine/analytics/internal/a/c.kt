// Stand-in for BidMachine's analytics internals (io.bidmachine.analytics), which no registry here serves:
// the second part that the analytics holder `a` builds; a type only (nothing here calls into it).
package io.bidmachine.analytics.internal.a

class c
