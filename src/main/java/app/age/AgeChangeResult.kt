package app.age

/** The age-change answer: the aged image (Base64), or the message of why there is none. */
data class AgeChangeResult(val image: String? = null, val message: String? = null)
