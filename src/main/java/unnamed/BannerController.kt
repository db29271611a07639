/*
 * Wraps a BannerManager made for the given unit id and the AdFormat.banner() config, forwarding
 * listeners and targeting to it and building each load or show request from the manager's request
 * builder.
 */
package unnamed

import android.view.ViewGroup

class BannerController(@Suppress("MemberVisibilityCanBePrivate") val unitId: String) {

	private val config = AdFormat.banner()
	private val manager = BannerManager(unitId, config)

	fun addListener(listener: BannerListener) {
		manager.addListener(listener)
	}

	@Suppress("unused")
	fun removeListener(listener: BannerListener) {
		manager.removeListener(listener)
	}

	fun load() {
		manager.load(manager.newRequestBuilder().build())
	}

	fun showInto(target: Int, container: ViewGroup, targeting: Map<String, Any?>) {
		// Container, position and targeting go on this call's builder only, unlike setTargeting,
		// which goes to the manager itself.
		val builder = manager.newRequestBuilder()
		builder.container = container
		builder.position = target
		builder.autoShow = true
		val request = builder
			.targeting(targeting)
			.build()
		manager.show(request)
	}

	fun setTargeting(targeting: Map<String, Any?>) {
		manager.setTargeting(targeting)
	}
}
