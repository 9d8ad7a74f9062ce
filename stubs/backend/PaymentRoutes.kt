package backend

object PaymentRoutes : Routes {
    override fun register() {
    }
}
