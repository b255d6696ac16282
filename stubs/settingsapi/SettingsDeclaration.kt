// Stand-in for the settings framework's declaration annotation (not shipped here): the settings key
// and the id of the settings manager that owns it.
package settingsapi

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SettingsDeclaration(val key: String = "", val ownerId: String = "")
