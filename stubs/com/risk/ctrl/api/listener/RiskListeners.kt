// Stand-in for the risk-control SDK's listener types (com.risk.ctrl.api.listener), which no registry here
// serves: the SDK's tracking and its risk verdicts; the stand-in reports neither.
package com.risk.ctrl.api.listener

interface RiskTrackListener

interface RiskListener
