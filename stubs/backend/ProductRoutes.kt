package backend

object ProductRoutes : Routes {
    override fun register() {
    }
}
