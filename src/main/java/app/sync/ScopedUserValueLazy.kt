package app.sync

private class ScopedUserValueLazy(private val lazyValue: cq.u1_2<ScopedValue<UserData<Any>>>) :
    () -> ScopedValue<UserData<Any>> {
    /**
     * Each call reads lazyValue.value; nothing is read when this is constructed.
     */
    override fun invoke(): ScopedValue<UserData<Any>> = lazyValue.value
}
