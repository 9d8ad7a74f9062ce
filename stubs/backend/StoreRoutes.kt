/*
 * Stand-in for the online-store endpoints of the app's API (VirtuolStoreApi, under loja-virtual/):
 * the seeded user's stores ("store" section of seed.json) with plans, statuses, domains, products
 * with variations and orders. Each store keeps the panel credentials it really has ("panel") and the
 * ones registered through the app ("credentials", null before any): the configuration check answers
 * 404 until some are registered, and the authentication check 200 when they match the panel, 502
 * when they don't. Order dates are seeded as days before today ("daysAgo" and "time").
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object StoreRoutes : Routes {
    private fun section() = Backend.section("store")
    private fun pageSize() = section()["pageSize"].asInt
    private fun stores() = section().getAsJsonArray("stores").map { it.asJsonObject }
    private fun store(id: String) = stores().firstOrNull { it["id"].asString == id }

    /** Runs the handler on the store of the path when the call carries an API token and its owner's OAuth token. */
    private fun owned(call: Backend.Call, handler: (JsonObject) -> MockResponse): MockResponse {
        val user = Backend.userByToken(call.header("access_token"))
        if (!Backend.authorized(call) || user == null) return Backend.status(401)
        val store = store(call.params[0])?.takeIf { it["idtPerson"].asInt == user["idtPerson"].asInt }
            ?: return Backend.json(mapOf("message" to "Loja não encontrada"), 404)
        return handler(store)
    }

    private fun JsonObject.orNull(name: String): JsonObject? = get(name)?.takeUnless { it.isJsonNull }?.asJsonObject
    private fun JsonObject.text(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    private fun detail(store: JsonObject) = JsonObject().apply {
        add("plan", store["planDetail"])
        add("pagSeguroAccount", store["pagSeguroAccount"])
        add("externalStoreId", store.orNull("credentials")?.get("externalStoreId") ?: JsonNull.INSTANCE)
    }

    private fun storeJson(store: JsonObject) = JsonObject().apply {
        listOf("id", "plan", "status", "url").forEach { add(it, store[it]) }
        add("detail", detail(store))
    }

    private fun credentialsJson(store: JsonObject) = JsonObject().apply {
        addProperty("storeId", store["id"].asLong)
        add("user", store.orNull("credentials")!!["user"])
        add("externalStoreId", store.orNull("credentials")!!["externalStoreId"])
    }

    /** Keeps the credentials of the body, or answers 400 when one of them is missing. */
    private fun saveCredentials(call: Backend.Call, store: JsonObject, code: Int): MockResponse {
        val body = call.body
        if (listOf("user", "password", "externalStoreId").any { body[it] == null || body[it].asString.isBlank() })
            return Backend.json(mapOf("message" to "Usuário, senha e identificador da loja são obrigatórios"), 400)
        store.add("credentials", JsonObject().apply {
            addProperty("user", body["user"].asString)
            addProperty("password", body["password"].asString)
            addProperty("externalStoreId", body["externalStoreId"].asLong)
        })
        return Backend.json(credentialsJson(store), code)
    }

    private fun date(order: JsonObject): LocalDate = LocalDate.now().minusDays(order["daysAgo"].asLong)

    /** An order as the API gives it, its date written from its days before today. */
    private fun orderJson(order: JsonObject) = order.deepCopy().apply {
        val at = date(order).toString() + "T" + order["time"].asString
        remove("daysAgo"); remove("time")
        addProperty("dateTimeOrder", at)
        addProperty("inserted", at)
    }

    /** The store's orders placed from dataInicial to dataFinal (yyyy-MM-dd, both included), newest first. */
    private fun ordersIn(call: Backend.Call, store: JsonObject): List<JsonObject>? {
        val from = call.query("dataInicial")?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: return null
        val to = call.query("dataFinal")?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: return null
        return store.getAsJsonArray("orders").map { it.asJsonObject }
            .filter { !date(it).isBefore(from) && !date(it).isAfter(to) }
            .sortedWith(compareBy<JsonObject> { it["daysAgo"].asInt }.thenByDescending { it["time"].asString })
    }

    private fun badPeriod() = Backend.json(mapOf("message" to "Período inválido"), 400)

    private fun page(items: List<JsonElement>, from: Int): MockResponse =
        Backend.json(items.drop(from).take(pageSize())).addHeader("X-Total-Count", items.size)

    private fun round(value: Double) = Math.round(value * 100) / 100.0

    /** Best sellers of the period's orders that were not cancelled, by units sold, at most `days` of them. */
    private fun productsSummary(call: Backend.Call, store: JsonObject): MockResponse {
        val orders = ordersIn(call, store) ?: return badPeriod()
        val limit = call.query("days")?.toIntOrNull() ?: 10
        val sold = orders.filter { it["status"].asString != "CANCELADO" }
            .flatMap { it.getAsJsonArray("orderDetail").map { d -> d.asJsonObject } }
            .groupBy { it["idProduct"].asLong }
        return Backend.json(sold.map { (id, details) ->
            mapOf("idProduct" to id, "name" to details[0]["product"].asString,
                "soldTotal" to details.sumOf { it["quantity"].asLong }, "unityPrice" to details[0]["unityPrice"].asDouble)
        }.sortedByDescending { it["soldTotal"] as Long }.take(limit))
    }

    /** Totals of the period's orders: by status, the total and average ticket of those not cancelled, the cancelled total. */
    private fun ordersSummary(call: Backend.Call, store: JsonObject): MockResponse {
        val orders = ordersIn(call, store) ?: return badPeriod()
        if (orders.isEmpty()) return Backend.json(JsonObject())
        val (cancelled, kept) = orders.partition { it["status"].asString == "CANCELADO" }
        val total = round(kept.sumOf { it["total"].asDouble })
        return Backend.json(mapOf(
            "averageTicket" to if (kept.isEmpty()) null else round(total / kept.size),
            "summariesPerStatus" to orders.groupBy { it["status"].asString }.map { (status, list) ->
                mapOf("quantity" to list.size, "status" to status, "totalValue" to round(list.sumOf { it["total"].asDouble }))
            },
            "total" to total,
            "totalCancelled" to round(cancelled.sumOf { it["total"].asDouble })
        ))
    }

    /** Replaces the stored product by the one sent, keeping its id and stamping the update time. */
    private fun updateProduct(call: Backend.Call, store: JsonObject): MockResponse {
        val products = store.getAsJsonArray("products")
        val index = products.indexOfFirst { it.asJsonObject["idProduct"].asString == call.params[1] }
        if (index < 0) return Backend.json(mapOf("message" to "Produto não encontrado"), 404)
        val product = call.body.deepCopy().apply {
            addProperty("idProduct", call.params[1].toInt())
            addProperty("lastDateUpdate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
        }
        products.set(index, product)
        return Backend.json(product)
    }

    override fun register() {
        Backend.route("GET", "loja-virtual") { call ->
            val user = Backend.userByToken(call.header("access_token"))
            if (!Backend.authorized(call) || user == null) Backend.status(401)
            else Backend.json(stores().filter { it["idtPerson"].asInt == user["idtPerson"].asInt }.map { storeJson(it) })
        }
        Backend.route("GET", "loja-virtual/{storeId}") { call -> owned(call) { Backend.json(detail(it)) } }
        Backend.route("GET", "loja-virtual/{storeId}/dominios") { call -> owned(call) { Backend.json(it["domains"]) } }

        Backend.route("GET", "loja-virtual/{storeId}/configuracao") { call ->
            val store = store(call.params[0])
            if (store?.orNull("credentials") == null) Backend.json(mapOf("message" to "Loja não configurada"), 404)
            else Backend.json(credentialsJson(store))
        }
        Backend.route("GET", "loja-virtual/{storeId}/autenticacao") { call ->
            val store = store(call.params[0])
            val saved = store?.orNull("credentials")
            when {
                saved == null -> Backend.json(false, 404)
                saved == store?.orNull("panel") -> Backend.json(true)
                else -> Backend.json(false, 502)
            }
        }
        Backend.route("POST", "loja-virtual/{storeId}/credenciais") { call ->
            owned(call) { store ->
                if (store.orNull("credentials") != null) Backend.json(mapOf("message" to "Credenciais já cadastradas"), 409)
                else saveCredentials(call, store, 201)
            }
        }
        Backend.route("PUT", "loja-virtual/{storeId}/credenciais") { call ->
            owned(call) { store ->
                if (store.orNull("credentials") == null) Backend.json(mapOf("message" to "Loja não configurada"), 404)
                else saveCredentials(call, store, 200)
            }
        }

        Backend.route("GET", "loja-virtual/{storeId}/resumo/produtos") { call -> owned(call) { productsSummary(call, it) } }
        Backend.route("GET", "loja-virtual/{storeId}/resumo/pedidos") { call -> owned(call) { ordersSummary(call, it) } }

        Backend.route("GET", "loja-virtual/{storeId}/pedidos/{orderId}") { call ->
            owned(call) { store ->
                store.getAsJsonArray("orders").map { it.asJsonObject }.firstOrNull { it["idOrder"].asString == call.params[1] }
                    ?.let { Backend.json(orderJson(it)) } ?: Backend.json(mapOf("message" to "Pedido não encontrado"), 404)
            }
        }
        // offset: how many orders the app holds already; status "none" (or none given) means every status.
        Backend.route("GET", "loja-virtual/{storeId}/pedidos") { call ->
            owned(call) { store ->
                val status = call.query("status")?.takeUnless { it == "none" }
                val orders = ordersIn(call, store) ?: return@owned badPeriod()
                page(orders.filter { status == null || it["status"].asString == status }.map { orderJson(it) },
                    call.query("offset")?.toIntOrNull() ?: 0)
            }
        }
        // page: the 1-based position of the first product wanted; 0 starts at the first too.
        Backend.route("GET", "loja-virtual/{storeId}/produtos") { call ->
            owned(call) { store ->
                page(store.getAsJsonArray("products").toList(), ((call.query("page")?.toIntOrNull() ?: 0) - 1).coerceAtLeast(0))
            }
        }
        Backend.route("GET", "loja-virtual/{storeId}/produtos/busca") { call ->
            owned(call) { store ->
                val text = call.query("texto").orEmpty().trim()
                Backend.json(store.getAsJsonArray("products").map { it.asJsonObject }.filter {
                    text.isNotEmpty() && (it.text("name").contains(text, ignoreCase = true) ||
                        it.text("idProduct") == text || it.text("code").equals(text, ignoreCase = true))
                })
            }
        }
        Backend.route("PUT", "loja-virtual/{storeId}/produtos/{idProduct}") { call -> owned(call) { updateProduct(call, it) } }
    }
}
