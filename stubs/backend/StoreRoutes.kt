package backend

object StoreRoutes : Routes {
    override fun register() {
    }
}
