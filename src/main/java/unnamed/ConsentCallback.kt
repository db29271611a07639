package unnamed

/** Told once the consent flow is over (consent given, refused, failed or timed out). */
fun interface ConsentCallback {
    fun run()
}
