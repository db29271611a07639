// Stand-in for BidMachine's generated protobuf model (com.explorestack.protobuf.adcom, AdCOM's Placement), which
// no registry here serves: the placement an ad request names; a type only (nothing here reads one).
package com.explorestack.protobuf.adcom

class Placement
