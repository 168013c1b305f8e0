package com.torvafen.common.model

/** The organic screens' photo jobs, by the code the generating page dispatches on. */
enum class FunTypeEnum(val code: Int) {
    SKY_CODE(1),
    /**
     * These codes are what TempleStore.funEnterType holds, so their numbers must stay stable.
     */
    FACE_VAGUE_CODE(2),
    EXTRACT_CODE(3)
}
