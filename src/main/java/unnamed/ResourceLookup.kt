package unnamed

import android.content.Context
import android.content.res.Resources

/**
 * 资源 ID 查找工具。
 */
object ResourceLookup {

    /**
     * 拿到资源 ID
     *
     * @param paraName        资源名称。
     * @param resourceType    资源类型，如 "mipmap","drawable"，或者"string"等。
     * @return                资源 ID，拿不到资源时为 0。
     */
    fun getResourceId(context: Context, paraName: String?, resourceType: String): Int {
        val resources: Resources? = context.getResources()
        val resId = resources?.getIdentifier(paraName, resourceType, context.getPackageName()) ?: 0
        if (resId != 0) {
            return resId
        }
        return 0
    }
}
