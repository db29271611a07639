/*
 * Wraps a SettingsEditor created with this name and a default AdFormat config. It forwards
 * listener registration and flag changes to the editor, and rebuilds the config from the editor's
 * builder to save, apply, replace or commit it.
 */
package unnamed

class SettingsHolder(private val name: String) {

    private val config = AdFormat.defaultConfig()
    val editor = SettingsEditor(name, config)

    fun addListener(listener: SettingsListener) {
        editor.addListener(listener)
    }

    fun applyChanges() {
        val newConfig = editor.newBuilder().build()
        editor.saveConfig(newConfig)
        editor.applyConfig(newConfig)
    }

    /**
     * Reading this calls updateFlag(true), which runs editor.enableFlag(name) on every read and
     * returns its result.
     */
    val isEnabled get() = updateFlag()

    fun updateFlag(enabled: Boolean = true): Boolean {
        return if (enabled) editor.enableFlag(name) else editor.disableFlag(name)
    }

    fun reset() {
        val newConfig = editor.newBuilder().build()
        editor.replaceConfig(newConfig)
    }

    fun setValues(values: Map<String, Any?>) {
        editor.putValues(values)
    }

    fun mergeValues(values: Map<String, Any?>) {
        val newConfig = editor.newBuilder().setParams(values).build()
        editor.commitConfig(newConfig)
    }
}
