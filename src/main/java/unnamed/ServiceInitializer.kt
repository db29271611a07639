/*
 * Sets up a process-wide callback registry once, then folds later configuration changes into it.
 * The first initialize call runs the startup task and builds a registry of six numbered handlers.
 * It installs that registry with the config and hooks it into activity lifecycle events. Every
 * later call only updates the stored registry and re-enables handlers whose values changed. A
 * missing label is reported first but does not stop setup.
 */
package unnamed

import android.app.Application
import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

object ServiceInitializer {

    private val initialized = AtomicBoolean(false)
    private var registry: CallbackRegistry? = null

    @JvmStatic
    fun initialize(context: Context, config: LabeledText) {
        validateConfig(config)

        // compareAndSet lets exactly one caller, even among threads racing here, do the full
        // setup; every other caller takes the update path.
        if (initialized.compareAndSet(false, true)) {
            StartupTask.run()
            val newRegistry = createCallbackRegistry(context)

            registerApplicationContext(config, newRegistry)
            registerCallbacksFor(context, newRegistry)
            // The registry is stored only after it is installed and registered, so the update path
            // reads it through null-safe calls.
            registry = newRegistry
        } else {
            updateExistingConfiguration(config)
        }
    }

    /**
     * A null or empty label is only reported to Diagnostics; initialization continues afterwards.
     */
    private fun validateConfig(config: LabeledText) {
        if (config.label.isNullOrEmpty()) {
            val decoder = InitStringTable.decoder
            Diagnostics.report(
                decoder.decode(byteArrayOf(), byteArrayOf()),
                decoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    /**
     * The numbers are the handler keys used by enable(): 21 is the label handler and 31 is the
     * description handler.
     */
    private fun createCallbackRegistry(context: Context): CallbackRegistry {
        return CallbackRegistry().apply {
            register(21, LabelHandler(context))
            register(31, DescriptionHandler(context))
            register(11, BaseHandler())
            register(32, SecondaryDescriptionHandler(context))
            register(22, SecondaryLabelHandler(context))
            register(41, ExtraHandler())
        }
    }

    private fun registerApplicationContext(config: LabeledText, registry: CallbackRegistry) {
        registry.updateConfig(config)
        RegistryHolder.install(registry)
        // Handlers are switched on only for values that are present, so an empty description
        // leaves handler 31 off.
        if (!config.description.isNullOrEmpty()) {
            registry.enable(31)
        }

        if (!config.label.isNullOrEmpty()) {
            registry.enable(21)
        }
    }

    // Re-enables handlers only for values that changed since the last call
    private fun updateExistingConfiguration(config: LabeledText) {
        val old = registry
        // The old values are read before updateConfig so they can be compared with the new config.
        // For example, a label that stays "A" triggers nothing, while "A" changing to "B" enables
        // 21.
        val oldDescription = old?.config?.description
        val oldLabel = registry?.config?.label

        registry?.updateConfig(config)

        if (!config.description.isNullOrEmpty()) {
            if (config.description != oldDescription) {
                registry?.enable(31)
            }
        }

        // A label that becomes empty never enables 21, even though it changed.
        if (!config.label.isNullOrEmpty()) {
            if (config.label != oldLabel) {
                registry?.enable(21)
            }
        }
    }

    fun registerLifecycleCallbacks(context: Context?) {
        (context?.applicationContext as? Application)?.let { app ->
            app.registerActivityLifecycleCallbacks(OverlayDisplayWindow())
        }
    }

    /**
     * If the context does not lead to an Application, nothing is registered. The listener receives
     * both resume and general activity callbacks.
     */
    fun registerCallbacksFor(context: Context?, listener: ResumeListener) {
        (context?.applicationContext as? Application)?.let { app ->
            app.registerActivityLifecycleCallbacks(ResumeCallbacks(listener))
            app.registerActivityLifecycleCallbacks(ActivityCallbackHandler(listener))
        }
    }
}
