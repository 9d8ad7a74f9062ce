package backend

object EntryRoutes : Routes {
    override fun register() {
    }
}
