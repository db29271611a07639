package unnamed

/**
 * 团队成员数据类
 * 
 * @param name 成员姓名
 * @param role 成员角色
 * @param photoUrl 照片URL
 * @param socialUrl 社交媒体链接
 */
data class TeamMember(
    val name: String,
    val role: TeamRole,
    val photoUrl: String,
    val socialUrl: String
)
