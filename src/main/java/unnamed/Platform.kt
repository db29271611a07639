package unnamed

/**
 * The platform the code runs on.
 */
sealed class Platform {

  /**
   * Runs on a Java virtual machine.
   */
  data object Jvm : Platform()

  /**
   * Runs as native code.
   */
  data object Native : Platform()

}
