package backend

object ClubRoutes : Routes {
    override fun register() {
    }
}
