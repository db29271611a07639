package unnamed

/** The part a team member plays, as the about screen's `TeamMember` names it. */
enum class TeamRole
