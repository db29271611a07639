package unnamed

import android.app.Activity

/** The receiver forms in which MainActivity calls ActivityStackKt's scene kill and top finish. */
fun Activity.killActivitiesOnScene(scene: String) = ActivityStackKt.killActivitiesOnScene(this, scene)

fun Activity.finishTopActivity(scene: String) = ActivityStackKt.finishTopActivity(this, scene)
