package app.clip.sync

// Only refers to the companion object; has no other effect.
fun ClipType.Companion.applyDefaults(){
    // A bare expression whose value is thrown away; the function returns Unit.
    ClipType
}
