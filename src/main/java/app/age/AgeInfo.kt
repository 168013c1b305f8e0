package app.age

/** The age a time-camera filter turns the face into. */
data class AgeInfo(val age: Int)
