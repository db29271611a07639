/*
 * Wraps an HTTP method name as a value type. Two instances are equal and hash alike exactly when
 * their name strings match, case included, and toString gives back the bare name. The companion
 * supplies seven shared instances and lists them together.
 */
package unnamed

/**
 * [HttpMethod]란 Http 의 method를 정의하기 위해서 사용합니다.
 *
 * @property value method 이름입니다. 예를 들어 `GET`, `POST`
 */
class HttpMethod(val value: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpMethod) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String = value

    public companion object {
        public val GET: HttpMethod = HttpMethod("GET")
        public val Post: HttpMethod = HttpMethod("POST")
        public val Put: HttpMethod = HttpMethod("PUT")
        public val Patch: HttpMethod = HttpMethod("PATCH")
        public val Delete: HttpMethod = HttpMethod("DELETE")
        public val Head: HttpMethod = HttpMethod("HEAD")
        public val Options: HttpMethod = HttpMethod("OPTIONS")

        /**
         * ALL keeps declaration order from GET to OPTIONS; a method built with any other name, or
         * in lower case, is not found in it.
         */
        public val ALL: List<HttpMethod> = listOf(GET, Post, Put, Patch, Delete, Head, Options)
    }
}
